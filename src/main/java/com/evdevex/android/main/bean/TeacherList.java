/*
 * Holds a total_num count and a list of TeacherInfo entries with public profile fields.
 */
package com.evdevex.android.main.bean;

import java.util.List;

public class TeacherList {
    public int total_num;
    public List<TeacherInfo> list;

    /**
     * Non-static inner class, so an instance needs an enclosing TeacherList.
     */
    public class TeacherInfo{
        public String member_id;
        public int user_id;
        public String nick_name;
        public String avatar;
        public String company;
        public int row_number;
        public String skills_area;
        public String tag_names;
        public String teacher_intro;
        public String true_name;
    }
}
