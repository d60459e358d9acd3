/*
 * Obscures a string with a single-digit XOR salt and Base64.
 */
package com.solvoza.passenger.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Random;

/**
 * 请求参数的简单加密
 */
public class RandomUtil {

    /**
     * 随机取 1~9 作为盐, UTF-8 的每个字节与盐异或后做 Base64 (不换行), 结果为 盐 + Base64 文本
     */
    public static String RandomEncrypt(String plain) {
        int salt = new Random().nextInt(9) + 1;
        byte[] bytes = plain.getBytes(Charset.forName("UTF-8"));
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ salt);
        }
        // Because the salt is 1 to 9, the prefix is always exactly one character. XOR with the
        // same salt undoes each byte; with salt 3, byte 0x61 becomes 0x62 and back.
        return String.valueOf(salt) + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
