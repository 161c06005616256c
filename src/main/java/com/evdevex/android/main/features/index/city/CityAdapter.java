/*
 * Renders the rows built by CityActivity, choosing a layout and holder from each item's style
 * field. Policy, mentor and person rows show a title, summary and image. Tapping one opens a web
 * detail page and records the item through HistoryDao. The header row opens the training list, or
 * login if no user is signed in. Section-title rows choose their icons by title, and tapping one
 * reopens CityActivity in paging mode for that section. The list belongs to the activity, which
 * changes it and then calls notifyDataSetChanged.
 */
package com.evdevex.android.main.features.index.city;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.bean.AreaInfoList;
import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.train.revision.PeriodAllActivity;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.evdevex.android.main.utils.TimeUtil;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter {


    /**
     * onCreateViewHolder has a case only for these six values. Values 4 to 6 are rows that
     * assembleData inserts; data items carry their own style value.
     */
    public static final int VIEW_TYPE_POLICY = 1;
    public static final int VIEW_TYPE_TEACHER = 2;
    public static final int VIEW_TYPE_PERSON = 3;
    public static final int VIEW_TYPE_HEADER = 4;
    public static final int VIEW_TYPE_BLANK = 5;
    public static final int VIEW_TYPE_DATA_HEADER = 6;

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The same list instance CityActivity fills; it is not copied here.
     */
    private List<AreaInfoList.AreaInfo> mAreaInfoList;
    /**
     * Area name passed on when a section title reopens CityActivity.
     */
    private String area;
    private boolean mTrainJudge;
    private HistoryDao mHistoryDao;


    public CityAdapter(Context context, List<AreaInfoList.AreaInfo> areaInfos, String area, boolean mTrainJudge) {
        mAreaInfoList = areaInfos;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.area = area;
        this.mTrainJudge = mTrainJudge;
        // Used by the item click handlers to save opened items to history.
        mHistoryDao = new HistoryDao(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_POLICY:
                viewHolder = new PolicyViewHolder(mInflater.inflate(R.layout.view_city_policy_item, parent, false));
                break;
            case VIEW_TYPE_TEACHER:
            // Teacher and person rows share one layout and one holder class.
            case VIEW_TYPE_PERSON:
                viewHolder = new TeacherViewHolder(mInflater.inflate(R.layout.view_city_teacher_item, parent, false));
                break;

            case VIEW_TYPE_HEADER:
                viewHolder = new HeaderViewHolder(mInflater.inflate(R.layout.view_city_header_item, parent, false));
                break;

            case VIEW_TYPE_BLANK:
                viewHolder = new BlankViewHolder(mInflater.inflate(R.layout.view_city_blank_item, parent, false));
                break;

            case VIEW_TYPE_DATA_HEADER:
                viewHolder = new DataHeaderViewHolder(mInflater.inflate(R.layout.view_city_data_header_item, parent, false));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Final so the click listeners capture the item bound at this position; binding the holder
        // again replaces the listener.
        final AreaInfoList.AreaInfo areaInfo = mAreaInfoList.get(position);
        switch (getItemViewType(position)) {
            case VIEW_TYPE_POLICY:
                PolicyViewHolder policyViewHolder = (PolicyViewHolder) holder;
                policyViewHolder.tvPolicyTitle.setText(areaInfo.title);
                policyViewHolder.tvPolicyIntro.setText(areaInfo.zhaiyao);
                // add_time must be non-null; every "T" becomes a space before TimeUtil.show
                // formats the value.
                String time1 = areaInfo.add_time.replace("T", " ");
                policyViewHolder.tvTime.setText(TimeUtil.show(time1));

                ImageLoader.loadImage(mContext, areaInfo.img_url, R.drawable.icon_course_default, R.drawable.icon_course_default, policyViewHolder.imgPolicy);

                policyViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The detail URL carries the article id, type=news and the current login
                        // status from UserManager.
                        String url = WebConfig.WEB_URL + "ygs/newsDetails.html?article_id=" + areaInfo.id + "&type=news&is_login=" + UserManager.getInstance().loginStatus();
                        BusinessWebView.startAct(mContext, url, false, false, -1);
                        History history = new History();
                        history.historyId = areaInfo.id;
                        history.imgUrl = areaInfo.img_url;
                        history.title = areaInfo.title;
                        history.time = areaInfo.add_time;
                        // Type 0 is used for policy rows and also for teacher and person rows.
                        history.type = 0;
                        // Passes historyId as the column and value that createIfNotExist uses to
                        // look for an existing record.
                        mHistoryDao.createIfNotExist(history, "historyId", String.valueOf(history.historyId));
                    }
                });

                break;

            case VIEW_TYPE_TEACHER:
            case VIEW_TYPE_PERSON:
                TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
                teacherViewHolder.tvTeacherName.setText(areaInfo.title);
                teacherViewHolder.tvTeacherIntro.setText(areaInfo.zhaiyao);

                ImageLoader.loaderCircleImage(mContext, areaInfo.img_url, R.drawable.img_login_logo, R.drawable.img_login_logo, teacherViewHolder.imgTeacherAvatar);

                teacherViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same URL scheme and history record as the policy rows.
                        String url = WebConfig.WEB_URL + "ygs/newsDetails.html?article_id=" + areaInfo.id + "&type=news&is_login=" + UserManager.getInstance().loginStatus();
                        BusinessWebView.startAct(mContext, url, false, false, -1);
                        History history = new History();
                        history.historyId = areaInfo.id;
                        history.imgUrl = areaInfo.img_url;
                        history.title = areaInfo.title;
                        history.time = areaInfo.add_time;
                        history.type = 0;
                        mHistoryDao.createIfNotExist(history, "historyId", String.valueOf(history.historyId));
                    }
                });
                break;

            case VIEW_TYPE_HEADER:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.imgTrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no user info, login opens instead and the training list is skipped.
                        if (UserManager.getInstance().getUserInfo() == null) {
                            LoginActivity.startAct(mContext, 0);
                            return;

                        }
                        PeriodAllActivity.startAct(mContext, "all");

                    }
                });

                break;


            case VIEW_TYPE_DATA_HEADER:
                DataHeaderViewHolder dataHeaderViewHolder = (DataHeaderViewHolder) holder;
                dataHeaderViewHolder.tvDataTitle.setText(areaInfo.title);
                // Matches the exact titles that assembleData sets. A title that matches none
                // leaves whatever backgrounds the reused holder already had.
                if (areaInfo.title.equals("创业政策")) {
                    dataHeaderViewHolder.imgDot.setBackgroundResource(R.drawable.city_policy_icon);
                    dataHeaderViewHolder.imgArrow.setBackgroundResource(R.drawable.city_policy_arrow);
                } else if (areaInfo.title.equals("导师团")) {
                    dataHeaderViewHolder.imgDot.setBackgroundResource(R.drawable.city_teacher_icon);
                    dataHeaderViewHolder.imgArrow.setBackgroundResource(R.drawable.city_teacher_arrow);
                } else if (areaInfo.title.equals("创业人物")) {
                    dataHeaderViewHolder.imgDot.setBackgroundResource(R.drawable.city_person_icon);
                    dataHeaderViewHolder.imgArrow.setBackgroundResource(R.drawable.city_person_arrow);
                }

                dataHeaderViewHolder.tvDataTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Maps the title back to a style number; for example, the mentor title
                        // gives 2, so CityActivity pages mentors. An unmatched title leaves 0 and
                        // opens the combined view.
                        int style = 0;
                        if (areaInfo.title.equals("创业政策")) {
                            style = 1;
                        } else if (areaInfo.title.equals("导师团")) {
                            style = 2;
                        } else if (areaInfo.title.equals("创业人物")) {
                            style = 3;
                        }
                        // Always passes false as the train flag, whatever this adapter was given.
                        CityActivity.startAct(mContext, area, style, false);

                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mAreaInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the item's style field.
        return mAreaInfoList.get(position).style;
    }

    /**
     * Holder for policy rows: title, summary, time and image.
     */
    class PolicyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPolicyTitle;
        public TextView tvPolicyIntro;
        public TextView tvTime;
        public ImageView imgPolicy;

        PolicyViewHolder(View itemView) {
            super(itemView);
            tvPolicyTitle = (TextView) itemView.findViewById(R.id.tv_policy_title);
            tvPolicyIntro = (TextView) itemView.findViewById(R.id.tv_policy_intro);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            imgPolicy = (ImageView) itemView.findViewById(R.id.img_policy);

        }
    }

    /**
     * Holder for both teacher and person rows.
     */
    class TeacherViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTeacherName;
        public TextView tvTeacherIntro;
        public ImageView imgTeacherAvatar;

        TeacherViewHolder(View itemView) {
            super(itemView);
            tvTeacherName = (TextView) itemView.findViewById(R.id.tv_teacher_name);
            tvTeacherIntro = (TextView) itemView.findViewById(R.id.tv_teacher_intro);
            imgTeacherAvatar = (ImageView) itemView.findViewById(R.id.img_teacher_avatar);
        }
    }


    /**
     * Holder for the single header row, whose image opens the training list.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgTrain;

        HeaderViewHolder(View itemView) {
            super(itemView);
            imgTrain = (ImageView) itemView.findViewById(R.id.img_train);
        }
    }


    /**
     * Spacer row; onBindViewHolder binds nothing for it.
     */
    class BlankViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgLine;

        BlankViewHolder(View itemView) {
            super(itemView);
            imgLine = (ImageView) itemView.findViewById(R.id.img_line);
        }
    }


    /**
     * Holder for section-title rows; the title text is the tap target.
     */
    class DataHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDataTitle;
        public ImageView imgDot;
        public ImageView imgArrow;

        DataHeaderViewHolder(View itemView) {
            super(itemView);
            tvDataTitle = (TextView) itemView.findViewById(R.id.tv_data_title);
            imgDot = (ImageView) itemView.findViewById(R.id.img_dot);
            imgArrow = (ImageView) itemView.findViewById(R.id.img_arrow);
        }
    }


}
