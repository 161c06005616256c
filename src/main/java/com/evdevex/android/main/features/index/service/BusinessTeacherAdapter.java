/*
 * Binds a list of teacher records to rows. The list is the caller's own instance, read live by
 * getItemCount and onBindViewHolder, so the caller changes it and then notifies. Each bind loads a
 * circular avatar, shows the real name or falls back to the nickname, rebuilds the tag chips from
 * a comma-separated string, and sets a click that opens the detail screen for that teacher's
 * user_id.
 */
package com.evdevex.android.main.features.index.service;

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
import com.evdevex.android.main.bean.TeacherList;
import com.evdevex.android.main.ui.view.FlowLayout;

import java.util.List;

public class BusinessTeacherAdapter extends RecyclerView.Adapter<BusinessTeacherAdapter.ViewHolder> {

    private Context mContext;
    private List<TeacherList.TeacherInfo> mTeacherList;
    private LayoutInflater mInflater;

    public BusinessTeacherAdapter(Context context, List<TeacherList.TeacherInfo> teacherList) {
        mTeacherList = teacherList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(mInflater.inflate(R.layout.view_business_teacher_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's record.
        final TeacherList.TeacherInfo mTeacher = mTeacherList.get(position);

        ImageLoader.loaderCircleImage(mContext, mTeacher.avatar,R.drawable.img_login_logo,
        R.drawable.img_login_logo, holder.imgTeacherAvatar);

        // A null or empty true_name falls back to nick_name.
        String teacherName = TextUtils.isEmpty(mTeacher.true_name)?mTeacher.nick_name:mTeacher.true_name;
        holder.tvTeacherName.setText(teacherName);

        holder.tvTeacherCompany.setText(mTeacher.company);

        // Holders are reused, so chips left from an earlier row must be removed before adding new
        // ones.
        holder.flTeacherTag.removeAllViews();
        if (!TextUtils.isEmpty(mTeacher.tag_names)) {
            // For example, "a,b" gives two chips. split drops trailing empty parts, so "a," gives
            // one chip, but ",a" yields an empty first chip.
            String[] tagStr = mTeacher.tag_names.split(",");
            for (int i = 0; i < tagStr.length; i++) {
                TextView textView = new TextView(mContext);
                textView.setText(tagStr[i]);
                textView.setTextSize(11);
                textView.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                // Padding values are in pixels.
                textView.setPadding(10,5,10,5);
                textView.setBackgroundResource(R.drawable.teacher_shape_tag_bg);
                holder.flTeacherTag.addView(textView);
            }
        }else {
            holder.flTeacherTag.removeAllViews();
        }

        // The listener is replaced on every bind so it always opens the teacher now shown in this
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TeacherDetailActivity.startAct(mContext, mTeacher.user_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTeacherList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_teacher_avatar)
        ImageView imgTeacherAvatar;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_teacher_company)
        TextView tvTeacherCompany;
        @BindView(R.id.fl_teacher_tag)
        FlowLayout flTeacherTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
