/*
 * Shows a two-tab share screen: a tab strip driven by a ViewPager whose pages are a QR-code
 * fragment and a share-record fragment, set up once in onCreate after the views are bound. The
 * right toolbar icon builds a registration link for the current user and passes it to the share
 * helper along with a title, a description and an image. startAct is how other screens open it.
 */
package com.evdevex.android.main.features.mine.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.MyFragementPagerAdapter;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.helper.ShareHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
public class MyShareActivity extends BaseActivity{


    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Tab titles. Index i labels the fragment at index i in mFragment, so both lists must be
     * filled in the same order and stay the same length.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        // Binding has to come before initView, because initView uses tabs and viewPager, which
        // stay null until they are bound.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setRightIcon(setCompoundImg(R.drawable.commission_rank_share_new_icon));
        mTitle.add("个人二维码");
        mTitle.add("分享记录");
        mFragment.add(QRCodeFragment.getInstance());
        mFragment.add(ShareRecordFragment.getInstance());
        MyFragementPagerAdapter mAdapter = new MyFragementPagerAdapter(getSupportFragmentManager(),mTitle,mFragment);
        viewPager.setAdapter(mAdapter);
        // This runs after setAdapter, so the tab strip builds one tab per page of the adapter.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onToolbarRightClick(View view) {
        super.onToolbarRightClick(view);
        // The share link carries the member id as the referrer and the URL-encoded user name.
        String url = WebConfig.WEB_URL+"register/index.html?referrer="+UserManager.getInstance().getMemberId()+"&userName="+ Uri.encode(UserManager.getInstance().getName());
        ShareHelper.share(this,getString(R.string.share_title),getString(R.string.share_desc),url,"http://assets.example/ws_launcher.png");
    }

    /**
     * Needs only a Context and passes no extras, because the screen reads the user data it needs
     * from UserManager.
     */
    public static void startAct(Context context){
        context.startActivity(new Intent(context,MyShareActivity.class));
    }

}
