/*
 * Offers two independent static helpers: UTF-8 URL decoding and block-by-block RSA private-key
 * decryption.
 */
package com.solvoza.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * URL 解码与 RSA 私钥解密
 */
public class RsaUtil {

    public static String decodeURL(String text) throws Exception {
        // URLDecoder also turns each '+' into a space.
        return URLDecoder.decode(text, "UTF-8");
    }

    /**
     * Decrypts Base64 cipher text with a Base64 PKCS#8 private key (RSA/ECB/PKCS1Padding), block
     * by block for texts longer than one key length.
     */
    public static String decryptByPrivate(String data, String privateKey) throws Exception {
        PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(spec);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);

        byte[] encrypted = Base64.decode(data, Base64.DEFAULT);
        // One RSA block is the modulus length in bytes: a 2048-bit key gives 256, so 512 bytes of
        // cipher text are decrypted in two doFinal calls.
        int blockSize = key.getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += blockSize) {
            out.write(cipher.doFinal(encrypted, offset, Math.min(blockSize, encrypted.length - offset)));
        }
        // Bytes from all blocks are joined before UTF-8 decoding, so a character split across
        // blocks is rebuilt intact.
        return new String(out.toByteArray(), "UTF-8");
    }
}
