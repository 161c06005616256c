/*
 * Keeps one process-wide ProjectInfo record that screens share through getInstance. One caller
 * stores it with setProjectInfo, others read single fields through the getters, and
 * clearProjectInfo drops it. Every getter checks for a missing record and falls back to an empty
 * string or 0, so reads before a set or after a clear do not throw. Three numeric getters also
 * shift a stored 1-based choice to a 0-based position.
 */
package com.evdevex.android.main.features.index.project;

import com.evdevex.android.main.bean.ProjectList;

public class ProjectInfoTemp {
    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private static final ProjectInfoTemp sManager = new ProjectInfoTemp();
    private ProjectInfoTemp() {
    }
    public static ProjectInfoTemp getInstance() {
        return sManager;
    }

    /**
     * Shared, unsynchronized state: whatever was set last is what every reader sees.
     */
    private ProjectList.ProjectInfo mProjectInfo;

    public ProjectList.ProjectInfo getProjectInfo() {
        return mProjectInfo;
    }

    public void setProjectInfo(ProjectList.ProjectInfo projectInfo) {
        this.mProjectInfo = projectInfo;
    }

    public void clearProjectInfo() {
        mProjectInfo = null;
    }

    /********************
     * generalize
     *****/
    public String getProjectLogo(){
        return mProjectInfo != null ? mProjectInfo.project_logo : "";
    }
    public String getProjectName(){
        return mProjectInfo != null ? mProjectInfo.project_name : "";
    }
    public String getProjectField(){
        return mProjectInfo != null ? mProjectInfo.project_area : "";
    }

    /********************
     * incentive
     *****/
    // stored 1-based, returned 0-based; 0 when unset
    public int getReturnTime() {
        // Example: a stored cycle of 3 yields 2, while stored 0 and stored 1 both yield 0, so a
        // caller cannot tell unset from the first choice.
        return mProjectInfo != null && mProjectInfo.enterpr_return_cycle != 0 ? mProjectInfo.enterpr_return_cycle - 1 : 0;
    }

    /*******************
     * description
     *******/
    public String getProjectIntro(){
        return mProjectInfo != null ? mProjectInfo.advantage : "";
    }

    public String getProjectAnalysis(){
        return mProjectInfo != null ? mProjectInfo.payoff_profile : "";
    }

    // stored 1-based, returned 0-based; 0 when unset
    public int getCapital(){
        // Same shift as getReturnTime: enterpr_money 1 gives 0 and 4 gives 3.
        return mProjectInfo != null && mProjectInfo.enterpr_money != 0 ? mProjectInfo.enterpr_money - 1 : 0;
    }

    /**
     * These flags are 0 or 1, returned as stored.
     */
    public int getTech(){
        return mProjectInfo != null ? mProjectInfo.is_skill : 0;
    }

    public int getOpen(){
        return mProjectInfo != null ? mProjectInfo.is_open : 0;
    }

    public int getTrain(){
        return mProjectInfo != null ? mProjectInfo.is_train : 0;
    }

    public int getAfterSale(){
        return mProjectInfo != null ? mProjectInfo.is_after_sale : 0;
    }

    /********************
     * bidInfo
     *****/
    public String getCompanyName(){
        return mProjectInfo != null ? mProjectInfo.company_name : "";
    }

    public String getCity(){
        return mProjectInfo != null ? mProjectInfo.city: "";
    }

    public String getCompanyCode(){
        return mProjectInfo != null ? mProjectInfo.institution_code : "";
    }

    public String getCompanyPublisher(){
        return mProjectInfo != null ? mProjectInfo.promulgator : "";
    }

    public String getCompanyMobile(){
        return mProjectInfo != null ? mProjectInfo.tel : "";
    }

    /********************
     * requirement
     *****/
    public String getRequireArea(){
        return mProjectInfo != null ? mProjectInfo.area_require : "";
    }

    public int getRequireExperience(){
        // Unlike the shifted getters, these ints pass through unchanged, so 0 is returned both for
        // a stored 0 and for a missing record.
        return mProjectInfo != null ? mProjectInfo.is_work : 0;
    }

    public int getRequireShop(){
        return mProjectInfo != null ? mProjectInfo.enterpr_store : 0;
    }

    public int getRequireRenNum(){
        return mProjectInfo != null ? mProjectInfo.need_people : 0;
    }

    // stored 1-based, returned 0-based; 0 when unset
    public int getRequireEdu(){
        // enterpr_edu 2 gives 1, and 0 gives 0.
        return mProjectInfo != null && mProjectInfo.enterpr_edu != 0 ? mProjectInfo.enterpr_edu - 1 : 0;
    }

}
