package com.evdevex.android.main.bean;

/**
 * Request body of a phone change; verify_code is the code sent to the new phone.
 */
public class PhoneUpdate {
    public String member_id;
    public String phone;
    public String verify_code;
}
