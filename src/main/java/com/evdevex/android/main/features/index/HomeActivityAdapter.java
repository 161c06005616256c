/*
 * Adapts a list of projects to a home-screen ListView. Each row shows the logo, name, advantage,
 * area requirement and funding requirement, and tapping a row opens the recommended project detail
 * screen. The two requirement lines are built as small HTML snippets so that the value part is
 * drawn in a darker colour than its label.
 */
package com.evdevex.android.main.features.index;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.features.businessStart.RecommendProjectDetailActivity;
import com.evdevex.android.main.features.project.bean.ProjectList;

import java.util.List;

public class HomeActivityAdapter extends BaseAdapter {
    private Context mContext;
    LayoutInflater mInflater;
    private List<ProjectList.ProjectItem> mActivityList;


    public HomeActivityAdapter(Context context, List<ProjectList.ProjectItem> listitems) {
        mContext = context;
        mActivityList = listitems;
        this.mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return mActivityList.size();
    }

    @Override
    public Object getItem(int position) {
        return mActivityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a fresh row, so no state carries over between positions.
        View view = mInflater.inflate(R.layout.view_home_activity_item, null);
        final ProjectList.ProjectItem bean = mActivityList.get(position);
        ImageView ivIcon = (ImageView) view.findViewById(R.id.iv_projectItem_pic);
        // With an empty logo no load is made, and the image keeps whatever the layout sets.
        if (!TextUtils.isEmpty(bean.project_logo)) {
            ImageLoader.loadImage(mContext, bean.project_logo, R.drawable.center_default_avatar_icon, R.drawable.center_default_avatar_icon, ivIcon);
        }
        TextView tvName = (TextView) view.findViewById(R.id.tv_projectItem_name);
        tvName.setText(bean.project_name);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_projectItem_content);
        tvContent.setText(bean.advantage);

        TextView tvNeedArea = (TextView) view.findViewById(R.id.tv_projectItem_area);
        // Commas are removed rather than replaced, so "A,B" becomes "AB". area_require must be
        // non-null here.
        String need_area = "区域要求：<font color='#333333'>" + bean.area_require.replace(",","") + "</font>";
        tvNeedArea.setText(Html.fromHtml(need_area));

        TextView tvNeedFund = (TextView) view.findViewById(R.id.tv_projectItem_fund);
        // Funding codes are 1-based into BUSINESS_AMOUNT_NEED, with 0 folded onto the first entry:
        // 0 and 1 read index 0, and 4 reads index 3. The font tag is closed on the next line.
        String need_fund = "资金要求：<font color='#333333'>" + ConstantConfig.BUSINESS_AMOUNT_NEED[bean.enterpr_money == 0?0:bean.enterpr_money-1];
        need_fund = need_fund + "</font>";
        tvNeedFund.setText(Html.fromHtml(need_fund));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecommendProjectDetailActivity.startAct(mContext, bean.id, true);
            }
        });

        return view;
    }
}
