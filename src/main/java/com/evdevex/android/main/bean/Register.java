/*
 * Holds a user_id, nick_name and password as public fields.
 */
package com.evdevex.android.main.bean;

/**
 * Adds type, verify_code, referee_id and is_share to the fields inherited from Login.
 */
public class Register extends Login{
    public int type;
    public String verify_code;
    public String referee_id;
    public int is_share;
}
