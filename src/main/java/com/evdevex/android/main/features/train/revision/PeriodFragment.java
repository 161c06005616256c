/*
 * Shows a list of training periods fetched from the server in one of two modes chosen by a string
 * argument. onCreate reads the mode, and onCreateView binds the views and prepares an empty list
 * and adapter. Each onResume clears the list and requests it again. getPeriods signs the request
 * and keeps a single subscription, which onPause cancels. Refresh and load-more are switched off,
 * and their callbacks do nothing.
 */
package com.evdevex.android.main.features.train.revision;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.PeriodList;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.train.list.PeriodListAdapter;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class PeriodFragment extends Fragment implements XRecyclerView.LoadingListener {
  private static final String PARAM1 = "param1";
  @BindView(R.id.rv_list)
  XRecyclerView rvList;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  private List<PeriodList.Period> mList;
  private PeriodListAdapter mAdapter;
  private String mParam;
  private int currentPage = 1;
  private Subscription mSubscription;
  public static final String PERIOD_ALL = "all";
  public static final String PERIOD_ENROLL = "enroll";

  public static PeriodFragment getInstance(String param) {
    PeriodFragment fragment = new PeriodFragment();
    Bundle bundle = new Bundle();
    bundle.putString(PARAM1, param);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Falls back to PERIOD_ALL when the key is absent, but needs an arguments bundle to exist, as
    // getInstance provides.
    mParam = getArguments().getString(PARAM1, PERIOD_ALL);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view=inflater.inflate(R.layout.activity_period_list, container, false);
    ButterKnife.bind(this,view);
    initRv();
    return view;
  }

  private void initRv(){
    // mList is created here, so onResume depends on onCreateView having run first, which the
    // fragment lifecycle ensures.
    mList=new ArrayList<>();
    rvList.hasMore(false);
    rvList.setLoadingMoreEnabled(false);
    rvList.setPullRefreshEnabled(false);
    rvList.setLoadingListener(this);
    rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new PeriodListAdapter(mList, getActivity());
    rvList.setAdapter(mAdapter);

  }
  private void getData(){
    // Maps the mode to the server style: "all" gives 1, and anything else, such as "enroll", gives
    // 2.
    if (mParam.equals(PERIOD_ALL)){
      getPeriods(1);
    }else{
      getPeriods(2);
    }
  }

  private void getPeriods(int style){
    // A TreeMap keeps the keys sorted, so the JSON passed to the signer has a fixed key order.
    Map<String,String> computeParams = new TreeMap<>();
    computeParams.put("Token", UserManager.getInstance().getToken());
    computeParams.put("user_id", String.valueOf(UserManager.getInstance().getMemberId()));
    computeParams.put("style", String.valueOf(style));

    String sJson = GsonUtil.t2Json2(computeParams);
    long time = System.currentTimeMillis();

    // The same timestamp string is both signed and sent with the request, so both come from this
    // one value of time.
    String sign = SignUtil.signMD5(sJson, String.valueOf(time));

    // Cancelling any earlier request keeps at most one in flight, so two responses cannot both
    // append to the list.
    if (mSubscription != null) {
      mSubscription.unsubscribe();
    }
    mSubscription = OkHttpClientManager.HttpHelper.getService()
            .getPeriodList(sign, String.valueOf(time),String.valueOf(UserManager.getInstance().getMemberId()), UserManager.getInstance().getToken(),style)
            .subscribeOn(Injection.mSchedulerProvider.io())
            .observeOn(Injection.mSchedulerProvider.ui())
            .subscribe(new Action1<Common<PeriodList>>() {
              @Override
              public void call(Common<PeriodList> data) {//请求成功

                // Status "0" means success; a null or empty list switches to the no-data text
                // instead of the list.
                if (data.getStatus().equals("0")){
                  if (data.getData().list!=null&&data.getData().list.size()>0){
                    rvList.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    // Appends rather than replaces; onResume has already cleared the list, so each
                    // resume shows one fresh copy.
                    mList.addAll(data.getData().list);
                    mAdapter.notifyDataSetChanged();
                  }else{
                    rvList.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                  }
                }else if (data.getStatus().equals("1000")){
                  LoginActivity.startAct(getActivity(),0,true);
                }else{
                  UiHelper.shortToast(data.getMessage());
                }

              }
            }, new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                // Failures are only logged; the list stays empty from onResume, and the visibility
                // of the list and the no-data text is left unchanged.
                Log.e("PeriodFragment", "call: ",throwable );

              }
            });
  }

  @Override
  public void onResume() {
    super.onResume();
    mList.clear();
    mAdapter.notifyDataSetChanged();
    getData();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mSubscription != null) {
      mSubscription.unsubscribe();
      mSubscription = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void onLoadMore() {

  }
}
