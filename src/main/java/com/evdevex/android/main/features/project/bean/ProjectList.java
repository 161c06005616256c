/*
 * Holds a list of project summaries as public fields, with toString methods that build readable
 * text for debugging; ProjectList's text takes in each ProjectItem's own toString through the
 * list's string form.
 */
package com.evdevex.android.main.features.project.bean;

import java.util.List;

public class ProjectList {

    public List<ProjectItem> list;

    @Override
    public String toString() {
        // A null list gives "list=null" through string concatenation rather than throwing.
        return "ProjectList{" +
                "list=" + list +
                '}';
    }

    public class ProjectItem {
        public int row_number;
        public int id;
        public String project_logo;
        public String project_name;
        public String advantage;
        public String project_area;
        public String payoff_profile;
        public String add_time;
        public double Integrating_degree;
        public String area_require;//区域要求
        public int enterpr_return_cycle;//企业回报周期
        public int enterpr_money;//投资金额

        @Override
        public String toString() {
            // The text includes only the first nine fields; area_require, enterpr_return_cycle and
            // enterpr_money are left out.
            return "ProjectItem{" +
                    "row_number=" + row_number +
                    ", id=" + id +
                    ", project_logo='" + project_logo + '\'' +
                    ", project_name='" + project_name + '\'' +
                    ", advantage='" + advantage + '\'' +
                    ", project_area='" + project_area + '\'' +
                    ", payoff_profile='" + payoff_profile + '\'' +
                    ", add_time='" + add_time + '\'' +
                    ", Integrating_degree=" + Integrating_degree +
                    '}';
        }
    }


}
