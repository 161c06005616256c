/*
 * A RecyclerView adapter that renders community posts from a list supplied by its creator.
 * onBindViewHolder fills the name, date, HTML title, like and collect icons, counts, and a row of
 * pictures, and attaches click handlers. Tapping like or collect calls changeZan, which posts a
 * signed request; on success it changes the post object in place and redraws every row. Tapping
 * the row opens a web detail page and records a History entry through HistoryDao, and tapping the
 * portrait opens the author's page.
 */
package com.evdevex.android.main.features.businessCircle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.AssociationInfo;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessCircle.bean.AssociationList;
import com.evdevex.android.main.features.businessCircle.bean.PostData;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.TimeUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.List;

import rx.functions.Action1;

public class AssociationAdapter extends RecyclerView.Adapter<AssociationAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * This is the caller's list instance, not a copy; the fragment clears and fills it and then
     * calls notify, and getItemCount reads its size.
     */
    private List<AssociationList.Association> mData;
    private HistoryDao mHistoryDao;

    public AssociationAdapter(List<AssociationList.Association> data,Context context) {
        mData = data;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mHistoryDao = new HistoryDao(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent view.
        View view = mInflater.inflate(R.layout.view_business_circle_association_item,null);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position){
        // position is captured by the click listeners and used later in changeZan to find the post
        // again; listeners are replaced on every bind.
        final AssociationList.Association info = mData.get(position);
        final AssociationInfo bean = info.communitys;
        final List<AssociationList.Association.AssociationPic> associationPics = info.pic;

        ImageLoader.loaderCircleImage(mContext,bean.avatar,R.drawable.img_login_logo,R.drawable.img_login_logo,holder.imgPortrait);
        holder.tvName.setText(bean.nick_name);
        // The "T" separator in add_time is turned into a space before TimeUtil.show formats it.
        holder.tvDate.setText(TimeUtil.show(bean.add_time.replace("T"," ")));
        // The title is parsed as HTML, so markup in it renders as styled text.
        holder.tvContent.setText(Html.fromHtml(bean.title));
        if (bean.is_collect == 1) {
            //采集
            holder.imgCollect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_collect_blue2));
        }else{
            holder.imgCollect.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_collect_gray2));
        }
        if (bean.is_like == 1) {
            //点赞
            holder.imgZan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_zan_blue));
        }else{
            holder.imgZan.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_zan_gray));
        }
        // Both branches produce the count's digits; for example, 0 gives "0" and 7 gives "7".
        holder.tvZanCount.setText(String.valueOf(bean.like_count==0? "0" : bean.like_count));
        holder.tvCommentCount.setText(String.valueOf(bean.comment_count!= 0 ? bean.comment_count : "0"));
        holder.imgZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that SystemUtil.isFastDoubleClick reports as too quick are dropped, so no
                // second request is sent.
                if (SystemUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // The action toggles: an already liked post (is_like 1) sends 2, any other state
                // sends 1; style 2 marks a like.
                int action = bean.is_like == 1 ? 2 : 1;
                changeZan(bean.id,2, action,position);
            }
        });
        holder.imgCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemUtil.isFastDoubleClick(1000)) {
                    return;
                }
                // Same toggle for collecting, with style 1.
                int action = bean.is_collect == 1 ? 2 : 1;
                changeZan(bean.id,1, action,position);
            }
        });
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //暂无分享功能
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail URL carries the post id and the current login status as query
                // parameters.
                String webUrl = WebConfig.WEB_URL + "ygs/" + "topicDetails.html" + "?" +
                        "article_id=" + bean.id + "&" +
                        "is_login=" + UserManager.getInstance().loginStatus();
                BusinessWebView.startAct(mContext, webUrl,false,false,-1);
                History history = new History();
                history.historyId=bean.id;
                // The history image is the first picture's original_path when the post has
                // pictures, otherwise the post's own img_url.
                history.imgUrl= associationPics.size()==0?bean.img_url:associationPics.get(0).original_path;
                history.title=bean.title;
                history.time=bean.add_time;
                history.type=2;
                // History entries are typed 2 here, and historyId is passed as the column name and
                // value for createIfNotExist.
                mHistoryDao.createIfNotExist(history,"historyId",String.valueOf(history.historyId));
            }
        });
        holder.imgPortrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webUrl = WebConfig.WEB_URL + "ygs/" +"userDetails.html"+ "?"
                        +"friend_id="+bean.user_id+ "&"+
                        "is_login=" + UserManager.getInstance().loginStatus();
                BusinessWebView.startAct(mContext, webUrl,false,false,-1);
            }
        });
        // Holders are reused, so the previous post's pictures must be removed before new ones are
        // added.
        holder.llImg.removeAllViews();
        if (associationPics.size()>0){
            holder.llImg.setVisibility(View.VISIBLE);
            for (int i=0;i<associationPics.size();i++){
                ImageView img=new ImageView(mContext);
                img.setAdjustViewBounds(true);
                // One picture gets the full device width; with several, each gets width 0 and
                // weight 1 so they share the row equally. The height is (deviceWidth - dp2px(100))
                // / 3; for example, a 1080 px width with 100 dp equal to 300 px gives 780 / 3 =
                // 260 px.
                LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(associationPics.size()>1?0:
                        SystemUtil.deviceWidth(mContext), (SystemUtil.deviceWidth(mContext)- SystemUtil.dp2px(mContext,100))/3);
                // These margins are raw pixel values, not dp.
                params.setMargins(5,10,5,10);
                if (associationPics.size()>1){
                    params.weight=1;
                }
                img.setLayoutParams(params);

                ImageLoader.loadImageViewCrop(mContext,associationPics.get(i).original_path,R.drawable.icon_course_default,R.drawable.icon_course_default,img,0,0);
                holder.llImg.addView(img);
            }
        }else {
            holder.llImg.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the matching _ViewBinding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.association_portrait)
        ImageView imgPortrait;
        @BindView(R.id.association_name)
        TextView tvName;
        @BindView(R.id.association_date)
        TextView tvDate;
        @BindView(R.id.association_content)
        TextView tvContent;
        @BindView(R.id.association_share)
        ImageView imgShare;
        @BindView(R.id.association_collect)
        ImageView imgCollect;
        @BindView(R.id.association_zan)
        ImageView imgZan;
        @BindView(R.id.association_comment)
        ImageView imgComment;
        @BindView(R.id.association_zan_count)
        TextView tvZanCount;
        @BindView(R.id.association_comment_count)
        TextView tvCommentCount;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);

        }
    }

    //点赞\收藏
    private void changeZan(int article_id, final int style, final int action, final int position) {
        // The request body carries the user id and token, the post id, type "community", style (1
        // collect, 2 like) and action (1 set, 2 clear), and is signed with its JSON plus a
        // timestamp.
        PostData data=new PostData();
        data.user_id=UserManager.getInstance().getId();
        data.article_id=article_id;
        data.type="community";
        data.style=style;
        data.action=action;
        data.token=UserManager.getInstance().getToken();
        // The post object is read from the list at call time, and the success callback changes
        // that same object.
        final AssociationInfo item = mData.get(position).communitys;
        long timestamp=System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().PostActivityData(SignUtil.signMD5(GsonUtil.t2Json2(data),timestamp+""),timestamp+"",data)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        if (common.getStatus().equals("0"))
                        {
                            if (style==1){
                                item.is_collect=action;
                            }else {
                                // The assignment sets is_like to action and then tests it; 2
                                // (unlike) lowers like_count and 1 raises it. For example, a count
                                // of 5 with action 1 gives is_like 1 and a count of 6.
                                if ((item.is_like=action)==2){
                                    item.like_count--;
                                }else {
                                    item.like_count++;
                                }

                            }
                            // Every row is redrawn, which refreshes the icons and counts from the
                            // changed object.
                            notifyDataSetChanged();
                        }else if (common.getStatus().equals("1000")){
                            // Status "1000" opens the login screen instead of changing anything.
                            LoginActivity.startAct(mContext,0,true);
                        }
                        // The server message is toasted for every status, including success.
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request error shows one fixed network-error message and leaves the
                        // post unchanged.
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }


}
