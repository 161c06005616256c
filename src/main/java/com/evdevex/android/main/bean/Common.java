package com.evdevex.android.main.bean;

/**
 * Envelope of every answer from our server. status "0" means success and "1000" a token that is
 * no longer valid; data is null when the server sends none.
 */
public class Common<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
