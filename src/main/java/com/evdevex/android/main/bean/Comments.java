package com.evdevex.android.main.bean;

import java.util.List;

/**
 * Comments written by or to the user.
 */
public class Comments {
    public List<CommentInfo> list;

    /**
     * Non-static inner class, so creating one in code needs an enclosing Comments. is_my_comment 1
     * marks the user's own comment; type names the kind of article, as in Collect.
     */
    public class CommentInfo {
        public int article_id;
        public String type;
        public String content;
        public String add_time;
        public String avatar;
        public String nick_name;
        public int is_my_comment;
    }
}
