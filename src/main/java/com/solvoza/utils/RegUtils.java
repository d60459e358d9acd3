/*
 * Checks whether a string is a mainland mobile number.
 */
package com.solvoza.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegUtils {

    /**
     * 大陆手机号：1 开头，第二位 3-9，共 11 位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNumber(String mobile) {
        // Null returns false instead of throwing.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
