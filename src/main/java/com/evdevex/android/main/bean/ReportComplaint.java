package com.evdevex.android.main.bean;

/**
 * Carries feedbackType, memberType, content, phone, memberId, memberName and SessionID as public
 * fields.
 */
public class ReportComplaint {
    public int feedbackType;
    public int memberType;
    public String content;
    public String phone;
    public String memberId;
    public String memberName;
    public String SessionID;
}
