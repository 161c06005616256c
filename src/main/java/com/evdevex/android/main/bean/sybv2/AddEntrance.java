/*
 * Collects a member's enrollment details in one mutable, serializable object: identity, contact,
 * education, work history, business plans and enrollment type. Every field except Token starts at
 * an empty string, zero or false, so an unset field reads as that default rather than null.
 * Callers fill it through setters or, for the public fields, by direct assignment. toString
 * renders every field as text.
 */
package com.evdevex.android.main.bean.sybv2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure. Adding, removing or retyping a field therefore stops previously serialized instances
 * from being read back.
 */
public class AddEntrance implements Serializable{
    /**
     * Token has no initializer, so unlike every other field it stays null until setToken is
     * called.
     */
    private String Token;//	登录返回值
    /**
     * MemberId, PeriodId, TrueName, IdCard, IdCardBackUrl, Type and Style are public, so other
     * code can write them directly without going through the setters. The remaining fields are
     * reachable only through their accessors.
     */
    public String MemberId = "";//	会员Id
    public String PeriodId = "";//	期数Id
    public String TrueName = "";//	姓名
    /**
     * Sex, Age, Edu, Motivation, JobYears, OccupationLevel, Hiring, Type and Style are plain ints
     * whose code values are not defined in this class. Zero is both their default and a possible
     * value, so a zero cannot tell an unset field from a chosen one.
     */
    private int Sex = 0;//	性别
    private int Age = 0;//	年龄
    private int Edu =  0;//	学历
    private String Telphone = "";//	手机
    public String IdCard = "";//	身份证
    private String IdCardFontUrl = "";//	身份证正面地址
    public String IdCardBackUrl = "";//	身份证反面地址
    private int Motivation = 0;//	报名动机
    /**
     * As a primitive boolean this defaults to false and can never be null; its accessors are
     * isCreate and setCreate, dropping the Is prefix of the field.
     */
    private boolean IsCreate = false ;//	是否有创业
    private String JobName = "";//	行业
    private String JobState = "";//	岗位
    private int JobYears = 0;//	从业年限
    private String Occupation = "";//	职业
    private int OccupationLevel = 0;//	职业等级
    private String JobDesc = "";//	职位描述
    private String Purpose = "";//  创业目的
    private String StudyContent = "";//	学习目标内容
    private String EnterpriseName = "";//	企业名称
    private String MainArea = "";//	主营区域
    /**
     * OpenTime is kept as free text rather than a date type, so any format checks or parsing must
     * happen where it is set or read.
     */
    private String OpenTime = "" ;//	开业时间
    private int Hiring = 0 ;//	最近招聘人数
    private String Address = "";//	地址
    public int Type = 0 ;//	报名方式
    public int Style =  0;//	命令类别
    private String Avatar = "";//	头像

    public String getToken() {
        return Token;
    }

    /**
     * Setters store whatever they receive, including null, which replaces the empty-string or zero
     * defaults set at construction.
     */
    public void setToken(String token) {
        Token = token;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getPeriodId() {
        return PeriodId;
    }

    public void setPeriodId(String periodId) {
        PeriodId = periodId;
    }

    public String getTrueName() {
        return TrueName;
    }

    public void setTrueName(String trueName) {
        TrueName = trueName;
    }

    public int getSex() {
        return Sex;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public int getAge() {
        return Age;
    }

    public void setAge(int age) {
        Age = age;
    }

    public int getEdu() {
        return Edu;
    }

    public void setEdu(int edu) {
        Edu = edu;
    }

    public String getTelphone() {
        return Telphone;
    }

    public void setTelphone(String telphone) {
        Telphone = telphone;
    }

    public String getIdCard() {
        return IdCard;
    }

    public void setIdCard(String idCard) {
        IdCard = idCard;
    }

    public String getIdCardFontUrl() {
        return IdCardFontUrl;
    }

    public void setIdCardFontUrl(String idCardFontUrl) {
        IdCardFontUrl = idCardFontUrl;
    }

    public String getIdCardBackUrl() {
        return IdCardBackUrl;
    }

    public void setIdCardBackUrl(String idCardBackUrl) {
        IdCardBackUrl = idCardBackUrl;
    }

    public int getMotivation() {
        return Motivation;
    }

    public void setMotivation(int motivation) {
        Motivation = motivation;
    }

    /**
     * Follows the JavaBean convention for boolean getters, so the property appears as create
     * rather than IsCreate.
     */
    public boolean isCreate() {
        return IsCreate;
    }

    public void setCreate(boolean create) {
        IsCreate = create;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getJobState() {
        return JobState;
    }

    public void setJobState(String jobState) {
        JobState = jobState;
    }

    public int getJobYears() {
        return JobYears;
    }

    public void setJobYears(int jobYears) {
        JobYears = jobYears;
    }

    public String getOccupation() {
        return Occupation;
    }

    public void setOccupation(String occupation) {
        Occupation = occupation;
    }

    public int getOccupationLevel() {
        return OccupationLevel;
    }

    public void setOccupationLevel(int occupationLevel) {
        OccupationLevel = occupationLevel;
    }

    public String getJobDesc() {
        return JobDesc;
    }

    public void setJobDesc(String jobDesc) {
        JobDesc = jobDesc;
    }

    public String getPurpose() {
        return Purpose;
    }

    public void setPurpose(String purpose) {
        Purpose = purpose;
    }

    public String getStudyContent() {
        return StudyContent;
    }

    public void setStudyContent(String studyContent) {
        StudyContent = studyContent;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getMainArea() {
        return MainArea;
    }

    public void setMainArea(String mainArea) {
        MainArea = mainArea;
    }

    public String getOpenTime() {
        return OpenTime;
    }

    public void setOpenTime(String openTime) {
        OpenTime = openTime;
    }

    public int getHiring() {
        return Hiring;
    }

    public void setHiring(int hiring) {
        Hiring = hiring;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getStyle() {
        return Style;
    }

    public void setStyle(int style) {
        Style = style;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    /**
     * Concatenates all 29 fields in declaration order. String fields are wrapped in single quotes,
     * while numbers and booleans are not. For example, a fresh instance prints Token='null'
     * because Token has no initializer, but MemberId='' and Sex=0 from the field defaults.
     */
    @Override
    public String toString() {
        return "AddEntrance{" +
                "Token='" + Token + '\'' +
                ", MemberId='" + MemberId + '\'' +
                ", PeriodId='" + PeriodId + '\'' +
                ", TrueName='" + TrueName + '\'' +
                ", Sex=" + Sex +
                ", Age=" + Age +
                ", Edu=" + Edu +
                ", Telphone='" + Telphone + '\'' +
                ", IdCard='" + IdCard + '\'' +
                ", IdCardFontUrl='" + IdCardFontUrl + '\'' +
                ", IdCardBackUrl='" + IdCardBackUrl + '\'' +
                ", Motivation=" + Motivation +
                ", IsCreate=" + IsCreate +
                ", JobName='" + JobName + '\'' +
                ", JobState='" + JobState + '\'' +
                ", JobYears=" + JobYears +
                ", Occupation='" + Occupation + '\'' +
                ", OccupationLevel=" + OccupationLevel +
                ", JobDesc='" + JobDesc + '\'' +
                ", Purpose='" + Purpose + '\'' +
                ", StudyContent='" + StudyContent + '\'' +
                ", EnterpriseName='" + EnterpriseName + '\'' +
                ", MainArea='" + MainArea + '\'' +
                ", OpenTime='" + OpenTime + '\'' +
                ", Hiring=" + Hiring +
                ", Address='" + Address + '\'' +
                ", Type=" + Type +
                ", Style=" + Style +
                ", Avatar='" + Avatar + '\'' +
                '}';
    }
}
