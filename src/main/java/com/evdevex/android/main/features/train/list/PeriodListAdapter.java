/*
 * Shows a list of training periods in a RecyclerView, one row per entry of the given list, and
 * opens a screen for the period when a row is tapped. onCreateViewHolder inflates the row layout
 * and the ViewHolder binds its views. onBindViewHolder then fills them from the period at that
 * position and uses toTrainJudge to choose which screen a tap opens.
 */
package com.evdevex.android.main.features.train.list;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.bean.PeriodList;
import com.evdevex.android.main.features.train.revision.PeriodDetailActivity;
import com.evdevex.android.main.features.train.revision.TrainMainActivity;

import java.util.List;

public class PeriodListAdapter<T> extends RecyclerView.Adapter<PeriodListAdapter.ViewHolder> {

    /**
     * Held by reference; getItemCount reads its size, so it must not be null.
     */
    private List<PeriodList.Period> mData;
    private LayoutInflater mInflater;
    private Context mContext;

    public PeriodListAdapter(List<PeriodList.Period> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_period_listitem, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PeriodList.Period bean = mData.get(position);
        ImageLoader.loadImage(mContext, bean.period_url, R.drawable.center_default_avatar_icon, R.drawable.center_default_avatar_icon, holder.periodPic);
        holder.periodName.setText(bean.period_name);
        // Html.fromHtml turns the font tag into a coloured span, so only the begin-end range after
        // the label takes the #333333 colour.
        String beginTimetxt ="培训日期：<font color='#333333'>" + bean.beginTime +  "-" + bean.endTime + "</font>";
        holder.periodBeginTime.setText(Html.fromHtml(beginTimetxt));
        // The deadline line shows endTime again, the same value that closes the range above.
        String endTimetxt ="截止日期：<font color='#333333'>" + bean.endTime +  "</font>";
        holder.periodEnrollTime.setText(Html.fromHtml(endTimetxt));
        // Bean is final so the listener captures this row's period; a recycled holder gets a new
        // listener that replaces the old one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (toTrainJudge(bean.IsApply,bean.AuthState)){
                    TrainMainActivity.startAct(mContext,bean.period_id);
                }else {
                    PeriodDetailActivity.startAct(mContext, bean.period_id, false);
                }
            }
        });
    }

    /**
     * Returns true only when both isApply and authState equal "1"; null or any other value, such
     * as "0", gives false and sends the tap to the detail screen.
     */
    private boolean toTrainJudge(String isApply,String authState){
        if (isApply!=null&&"1".equals(isApply)){
            if (authState!=null&&authState.equals("1")){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_period_pic)
        ImageView periodPic;
        @BindView(R.id.tv_period_name)
        TextView periodName;
        @BindView(R.id.tv_period_begin_time)
        TextView periodBeginTime;
        @BindView(R.id.tv_period_enroll_time)
        TextView periodEnrollTime;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
