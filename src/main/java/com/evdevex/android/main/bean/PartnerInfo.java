package com.evdevex.android.main.bean;

import java.util.List;

/**
 * Partners of a business registration, kept as the JSON {"list":[...]} inside
 * BusinessRegistrationInfo.partner.
 */
public class PartnerInfo {
    public List<Partner> list;

    /**
     * Static, so the partner screen can create one with new PartnerInfo.Partner().
     */
    public static class Partner {
        public String name;
        public String mobile;
    }
}
