package com.evdevex.android.main.bean;

/**
 * Holds a code, a userId and a token as public fields.
 */
public class RongToken {
    public int code;
    public String userId;
    public String token;

    /**
     * A null userId or token prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "RongToken{" +
                "code=" + code +
                ", userId='" + userId + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
