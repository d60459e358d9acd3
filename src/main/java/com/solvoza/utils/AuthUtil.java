package com.solvoza.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 解密（AES/ECB/PKCS5Padding，Base64 密文）
 */
public class AuthUtil {

    private static final String AES_KEY = "YOUR_AES_KEY_016";

    /**
     * Text that is not AES cipher text under AES_KEY (for example a plain mobile) is returned
     * unchanged.
     */
    public static String AesDecrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
