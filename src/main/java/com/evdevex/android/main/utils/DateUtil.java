/*
 * Converts between Date or epoch millis and the text forms used by the server and the UI, building
 * a new SimpleDateFormat with the default locale and time zone on every call.
 */
package com.evdevex.android.main.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Description 日期格式化与解析
 */
public class DateUtil {

    /**
     * 按格式输出日期，例如 date2Str(date, "yyyy-MM-dd") 得到 "2018-05-06"
     */
    public static String date2Str(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 精确到分钟，例如 "2018-05-06 09:30"
     */
    public static String getMunite(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * 服务端时间转毫秒。接受 "yyyy-MM-ddTHH:mm:ss" 或以空格分隔的同样格式，多出的毫秒部分被忽略。
     * @return 毫秒；无法解析时返回0
     */
    public static long parseMillonsTime(String time) {
        try {
            // Every T becomes a space so both separators match one pattern, and parse stops once
            // the pattern is matched, ignoring a trailing part such as .123; a null time throws
            // NullPointerException because only ParseException is caught.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time.replace("T", " ")).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 截取服务端时间的日期部分，例如 "2018-05-06T09:30:00" 或 "2018-05-06 09:30:00" 得到 "2018-05-06"
     * @return 日期部分；null 时返回 ""
     */
    public static String shortcutStr(String time) {
        if (time == null) {
            return "";
        }
        return time.split("[T ]")[0];
    }
}
