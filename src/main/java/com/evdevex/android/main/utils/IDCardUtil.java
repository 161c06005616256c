/*
 * Validates an 18-character ID number in three steps, cheapest first: a regex on the shape, a
 * strict parse of the embedded birth date, then the weighted check digit.
 */
package com.evdevex.android.main.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 18位居民身份证号校验
 */
public class IDCardUtil {

    /** 前17位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和模11后对应的校验码 */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * 校验格式（6位地区码，首位非0；8位出生日期；3位顺序码；1位校验码，可为X/x）、
     * 出生日期（真实存在、不早于1900年、不晚于今天）和校验码。
     * 例如 "11010519491231002X" 通过。
     */
    public static boolean IDCardValite(String idCard) {
        if (idCard == null || !idCard.matches("[1-9]\\d{16}[\\dXx]")) {
            return false;
        }

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as 19490231 instead of rolling them
        // over into March.
        format.setLenient(false);
        try {
            Date birthday = format.parse(idCard.substring(6, 14));
            if (birthday.before(format.parse("19000101")) || birthday.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For 11010519491231002X the weighted sum is 167, 167 % 11 = 2, and CHECK_CODES at index 2
        // is X; toUpperCase lets a lowercase x match too.
        return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
