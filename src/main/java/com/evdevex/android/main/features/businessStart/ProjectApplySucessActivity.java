/*
 * Shows a success screen with the current time and a button that opens the user's project list.
 * The time is formatted once when the screen is built, and the button closes this screen after
 * starting the next one.
 */
package com.evdevex.android.main.features.businessStart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.features.mine.project.MyProjectActivity;
import com.evdevex.android.main.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *  描述：申请成功
 */

public class ProjectApplySucessActivity extends BaseActivity {

    @BindView(R.id.tv_applyTime)
    TextView tvTime;
    @BindView(R.id.btn_apply)
    Button btnNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_apply_sucess);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setTitle("项目名称");
        // The pattern gives year, month and day with Chinese unit characters followed by 24-hour
        // hours and minutes, in the default locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        tvTime.setText(str);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyProjectActivity.startAct(ProjectApplySucessActivity.this,"apply");
                // finish removes this screen, so going back from the project list does not return
                // to it.
                finish();
            }
        });

    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ProjectApplySucessActivity.class);
        context.startActivity(intent);
    }
}
