package com.evdevex.android.main.bean;

/**
 * One activity or community topic. The is_ flags are ints (1 set), and is_like, is_collect and
 * like_count are changed in place after a like or collect succeeds.
 */
public class AssociationInfo {
    public int id; //ID
    public String title; //标题
    public String img_url;
    public String avatar; //头像
    public String nick_name;//发布者昵称
    public int user_id;
    public String add_time; //发布时间
    public String sign_time; //报名截止
    public int active_state;
    public int is_collect;
    public int is_like;
    public int like_count; //点赞数
    public int comment_count; //评论数
}
