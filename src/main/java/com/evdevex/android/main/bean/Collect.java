package com.evdevex.android.main.bean;

import java.util.List;

/**
 * The user's collected items.
 */
public class Collect {
    public List<CollectInfo> list;

    /**
     * Non-static inner class, so creating one in code needs an enclosing Collect. type is one of
     * "news", "content", "community" or "activity".
     */
    public class CollectInfo {
        public int article_id;
        public String type;
        public String zhaiyao;
        public String img_url;
    }
}
