package com.evdevex.android.main.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON through a plain Gson, the same configuration as the Retrofit converter, so a signed JSON is
 * the body that is sent.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String t2Json2(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T json2T(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T json2Collection(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
