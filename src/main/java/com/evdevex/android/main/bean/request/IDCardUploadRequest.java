/*
 * Holds the member id, session value, uploaded image URL and card type for an ID card upload
 * request. All four are set once through the constructor and can be read or replaced afterwards
 * through getters and setters.
 */
package com.evdevex.android.main.bean.request;

public class IDCardUploadRequest {
    private String memberId;//	会员Id
    private String SessionID;//	登录返回值
    private String IdCardUrl;//  URL地址
    private int type ;//	身份证类型

    /**
     * Arguments are assigned in order. The sessionID and idCardUrl arguments are both String, so
     * the compiler cannot catch them being passed in swapped order. Nothing is validated, so null
     * is stored as given.
     */
    public IDCardUploadRequest(String memberId, String sessionID, String idCardUrl, int type) {
        this.memberId = memberId;
        SessionID = sessionID;
        IdCardUrl = idCardUrl;
        this.type = type;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSessionID() {
        return SessionID;
    }

    public void setSessionID(String sessionID) {
        SessionID = sessionID;
    }

    public String getIdCardUrl() {
        return IdCardUrl;
    }

    public void setIdCardUrl(String idCardUrl) {
        IdCardUrl = idCardUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
