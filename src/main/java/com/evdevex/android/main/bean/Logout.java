package com.evdevex.android.main.bean;

/**
 * Request body of a logout; only the token is sent.
 */
public class Logout {
    public String Token;
}
