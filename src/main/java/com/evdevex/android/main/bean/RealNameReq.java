package com.evdevex.android.main.bean;

/**
 * Request body of the real-name check. TureName and IdCardFontUrl are spelled as the server
 * expects them.
 */
public class RealNameReq {
    public String MemberId;//会员Id
    public String Token;//登录返回值
    public String IdCard;
    public String TureName;
    public String IdCardFontUrl;
    public String IdCardBackUrl;
    public String Avatar;
}
