package com.evdevex.android.main.bean;

/**
 * Request body of a password login, and the base of Register.
 */
public class Login {
    public String phone;
    public String password;
}
