/*
 * Carries a member id, token and log id. LogId is a String, like the one StartBean holds, so a
 * value read from one can be set on the other without conversion.
 */
package com.evdevex.android.main.bean.sybv2;

public class UpdateEndTimeNew {
    private String MemberId;//会员Id
    private String Token;//登录返回值
    private String LogId;

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public String getLogId() {
        return LogId;
    }

    public void setLogId(String logId) {
        LogId = logId;
    }

    /**
     * All three fields start as null and are printed in quotes, so an empty instance shows
     * MemberId='null', Token='null', LogId='null'.
     */
    @Override
    public String toString() {
        return "UpdateEndTimeNew{" +
                "MemberId='" + MemberId + '\'' +
                ", Token='" + Token + '\'' +
                ", LogId='" + LogId + '\'' +
                '}';
    }
}
