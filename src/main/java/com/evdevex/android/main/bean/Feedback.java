package com.evdevex.android.main.bean;

/**
 * Request body of the feedback form, signed like the other Member requests.
 */
public class Feedback {
    public String MemberId;//会员Id
    public String Token;//登录返回值
    public String Content;
}
