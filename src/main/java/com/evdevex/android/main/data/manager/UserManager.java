/*
 * Keeps the signed-in user's profile as one process-wide instance, loaded from the "user"
 * preference as JSON when the class is first used and written back there whenever setUserInfo
 * runs. Most getters read a field of the nested user object and fall back to 0, "" or false when
 * either the profile or its user part is absent, so callers need no null checks of their own.
 * Setters that go through setUserInfo save the whole profile and also copy its token to the
 * "token" preference. The few setters that assign a field directly change only the in-memory copy
 * until the next setUserInfo call.
 */
package com.evdevex.android.main.data.manager;

import android.text.TextUtils;

import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PreferenceUtil;

public class UserManager {

    /**
     * Created eagerly during class initialization, so the constructor's preference read happens
     * once, on first use of the class; later changes to the "user" preference made elsewhere are
     * not picked up.
     */
    private static final UserManager sManager = new UserManager();

    /**
     * Null when nothing is stored or after clearUserInfo; the getters check it before reading and
     * return their defaults instead.
     */
    private UserInfo mUserInfo;

    private UserManager() {
        // An empty or missing value leaves mUserInfo null, which loginStatus and the getters treat
        // as signed out.
        String user = PreferenceUtil.getString("user");
        if (!TextUtils.isEmpty(user)) {
            mUserInfo = GsonUtil.json2T(user, UserInfo.class);
        }
    }

    public static UserManager getInstance() {
        return sManager;
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

    /**
     * The field is assigned before serializing, so getters see the new value at once. A null
     * argument still calls putString with whatever GsonUtil returns for null, but skips the token
     * write, so the "token" preference keeps its previous value.
     */
    public void setUserInfo(UserInfo userInfo) {
        mUserInfo = userInfo;
        PreferenceUtil.putString("user", GsonUtil.t2Json2(userInfo));
        if (userInfo != null) {
            setToken(userInfo.token);
        }
    }

    /**
     * Drops both the stored and the cached profile, so loginStatus returns "1" and every getter
     * falls back to its default afterwards.
     */
    public void clearUserInfo() {
        PreferenceUtil.remove("user");
        mUserInfo = null;
    }

    public int getIsComplete() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.is_complete : 0;
        }
    }

    public int getIsPurpose() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.is_purpose : 0;
        }
    }

    public int getId() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.id : 0;
        }
    }

    public String getMemberId() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.member_id : "";
        }
    }

    /**
     * Reads the flag from the top-level profile rather than the nested user, so it still works
     * when user is null.
     */
    public int getIsSignedAgreement() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.isSignedAgreement;
        }
    }

    /**
     * Goes through setUserInfo so the change is saved along with the token; with no profile loaded
     * the call does nothing.
     */
    public void setIsSignedAgreement(int isSignedAgreement) {
        if (mUserInfo == null) {
            return;
        } else {
            mUserInfo.isSignedAgreement = isSignedAgreement;
            setUserInfo(mUserInfo);
        }
    }

    public boolean getIsSubErollment() {
        if (mUserInfo == null) {
            return false;
        } else {
            return mUserInfo.isSubErollment;
        }
    }

    /**
     * Same pattern as setIsSignedAgreement: mutate the cached profile, then save it whole.
     */
    public void setIsSubErollment(boolean isSubErollment) {
        if (mUserInfo == null) {
            return;
        } else {
            mUserInfo.isSubErollment = isSubErollment;
            setUserInfo(mUserInfo);
        }
    }

    /**
     * Returns the in-memory token, not the "token" preference, so it yields "" whenever no profile
     * is loaded.
     */
    public String getToken() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.token;
        }
    }

    private void setToken(String token) {
        PreferenceUtil.putString("token", token);
    }

    /**
     * A null user or an absent profile makes this a no-op; otherwise the nested user is replaced
     * wholesale and the profile saved.
     */
    public void setMember(UserInfo.User user) {
        if (user == null)
            return;
        if (mUserInfo == null)
            return;
        mUserInfo.user = user;
        setUserInfo(mUserInfo);
    }

    /**
     * Unlike the field getters, this returns null rather than a default when nothing is loaded.
     */
    public UserInfo.User getMember() {
        if (mUserInfo == null)
            return null;
        return mUserInfo.user;
    }

    public String getMobile() {
        if (mUserInfo == null)
            return "";
        else
            return mUserInfo.user != null ? mUserInfo.user.mobile : "";
    }

    /**
     * Falls back to a fixed default avatar URL only when the profile or its user is missing; a
     * present user whose avatar field is null still yields null.
     */
    public String getHeadImageUrl() {
        if (mUserInfo == null)
            return "https://avatars.example/avatar_default.png";
        else
            return mUserInfo.user != null ? mUserInfo.user.avatar
                    : "https://avatars.example/avatar_default.png";
    }

    public String getName() {
        if (mUserInfo == null)
            return "";
        else
            return mUserInfo.user != null ? mUserInfo.user.nick_name : "";
    }

    public String getUserName() {
        if (mUserInfo == null)
            return "";
        else
            return mUserInfo.user != null ? mUserInfo.user.user_name : "";
    }

    public String getTrueName() {
        if (mUserInfo == null)
            return "";
        else
            return mUserInfo.user != null ? mUserInfo.user.true_name : "";
    }

    public String getIntro() {
        if (mUserInfo == null)
            return "";
        else
            return mUserInfo.user != null ? mUserInfo.user.introduce : "";
    }

    public String getSex() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.sex : "";
        }
    }

    public String getCity() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.register_city : "";
        }
    }

    public int getFansNum() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.fans_num : 0;
        }
    }

    public int getAttentionNum() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.focus_num : 0;
        }
    }

    public int getIsAuth() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.is_auth : 0;
        }
    }

    /**
     * Dereferences both the profile and its user without checks, so both must be loaded. The
     * change lives in memory only and survives a restart only if setUserInfo or setMember runs
     * afterwards.
     */
    public void setIsAuth() {
        mUserInfo.user.is_auth = 1;
    }

    /**
     * Same preconditions and in-memory-only effect as setIsAuth.
     */
    public void setIsPurpose() {
        mUserInfo.user.is_purpose = 1;
    }

    /**
     * Shifts the stored code down by one: a stored 3 returns 2, while a stored 1 and a stored 0
     * both return 0.
     */
    public int getEdu() {
        if (mUserInfo == null) {
            return 0;
        } else {
            if (mUserInfo.user != null && mUserInfo.user.edu != 0) {
                return mUserInfo.user.edu - 1;
            } else {
                return 0;
            }
        }
    }

    public String getIdCard() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.id_card : "";
        }
    }

    public int getAge() {
        if (mUserInfo == null) {
            return 0;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.age : 0;
        }
    }

    public String getBusinessField() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.enterpr_field : "";
        }
    }

    /**
     * Same one-down shift as getEdu, for example an enterpr_money of 4 gives 3.
     */
    public int getBusinessMoney() {
        if (mUserInfo == null) {
            return 0;
        } else {
            if (mUserInfo.user != null && mUserInfo.user.enterpr_money != 0) {
                return mUserInfo.user.enterpr_money - 1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Same shift: an enterpr_edu of 2 gives 1.
     */
    public int getBusinessEdu() {
        if (mUserInfo == null) {
            return 0;
        } else {
            if (mUserInfo.user != null && mUserInfo.user.enterpr_edu != 0) {
                return mUserInfo.user.enterpr_edu - 1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Same shift applied to enterpr_invest.
     */
    public int getBusinessInvest() {
        if (mUserInfo == null) {
            return 0;
        } else {
            if (mUserInfo.user != null && mUserInfo.user.enterpr_invest != 0) {
                return mUserInfo.user.enterpr_invest - 1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Same shift applied to enterpr_return_cycle.
     */
    public int getBusinessReturn() {
        if (mUserInfo == null) {
            return 0;
        } else {
            if (mUserInfo.user != null && mUserInfo.user.enterpr_return_cycle != 0) {
                return mUserInfo.user.enterpr_return_cycle - 1;
            } else {
                return 0;
            }

        }
    }

    /**
     * Unlike the neighbouring getters this applies no shift, so a stored 3 returns 3 and a stored
     * 0 returns 0.
     */
    public int getMyInvest() {
        if (mUserInfo == null) {
            return 0;
        } else {
            if (mUserInfo.user != null && mUserInfo.user.my_invest != 0) {
                return mUserInfo.user.my_invest;
            } else {
                return 0;
            }

        }
    }

    public String getMyAdvantage() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.my_advantage : "";
        }
    }

    public String getMyExperience() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.my_enterpr_experience : "";
        }
    }

    public String getMyDo() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.my_work_experience : "";
        }
    }

    public String getMyIntent() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.my_intention : "";
        }
    }

    public String getMyRes() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.my_resources : "";
        }
    }

    public String getMyResRemark() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.my_resources_remark : "";
        }
    }

    public String getDate_percent(){
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.date_percent : "";
        }
    }

    /**
     * Returns the string "1" when no profile is loaded and "0" when one is, the opposite of a
     * true/false reading.
     */
    public String loginStatus() {
        if (getUserInfo() == null) {
            return "1";
        } else {
            return "0";
        }
    }

    /**
     * True only when is_set_password equals exactly 1; any other value, or a missing user, gives
     * false.
     */
    public boolean isSetPwd() {
        if (mUserInfo == null) {
            return false;
        } else {
            return mUserInfo.user != null && mUserInfo.user.is_set_password == 1;
        }
    }

    /**
     * Like setIsAuth, needs a loaded profile with a user and does not save the change.
     */
    public void setIdCardFrontUrl(String url) {
        mUserInfo.user.idCardFrontUrl = url;
    }

    /**
     * Same preconditions and in-memory-only effect as setIdCardFrontUrl.
     */
    public void setIdCardReverseUrl(String url) {
        mUserInfo.user.idCardReverseUrl = url;
    }

    public String getIdCardFrontUrl() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.idCardFrontUrl : "";
        }
    }

    public String getIdCardReverseUrl() {
        if (mUserInfo == null) {
            return "";
        } else {
            return mUserInfo.user != null ? mUserInfo.user.idCardReverseUrl : "";
        }
    }

    /**
     * Same in-memory-only rule; getSubmitEntrance reads the value back with null-safe defaults.
     */
    public void setSubmitEntrance(boolean submitEntrance) {
        mUserInfo.user.submitEntrance = submitEntrance;
    }

    public boolean getSubmitEntrance() {
        if (mUserInfo == null) {
            return false;
        } else {
            return mUserInfo.user != null ? mUserInfo.user.submitEntrance : false;
        }
    }
}
