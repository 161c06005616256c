/*
 * Plain data holder for a token plus a record id and a user id.
 */
package com.evdevex.android.main.features.businessStart.bean;

public class StartApplyConfirm {

    //common
    public String Token;
    public int id;
    public int user_id;

}
