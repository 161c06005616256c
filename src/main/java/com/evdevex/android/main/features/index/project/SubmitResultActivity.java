/*
 * Shows a confirmation screen stamped with the time it opened, formatted by DateUtil.getMunite. It
 * offers a link that opens MyProjectActivity with the "create" argument. startAct launches it
 * without extras.
 */
package com.evdevex.android.main.features.index.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.features.mine.project.MyProjectActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.DateUtil;

public class SubmitResultActivity extends BaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_my_project)
    TextView tvMyProject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result);
        ButterKnife.bind(this);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // The time comes from the device clock at creation, not from any server response.
        tvTime.setText(DateUtil.getMunite(System.currentTimeMillis()));
    }

    @OnClick(R.id.tv_my_project)
    public void onViewClicked() {
        // This activity is not finished here, so it stays on the back stack beneath the new
        // screen.
        MyProjectActivity.startAct(this, "create");
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, SubmitResultActivity.class));
    }
}
