/*
 * Shows one of seven kinds of personal list (browsing history, comments, favourites, followers,
 * followed users, submitted projects, share records) in a RecyclerView. The kind is fixed per
 * adapter instance, not per row. onCreateViewHolder picks a layout and holder class from
 * mViewType. onBindViewHolder casts each list element to the bean type of that same mode, fills
 * the holder's views and attaches click handlers that open a web page or an activity built from
 * the element's id. Project rows also read mProjectApply, set through setProjectType, to choose
 * the refusal text and the click target, and tapping "关注" on a follower row sends a signed follow
 * request through attention.
 */
package com.evdevex.android.main.features.mine.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Collect;
import com.evdevex.android.main.bean.Comments;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.bean.MyAttention;
import com.evdevex.android.main.bean.ProjectList;
import com.evdevex.android.main.bean.ShareRecordList;
import com.evdevex.android.main.bean.ToAttention;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;
import com.evdevex.android.main.features.index.project.EditProjectActivity;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.TimeUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.List;

import rx.functions.Action1;

/**
 * T is never checked. onBindViewHolder casts each element to the bean of the current mode, so the
 * list must hold History for HISTORY_TYPE, Comments.CommentInfo for COMMENT_TYPE,
 * Collect.CollectInfo for COLLECT_TYPE, MyAttention.AttentionInfo for both attention modes,
 * ProjectList.ProjectInfo for HAVE_PROJECT_TYPE and ShareRecordList.ShareRecordInfo for
 * SHARE_RECORD_TYPE. Any other element type throws ClassCastException when its row is bound.
 */
public class MineListAdapter<T> extends RecyclerView.Adapter{

    // 浏览记录
    public static final int HISTORY_TYPE = 0;
    // 评论
    public static final int COMMENT_TYPE = 1;
    // 收藏
    public static final int COLLECT_TYPE = 2;
    // 关注我的
    public static final int ATTENTION_ME_TYPE = 3;
    // 我的关注
    public static final int MY_ATTENTION_TYPE = 4;
    // 我的项目
    public static final int HAVE_PROJECT_TYPE = 5;
    // 我的分享记录
    public static final int SHARE_RECORD_TYPE = 6;

    /**
     * Created once from the constructor's context and reused for every row that is inflated.
     */
    private LayoutInflater mInflater;

    // 数据格式
    private List<T> mDataList;

    /**
     * Holds one of the seven *_TYPE constants and never changes after construction. Every row
     * therefore uses the same layout and the same binding branch.
     */
    private int mViewType;

    /**
     * Used for image loading, reading colours and starting the web view, detail, edit and login
     * screens from click handlers.
     */
    private Context mContext;

    // 是否是发布项目
    private boolean mProjectApply;

    /**
     * The list reference is stored as given, and every later count and bind reads it directly. A
     * caller that changes its list must notify the adapter before RecyclerView sees the change.
     */
    public MineListAdapter(Context context, List<T> list, int viewType){

        mContext = context;

        mDataList = list;

        mViewType = viewType;

        mInflater = LayoutInflater.from(context);

    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position. For example, the third row gets id 2 whatever element it
        // holds.
        return position;
    }

    /**
     * The choice is made on mViewType, and the viewType argument is ignored. The two always agree
     * because getItemViewType returns mViewType for every position. For a value outside the seven
     * constants, holder stays null and null is returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        switch (mViewType){

            case HISTORY_TYPE:
                holder = new HistroyViewHolder(mInflater.inflate(
                        R.layout.view_history_item_layout, null));
                break;

            case COMMENT_TYPE:
                holder = new CommentViewHolder(mInflater.inflate(
                        R.layout.view_comment_item_layout, null));
                break;

            case COLLECT_TYPE:
                holder = new CollectViewHolder(mInflater.inflate(
                        R.layout.view_collect_item_layout, null));
                break;

            // ATTENTION_ME_TYPE and MY_ATTENTION_TYPE share one layout and holder class. They
            // differ only in how onBindViewHolder fills the status text and its click handling.
            case ATTENTION_ME_TYPE:
                holder = new AttentionViewHolder(mInflater.inflate(
                        R.layout.view_attention_item_layout, null));
                break;

            case MY_ATTENTION_TYPE:
                holder = new AttentionViewHolder(mInflater.inflate(
                        R.layout.view_attention_item_layout, null));
                break;

            case HAVE_PROJECT_TYPE:
                holder = new HaveProjectViewHolder(mInflater.inflate(
                        R.layout.view_have_project_item_layout, null));
                break;

            case SHARE_RECORD_TYPE:
                holder = new ShareRecordViewHolder(mInflater.inflate(
                        R.layout.view_share_record_item_layout, null));
                break;

        }

        return holder;

    }


    /**
     * Each branch must set every view it uses, and reset listeners and visibility where needed,
     * because holders are recycled between positions.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (mViewType){

            case HISTORY_TYPE:
                final History history = (History)mDataList.get(position);

                HistroyViewHolder histroyViewHolder = (HistroyViewHolder) holder;

                histroyViewHolder.mTvHistoryItemTitle.setText(history.title);

                // history.type indexes ConstantConfig.HISTORY_TYPE for the label. The same value
                // selects the page in the click handler below: 0 news, 1 activity, 2 topic.
                histroyViewHolder.mTvHistoryItemType.setText(
                        ConstantConfig.HISTORY_TYPE[history.type]);

                // The server time uses "T" between date and time, and it is turned into a space
                // before formatting. For example, "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd
                // HH:mm:ss" for TimeUtil.show.
                histroyViewHolder.mTvHistoryItemTime.setText(
                        TimeUtil.show(history.time.replace("T", " ")));

                // The listener is replaced on every bind, so a recycled row opens the item it
                // currently shows rather than the one it showed before.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String url = "";

                        switch (history.type){

                            case 0:

                                // For example, historyId 42 gives WEB_URL +
                                // "ygs/newsDetails.html?article_id=42&type=news&is_login="
                                // followed by the current login status. Only the news link carries
                                // type=news.
                                url = WebConfig.WEB_URL + "ygs/newsDetails.html?article_id" +
                                        "=" + history.historyId + "&type=news" +
                                        "&is_login=" + UserManager.getInstance().loginStatus();

                                break;

                            case 1:

                                url = WebConfig.WEB_URL + "activity/index.html?id" +
                                        "=" + history.historyId + "&is_login=" +
                                        UserManager.getInstance().loginStatus();

                                break;

                            case 2:

                                url = WebConfig.WEB_URL + "ygs/topicDetails.html?article_id" +
                                        "=" + history.historyId + "&is_login=" +
                                        UserManager.getInstance().loginStatus();

                                break;

                        }

                        // Every web link in this adapter opens with the same fixed three trailing
                        // arguments. Only the url differs.
                        BusinessWebView.startAct(mContext, url, false,
                                false, -1);
                    }
                });

                // The same default picture serves as both the placeholder and the failure image.
                // The trailing 5 and 0 are passed unchanged, as in the other rectangular image
                // loads here.
                ImageLoader.loadImageViewCrop(mContext, history.imgUrl,
                        R.drawable.mine_history_default_pic,
                        R.drawable.mine_history_default_pic,
                        histroyViewHolder.mImgHistoryItemPic, 5, 0);

                break;

            case COMMENT_TYPE:

                // Comment rows use the author avatar, the content and add_time. add_time gets the
                // same "T" to space conversion as the history time.
                final Comments.CommentInfo commentInfo = (Comments.CommentInfo) mDataList.get(position);

                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

                commentViewHolder.mTvCommentItemTime.setText(TimeUtil.show(
                        commentInfo.add_time.replace("T", " ")));
                commentViewHolder.mTvCommentItemContent.setText(commentInfo.content);

                ImageLoader.loaderCircleImage(mContext, commentInfo.avatar,
                        R.drawable.img_login_logo, R.drawable.img_login_logo,
                        commentViewHolder.mImgCommentItemAvatar);

                // A value of 1 marks the current user's own comment, which is shown as "我" with
                // mTextView hidden. Both branches set the visibility explicitly, so a recycled
                // holder cannot keep the other state.
                if(commentInfo.is_my_comment == 1){
                    commentViewHolder.mTextView.setVisibility(View.GONE);
                    commentViewHolder.mTvCommentItemName.setText("我");
                }else{
                    commentViewHolder.mTvCommentItemName.setText(commentInfo.nick_name);
                    commentViewHolder.mTextView.setVisibility(View.VISIBLE);
                }


                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String url = "";

                        // The string type picks the page. "news", "community" and "activity" build
                        // the same news, topic and activity links as history types 0, 2 and 1,
                        // keyed by article_id. type must be non-null, or equals throws on click.
                        if(commentInfo.type.equals("news")){

                            url = WebConfig.WEB_URL + "ygs/newsDetails.html?article_id" +
                                    "=" + commentInfo.article_id + "&type=news" +
                                    "&is_login=" + UserManager.getInstance().loginStatus();

                        }else if(commentInfo.type.equals("content")){

                        }else if(commentInfo.type.equals("community")){

                            url = WebConfig.WEB_URL + "ygs/topicDetails.html?article_id" +
                                    "=" + commentInfo.article_id + "&is_login=" +
                                    UserManager.getInstance().loginStatus();

                        }else if(commentInfo.type.equals("activity")){

                            url = WebConfig.WEB_URL + "activity/index.html?id" +
                                    "=" + commentInfo.article_id + "&is_login=" +
                                    UserManager.getInstance().loginStatus();

                        }

                        BusinessWebView.startAct(mContext, url, false,
                                false, -1);

                    }
                });

                break;

            case COLLECT_TYPE:

                final Collect.CollectInfo collectInfo = (Collect.CollectInfo) mDataList.get(position);
                CollectViewHolder collectViewHolder = (CollectViewHolder) holder;

                // The title line shows the zhaiyao field, not a separate title.
                collectViewHolder.mTvCollectItemTitle.setText(collectInfo.zhaiyao);

                // type sets both the Chinese category label and the image source. Only the
                // "content" branch does not use img_url.
                if(collectInfo.type.equals("news")){

                    collectViewHolder.mTvCollectItemType.setText("新闻");

                    ImageLoader.loaderRoundImage(mContext, collectInfo.img_url,
                            R.drawable.mine_collect_default_pic,
                            R.drawable.mine_collect_default_pic,
                            collectViewHolder.mImgCollectPic,
                            5, 0);

                }else if(collectInfo.type.equals("content")){

                    collectViewHolder.mTvCollectItemType.setText("公司");

                    ImageLoader.loaderRoundImage(mContext, "",
                            R.drawable.mine_collect_default_pic,
                            R.drawable.mine_collect_default_pic,
                            collectViewHolder.mImgCollectPic,
                            5, 0);

                }else if(collectInfo.type.equals("community")){

                    collectViewHolder.mTvCollectItemType.setText("话题");

                    ImageLoader.loaderRoundImage(mContext, collectInfo.img_url,
                            R.drawable.mine_collect_default_pic,
                            R.drawable.mine_collect_default_pic,
                            collectViewHolder.mImgCollectPic,
                            5, 0);

                }else if(collectInfo.type.equals("activity")){

                    collectViewHolder.mTvCollectItemType.setText("活动");

                    ImageLoader.loaderRoundImage(mContext, collectInfo.img_url,
                            R.drawable.mine_collect_default_pic,
                            R.drawable.mine_collect_default_pic,
                            collectViewHolder.mImgCollectPic,
                            5, 0);

                }

                // The click mapping is identical to the comment rows, but it is keyed by this
                // element's article_id.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String url = "";

                        if(collectInfo.type.equals("news")){

                            url = WebConfig.WEB_URL + "ygs/newsDetails.html?article_id" +
                                    "=" + collectInfo.article_id + "&type=news" +
                                    "&is_login=" + UserManager.getInstance().loginStatus();

                        }else if(collectInfo.type.equals("content")){

                        }else if(collectInfo.type.equals("community")){

                            url = WebConfig.WEB_URL + "ygs/topicDetails.html?article_id" +
                                    "=" + collectInfo.article_id + "&is_login=" +
                                    UserManager.getInstance().loginStatus();

                        }else if(collectInfo.type.equals("activity")){

                            url = WebConfig.WEB_URL + "activity/index.html?id" +
                                    "=" + collectInfo.article_id + "&is_login=" +
                                    UserManager.getInstance().loginStatus();

                        }

                        BusinessWebView.startAct(mContext, url, false,
                                false, -1);

                    }
                });

                break;

            case ATTENTION_ME_TYPE:

                // Follower rows carry is_focus, which tells whether the current user already
                // follows that person back.
                final MyAttention.AttentionInfo attentionInfo = (MyAttention.
                        AttentionInfo) mDataList.get(position);
                AttentionViewHolder attentionViewHolder = (AttentionViewHolder) holder;

                attentionViewHolder.mTvAttentionItemName.setText(attentionInfo.nick_name);
                attentionViewHolder.mTvAttentionItemIntro.setText(attentionInfo.introduce);

                // Already-followed rows get their click listener cleared, so a holder recycled
                // from a "关注" row cannot send a follow request. Only is_focus 0 installs the
                // follow action.
                if(attentionInfo.is_focus == 1){

                    attentionViewHolder.mTvAttentionItemStatus.setText("已关注");
                    attentionViewHolder.mTvAttentionItemStatus.setOnClickListener(null);

                }else if(attentionInfo.is_focus == 0){

                    attentionViewHolder.mTvAttentionItemStatus.setText("关注");
                    attentionViewHolder.mTvAttentionItemStatus.setOnClickListener(
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The row's user_id becomes the friend_id of the request. The text on
                            // this row is not changed here when the request succeeds.
                            attention(attentionInfo.user_id);

                        }
                    });

                }

                // Avatars are loaded as circles, with the same default icon for placeholder and
                // failure.
                ImageLoader.loaderCircleImage(mContext,
                        attentionInfo.avatar,
                        R.drawable.icon_course_default, R.drawable.icon_course_default,
                        attentionViewHolder.mImgAttentionItemAvatar);

                attentionViewHolder.mImgAttentionItemAvatar.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                break;

            case MY_ATTENTION_TYPE:

                // Followed-user rows bind the same fields as follower rows. The status is always
                // "已关注", whatever the element holds.
                final MyAttention.AttentionInfo _attentionInfo = (MyAttention.
                        AttentionInfo) mDataList.get(position);
                AttentionViewHolder _attentionViewHolder = (AttentionViewHolder) holder;

                _attentionViewHolder.mTvAttentionItemName.setText(_attentionInfo.nick_name);
                _attentionViewHolder.mTvAttentionItemIntro.setText(_attentionInfo.introduce);

                _attentionViewHolder.mTvAttentionItemStatus.setText("已关注");
                _attentionViewHolder.mTvAttentionItemStatus.setOnClickListener(
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

                ImageLoader.loaderCircleImage(mContext,
                        _attentionInfo.avatar,
                        R.drawable.icon_course_default, R.drawable.icon_course_default,
                        _attentionViewHolder.mImgAttentionItemAvatar);

                _attentionViewHolder.mImgAttentionItemAvatar.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                break;

            case HAVE_PROJECT_TYPE:

                // A project row's state drives the status text, its colour, the refusal line and
                // the click target: 1 is "审核中", 2 is "审核通过", 3 is "被拒绝".
                final ProjectList.ProjectInfo projectInfo = (ProjectList.ProjectInfo) mDataList.get(
                        position);
                HaveProjectViewHolder haveProjectViewHolder = (HaveProjectViewHolder) holder;

                haveProjectViewHolder.mTvProjectItemTitle.setText(projectInfo.project_name);
                haveProjectViewHolder.mTvProjectItemIntro.setText(projectInfo.advantage);

                if(projectInfo.state == 1){

                    haveProjectViewHolder.mTvProjectItemStatus.setText("审核中");
                    haveProjectViewHolder.mTvProjectItemStatus.setTextColor(
                            mContext.getResources().getColor(R.color.mine_p_info_color_1f78ec));

                    // The refusal line is hidden for states 1 and 2, because a holder recycled
                    // from a state 3 row would still have it visible.
                    haveProjectViewHolder.mTvRefuseMsg.setVisibility(View.GONE);

                    // Rows under review are only clickable when mProjectApply is true. Otherwise
                    // the listener a recycled row kept is cleared.
                    holder.itemView.setOnClickListener(null);
                    if (mProjectApply) {

                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // 跳转到组委会推荐的项目详情
                                RecommendProjectDetailActivity.startAct(mContext, projectInfo.id, false);

                            }
                        });
                    }

                }else if(projectInfo.state == 2){

                    haveProjectViewHolder.mTvProjectItemStatus.setText("审核通过");
                    haveProjectViewHolder.mTvProjectItemStatus.setTextColor(
                            mContext.getResources().getColor(R.color.color_ff9e30));

                    haveProjectViewHolder.mTvRefuseMsg.setVisibility(View.GONE);


                    // Approved projects always open the detail screen with false as the last
                    // argument, whatever the value of mProjectApply.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // 跳转到组委会推荐的项目详情
                            RecommendProjectDetailActivity.startAct(mContext, projectInfo.id, false);

                        }
                    });

                }else if(projectInfo.state == 3){

                    haveProjectViewHolder.mTvProjectItemStatus.setTextColor(
                            mContext.getResources().getColor(R.color.color_cdcdcd));
                    haveProjectViewHolder.mTvProjectItemStatus.setText("被拒绝");

                    haveProjectViewHolder.mTvRefuseMsg.setVisibility(View.VISIBLE);

                    // mProjectApply also chooses which field explains the refusal. remark is used
                    // when it is true and reason when it is false, both after the "拒绝原因：" prefix.
                    if(mProjectApply) {

                        haveProjectViewHolder.mTvRefuseMsg.setText("拒绝原因：" + projectInfo.remark);

                    }else{

                        haveProjectViewHolder.mTvRefuseMsg.setText("拒绝原因：" + projectInfo.reason);

                    }

                    // Unlike state 1, whose listener is chosen at bind time, this listener reads
                    // mProjectApply when it is clicked. A later setProjectType call therefore
                    // changes where an already bound refused row leads.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // When true, the row opens the detail screen with true as the last
                            // argument. Otherwise it opens the edit screen for the same project
                            // id.
                            if(mProjectApply) {

                                // 跳转到组委会推荐的项目详情
                                RecommendProjectDetailActivity.startAct(mContext, projectInfo.id, true);

                            }else{

                                // 重新编辑该项目
                                EditProjectActivity.startAct(mContext, projectInfo.id);

                            }

                        }
                    });

                }

                // The logo is loaded as a rounded image, with the course default icon as
                // placeholder and failure image.
                ImageLoader.loaderRoundImage(mContext,
                        projectInfo.project_logo,
                        R.drawable.icon_course_default, R.drawable.icon_course_default,
                        haveProjectViewHolder.mProjectItemPic,
                        5, 0);

                break;

            case SHARE_RECORD_TYPE:

                // Share record rows only display data and set no click listener.
                final ShareRecordList.ShareRecordInfo shareRecordInfo = (ShareRecordList.
                        ShareRecordInfo) mDataList.get(position);
                ShareRecordViewHolder shareRecordViewHolder = (ShareRecordViewHolder) holder;

                shareRecordViewHolder.mTvName.setText(shareRecordInfo.true_name);
                shareRecordViewHolder.mTvMobile.setText(shareRecordInfo.mobile);
                // reg_time gets the same "T" to space conversion before DateUtil.shortcutStr
                // formats it.
                shareRecordViewHolder.mTvDate.setText(DateUtil.shortcutStr(
                        shareRecordInfo.reg_time.replace("T", " ")));
                // share_state is shown as received, without any mapping.
                shareRecordViewHolder.mTvStatus.setText(shareRecordInfo.share_state);

                break;

        }

    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, so onBindViewHolder is never called.
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the same type for every position keeps all holders in one pool, so any
        // recycled holder matches the cast in onBindViewHolder.
        return mViewType;
    }

    /**
     * The flag only affects project rows. It is read when a state 1 row is bound and when a state
     * 3 row is bound or clicked. Call it before the list is shown, or notify the adapter
     * afterwards, so that rows already on screen are rebound.
     */
    public void setProjectType(boolean isF){

        mProjectApply = isF;

    }

    /**
     * Each holder looks up its views once in its constructor, so binding does no searches. An id
     * missing from the inflated layout leaves its field null.
     */
    final class HistroyViewHolder extends RecyclerView.ViewHolder{

        public ImageView mImgHistoryItemPic;
        public TextView mTvHistoryItemTitle;
        public TextView mTvHistoryItemType;
        public TextView mTvHistoryItemTime;

        public HistroyViewHolder(View view){

            super(view);

            mImgHistoryItemPic = (ImageView) view.findViewById(R.id.img_history_item_pic);
            mTvHistoryItemTitle = (TextView) view.findViewById(R.id.tv_history_item_title);
            mTvHistoryItemType = (TextView) view.findViewById(R.id.tv_history_item_type);
            mTvHistoryItemTime = (TextView) view.findViewById(R.id.tv_history_item_time);

        }
    }

    final class CommentViewHolder extends RecyclerView.ViewHolder{

        public ImageView mImgCommentItemAvatar;
        public TextView mTvCommentItemName;
        public TextView mTvCommentItemTime;
        public TextView mTvCommentItemContent;
        public TextView mTextView;

        public CommentViewHolder(View view){

            super(view);

            mImgCommentItemAvatar = (ImageView) view.findViewById(R.id.img_comment_item_pic);
            mTvCommentItemName = (TextView) view.findViewById(R.id.tv_comment_item_name);
            mTvCommentItemTime = (TextView) view.findViewById(R.id.tv_comment_item_time);
            mTvCommentItemContent = (TextView) view.findViewById(R.id.tv_comment_item_content);
            // This is the extra text view that onBindViewHolder hides for the user's own comments
            // and shows for everyone else's.
            mTextView = (TextView)view.findViewById(R.id.tv_comment_item_str0);

        }
    }

    final class CollectViewHolder extends RecyclerView.ViewHolder{

        public ImageView mImgCollectPic;
        public TextView mTvCollectItemTitle;
        public TextView mTvCollectItemType;

        public CollectViewHolder(View view){
            super(view);

            mImgCollectPic = (ImageView) view.findViewById(R.id.img_collect_item_pic);
            mTvCollectItemTitle = (TextView) view.findViewById(R.id.tv_collect_item_title);
            mTvCollectItemType = (TextView) view.findViewById(R.id.tv_collect_item_type);

        }
    }

    /**
     * Used by both attention modes. The status view is the tappable follow control in follower
     * rows.
     */
    final class AttentionViewHolder extends RecyclerView.ViewHolder{

        public ImageView mImgAttentionItemAvatar;
        public TextView mTvAttentionItemName;
        public TextView mTvAttentionItemIntro;
        public TextView mTvAttentionItemStatus;

        public AttentionViewHolder(View view){
            super(view);

            mImgAttentionItemAvatar = (ImageView) view.findViewById(R.id.img_attention_item_pic);
            mTvAttentionItemName = (TextView) view.findViewById(R.id.tv_attention_item_name);
            mTvAttentionItemIntro = (TextView) view.findViewById(R.id.tv_attention_item_intro);
            mTvAttentionItemStatus = (TextView) view.findViewById(R.id.tv_attention_item_status);

        }
    }

    /**
     * Holds the views that the project branch switches between the three review states.
     */
    final class HaveProjectViewHolder extends RecyclerView.ViewHolder{

        // 项目图片
        public ImageView mProjectItemPic;

        // 项目标题
        public TextView mTvProjectItemTitle;

        // 项目简介
        public TextView mTvProjectItemIntro;

        // 项目状态（审核中，审核通过，被拒绝）
        public TextView mTvProjectItemStatus;

        // 被拒绝原因
        public TextView mTvRefuseMsg;

        public HaveProjectViewHolder(View view){
            super(view);

            mProjectItemPic = (ImageView) view.findViewById(R.id.img_project_pic);

            mTvProjectItemTitle = (TextView)view.findViewById(R.id.tv_project_title);

            mTvProjectItemIntro = (TextView) view.findViewById(R.id.tv_project_intro);

            mTvProjectItemStatus = (TextView) view.findViewById(R.id.tv_project_status);

            mTvRefuseMsg = (TextView) view.findViewById(R.id.tv_refuse_msg);

        }

    }

    /**
     * Holds four text views and no image, which matches the display-only share record branch.
     */
    final class ShareRecordViewHolder extends RecyclerView.ViewHolder{

        // 姓名
        public TextView mTvName;

        // 手机号
        public TextView mTvMobile;

        // 日期
        public TextView mTvDate;

        // 状态
        public TextView mTvStatus;

        public ShareRecordViewHolder(View view){
            super(view);

            mTvName = (TextView)view.findViewById(R.id.tv_name);

            mTvMobile = (TextView) view.findViewById(R.id.tv_mobile);

            mTvDate = (TextView) view.findViewById(R.id.tv_date);

            mTvStatus = (TextView) view.findViewById(R.id.tv_status);

        }

    }

    /**
     * The request body pairs the logged-in user's id with the followed user's id. Its JSON is
     * signed together with a millisecond timestamp, and both values go to addFocus. The call runs
     * on the io scheduler and delivers on the ui scheduler, so toasts and the login screen start
     * on the main thread.
     */
    private void attention(int id){

        ToAttention toAttention = new ToAttention();

        toAttention.user_id = UserManager.getInstance().getId();

        toAttention.friend_id = id;

        // One timestamp is read and converted to a string twice, so the value that is signed and
        // the value that is sent are identical.
        long timeStamp = System.currentTimeMillis();

        OkHttpClientManager.HttpHelper.getService().addFocus(
                SignUtil.signMD5(GsonUtil.t2Json2(toAttention),
                        String.valueOf(timeStamp)),
                String.valueOf(timeStamp),
                toAttention)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {

                        // Status "1000" opens the login screen. Every other status, including "0",
                        // only shows the server's message as a toast.
                        if(common.getStatus().equals("0")){

                            UiHelper.shortToast(common.getMessage());

                        }else if(common.getStatus().equals("1000")){

                            LoginActivity.startAct(mContext, 0, true);

                        }else{

                            UiHelper.shortToast(common.getMessage());

                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // A transport or parsing error shows the fixed "关注失败" toast and ignores
                        // the error details.
                        UiHelper.shortToast("关注失败");

                    }
                });

    }

}
