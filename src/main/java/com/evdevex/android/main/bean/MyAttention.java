package com.evdevex.android.main.bean;

import java.util.List;

/**
 * Users the member follows, or the member's fans; both answers have this shape.
 */
public class MyAttention {
    public List<AttentionInfo> list;

    /**
     * Non-static inner class, so creating one in code needs an enclosing MyAttention. is_focus 1
     * means the member already follows this user.
     */
    public class AttentionInfo {
        public int user_id;
        public String nick_name;
        public String introduce;
        public String avatar;
        public int is_focus;
    }
}
