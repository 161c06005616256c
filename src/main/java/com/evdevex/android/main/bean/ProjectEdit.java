package com.evdevex.android.main.bean;

import java.io.Serializable;

/**
 * A project being created or edited, passed from screen to screen until it is sent. project_id 0
 * means a new project. The parts are non-static inner classes (projectEdit.new FirstParty()) and
 * travel with the outer object, so they are Serializable too.
 */
public class ProjectEdit implements Serializable {
    public int user_id;
    public String Token;
    public int project_id;
    public FirstParty FirstParty;
    public SecondParty SecondParty;
    public ThirdlyParty ThirdlyParty;

    /**
     * The project itself. enterpr_return_cycle is 1-based; the is_ flags are 0 or 1.
     */
    public class FirstParty implements Serializable {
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
    }

    /**
     * The publishing company, filled by the company screen.
     */
    public class SecondParty implements Serializable {
        public String company_name;
        public String city;
        public String institution_code;
        public String promulgator;
        public String tel;
    }

    /**
     * What the project asks of a franchisee. enterpr_edu and enterpr_money are 1-based.
     */
    public class ThirdlyParty implements Serializable {
        public String area_require;
        public int is_work;
        public int enterpr_store;
        public int need_people;
        public int enterpr_edu;
        public int enterpr_money;
    }
}
