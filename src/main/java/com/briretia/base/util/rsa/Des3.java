package com.briretia.base.util.rsa;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES (DESede/CBC/PKCS5Padding) over UTF-8 text, Base64 on the wire. The server encodes the
 * reply's data field with encode; the app reads it with decode.
 */
public class Des3 {
    // 24-byte key and 8-byte IV
    private static final String SECRET_KEY = "mQ7xLb2TnV9sKd4RpZ6wHc3J";
    private static final String IV = "g5Ne8YuA";
    private static final String ENCODING = "UTF-8";

    public static String encode(String plainText) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
        return Base64NewUtil.encode(cipher.doFinal(plainText.getBytes(ENCODING)));
    }

    public static String decode(String encryptText) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE);
        return new String(cipher.doFinal(Base64NewUtil.decode(encryptText)), ENCODING);
    }

    private static Cipher cipher(int mode) throws Exception {
        Key key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(SECRET_KEY.getBytes(ENCODING)));
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(mode, key, new IvParameterSpec(IV.getBytes(ENCODING)));
        return cipher;
    }
}
