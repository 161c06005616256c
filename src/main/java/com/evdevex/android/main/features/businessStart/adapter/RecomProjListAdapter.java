/*
 * Feeds a RecyclerView with recommended projects, one row per item in the supplied list. Each bind
 * fills the holder's logo, name, advantage text and a match percentage. It also rebuilds the area
 * tags inside a FlowLayout from a comma-separated string and sets a click that opens the project's
 * detail screen. Holder views are reused across positions, so every bind resets each piece of row
 * state rather than adding to it.
 */
package com.evdevex.android.main.features.businessStart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;
import com.evdevex.android.main.features.project.bean.ProjectList;
import com.evdevex.android.main.ui.view.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

public class RecomProjListAdapter extends RecyclerView.Adapter<RecomProjListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<ProjectList.ProjectItem> mData;
    private Context mContext;

    public RecomProjListAdapter(List<ProjectList.ProjectItem> data, Context mContext) {
        mData = data;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.view_recommend_project_listitem, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ProjectList.ProjectItem bean = mData.get(position);
        // An empty or null logo skips the load call and shows the placeholder, so a recycled row
        // does not keep another project's logo.
        if (!TextUtils.isEmpty(bean.project_logo)) {
            ImageLoader.loadImage(mContext, bean.project_logo, R.drawable.train_new_noavatar, R.drawable.train_new_noavatar, holder.ivIcon);
        } else {
            holder.ivIcon.setImageResource(R.drawable.train_new_noavatar);
        }
        holder.tvName.setText(bean.project_name);
        holder.tvContent.setText(bean.advantage);
        // One decimal place is kept: a degree of 85 shows as "契合度 85.0%", and 87.26 shows as 87.3.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        String s = decimalFormat.format(bean.Integrating_degree);//format 返回的是字符串
        holder.tvRight.setText("契合度 " + s + "%");

        // Tags from the previously bound item are removed first; otherwise a recycled row would
        // show both projects' areas.
        holder.flRecommend.removeAllViews();
        if (!TextUtils.isEmpty(bean.project_area)) {
            // An area string "A,B,C" yields three tag TextViews, added in that order. An empty
            // piece between two commas, as in "A,,B", still yields an empty tag.
            String[] split = bean.project_area.split(",");
            for (int i = 0; i < split.length; i++) {

                TextView textView = new TextView(mContext);
                textView.setText(split[i]);
                // Text size 11 is in sp, while the padding values are raw pixels.
                textView.setTextSize(11);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                textView.setPadding(10, 5, 10, 5);
                textView.setBackgroundResource(R.drawable.teacher_shape_tag_bg);
                holder.flRecommend.addView(textView);
            }

        }else {
            holder.flRecommend.removeAllViews();
        }


        // The listener is replaced on every bind and captures this position's bean, so a tap
        // always opens the item now shown in the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendProjectDetailActivity.startAct(mContext, bean.id, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    /**
     * ButterKnife.bind fills these fields through RecomProjListAdapter$ViewHolder_ViewBinding, so
     * they are set before onBindViewHolder first reads them.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_recom_projectItem_pic)
        ImageView ivIcon;

        @BindView(R.id.iv_recom_projectItem_right)
        TextView tvRight;
        @BindView(R.id.tv_recom_projectItem_name)
        TextView tvName;
        @BindView(R.id.fl_recommend_project_tag)
        FlowLayout flRecommend;
        @BindView(R.id.tv_recom_projectItem_content)
        TextView tvContent;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
