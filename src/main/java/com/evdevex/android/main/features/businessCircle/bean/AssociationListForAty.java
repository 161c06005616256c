/*
 * Holds a list of entries, each pairing an activity-style record of an association with a list of
 * pictures; the record carries title, schedule, publisher, counters, content, link and a set of
 * integer flags.
 */
package com.evdevex.android.main.features.businessCircle.bean;

import java.util.List;

/**
 *  描述：活动转商协列表实体
 */

public class AssociationListForAty {

    public List<Data> list;

    /**
     * Data is a non-static inner class, so every instance is tied to an enclosing
     * AssociationListForAty, and Association and Pic are tied to a Data in the same way.
     */
    public class Data {
        public Association communitys;
        public List<Pic> pic;

        public class Association{
            public int id; //ID
            public String title; //标题
            public String begin_time; //开始时间
            public String end_time; //结束时间
            public String sign_time; //报名截止
            public int active_state;
            public String user_name; //用户名
            public int user_id;
            public String avatar; //头像
            public String nick_name;//发布者昵称
            public String add_time; //发布时间
            public int is_collect;
            public int sort_id;
            public int like_count; //点赞数
            public int comment_count; //评论数
            public String content; //内容
            public String link_url; //活动链接
            public int click;
            public int collect_count;
            public String img_url;
            public int is_hot;
            public int is_like;
            public int is_msg;
            public int is_red;
            public int is_slide;
            public int is_sys;
            public int is_top;
            public int row_number;
            public String tags;
            public String update_time;
            public String zhaiyao;
        }

        /**
         * Pic declares no fields, so each picture entry in this list carries no data.
         */
        public class Pic{
        }
    }
}
