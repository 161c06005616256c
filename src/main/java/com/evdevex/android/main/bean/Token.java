/*
 * Holds a token string and its expiredate string.
 */
package com.evdevex.android.main.bean;

public class Token {
    public String token;
    public String expiredate;

    /**
     * The output is labelled Auth rather than Token.
     */
    @Override
    public String toString() {
        return "Auth{" +
                "token='" + token + '\'' +
                ", expiredate='" + expiredate + '\'' +
                '}';
    }
}
