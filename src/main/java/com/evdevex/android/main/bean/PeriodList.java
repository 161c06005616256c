package com.evdevex.android.main.bean;

import java.util.List;

/**
 * Training periods. list may be null when there are none.
 */
public class PeriodList {
    public List<Period> list;

    /**
     * Non-static inner class, so creating one in code needs an enclosing PeriodList. IsApply and
     * AuthState are Strings; "1" means applied and approved.
     */
    public class Period {
        public String period_id;
        public String period_name;
        public String period_url;
        public String beginTime;
        public String endTime;
        public String IsApply;
        public String AuthState;
    }
}
