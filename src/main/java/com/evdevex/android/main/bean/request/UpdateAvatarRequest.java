/*
 * Carries a member id, session value and avatar URL for an avatar update request; all three are
 * set in the constructor and can be changed later through the accessors.
 */
package com.evdevex.android.main.bean.request;

public class UpdateAvatarRequest {
    private String memberId;//	会员Id
    private String SessionID;//	登录返回值
    private String avatarUrl;//	头像地址

    /**
     * Arguments map in order to memberId, SessionID and avatarUrl; nothing is checked, so null
     * values are stored as given.
     */
    public UpdateAvatarRequest(String memberId, String sessionID, String avatarUrl) {
        this.memberId = memberId;
        SessionID = sessionID;
        this.avatarUrl = avatarUrl;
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

    public String getAvatar() {
        return avatarUrl;
    }

    public void setAvater(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
