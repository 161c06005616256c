/*
 * Presents five image tiles, and a tap on any tile goes to that tile's own handler. The teacher
 * tile opens BusinessTeacherActivity and the station tile opens WorkStationActivity. startAct
 * launches the screen with no extras.
 */
package com.evdevex.android.main.features.index.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.features.index.workstation.WorkStationActivity;
import com.evdevex.android.main.ui.BaseActivity;

public class BusinessServiceActivity extends BaseActivity {

    @BindView(R.id.img_service_teacher)
    ImageView imgServiceTeacher;
    @BindView(R.id.img_service_station)
    ImageView imgServiceStation;
    @BindView(R.id.img_service_invest)
    ImageView imgServiceInvest;
    @BindView(R.id.img_service_alliance)
    ImageView imgServiceAlliance;
    @BindView(R.id.img_service_business)
    ImageView imgServiceBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_service);
        // Binding runs right after setContentView because the binder looks views up in the decor
        // view and throws on a missing one.
        ButterKnife.bind(this);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
    }

    @OnClick(R.id.img_service_teacher)
    public void onImgServiceTeacherClicked() {
        // Passes this activity as the Context, so the new screen is stacked above the service
        // screen.
        BusinessTeacherActivity.startAct(this);
    }

    @OnClick(R.id.img_service_station)
    public void onImgServiceStationClicked() {
        WorkStationActivity.startAct(this);
    }

    @OnClick(R.id.img_service_invest)
    public void onImgServiceInvestClicked() {

    }

    @OnClick(R.id.img_service_alliance)
    public void onImgServiceAllianceClicked() {

    }

    @OnClick(R.id.img_service_business)
    public void onImgServiceBusinessClicked() {

    }

    public static void startAct(Context context) {
        // Launches with a plain Intent. A non-activity Context would need FLAG_ACTIVITY_NEW_TASK,
        // which is not added here.
        context.startActivity(new Intent(context, BusinessServiceActivity.class));
    }
}
