/*
 * Shows a paged list of activity entries fetched from the network in an XRecyclerView, with a
 * no-data view for an empty first page. onCreateView binds the views, and initUI builds the
 * adapter over mActList and starts the first load. onRefresh and onLoadMore set mPageIndex and
 * then call getData. The response callback reads the same mPageIndex to choose between replacing
 * and appending, to pick which loading indicator to stop, and to step the page back after a failed
 * load-more. The request's Subscription is kept so onDestroyView can cancel it before the views
 * are unbound.
 */
package com.evdevex.android.main.features.businessCircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.ActivityList;
import com.evdevex.android.main.bean.AssociationInfo;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.index.act.ActCenterAdapter;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class ActListFragment extends Fragment implements XRecyclerView.LoadingListener {
    private static final String PARAM="param";
    @BindView(R.id.rv_act)
    XRecyclerView rvAct;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    Unbinder unbinder;
    private List<AssociationInfo> mActList;
    /**
     * One-based page number; the value 1 means a first load or pull-to-refresh, and the callbacks
     * branch on it.
     */
    private int mPageIndex=1;
    private ActCenterAdapter mAdapter;
    private String mParam;
    private Subscription mSubscription;

    public static ActListFragment getInstance(String param)
    {
        ActListFragment fragment=new ActListFragment();
        Bundle bundle=new Bundle();
        bundle.putString(PARAM,param);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the inflater and container passed in are not used.
        View view=getLayoutInflater().inflate(R.layout.activity_act_center,null);
        unbinder=ButterKnife.bind(this,view);
        initUI();
        return  view;
    }

    private void initUI() {
        mActList=new ArrayList<>();
        // Set-up must finish before getData, because the response callback writes into mActList
        // and notifies mAdapter.
        rvAct.hasMore(true);
        rvAct.setPullRefreshEnabled(true);
        rvAct.setLoadingMoreEnabled(true);
        rvAct.setLoadingListener(this);
        rvAct.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds the same list instance, so clearing or adding to mActList and then
        // notifying is how rows change.
        mAdapter=new ActCenterAdapter(getActivity(),mActList);
        rvAct.setAdapter(mAdapter);
        getData();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first stops a late response from touching views that unbind is about to
        // clear.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
    // 从网络获取
    private void getData() {
        // A TreeMap iterates keys in sorted order (page_index, page_size, user_id), so the JSON
        // that is signed comes out the same way each time; the same values are also passed as
        // plain call arguments.
        Map<String,String> map=new TreeMap<>();
        map.put("user_id",UserManager.getInstance().getId()+"");
        map.put("page_index",mPageIndex+"");
        map.put("page_size",10+"");
        // One timestamp is used both as signing input and as the sent value, so the two always
        // match.
        long timestamp=System.currentTimeMillis();
        mSubscription = OkHttpClientManager.HttpHelper.getService()
                .getActivityList(SignUtil.signMD5(GsonUtil.t2Json2(map),timestamp+"")
                        ,timestamp+"", UserManager.getInstance().getId(),mPageIndex,10)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui() )
                .subscribe(new Action1<Common<ActivityList>>() {
                    @Override
                    public void call(Common<ActivityList> dataCommon) {
                        if (dataCommon.getStatus().equals("0"))
                        {
                            // A successful but empty page only shows the no-data view on page 1;
                            // on a later page nothing changes and mPageIndex stays advanced.
                            if (dataCommon.getData().list.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                rvAct.setVisibility(View.VISIBLE);
                                // Page 1 clears the old rows first so that a refresh replaces the
                                // list instead of appending to it.
                                if (mPageIndex == 1) {
                                    mActList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mActList.addAll(dataCommon.getData().list);
                                mAdapter.notifyDataSetChanged();
                            }else {
                                if (mPageIndex == 1) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    rvAct.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            UiHelper.shortToast(dataCommon.getMessage());
                        }
                        // The indicator to stop follows the page: page 1 ends the refresh, any
                        // other page ends the load-more.
                        if (mPageIndex == 1)
                        {
                            rvAct.refreshComplete();
                        }else {
                            rvAct.loadMoreComplete();
                            if (!dataCommon.getStatus().equals("0")) {
                                // A load-more with a non-"0" status steps the page back; for
                                // example, 1 goes to 2 on load-more, the call fails, and the index
                                // returns to 1, so the next load-more asks for page 2 again.
                                mPageIndex--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path mirrors the status path: it stops the same indicator and
                        // rolls back a failed load-more page.
                        if (mPageIndex==1){
                            rvAct.refreshComplete();
                        }else {
                            rvAct.loadMoreComplete();
                            mPageIndex--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        mPageIndex=1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so getData sends the next page number.
        mPageIndex++;
        getData();
    }



}
