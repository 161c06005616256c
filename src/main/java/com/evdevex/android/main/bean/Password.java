package com.evdevex.android.main.bean;

/**
 * Request body of a password reset with an SMS code.
 */
public class Password {
    public String phone;
    public String verify_code;
    public String new_password;
}
