package com.baijiahulian.common.utils;

/**
 * Stand-in for StringUtils of the Baijiahulian common library, which no registry serves.
 */
public class StringUtils {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
