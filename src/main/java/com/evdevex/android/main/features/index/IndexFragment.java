/*
 * Drives the home screen: a banner carousel, a short project list, three entry buttons, six city
 * shortcuts and pull-to-refresh. onCreateView binds the views, attaches the list adapter and then
 * calls onRefresh for the first load. onResume separately refreshes the application state that the
 * city shortcuts pass on. Each network call signs a sorted parameter map together with a
 * millisecond timestamp, sends that same timestamp, runs on the I/O scheduler and delivers its
 * result on the UI scheduler. The entry buttons send a logged-out user to login, and one of them
 * first checks real-name verification with the server before choosing a screen.
 */
package com.evdevex.android.main.features.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Banner;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.RealNameRes;
import com.evdevex.android.main.bean.sybv2.IsApply;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.AppActionManager;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessStart.BusinessIntentionActivity;
import com.evdevex.android.main.features.businessStart.RecommendProjectActivity;
import com.evdevex.android.main.features.index.city.CityActivity;
import com.evdevex.android.main.features.mine.info.RealNameActivity;
import com.evdevex.android.main.features.mine.list.MineListActivity;
import com.evdevex.android.main.features.project.bean.ProjectList;
import com.evdevex.android.main.features.train.revision.PeriodAllActivity;
import com.evdevex.android.main.ui.view.Kanner;
import com.evdevex.android.main.ui.view.ListViewNoScroll;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class IndexFragment
        extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.index_ll_zhengzhou)
    LinearLayout llZhengZhou;
    @BindView(R.id.index_ll_zhumadian)
    LinearLayout llZhuMaDian;
    @BindView(R.id.index_ll_more)
    LinearLayout llMore;
    @BindView(R.id.index_ll_luoyang)
    LinearLayout llLuoYang;
    @BindView(R.id.index_ll_lankao)
    LinearLayout llLanKao;
    @BindView(R.id.index_ll_anyang)
    LinearLayout llAnYang;
    @BindView(R.id.index_kanner)
    Kanner indexKanner;
    @BindView(R.id.index_train_nav)
    ImageView indexTrainNav;
    @BindView(R.id.index_project_nav)
    ImageView indexProjectNav;
    @BindView(R.id.index_open_nav)
    ImageView indexBusinessStart;
    @BindView(R.id.lv_activity)
    ListViewNoScroll lvActivitys;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * The adapter holds this same list object. After initActivity the list must only be cleared
     * and appended to, never reassigned, or the list view would stop seeing updates.
     */
    private List<ProjectList.ProjectItem> mActivityList = new ArrayList<>();
    private HomeActivityAdapter mActivityAdapter;

    /**
     * Banner models handed to the carousel; the list is cleared on each refresh before the new
     * response is appended.
     */
    private List<Banner.Model> kannerList = new ArrayList<>();
    /**
     * Latest application state from initTrain. It stays null until the first successful response,
     * and a failed call keeps the previous value.
     */
    private IsApply mIsApply;
    /**
     * Only the real-name check is tracked, so that onDestroyView can cancel it; the other requests
     * are not kept.
     */
    private Subscription mAuthSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index, null);
        ButterKnife.bind(this, view);

        // initActivity must run before onRefresh, because onRefresh calls notifyDataSetChanged on
        // mActivityAdapter and would otherwise hit a null adapter.
        initActivity();
        onRefresh();
        initRefresh();
        initOnClickListener();


        return view;
    }

    private void initRefresh() {
        srlRefresh.setOnRefreshListener(this);
    }

    private void initKanner() {
        // A TreeMap keeps its keys in natural order, so the map handed to the signer is
        // key-sorted. Its single value mirrors the position argument 1 passed to banner.
        Map<String, String> mm = new TreeMap<>();
        mm.put("position", String.valueOf(1));
        long systemTime = System.currentTimeMillis();
        // The signature and the timestamp argument come from the same systemTime value, so they
        // always agree.
        OkHttpClientManager.HttpHelper.getService()
                .banner(SignUtil.signMD5(GsonUtil.t2Json2(mm), String.valueOf(systemTime)),
                        String.valueOf(systemTime), 1)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<Banner>>() {
                    @Override
                    public void call(Common<Banner> bannerCommon) {
                        // Only status "0" counts as success. Other statuses and errors leave
                        // kannerList empty and skip setRes.
                        if (bannerCommon.getStatus().equals("0")) {
                            kannerList.addAll(bannerCommon.getData().list);
                            indexKanner.setRes(kannerList);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    private void initOnClickListener() {
        // A tapped banner's type, destination, title and model are mapped by KannerAction to an
        // Intent, which is launched from the host activity.
        indexKanner.setSelectedItemOnclickListener(new Kanner.SelectedItemOnclickListener() {
            @Override
            public void itemOnclick(Banner.Model model, View view, int position) {
                getActivity().startActivity(AppActionManager.KannerAction
                        .getActionByValue(model.BannerType, model.DestAddress, model.Title,
                                model.AppModel).getIntent());
            }
        });
    }

    private void initTrain() {
        Map<String, String> mm = new TreeMap<>();
        mm.put("MemberId", UserManager.getInstance().getMemberId());
        mm.put("Token", UserManager.getInstance().getToken());
        long systemTime = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .IsApply(SignUtil.signMD5(GsonUtil.t2Json2(mm), String.valueOf(systemTime)),
                        String.valueOf(systemTime),
                        UserManager.getInstance().getMemberId(),
                        UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<IsApply>>() {
                    @Override
                    public void call(Common<IsApply> isApplyCommon) {
                        if (isApplyCommon.getStatus().equals("0")) {
                            mIsApply = isApplyCommon.getData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
    private void initActivity() {
        // A new list replaces the field initializer's list before the adapter is created, so the
        // field and the adapter share this instance from here on.
        mActivityList = new ArrayList<>();
        mActivityAdapter = new HomeActivityAdapter(getActivity(), mActivityList);
        lvActivitys.setAdapter(mActivityAdapter);
    }

    private void getActivityList() {
        Map<String, String> mm = new TreeMap<>();
        // The map entries mirror the positional arguments 1, 2, 2 and the user id, so the
        // signature covers exactly the values sent: the first page of two items in style 2.
        mm.put("page_index", "1");
        mm.put("page_size", "2");
        mm.put("style", "2");
        mm.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        String time = String.valueOf(System.currentTimeMillis());
        OkHttpClientManager.HttpHelper.getService()
                .GetProjectList(SignUtil.signMD5(GsonUtil.t2Json2(mm), time), time, 1, 2, 2, UserManager.getInstance().getId())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectList>>() {
                    @Override
                    public void call(Common<ProjectList> common) {
                        // Results are appended to the list that onRefresh emptied. A non-zero
                        // status shows the server message, and the adapter is notified in both
                        // cases.
                        if (common.getStatus().equals("0")) {
                            mActivityList.addAll(common.getData().list);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                        mActivityAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }


    /**
     * 功      能：开启创业培训
     */
    @OnClick(R.id.index_train_nav)
    public void startTrain() {
        // A null user info means the user is not logged in: login opens and no verification
        // request is made.
        if (UserManager.getInstance().getUserInfo() == null) {
            LoginActivity.startAct(getActivity(), 0);
            return;
        }
        goToWhere();
    }

    /**
     * 功      能：跳转条件
     */
    private void goToWhere() {
        //按忽略大小写的字典顺序排序的TreeMap
        Map<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // Lower-casing both keys puts "member_id" before "Token". Natural ordering would
                // put "Token" first, because capital letters sort before lower-case ones.
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }
        });
        treeMap.put("member_id", UserManager.getInstance().getMemberId());
        treeMap.put("Token", UserManager.getInstance().getToken());
        long systemTime = System.currentTimeMillis();
        // The subscription is kept so that onDestroyView can cancel it; a second tap overwrites
        // the reference to the first.
        mAuthSubscription = OkHttpClientManager.HttpHelper.getService()
                .getAuthInfo(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), String.valueOf(systemTime)),
                        String.valueOf(systemTime),
                        UserManager.getInstance().getMemberId(),
                        UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<RealNameRes>>() {
                    @Override
                    public void call(Common<RealNameRes> common) {
                        if (common.getStatus().equals("0")) {
                            RealNameRes res = common.getData();
                            // A successful response with no data is handled as no verification on
                            // record, so the user is sent to the verification screen.
                            if (res == null) {
                                UiHelper.shortToast("您未进行实名认证，请先去实名认证");
                                RealNameActivity.startAct(getActivity());
                                return;
                            }
                            // State 1 opens PeriodAllActivity with "all", 2 only shows a pending
                            // notice, and 3 shows a dialog with the rejection reason. Any other
                            // value opens the verification screen.
                            if (res.state == 1) {
                                PeriodAllActivity.startAct(getActivity(), "all");
                            } else if (res.state == 2) {
                                UiHelper.shortToast("实名认证正在审核中,请等待");
                            } else if (res.state == 3) {
                                AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
                                builder.setContext(getActivity())
                                        .setLayoutRes(R.layout.view_alert_two)
                                        .setThemeRes(R.style.CustomDialog)
                                        .setTitle(R.string.null_txt)
                                        .setDesc1("实名认证未通过：" + res.reason)
                                        .setCancelDesc(R.string.cancel)
                                        .setconfirmDesc(R.string.wallet_to_real_name_modify)
                                        .setConfirmOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Confirm closes the dialog before opening the
                                                // verification screen.
                                                builder.dismiss();
                                                RealNameActivity.startAct(getActivity());
                                            }
                                        })
                                        .setCancelOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                builder.dismiss();
                                            }
                                        })
                                        .create()
                                        .show();
                            } else {
                                RealNameActivity.startAct(getActivity());
                            }

                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(getActivity(), 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Transport errors show the throwable's message directly.
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

    private boolean toTrainJudge() {
        // Returns false until initTrain has stored a response, and true only when an application
        // exists and its auth state is 1.
        if (this.mIsApply == null) {
            return false;
        }
        return mIsApply.isApply() && this.mIsApply.getAuthState() == 1;
    }

    /**
     * 功      能：创业意向
     */
    @OnClick(R.id.index_open_nav)
    public void startBusiness() {
        if (UserManager.getInstance().getUserInfo() == null) {
            LoginActivity.startAct(getActivity(), 0);
            return;
        }
        // getIsPurpose 0 opens BusinessIntentionActivity; any other value opens
        // RecommendProjectActivity.
        if (UserManager.getInstance().getIsPurpose() == 0) {
            BusinessIntentionActivity.startAct(getActivity());
        } else {
            RecommendProjectActivity.startAct(getActivity());
        }
    }

    /**
     * 功      能：逛逛项目库
     */
    @OnClick(R.id.index_project_nav)
    public void startProject() {
        if (UserManager.getInstance().getUserInfo() == null) {
            LoginActivity.startAct(getActivity(), 0);
            return;
        }
        MineListActivity.startAct(getActivity(), 5);
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending verification call stops its callback from using getActivity after
        // the view is gone.
        if (mAuthSubscription != null) {
            mAuthSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * 功      能：跳转城市
     */
    @OnClick(R.id.index_ll_zhengzhou)
    public void onZhengZhouClick() {
        // In file order, the city buttons use AREAS_NEWS indexes 0, 3, 1, 4, 2 rather than running
        // in sequence. The flag comes from toTrainJudge at tap time.
        CityActivity.startAct(getActivity(), ConstantConfig.AREAS_NEWS[0],0,toTrainJudge());
    }

    /**
     * 功      能：跳转城市
     */
    @OnClick(R.id.index_ll_zhumadian)
    public void onZhuMaDianClick() {
        CityActivity.startAct(getActivity(), ConstantConfig.AREAS_NEWS[3],0,toTrainJudge());
    }

    /**
     * 功      能：跳转城市
     */
    @OnClick(R.id.index_ll_more)
    public void onMoreClick() {
        // This shortcut passes a literal label instead of an AREAS_NEWS entry.
        CityActivity.startAct(getActivity(), "更多城市",0,toTrainJudge());
    }

    /**
     * 功      能：跳转城市
     */
    @OnClick(R.id.index_ll_luoyang)
    public void onLuoYangClick() {
        CityActivity.startAct(getActivity(), ConstantConfig.AREAS_NEWS[1],0,toTrainJudge());
    }

    /**
     * 功      能：跳转城市
     */
    @OnClick(R.id.index_ll_lankao)
    public void onLanKaoClick() {
        CityActivity.startAct(getActivity(), ConstantConfig.AREAS_NEWS[4],0,toTrainJudge());
    }

    /**
     * 功      能：跳转城市
     */
    @OnClick(R.id.index_ll_anyang)
    public void onAnYangClick() {
        CityActivity.startAct(getActivity(), ConstantConfig.AREAS_NEWS[2],0,toTrainJudge());
    }


    @Override
    public void onRefresh() {
        // Both lists are emptied before their requests start, so responses are appended to empty
        // lists. The adapter is told at once so that stale rows disappear.
        kannerList.clear();
        initKanner();
        mActivityList.clear();
        mActivityAdapter.notifyDataSetChanged();
        getActivityList();
        // The spinner stops right after the requests are issued, not when they complete.
        srlRefresh.setRefreshing(false);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshing mIsApply here keeps the city shortcuts' flag current each time this screen is
        // returned to.
        initTrain();
    }
}
