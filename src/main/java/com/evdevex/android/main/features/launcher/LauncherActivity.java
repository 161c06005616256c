package com.evdevex.android.main.features.launcher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionFail;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.widget.CustomDialog;
import com.evdevex.android.main.utils.PreferenceUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.SPHelper;

/**
 * Entry screen: a two-page guide whose last page asks for permissions and then opens MainActivity.
 */
public class LauncherActivity extends BaseActivity {
    private CustomDialog dialog;
    private ViewHolder holder;
    private static final int PERMISSION_FLAG = 1000;
    private LinearLayout layout_point;

    @Override
    protected boolean isToolbarOverlayout() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the guide is laid out full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);        //全屏
        setContentView(R.layout.activity_launcher);
        initGuide();

        // The area cache is filled only when it is missing or empty, so a finished read is not
        // repeated.
        if (TextUtils.isEmpty(PreferenceUtil.getString("area"))) {
            startService(new Intent(this, AreaService.class));
        }
    }

    private void initGuide() {
        int[] imgs = new int[]{R.drawable.guide_1, R.drawable.guide_2};
        initViewPage(imgs);
        SPHelper.setIsUpdateBaiduChange();
    }

    private void initViewPage(int imgs[]) {
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        MyPagerAdapter adapter = new MyPagerAdapter(imgs);
        vp.setAdapter(adapter);
        // The dot colours follow scroll callbacks, so they change while dragging, not only when a
        // page settles.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                setPointColor(i);
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        layout_point = (LinearLayout) findViewById(R.id.ll_dot);
        /** 初始化小圆点 */
        for (int i = 0; i < vp.getAdapter().getCount(); i++) {
            // Dot size is 20 raw pixels, not dp. Only the dot at index 1 gets a 5dp left margin,
            // which forms the gap between two dots; a third page's dot would touch its neighbour.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
            params.setMargins(i == 1 ? SystemUtil.dp2px(this, 5) : 0, 0, 0, 0);
            ImageView iv_point = new ImageView(this);
            iv_point.setLayoutParams(params);// 设置小圆点左右之间的间隔
            layout_point.addView(iv_point);
        }
    }

    class MyPagerAdapter extends PagerAdapter {
        Context context = LauncherActivity.this;
        int imgs[];

        public MyPagerAdapter(int[] imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 图片添加到ViewPage
            FrameLayout layout = new FrameLayout(context);
            // -1 is MATCH_PARENT, so each page image fills the pager.
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            layout.setBackgroundResource(imgs[position]);
            // Page 1 is the last of the two guide pages and the only one with the start button.
            // Adding pages means moving this index.
            if (position == 1) {
                Button btn = new Button(context);
                // -2 is WRAP_CONTENT width with a 40dp height, centred 35dp above the bottom edge.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, SystemUtil.dp2px(context, 40));
                params.setMargins(0, 0, 0, SystemUtil.dp2px(context, 35));
                params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                btn.setLayoutParams(params);
                btn.setText("立即体验");
                btn.setTextSize(20);
                btn.setPadding(SystemUtil.dp2px(context, 40), 0, SystemUtil.dp2px(context, 40), 0);
                btn.setBackgroundResource(R.drawable.launcher_go_shape_bg);
                btn.setTextColor(getResources().getColor(R.color.color_3dbbee));
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestPermission();
                    }
                });
                layout.addView(btn);
            }
            container.addView(layout);
            // The page view itself is the key object, which is why isViewFromObject compares by
            // identity.
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the FrameLayout returned by instantiateItem.
            container.removeView((View) object);
        }
    }

    /**
     * 设置小圆点的颜色
     */
    private void setPointColor(int position) {
        // Every dot is reset on each call, so exactly one dot carries the drawable for the given
        // position.
        for (int i = 0; i < layout_point.getChildCount(); i++) {
            ImageView iv_point = (ImageView) layout_point.getChildAt(i);
            if (i == position) {
                iv_point.setImageResource(R.drawable.dot_selected);
            } else {
                iv_point.setImageResource(R.drawable.dot_unselected);
            }
        }
    }

    private void requestPermission() {
        // Five permissions are asked in one request under PERMISSION_FLAG. The outcome is handled
        // by the methods annotated with that code.
        PermissionYgs.with(this)
                .addRequestCode(PERMISSION_FLAG)
                .permissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO
                ).request();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results must be passed on here for PermissionYgs to reach the annotated handlers.
        PermissionYgs.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = PERMISSION_FLAG)
    private void permissionSuc() {
        // finish() keeps the launcher off the back stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @PermissionFail(requestCode = PERMISSION_FLAG)
    private void permissionDeny() {
        //存储卡权限还未开启
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, "应用需要使用存储空间,请允许访问SD卡", PERMISSION_FLAG);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    private void showPermissionRationale(String permission, String tips, int requestCode) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_alert_one, null);
        holder = new ViewHolder(contentView);

        // The dialog cannot be cancelled, so the only way out is tvConfirm. That dismisses it and
        // asks for the permission again under the same requestCode, so the result reaches the same
        // handlers.
        dialog = new CustomDialog(this, contentView, R.style.MyDialog);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        holder.tvTitle.setText(R.string.wallet_tips);
        holder.tvDesc.setText(tips);
        holder.tvConfirm.setText("确定");
        //确定
        holder.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionYgs.needPermission(LauncherActivity.this, requestCode, permission);
            }
        });
        dialog.show();
    }

    /**
     * Binds the parts of view_alert_one used by the permission dialog.
     */
    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDesc)
        TextView tvDesc;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tvConfirm)
        TextView tvConfirm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
