package com.evdevex.android.main.features;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;

import com.evdevex.android.R;
import com.evdevex.android.main.bean.Tab;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.mine.MineFragment;
import com.evdevex.android.main.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: one page per tab of ConstantConfig, with the tab bar at the bottom.
 */
public class MainActivity extends BaseActivity {

    private ViewPager vp;
    private Class[] classes;

    /**
     * Brings the main screen back to the front, closing the screens above it.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tabs draw their own title bars, so the content goes in without the toolbar.
        super.setContentView(LayoutInflater.from(this).inflate(R.layout.activity_main, null));
        vp = (ViewPager) findViewById(R.id.vp_main);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_main);

        classes = Tab.getFragments();
        List<Fragment> fragments = new ArrayList<>();
        if (classes != null) {
            for (Class clazz : classes) {
                fragments.add(Fragment.instantiate(this, clazz.getName()));
            }
        }
        String[] texts = Tab.getTabTexts();
        List<String> titles = texts == null ? new ArrayList<String>() : Arrays.asList(texts);
        vp.setAdapter(new MyFragementPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabLayout.setupWithViewPager(vp);
        // The mine tab is a logged-in member's own page: a logged-out one is sent to login.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (isMineWithoutMember(position)) {
                    LoginActivity.startAct(MainActivity.this, 0);
                }
            }
        });
        int[] imgs = Tab.getTabImgs();
        for (int i = 0; imgs != null && i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setIcon(imgs[i]);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back on the mine tab with no member (logged out, or login left): show the home page.
        if (isMineWithoutMember(vp.getCurrentItem())) {
            vp.setCurrentItem(0);
        }
    }

    private boolean isMineWithoutMember(int position) {
        return classes != null && classes[position] == MineFragment.class
                && UserManager.getInstance().getUserInfo() == null;
    }
}
