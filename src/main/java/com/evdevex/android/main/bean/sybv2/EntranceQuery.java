package com.evdevex.android.main.bean.sybv2;

import java.io.Serializable;

/**
 * The member's last enrollment form, used to fill the form again. It is Serializable because it is
 * passed on in an Intent. PeriodId is set on the client and never read from the server.
 */
public class EntranceQuery implements Serializable {
    private String true_name;//姓名
    private int age;//年龄
    private int sex;//性别 1男 2女
    private int edu;//学历
    private String telphone;//手机
    private String id_card;//身份证
    private String id_card_font_url;//身份证正面地址
    private String id_card_back_url;//身份证反面地址
    private String avatar;//头像
    private String reason;//退回原因
    private int motivation;//报名动机
    /**
     * The accessor for this flag is isIs_create.
     */
    private boolean is_create;//是否有创业
    private String job_state;
    private int job_years;//从业年限
    private int occupation_level;//职业等级
    private String job_name;
    private String job_desc;//职位描述
    private String purpose;//创业目的
    private String study_content;//学习目标内容
    private String enterprise_name;//企业名称
    private String main_area;//主营区域
    private String open_time;//开业时间
    private int hiring;//最近招聘人数
    private String address;//地址
    private int type;//报名方式
    private int style;
    private String PeriodId;//期数Id

    public String getTrue_name() {
        return true_name;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getEdu() {
        return edu;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getId_card() {
        return id_card;
    }

    public String getId_card_font_url() {
        return id_card_font_url;
    }

    public String getId_card_back_url() {
        return id_card_back_url;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getReason() {
        return reason;
    }

    public int getMotivation() {
        return motivation;
    }

    public boolean isIs_create() {
        return is_create;
    }

    public String getJob_state() {
        return job_state;
    }

    public int getJob_years() {
        return job_years;
    }

    public int getOccupation_level() {
        return occupation_level;
    }

    public String getJob_name() {
        return job_name;
    }

    public String getJob_desc() {
        return job_desc;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getStudy_content() {
        return study_content;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getMain_area() {
        return main_area;
    }

    public String getOpen_time() {
        return open_time;
    }

    public int getHiring() {
        return hiring;
    }

    public String getAddress() {
        return address;
    }

    public int getType() {
        return type;
    }

    public int getStyle() {
        return style;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }
}
