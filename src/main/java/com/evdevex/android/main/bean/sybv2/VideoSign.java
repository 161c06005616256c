package com.evdevex.android.main.bean.sybv2;

/**
 * Request body of the photo sign-in before a live course. photo is the uploaded selfie's URL.
 */
public class VideoSign {
    private String member_id;//会员Id
    private String Token;//登录返回值
    private String period_id;//期数Id
    private String course_id;
    private String photo;

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
