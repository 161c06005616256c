package com.evdevex.android.main.bean;

import java.util.List;

/**
 * Articles of one area. GetAboutAreaInfo fills policy, mentor and business_people, and
 * GetAboutAreaList fills list; a list the server leaves out stays null.
 */
public class AreaInfoList {
    public List<AreaInfo> policy;
    public List<AreaInfo> mentor;
    public List<AreaInfo> business_people;
    public List<AreaInfo> list;

    /**
     * Non-static inner class, so creating one needs an enclosing instance (list.new AreaInfo()).
     * style picks the row type: 1 policy, 2 mentor, 3 person from the server, 4 to 6 rows the
     * screen adds itself.
     */
    public class AreaInfo {
        public int id;
        public int style;
        public String title;
        public String zhaiyao;
        public String add_time;
        public String img_url;
    }
}
