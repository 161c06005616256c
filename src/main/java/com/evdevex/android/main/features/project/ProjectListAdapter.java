/*
 * RecyclerView adapter for project rows over a list it does not copy. Each bind shows the logo,
 * name and advantage text, the area and fund requirements as HTML with a coloured value, and sets
 * a click that opens the project's detail screen. The owner must call notifyDataSetChanged after
 * changing the list, since the adapter reads it live.
 */
package com.evdevex.android.main.features.project;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;
import com.evdevex.android.main.features.project.bean.ProjectList;

import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ViewHolder> {

    /**
     * This is the same list object as the caller's, so getItemCount and onBindViewHolder always
     * see its current contents.
     */
    private List<ProjectList.ProjectItem> mData;
    private Context mContext;
    private LayoutInflater mInflater;

    public ProjectListAdapter(List<ProjectList.ProjectItem> data, Context context) {
        this.mData = data;
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the row root's layout_ attributes from the XML are not applied
        // against the RecyclerView.
        View view = mInflater.inflate(R.layout.view_project_listitem, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ProjectList.ProjectItem bean = mData.get(position);
        // A null or empty logo skips the loader. Otherwise the default icon is passed for both
        // drawable arguments.
        if (!TextUtils.isEmpty(bean.project_logo)) {
            ImageLoader.loadImage(mContext, bean.project_logo, R.drawable.center_default_avatar_icon, R.drawable.center_default_avatar_icon, holder.projectItemPic);
        } else {
            // The icon is set explicitly so a recycled holder does not keep showing the previous
            // row's image.
            holder.projectItemPic.setImageResource(R.drawable.center_default_avatar_icon);
        }
        holder.projectItemName.setText(bean.project_name);
        holder.projectItemContent.setText(bean.advantage);
        // All commas are removed from the area text; for example, "A,B" becomes "AB". The font tag
        // colours only the value part.
        String area = "区域要求：<font color='#333333'>" + bean.area_require.replace(",", "") + "</font>";
        holder.projectItemArea.setText(Html.fromHtml(area));
        // enterpr_money is used as a 1-based index into BUSINESS_AMOUNT_NEED, and 0 is clamped to
        // index 0. For example, 3 reads index 2, while both 0 and 1 read index 0.
        String fund = "资金要求：<font color='#333333'>" + ConstantConfig.BUSINESS_AMOUNT_NEED[bean.enterpr_money == 0 ? 0 : bean.enterpr_money - 1] + "</font>";
        holder.projectItemFund.setText(Html.fromHtml(fund));

        // The listener is replaced on every bind, so it always captures the bean of the row
        // currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转项目详情
                RecommendProjectDetailActivity.startAct(mContext, bean.id, true);
            }
        });

    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    /**
     * Holds one row's views; the fields are filled by ButterKnife.bind in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_projectItem_pic)
        ImageView projectItemPic;//图片
        @BindView(R.id.tv_projectItem_name)
        TextView projectItemName;//名字
        @BindView(R.id.tv_projectItem_content)
        TextView projectItemContent;//内容
        @BindView(R.id.tv_projectItem_area)//区域要求
                TextView projectItemArea;
        @BindView(R.id.tv_projectItem_fund)//资金要求
                TextView projectItemFund;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

    }
}
