package com.evdevex.android.main.bean;

import java.util.List;

/**
 * The member's own projects (list), or one project to edit (project). Not the ProjectList of
 * features.project.bean.
 */
public class ProjectList {
    public List<ProjectInfo> list;
    public ProjectInfo project;

    /**
     * Non-static inner class, so creating one in code needs an enclosing ProjectList. state is 1
     * under review, 2 approved, 3 refused; the refusal text is remark for an applied project and
     * reason for a created one.
     */
    public class ProjectInfo {
        public int id;
        public int state;
        public String remark;
        public String reason;
        public String project_logo;
        public String project_name;
        public String project_area;
        public int enterpr_return_cycle;
        public String advantage;
        public String payoff_profile;
        public int is_fund;
        public int is_skill;
        public int is_open;
        public int is_train;
        public int is_after_sale;
        public String company_name;
        public String city;
        public String institution_code;
        public String promulgator;
        public String tel;
        public String area_require;
        public int is_work;
        public int enterpr_store;
        public int need_people;
        public int enterpr_edu;
        public int enterpr_money;
    }
}
