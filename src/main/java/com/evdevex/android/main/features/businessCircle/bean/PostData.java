/*
 * Holds the token, user id, type, article id, action and style of a request.
 */
package com.evdevex.android.main.features.businessCircle.bean;

public class PostData {
    public String token;
    public int user_id;
    public String type;
    public int article_id;
    public int action;
    public int style;
}
