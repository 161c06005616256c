/*
 * Holds the member id, token, period id, course id and an integer style for a start-time update.
 * There is no constructor taking arguments, so every field begins as null or 0 and is set only
 * through setters.
 */
package com.evdevex.android.main.bean.sybv2;

public class UpdateStartTime {
    private String MemberId;//	会员Id
    private String Token;//	登录返回值
    private String PeriodId;//	期数Id
    private String CourseId;
    /**
     * Style is an int whose codes are not defined in this class; 0 is both its default and a
     * possible value, so an unset style cannot be told from a chosen 0.
     */
    private int Style;//	类型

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

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    public String getCourseId() {
        return CourseId;
    }

    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public int getStyle() {
        return Style;
    }

    public void setStyle(int style) {
        Style = style;
    }

    /**
     * Prints the four strings quoted and Style unquoted; a fresh instance gives MemberId='null'
     * through CourseId='null' and Style=0.
     */
    @Override
    public String toString() {
        return "UpdateStartTime{" +
                "MemberId='" + MemberId + '\'' +
                ", Token='" + Token + '\'' +
                ", PeriodId='" + PeriodId + '\'' +
                ", CourseId='" + CourseId + '\'' +
                ", Style=" + Style +
                '}';
    }
}
