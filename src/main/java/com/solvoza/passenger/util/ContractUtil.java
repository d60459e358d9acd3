/*
 * Opens the system contact picker limited to phone entries; the chosen entry comes back in the
 * calling activity's onActivityResult under request code 0x101.
 */
package com.solvoza.passenger.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * 读取手机通讯录中的联系人
 */
public class ContractUtil {

    private static final int REQUEST_CODE_CONTRACT = 0x101;

    /**
     * 打开通讯录选择一个联系人的电话, 选中的电话数据 Uri 在 Activity 的 onActivityResult 中 data.getData()
     */
    public static void getContract(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE_CONTRACT);
    }
}
