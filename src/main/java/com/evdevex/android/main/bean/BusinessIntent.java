package com.evdevex.android.main.bean;

/**
 * Request body of the business purpose. EnterprInvest and EnterprReturnCycle are 1-based picker
 * positions, and 0 means nothing was picked.
 */
public class BusinessIntent {
    public String MemberId;//会员Id
    public String Token;//登录返回值
    public String EnterprField;
    public int EnterprInvest;
    public int EnterprReturnCycle;
}
