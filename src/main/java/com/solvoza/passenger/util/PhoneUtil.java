/*
 * Masks a phone number for display and opens the dialer with a number filled in.
 */
package com.solvoza.passenger.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 电话相关工具
 */
public class PhoneUtil {

    /**
     * 隐藏手机号中间四位, 例如 13812345678 显示为 138****5678
     */
    public static String hideHelfPhone(String phone) {
        // Strings shorter than 7 characters would make substring(7) throw, so they come back
        // unchanged. A 7-character input becomes its first three characters plus four stars.
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 跳转到拨号界面, 号码已填好
     */
    public static void skip(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
