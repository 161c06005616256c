/*
 * Shows the user's projects on two swipeable tabs, the ones they applied to and the ones they
 * created, with a TabLayout tied to a ViewPager. startAct puts the page to open under the "which"
 * extra. initView reads that extra to choose the starting tab, so every launch must set it.
 */
package com.evdevex.android.main.features.mine.project;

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

public class MyProjectActivity extends BaseActivity {

    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * mTitle and mFragment are parallel lists: entry i of each forms one page, so tab 0 is the
     * apply list and tab 1 the create list.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_project);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mTitle.add("我申请的");
        mTitle.add("我创建的");
        mFragment.add(ProjectFragment.getInstance(ProjectFragment.PROJECT_APPLY));
        mFragment.add(ProjectFragment.getInstance(ProjectFragment.PROJECT_CREATE));
        MyFragementPagerAdapter adapter = new MyFragementPagerAdapter(getSupportFragmentManager(), mTitle, mFragment);
        viewPager.setAdapter(adapter);
        // Any value other than PROJECT_CREATE, such as PROJECT_APPLY, opens tab 0. The extra must
        // be present, because equals is called on it directly.
        if (getIntent().getStringExtra("which").equals(ProjectFragment.PROJECT_CREATE))
            viewPager.setCurrentItem(1);
        else
            viewPager.setCurrentItem(0);
        // This is linked after the adapter is set, so the tabs are built from the adapter's two
        // pages and follow page swipes.
        tabs.setupWithViewPager(viewPager);
    }

    public static void startAct(Context mContext, String which) {
        Intent intent = new Intent(mContext, MyProjectActivity.class);
        intent.putExtra("which", which);
        mContext.startActivity(intent);
    }
}
