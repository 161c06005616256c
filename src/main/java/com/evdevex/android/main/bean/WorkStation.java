/*
 * Holds a workstation application as plain fields: each one has a setter and none has a getter.
 */
package com.evdevex.android.main.bean;

/**
 * Request body of a workstation application. style reads 0 until set; the screen always sends 2.
 */
public class WorkStation {
    private String true_name;
    private String phone;
    private String purpose;
    /**
     * user_id is an int, so an id that is never set reads 0, not null.
     */
    private int user_id;
    private int style;
    private String Token;

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setToken(String token) {
        // The field is Token with a capital T, so the assignment needs no this to tell it apart
        // from the parameter token.
        Token = token;
    }
}
