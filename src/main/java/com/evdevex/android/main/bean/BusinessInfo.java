package com.evdevex.android.main.bean;

/**
 * Request body of the entrepreneur profile. MyIntention and MyResources are comma-separated tag
 * lists; MyInvest reads 0 if never set.
 */
public class BusinessInfo {
    public String MemberId;//会员Id
    public String Token;//登录返回值
    public String MyAdvantage;
    public String MyEnterprExperience;
    public String MyWorkExperience;
    public int MyInvest;
    public String MyIntention;
    public String MyResources;
}
