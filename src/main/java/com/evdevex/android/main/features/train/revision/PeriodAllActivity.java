/*
 * Shows two PeriodFragment pages, made with "all" and "enroll", in a ViewPager whose tabs take
 * their titles from mTitle. The which extra set by startAct chooses the opening page.
 */
package com.evdevex.android.main.features.train.revision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.features.MyFragementPagerAdapter;
import com.evdevex.android.main.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PeriodAllActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Titles and fragments are matched by index, so both lists must be filled in the same order
     * before the adapter is built.
     */
    private List<String> mTitle = new ArrayList<String>();
    private List<Fragment> mFragment = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_all);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mTitle.add("正在开展的培训");
        mTitle.add("已参与的培训");

        mFragment.add(PeriodFragment.getInstance("all"));
        mFragment.add(PeriodFragment.getInstance("enroll"));

        MyFragementPagerAdapter mAdapter =new MyFragementPagerAdapter(getSupportFragmentManager(), mTitle, mFragment);
        viewPager.setAdapter(mAdapter);
        // Only the exact value "enroll" opens page 1; any other value opens page 0.
        if (getIntent().getStringExtra("which").equals("enroll")){
            viewPager.setCurrentItem(1);
        }else {
            viewPager.setCurrentItem(0);
        }
        // Called after the adapter is set so the tabs are built from its pages and titles.
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * The value of which is stored as the extra that initView reads.
     */
    public static void startAct(Context context, String which){
        Intent intent = new Intent(context,PeriodAllActivity.class);
        intent.putExtra("which",which);
        context.startActivity(intent);
    }

}
