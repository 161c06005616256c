/*
 * Holds a topic to post: token, user id, title, content and image URLs.
 */
package com.evdevex.android.main.features.businessCircle.bean;

import java.util.List;

public class PostTopic {
    public String Token;
    public int user_id;
    public String title;
    public String content;
    public List<String> img_url;
}
