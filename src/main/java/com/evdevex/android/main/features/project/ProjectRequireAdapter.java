/*
 * ListView adapter that shows the remark of each requirement as a single text row. getView
 * inflates a new row on every call and ignores the recycled view it is given, and an item's id is
 * simply its position.
 */
package com.evdevex.android.main.features.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.features.project.bean.ProjectDetail;

import java.util.List;

public class ProjectRequireAdapter extends BaseAdapter {

    private Context mContext;
    private List<ProjectDetail.Requirement> mRequireList;
    LayoutInflater mInflater;


    public ProjectRequireAdapter(Context context, List<ProjectDetail.Requirement> requireList) {
        this.mContext = context;
        this.mRequireList = requireList;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mRequireList.size();
    }

    @Override
    public Object getItem(int i) {
        return mRequireList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so ids are not stable if the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The incoming recycled view is overwritten, so every call inflates a fresh row.
        view = mInflater.inflate(R.layout.view_project_newsitem,null);
        TextView textView = (TextView) view.findViewById(R.id.tv_projectNews_name);
        textView.setText(mRequireList.get(i).remark);
        return view;
    }
}
