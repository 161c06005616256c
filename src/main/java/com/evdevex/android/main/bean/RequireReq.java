package com.evdevex.android.main.bean;

/**
 * Groups remark, type, id, Token and user_id as public fields.
 */
public class RequireReq {
    public String remark;
    public int type;
    public int id;
    public String Token;
    public int user_id;
}
