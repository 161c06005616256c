/*
 * Holds one project's detail as plain public fields with no behavior: a top-level object carries a
 * nested Project record, a state code, a share flag and two lists of nested Requirement and News
 * records. Requirement and News are tied to the project only by sitting in these lists, though
 * Requirement also carries its own project_id.
 */
package com.evdevex.android.main.features.project.bean;

import java.util.List;

public class ProjectDetail {

    public Project project;
    public int state;
    public boolean is_share_public;
    public List<Requirement> requirement;
    public List<News> news;


    /**
     * Declared as a non-static inner class, so each instance needs an enclosing ProjectDetail
     * instance; Requirement and News are declared the same way.
     */
    public class Project {

        public int id;
        public int user_id;
        public String company_name;
        public String project_name;
        public String project_logo;
        /**
         * These is_* flags are ints rather than booleans, unlike is_share_public further down,
         * which is a boolean.
         */
        public int is_open;
        public int is_skill;
        public int is_fund;
        public int is_train;
        public int is_work;
        public int is_after_sale;
        public int pass_num;
        public int need_people;
        public int enterpr_return_cycle;
        public String promulgator;
        public String tel;
        public String institution_code;
        public String tags_name;
        public String project_area;
        public String advantage;
        public String payoff_profile;
        public String area_require;
        public int enterpr_money;
        public int enterpr_edu;
        public int enterpr_store;
        public String add_time;
        public int auditor;
        public String audit_time;
        public int state;
        public String city;
        public boolean is_share_public;
        public int apply_num;

    }

    public class Requirement {

        public int id;
        public int project_id;
        public int type;
        public String remark;
        public String add_time;
        public String add_user;

    }


    public class News {

        public int id;
        public String title;
        public String img_url;
        public String zhaiyao;
        public String add_time;
        public String tags;

    }


}
