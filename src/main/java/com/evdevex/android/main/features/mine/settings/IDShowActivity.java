/*
 * Shows the bound phone number with its middle four characters masked, under a toolbar titled for
 * account binding. Tapping the number row opens IDVerifyActivity with the full number, to begin
 * changing it.
 */
package com.evdevex.android.main.features.mine.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.ui.BaseActivity;

public class IDShowActivity extends BaseActivity {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idshow);
        ButterKnife.bind(this);
        String mobile = UserManager.getInstance().getMobile();
        // Keeps the first 3 and last 4 characters, so 13812345678 becomes 138****5678. The stored
        // mobile must be non-null and at least 4 characters long, or substring throws.
        String mob1 = mobile.substring(0,3);
        String mob2 = mobile.substring(mobile.length() - 4);
        // 将中间4位换成*
        tvMobile.setText(mob1 + "****" + mob2);
        mToolbarLayout.setTitle("账号绑定");
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
    }

    @OnClick(R.id.ll_mobile)
    public void onViewClicked() {
        // 更换手机号
        IDVerifyActivity.startAct(this,UserManager.getInstance().getMobile());
    }


    public static void startAct(Context mContext) {
        mContext.startActivity(new Intent(mContext, IDShowActivity.class));
    }


}
