/*
 * Builds an encrypted request payload. signCode joins the caller's non-null parameters into a
 * key=value&key=value string and signs it with the bundled private key. It puts that signature and
 * a DateUtil.YYYYMMDDHHMMSS timestamp into a JSON object, next to the session fields of a
 * logged-in user. signPublic then RSA-encrypts the JSON's UTF-8 bytes with the bundled public key
 * and Base64-encodes the result.
 */
package com.callalio.mall.api;

import android.content.Context;

import com.callalio.mall.utils.UserUtil;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.LogUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.util.rsa.Base64NewUtil;
import com.briretia.base.util.rsa.RSAUtils;
import com.briretia.base.util.zfbsign.SignUtils;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    public static final String signPrivatePKCS8 = "YOUR_PRIVATE_KEY_PKCS8";
    public static final String publicKeyNew = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjws4W3qCFIzxnjerDKYnEWHnXlpi6zPW8vRqijC5+l0PBAJ+P79HU108lSfKbOoxCcb2kiaI39nv6ozmwEHQ5D5wF4oRDvzFeKgqyLevCIk0Yzz4wqqDmSMHCOYlxcCNHrR5+Ch9lGJRxcSDWUNxMfaF330ITXw5+VjlcWQ0gPwIDAQAB";


    /**
     * Returns the Base64 text from signPublic, or null if a JSONException occurs. The signed
     * string follows the iteration order of values, so a HashMap gives no fixed order; for example
     * {page=1, q=null, size=20}, iterated in that order, signs "page=1&size=20".
     */
    public static String signCode(Map values, Context context) {
        String content = "";
        JSONObject jb = new JSONObject();//加密的数据对象
        try {
            Map<String, Object> map = new HashMap<>();
            String str1 = DateUtil.parseDate2Str(new Date(), DateUtil.YYYYMMDDHHMMSS);

            if (UserUtil.isLogin()) {
                jb.put("sessionId", "" +UserUtil.getUserId());
                if (!StringUtil.isNullOrEmpty(UserUtil.getUserToken())) {
                    jb.put("token", UserUtil.getUserToken());
                }
            }
            StringBuilder sb = new StringBuilder();
            if (values != null) {
                // A null value drops the whole entry, key included, and each kept pair ends with
                // '&', which is trimmed afterwards.
                for (Object key : values.keySet()) {
                    if(values.get(key)!=null) {
                        sb.append(key.toString());
                        sb.append('=');
                        sb.append(values.get(key).toString());
                        sb.append('&');
                    }
                }
            }
            // 去掉末尾的 '&'，无参数时为空串
            String signData = sb.length() > 0 ? sb.toString().substring(0, sb.toString().length() - 1) : "";
            LogUtil.showLog("sign", signData);

            map.put("sign", "" + SignUtils.sign(signData, signPrivatePKCS8));
            map.put("T", "" + str1);
            // The map always holds the two keys sign and T here, so sortMapByKey never returns
            // null; case-sensitive ordering puts "T" before "sign".
            map = sortMapByKey(map);
            if (map != null) {
                for (Object key : map.keySet()) {
                    jb.put(key.toString(), map.get(key).toString());
                }
            }
            content = jb.toString();
            return signPublic(content, publicKeyNew);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String signPublic(String jsonObject, String mPublicKey) {
        try {
            byte[] encryptByte = RSAUtils.encryptData
                    (jsonObject.getBytes(StandardCharsets.UTF_8), RSAUtils.loadPublicKey(mPublicKey));
            return Base64NewUtil.encode(encryptByte);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static class MapKeyComparator implements Comparator<String> {

        @Override
        public int compare(String str1, String str2) {
            return str1.compareTo(str2);
        }
    }

    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        // Null and empty input both give null rather than an empty map.
        if (map == null || map.isEmpty()) {
            return null;
        }

        Map<String, Object> sortMap = new TreeMap<>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }
}
