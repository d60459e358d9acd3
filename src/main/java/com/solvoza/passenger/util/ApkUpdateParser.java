/*
 * Turns the update-check response text into an UpdateEntity for the XUpdate library. It returns
 * null when the text is empty or when Code is non-zero, and a single UpdateStatus value sets three
 * flags at once.
 */
package com.solvoza.passenger.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

/**
 * 解析版本更新接口的返回:
 * {"Code":0,"Msg":"","UpdateStatus":1,"VersionCode":116,"VersionName":"1.1.6",
 * "ModifyContent":"...","DownloadUrl":"...","ApkSize":2048,"ApkMd5":"..."}
 * UpdateStatus: 0 无更新, 1 有更新, 2 强制更新
 */
public class ApkUpdateParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        JSONObject result = JSON.parseObject(json);
        // fastjson's getIntValue returns 0 for a missing key, so a response without Code is
        // treated as success.
        if (result.getIntValue("Code") != 0) {
            return null;
        }
        // Status 0 means no update, 1 an ignorable update, and 2 a forced update that cannot be
        // ignored; any other value, such as 3, counts as an ignorable update.
        int status = result.getIntValue("UpdateStatus");
        return new UpdateEntity()
                .setHasUpdate(status != 0)
                .setForce(status == 2)
                .setIsIgnorable(status != 2)
                .setVersionCode(result.getIntValue("VersionCode"))
                .setVersionName(result.getString("VersionName"))
                .setUpdateContent(result.getString("ModifyContent"))
                .setDownloadUrl(result.getString("DownloadUrl"))
                .setSize(result.getLongValue("ApkSize"))
                .setMd5(result.getString("ApkMd5"));
    }
}
