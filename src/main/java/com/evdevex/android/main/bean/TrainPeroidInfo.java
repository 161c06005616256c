package com.evdevex.android.main.bean;

import java.io.Serializable;

/**
 * One training period with the member's enrollment and real-name record. Each part field is named
 * like its class (SybInfo SybInfo), as in SybIndex. Auth is null when the member has no
 * real-name record.
 */
public class TrainPeroidInfo {
    private SybInfo SybInfo;
    private Enrollment Enrollment;
    public Auth Auth;

    public SybInfo getSybInfo() {
        return SybInfo;
    }

    public Enrollment getEnrollment() {
        return Enrollment;
    }

    /**
     * Every value is a String, counts included, and is shown as sent. Times have the form
     * yyyy-MM-ddTHH:mm:ss.
     */
    public class SybInfo {
        private String period_id;
        private String period_name;
        private String enroll_limit;
        private String enroll_nums;
        private String enrollTime;//报名截止时间
        private String begin_time;
        private String teacher_name;
        private String teacher_intro;
        private String period_desc;
        private String customer_tel;
        private String avatar;//讲师头像

        public String getPeriod_id() {
            return period_id;
        }

        public String getPeriod_name() {
            return period_name;
        }

        public String getEnroll_limit() {
            return enroll_limit;
        }

        public String getEnroll_nums() {
            return enroll_nums;
        }

        public String getEnrollTime() {
            return enrollTime;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getTeacher_name() {
            return teacher_name;
        }

        public String getTeacher_intro() {
            return teacher_intro;
        }

        public String getPeriod_desc() {
            return period_desc;
        }

        public String getCustomer_tel() {
            return customer_tel;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    /**
     * Enrollment declares no fields, so the member's enrollment carries no data here.
     */
    public class Enrollment {
    }

    /**
     * Static and Serializable, because it is passed on alone in an Intent. state is 1 approved,
     * 2 under review, 3 refused (see reason), as in RealNameRes.
     */
    public static class Auth implements Serializable {
        public int state;
        public String reason;
        public String true_name;
        public String id_card;
        public String id_card_font_url;
        public String id_card_back_url;
        public String avatar;
    }
}
