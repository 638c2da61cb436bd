package com.briretia.base.util.zfbsign;

import com.briretia.base.util.rsa.Base64NewUtil;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * SHA1withRSA signature with a Base64 PKCS#8 private key.
 */
public class SignUtils {
    private static final String SIGN_ALGORITHMS = "SHA1WithRSA";

    /**
     * The Base64 signature of content's UTF-8 bytes, or null when the key cannot be read or
     * signing fails.
     */
    public static String sign(String content, String privateKey) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64NewUtil.decode(privateKey));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(SIGN_ALGORITHMS);
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return Base64NewUtil.encode(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }
}
