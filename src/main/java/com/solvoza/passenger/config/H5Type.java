/*
 * Web pages shown in the app, each with a Chinese title returned by toString and a relative path;
 * getUrl appends the app id as a query parameter. Four of the eleven entries carry no path.
 */
package com.solvoza.passenger.config;

import java.io.Serializable;

/**
 * desc：H5页面内容
 */
public enum H5Type implements Serializable {

    PRI("隐私政策", "/h5/passenger/privacyPolicy"),
    CALL_POLICE("功能说明", "/h5/passenger/alarmExplain"),
    USER_AGREEMENT("用户协议", "/h5/passenger/userAgreement.yueyue"),
    PRICING_RULE("计价规则", "/h5/common/rulePrice.yueyue"),
    CANCEL_RULE("取消规则", "/h5/passenger/cancelRule.yueyue"),
    ABOUT_US("关于我们", "/h5/common/about.yueyue"),
    WALLET_RULE("充值协议", "/h5/passenger/rechargeProtocolAndroid.yueyue"),
    ACTIVITY_CENTER("活动中心", null),
    COMMON_PROBLEMS("常见问题", null),
    INDEX("首页", null),
    POPULAR_ACTIVITIES("热门活动", null);

    private String name;
    private String url;

    H5Type(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Reads AppConfig.REQUEST_PAIM_APPID at call time, e.g. PRI gives
     * "/h5/passenger/privacyPolicy?appid=" followed by that value.
     */
    public String getUrl() {
        return url+"?appid="+AppConfig.REQUEST_PAIM_APPID;
    }
}
