package com.evdevex.android.main.bean;

import java.io.Serializable;

/**
 * The member's real-name record, also passed to the real-name screen in an Intent. state is 1
 * approved, 2 under review, 3 refused (see reason).
 */
public class RealNameRes implements Serializable {
    public int state;
    public String reason;
    public String true_name;
    public String id_card;
    public String id_card_font_url;
    public String id_card_back_url;
    public String avatar;
}
