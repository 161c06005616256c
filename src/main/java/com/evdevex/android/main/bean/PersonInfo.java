package com.evdevex.android.main.bean;

/**
 * Request body of the base profile. Edu is 1-based and City holds "province,city,district".
 */
public class PersonInfo {
    public String Avatar;
    public String Sex;
    public int Edu;
    public String NickName;
    public String Introduce;
    public String City;
    public String MemberId;//会员Id
    public String Token;//登录返回值
}
