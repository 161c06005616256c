/*
 * Turns AssociationInfo items into rows showing an image, a title, a colored status label and a
 * deadline. Tapping a row opens a web page for that item and records a history entry. The list
 * comes from the caller by reference, so getItemCount and binding follow the caller's changes once
 * it notifies the adapter.
 */
package com.evdevex.android.main.features.index.act;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.bean.AssociationInfo;
import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.evdevex.android.main.utils.TimeUtil;

import java.util.List;

public class ActCenterAdapter extends RecyclerView.Adapter<ActCenterAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<AssociationInfo> mActList;
    /**
     * Created once in the constructor and shared by every row's click listener.
     */
    private HistoryDao mHistoryDao;

    public ActCenterAdapter(Context context, List<AssociationInfo> actList) {
        // The list is stored as given and never copied, so rows always read the caller's current
        // contents.
        this.mActList = actList;
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mHistoryDao = new HistoryDao(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.view_act_center_item, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's item.
        final AssociationInfo act = mActList.get(position);
        // The same default icon is passed for both drawable arguments, followed by the numbers 4
        // and 0.
        ImageLoader.loaderRoundImage(mContext, act.img_url,
                R.drawable.icon_course_default, R.drawable.icon_course_default, holder.imgAct, 4, 0);
        holder.tvTitle.setText(act.title);
        // States 1 and 2 keep the label enabled with their own colors, and state 3 greys it out
        // and disables it. Any other value leaves the text, color and enabled state from whatever
        // item the recycled holder showed before.
        if (act.active_state == 1) {
            holder.tvStatus.setText("报名中");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.mine_p_info_color_1f78ec));
            holder.tvStatus.setEnabled(true);
        } else if (act.active_state == 2) {
            holder.tvStatus.setText("进行中");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorRed));
            holder.tvStatus.setEnabled(true);
        } else if (act.active_state == 3) {
            holder.tvStatus.setText("已结束");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.auth_login_color_999999));
            holder.tvStatus.setEnabled(false);
        }
        // sign_time has its T replaced by a space before formatting, so a value shaped like
        // yyyy-MM-ddTHH:mm:ss reaches TimeUtil.date as yyyy-MM-dd HH:mm:ss.
        holder.tvTime.setText("报名截止时间"+ TimeUtil.date(act.sign_time.replace("T", " ")));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item id and the current login status are passed to the page as query
                // parameters after WEB_URL.
                String url = WebConfig.WEB_URL+"activity/index.html?id="+ act.id+"&is_login="+ UserManager.getInstance().loginStatus();
                BusinessWebView.startAct(mContext, url, false, false, -1);
                // The history entry copies the item's id, image, title and add_time and is tagged
                // as type 1.
                History history = new History();
                history.historyId = act.id;
                history.imgUrl = act.img_url;
                history.title = act.title;
                history.time = act.add_time;
                history.type = 1;
                // historyId and the item's id are passed as the column and value to match on when
                // the entry is created.
                mHistoryDao.createIfNotExist(history, "historyId", String.valueOf(history.historyId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mActList.size();
    }

    /**
     * Looks up the row's four views once when the holder is created, so binding only sets their
     * contents.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgAct;
        public TextView tvTitle;
        public TextView tvStatus;
        public TextView tvTime;

        public ViewHolder(View view) {
            super(view);
            imgAct = (ImageView) view.findViewById(R.id.img_act);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }

}
