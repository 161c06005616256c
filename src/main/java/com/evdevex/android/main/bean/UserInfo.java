/*
 * Holds two status flags, a token string and a nested User record of public profile fields.
 */
package com.evdevex.android.main.bean;

public class UserInfo {
    public boolean isSubErollment;
    public int isSignedAgreement;
    /**
     * token starts as an empty string while user starts null, so reading user fields before user
     * is set throws NullPointerException.
     */
    public String token = "";
    public User user;

    /**
     * Non-static inner class, so an instance needs an enclosing UserInfo.
     */
    public class User {
        public int id;
        public String avatar;
        public String nick_name;
        public String true_name;
        public String mobile;
        /**
         * Status values such as this are ints, not booleans, and nothing in this class interprets
         * them.
         */
        public int is_set_password;
        public int is_auth;
        public String member_id;
        public int fans_num;
        public int focus_num;
        public String my_advantage;
        public String introduce;
        public String sex;
        public String id_card;
        public int is_purpose;
        public String my_resources;
        public String my_resources_remark;
        public String my_intention;
        public int my_invest;
        public int is_complete;
        public String register_city;
        public String user_name;
        public int age;
        public String date_percent;
        public int edu;
        public String my_work_experience;
        public int enterpr_edu;
        public String enterpr_field;
        public int enterpr_invest;
        public int enterpr_money;
        public int enterpr_return_cycle;
        public int enterpr_store;
        public String my_enterpr_experience;
        public boolean submitEntrance;
        public String idCardFrontUrl;
        public String idCardReverseUrl;
    }
}
