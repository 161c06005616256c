/*
 * Holds a list of ShareRecordInfo entries carrying true_name, mobile, reg_time and share_state
 * strings.
 */
package com.evdevex.android.main.bean;

import java.util.List;

public class ShareRecordList {
    public List<ShareRecordInfo> list;

    public class ShareRecordInfo{
        public String true_name;
        public String mobile;
        public String reg_time;
        public String share_state;
    }
}
