package com.evdevex.android.main.bean;

/**
 * One row of the local browsing history (table browser_history). historyId is the article or
 * activity id, and type is 0 news, 1 activity, 2 topic.
 */
public class History {
    public int historyId;
    public String imgUrl;
    public String title;
    public String time;
    public int type;
}
