/*
 * Renders a project's requirement list for a ListView, one line per requirement, showing a label
 * looked up from its type code followed by its remark.
 */
package com.evdevex.android.main.features.businessStart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.features.project.bean.ProjectDetail;

import java.util.List;

public class ProjectDetailNewsAdapter extends BaseAdapter{

    private Context mContext;
    LayoutInflater mInflater;
    private List<ProjectDetail.Requirement> mNewsList;


    public ProjectDetailNewsAdapter(Context context, List<ProjectDetail.Requirement> listitems) {
        mContext = context;
        mNewsList = listitems;
        this.mInflater= LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The row count follows the list passed in, which must be non-null.
        return mNewsList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNewsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = mInflater.inflate(R.layout.view_project_newsitem, null);
        TextView tv_project_advantage = (TextView) view.findViewById(R.id.tv_requireType);
        // Type codes are 1-based into PROJECT_REQUIRE, with 0 treated like 1: type 0 or 1 reads
        // index 0 and type 3 reads index 2. The label and the remark are joined by a colon and two
        // spaces.
        tv_project_advantage.setText(ConstantConfig.PROJECT_REQUIRE[mNewsList.get(position).type == 0?0:mNewsList.get(position).type-1] + ":  " + mNewsList.get(position).remark);
        return view;
    }
}
