/*
 * Shows the signed-in user's profile summary and a menu on a screen built from
 * R.layout.activity_mine, and opens a different screen for each tapped entry. ButterKnife binds
 * the views in onCreateView. onResume first fills them through initUI from the values cached in
 * UserManager, then requests fresh user data when a user is stored. The reply arrives on the UI
 * thread, is handed to UserManager.setMember and triggers initUI again, so initUI is the only
 * place that writes profile values into views. The request's Subscription is kept in
 * mUserInfoSubscription and cancelled in onPause, so each resume starts one new request.
 */
package com.evdevex.android.main.features.mine;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.mine.feedback.FeedbackActivity;
import com.evdevex.android.main.features.mine.info.PersonalInfoActivity;
import com.evdevex.android.main.features.mine.list.MineListActivity;
import com.evdevex.android.main.features.mine.project.MyProjectActivity;
import com.evdevex.android.main.features.mine.settings.SettingsActivity;
import com.evdevex.android.main.features.mine.share.MyShareActivity;
import com.evdevex.android.main.features.train.BusinessRegistrationForm.BusinessRegistFrom1;
import com.evdevex.android.main.features.webview.BusinessWebView;
import com.evdevex.android.main.ui.widget.StatusBarCompat;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class MineFragment extends Fragment {
    /**
     * The fields below are filled by MineFragment_ViewBinding when ButterKnife.bind runs, so they
     * stay null until onCreateView has run and must not be read earlier.
     */
    @BindView(R.id.tv_mine_info)
    TextView tvMineInfo;
    @BindView(R.id.img_mine_avatar)
    ImageView imgMineAvatar;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_intro)
    TextView tvMineIntro;
    @BindView(R.id.tv_mine_attention)
    TextView tvMineAttention;
    @BindView(R.id.tv_mine_fans)
    TextView tvMineFans;
    @BindView(R.id.ll_mine_project)
    LinearLayout llMineProject;
    @BindView(R.id.ll_mine_history)
    LinearLayout llMineHistory;
    @BindView(R.id.ll_mine_comment)
    LinearLayout llMineComment;
    @BindView(R.id.ll_mine_collect)
    LinearLayout llMineCollect;
    @BindView(R.id.ll_mine_settings)
    LinearLayout llMineSettings;
    @BindView(R.id.ll_mine_feedback)
    LinearLayout llMineFeedback;
    @BindView(R.id.ll_mine_business_reg)
    LinearLayout llBusinessReg;
    @BindView(R.id.sv_parent)
    ScrollView svParent;

    /**
     * Holds the pending user-info request started by getUserInfo; onPause relies on it being null
     * when there is nothing to cancel.
     */
    private Subscription mUserInfoSubscription;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine, null);
        // Binding here, before the view is returned, is what makes every @BindView field and
        // @OnClick handler usable from onResume onward.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Copies the counts, completion percentage, avatar URL, name and intro from UserManager into
     * the bound views; it makes no request, so it can run both before and after the network
     * refresh.
     */
    private void initUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //利用statusbar 的高度 来设置 元素距离顶部距离。
            tvMineInfo.setPadding(0, StatusBarCompat.getStatusBarHeight(MyApplication.sContext)+10, 10, 0);
        }
        tvMineAttention.setText("我的关注    " + UserManager.getInstance().getAttentionNum());
        tvMineFans.setText("关注我的    " + UserManager.getInstance().getFansNum());
        tvMineInfo.setText("资料完善度：" + UserManager.getInstance().getDate_percent() + "%");
        ImageLoader.loaderCircleImage(getActivity(), UserManager.getInstance().getHeadImageUrl(), R.drawable.img_login_logo, R.drawable.img_login_logo, imgMineAvatar);
        tvMineName.setText(UserManager.getInstance().getName());
        tvMineIntro.setText(UserManager.getInstance().getIntro());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Showing the cached values first keeps the screen filled while the request is pending.
        initUI();
        // The request runs only when UserManager holds user info; otherwise the screen shows just
        // the cached values.
        if (UserManager.getInstance().getUserInfo() != null) {
            getUserInfo();
        }
    }

    private void getUserInfo() {
        // A TreeMap orders keys by String comparison, so "Token" (uppercase T) comes before
        // "user_id" in the JSON that is signed, whatever order the puts use.
        Map<String, String> map = new TreeMap<>();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        map.put("Token", UserManager.getInstance().getToken());
        // One timestamp is read and passed both into the signature and as its own argument, so the
        // two always match.
        long time = System.currentTimeMillis();
        // The request runs on the io scheduler and its result is delivered on the ui scheduler,
        // which the callback needs because it writes to views.
        mUserInfoSubscription = OkHttpClientManager.HttpHelper.getService().getUserInfo(
                SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(time)),
                String.valueOf(time),
                String.valueOf(UserManager.getInstance().getId()),
                UserManager.getInstance().getToken()
        )
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<UserInfo.User>>() {
                    @Override
                    public void call(Common<UserInfo.User> common) {
                        // Status "0" stores the returned user and redraws, "1000" opens
                        // LoginActivity, and any other status shows the server message as a short
                        // toast; getStatus() must not return null, since equals is called on it.
                        if (common.getStatus().equals("0")) {
                            UserManager.getInstance().setMember(common.getData());
                            //更新UI
                            initUI();
                        } else if (common.getStatus().equals("1000")) {
                            LoginActivity.startAct(getActivity(), 0, true);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here stops a reply from being handled while the fragment is paused, and
        // clearing the field makes a later onPause skip this block.
        if (mUserInfoSubscription != null) {
            mUserInfoSubscription.unsubscribe();
            mUserInfoSubscription = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_mine_info)
    public void onTvMineInfoClicked() {
        PersonalInfoActivity.startAct(getActivity());
    }

    @OnClick(R.id.tv_mine_attention)
    public void onTvMineAttentionClicked() {
        // The attention and fans entries both open a page under WebConfig.WEB_URL in
        // BusinessWebView and pass the same trailing arguments false, false and -1.
        BusinessWebView.startAct(getActivity(),WebConfig.WEB_URL + "ygs/myFocus.html",false,false,-1);
    }

    @OnClick(R.id.tv_mine_fans)
    public void onTvMineFansClicked() {
        BusinessWebView.startAct(getActivity(),WebConfig.WEB_URL + "ygs/myFans.html",false,false,-1);
    }

    @OnClick(R.id.ll_mine_project)
    public void onLlMineProjectClicked() {
        MyProjectActivity.startAct(getActivity(), "apply");
    }

    @OnClick(R.id.ll_mine_history)
    public void onLlMineHistoryClicked() {
        // The history, comment and collect entries all open MineListActivity and differ only by
        // the int passed: 0, 1 and 2 in that order.
        MineListActivity.startAct(getActivity(), 0);
    }

    @OnClick(R.id.ll_mine_comment)
    public void onLlMineCommentClicked() {
        MineListActivity.startAct(getActivity(), 1);
    }

    @OnClick(R.id.ll_mine_collect)
    public void onLlMineCollectClicked() {
        MineListActivity.startAct(getActivity(), 2);
    }

    @OnClick(R.id.ll_mine_settings)
    public void onLlMineSettingsClicked() {
        SettingsActivity.startAct(getActivity());
    }

    @OnClick(R.id.ll_mine_feedback)
    public void onLlMineFeedbackClicked() {
        FeedbackActivity.startAct(getActivity());
    }

    /**
     * ll_mine_share has no field in this class; only this handler is bound to it.
     */
    @OnClick(R.id.ll_mine_share)
    public void onMyShareClicked() {
        MyShareActivity.startAct(getActivity());
    }

    //企业报名表 跳转
    @OnClick(R.id.ll_mine_business_reg)
    public void onBusinessRegClicked() {
        BusinessRegistFrom1.startAct(getActivity());
    }

    @OnClick(R.id.img_mine_avatar)
    public void onImgMineAvatarClicked() {
    }

    @OnClick(R.id.rl_mine_info)
    public void onRlMineInfoClicked() {
    }
}
