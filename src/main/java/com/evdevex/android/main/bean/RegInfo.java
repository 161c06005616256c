package com.evdevex.android.main.bean;

/**
 * Public mutable fields with no validation; an unset user_id reads as 0.
 */
public class RegInfo {
    public int user_id;
    public String nick_name;
    public String password;
}
