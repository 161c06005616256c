/*
 * Builds request signatures as lowercase hexadecimal MD5 digests, either of a JSON string followed
 * by a timestamp or of a map rendered as sorted key=value pairs; both forms hash through one
 * helper working on UTF-8 bytes.
 */
package com.evdevex.android.main.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Description 请求签名
 */
public class SignUtil {

    /**
     * 接口签名：MD5(json + timestamp)，32位小写十六进制。
     * json 是请求体或查询参数的 JSON，timestamp 与请求头 timestamp 同值。
     */
    public static String signMD5(String json, String timestamp) {
        return md5(json + timestamp);
    }

    /**
     * 直播进房签名：参数按键名排序后拼成 "k1=v1&k2=v2..."，取 MD5，32位小写十六进制。
     */
    public static String signMD5(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // The TreeMap copy orders entries by key, so {b=2, a=1} signs the text a=1&b=2 whatever
        // the caller's map order; a null value is appended as the text null.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return md5(sb.toString());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps each byte in 0..255 and %02x pads it to two digits, so
                // the 16 digest bytes give 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // 每个 Java 平台都必须提供 MD5 与 UTF-8
            throw new IllegalStateException(e);
        }
    }
}
