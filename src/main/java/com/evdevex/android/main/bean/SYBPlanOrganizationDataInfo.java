/*
 * Groups a SybInfoBean header with four lists whose element types each extend a nested type of
 * SYBPlanOrganizationStructureInfo. Each of those element types adds period_id and member_id
 * strings, and two of them also add a style int. No field has an initializer, so the header and
 * lists read null until set. Setters store the caller's references without copying them.
 */
package com.evdevex.android.main.bean;

import java.util.List;

public class SYBPlanOrganizationDataInfo {

    private SybInfoBean syb_info;
    private List<JobListBean> JobList;
    private List<PartnerListBean> PartnerList;
    private List<CredentialsListBean> CredentialsList;
    private List<InsureListBean> InsureList;

    public SybInfoBean getSyb_info() {
        return syb_info;
    }

    public void setSyb_info(SybInfoBean syb_info) {
        this.syb_info = syb_info;
    }

    public List<JobListBean> getJobList() {
        return JobList;
    }

    public void setJobList(List<JobListBean> JobList) {
        this.JobList = JobList;
    }

    public List<PartnerListBean> getPartnerList() {
        return PartnerList;
    }

    public void setPartnerList(List<PartnerListBean> PartnerList) {
        this.PartnerList = PartnerList;
    }

    public List<CredentialsListBean> getCredentialsList() {
        return CredentialsList;
    }

    public void setCredentialsList(List<CredentialsListBean> CredentialsList) {
        this.CredentialsList = CredentialsList;
    }

    public List<InsureListBean> getInsureList() {
        return InsureList;
    }

    public void setInsureList(List<InsureListBean> InsureList) {
        this.InsureList = InsureList;
    }

    /**
     * Static nested class, so it can be created without an outer instance, unlike Syb_info in
     * SYBPlanAssertsDataInfo.
     */
    public static class SybInfoBean {

    private String period_id;
    private String member_id;
    /**
     * Both flags default to 0, which the boolean getters report as false.
     */
    private int is_have_credentials = 0;
    private int is_need_partner = 0;

    public String getPeriodId() {
        return period_id;
    }

    public void setPeriodId(String periodId) {
        this.period_id = periodId;
    }

    public String getMemberId() {
        return member_id;
    }

    public void setMemberId(String memberId) {
        this.member_id = memberId;
    }

    /**
     * True only when the stored int is exactly 1: setIsHaveCredentials(1) gives true, while 0, 2
     * and -1 all give false.
     */
    public boolean isIsHaveCredentials() {
        return is_have_credentials==1;
    }
    /**
     * Accepts any int without range checks; only the value 1 is later read as true.
     */
    public void setIsHaveCredentials(int isHaveCredentials) {
        this.is_have_credentials = isHaveCredentials;
    }

    public boolean isIsNeedPartner() {
        return is_need_partner==1;
    }

    public void setIsNeedPartner(int isNeedPartner) {
        this.is_need_partner = isNeedPartner;
    }
}

    /**
     * Adds period_id and member_id to the FirstPart type of SYBPlanOrganizationStructureInfo; both
     * start null.
     */
    public  static class JobListBean extends  SYBPlanOrganizationStructureInfo.FirstPart{

        /**
         * Getters use camel-case names such as getPeriodId while the fields are snake_case, so
         * code that maps by accessor names sees periodId and memberId.
         */
        private String period_id;
        private String member_id;

        public String getMemberId() {
            return member_id;
        }

        public void setMemberId(String memberId) {
            this.member_id = memberId;
        }

        public String getPeriodId() {
            return period_id;
        }

        public void setPeriodId(String periodId) {
            this.period_id = periodId;
        }
    }

    /**
     * Adds the same two string fields on top of the FourthPart type.
     */
    public static class PartnerListBean extends SYBPlanOrganizationStructureInfo.FourthPart{

        private String period_id;
        private String member_id;

        public String getMemberId() {
            return member_id;
        }

        public void setMemberId(String memberId) {
            this.member_id = memberId;
        }

        public String getPeriodId() {
            return period_id;
        }

        public void setPeriodId(String periodId) {
            this.period_id = periodId;
        }
    }

    /**
     * Adds period_id, member_id and a style int, which defaults to 0, to the SecondPart type.
     */
    public static class CredentialsListBean extends SYBPlanOrganizationStructureInfo.SecondPart{

        private String period_id;
        private String member_id;
        private int style;

        public String getMemberId() {
            return member_id;
        }

        public void setMemberId(String memberId) {
            this.member_id = memberId;
        }

        public String getPeriodId() {
            return period_id;
        }

        public void setPeriodId(String periodId) {
            this.period_id = periodId;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

    /**
     * Adds the same three fields as CredentialsListBean on top of the ThirdlyPart type.
     */
    public   static class InsureListBean extends SYBPlanOrganizationStructureInfo.ThirdlyPart{

    private String period_id;
    private String member_id;
    private int style;

    public String getMemberId() {
        return member_id;
    }

    public void setMemberId(String memberId) {
        this.member_id = memberId;
    }

    public String getPeriodId() {
        return period_id;
    }

    public void setPeriodId(String periodId) {
        this.period_id = periodId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
}
