package com.evdevex.android.main.utils;

/**
 * @Description 参数检查
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * 返回 reference 本身；为 null 时抛出以 errorMessage 为信息的 NullPointerException
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
