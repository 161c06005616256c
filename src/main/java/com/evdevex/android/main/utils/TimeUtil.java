/*
 * Turns server timestamp text into list labels; both public methods parse with one pattern through
 * a shared helper, and each hands back its input unchanged when it does not parse.
 */
package com.evdevex.android.main.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 列表中的时间显示，入参格式 "yyyy-MM-dd HH:mm:ss"
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 相对时间：一分钟内"刚刚"，一小时内"N分钟前"，一天内"N小时前"，更早显示日期 "yyyy-MM-dd"。
     * 无法解析时原样返回。
     */
    public static String show(String dateTime) {
        Date date = parse(dateTime);
        if (date == null) {
            return dateTime;
        }
        // Integer division floors the age in whole minutes; a time in the future gives a negative
        // count and so shows as 刚刚.
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            // 150 minutes shows as 2小时前; 1440 minutes or more falls through to the date form.
            return minutes / 60 + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 只取日期，例如 "2018-05-06 09:30:00" 得到 "2018-05-06"。无法解析时原样返回。
     */
    public static String date(String dateTime) {
        Date date = parse(dateTime);
        if (date == null) {
            return dateTime;
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static Date parse(String dateTime) {
        try {
            return new SimpleDateFormat(PATTERN).parse(dateTime);
        } catch (ParseException e) {
            return null;
        }
    }
}
