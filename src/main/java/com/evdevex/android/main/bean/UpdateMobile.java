/*
 * Carries a phone and a verify_code as public strings.
 */
package com.evdevex.android.main.bean;

public class UpdateMobile {
    public String phone;
    public String verify_code;
}
