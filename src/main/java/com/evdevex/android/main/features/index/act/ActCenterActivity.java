/*
 * Shows a server-side list of activities ten at a time, with pull to refresh and load-more.
 * onCreate binds the views, and initUI makes this activity the list's loading listener, gives the
 * list an adapter that shares mActList, and loads page 1. onRefresh resets mPageIndex to 1 and
 * onLoadMore increments it, each before calling getData. The response handlers use mPageIndex to
 * choose between replacing and appending, to pick which indicator to stop, and to step the page
 * back when a load-more fails.
 */
package com.evdevex.android.main.features.index.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.ActivityList;
import com.evdevex.android.main.bean.AssociationInfo;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class ActCenterActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_act)
     XRecyclerView rvAct;
    @BindView(R.id.tv_no_data)
     TextView tvNoData;

    /**
     * Passed to the adapter by reference. The handlers change this list in place and notify the
     * adapter, and never replace the list object.
     */
    private List<AssociationInfo> mActList;
    private ActCenterAdapter mAdapter;
    /**
     * 1-based number of the last requested page. It is changed before each request and stepped
     * back when a later page fails.
     */
    private int mPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_center);
        // Binding must come before initUI, which uses rvAct and tvNoData.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));

        mActList = new ArrayList<>();
        rvAct.hasMore(true);
        rvAct.setPullRefreshEnabled(true);
        rvAct.setLoadingMoreEnabled(true);
        rvAct.setLoadingListener(this);
        rvAct.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ActCenterAdapter(this, mActList);
        rvAct.setAdapter(mAdapter);
        // The first load runs with mPageIndex still 1, so it fills the list the same way a refresh
        // does.
        getData();
    }

    private void getData() {
        // Sorted request params are signed together with the timestamp
        Map<String, String> paramMap = new TreeMap<>();
        // TreeMap sorts the keys as page_index, page_size, user_id, so the JSON handed to signMD5
        // always has the same key order whatever the insertion order.
        paramMap.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        paramMap.put("page_index", String.valueOf(mPageIndex));
        paramMap.put("page_size", String.valueOf(10));
        // The timestamp is read once, so the value that is signed and the value sent beside the
        // signature are always equal.
        long ts = System.currentTimeMillis();
        // The request runs on the io scheduler and the results come back on the ui scheduler,
        // because both handlers touch views.
        OkHttpClientManager.HttpHelper.getService().getActivityList(SignUtil.signMD5(GsonUtil.t2Json2(paramMap), String.valueOf(ts)),
                String.valueOf(ts), UserManager.getInstance().getId(), mPageIndex, 10)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ActivityList>>() {
                    @Override
                    public void call(Common<ActivityList> commonActivityList) {
                        // Only status "0" is treated as success. Any other status shows the
                        // server's message and leaves the list unchanged.
                        if (commonActivityList.getStatus().equals("0")) {
                            if (commonActivityList.getData().list.size() > 0) {
                                tvNoData.setVisibility(View.GONE);
                                rvAct.setVisibility(View.VISIBLE);
                                // On page 1 the old rows are cleared before the new ones are
                                // appended, so a refresh replaces the list and does not duplicate
                                // it.
                                if (mPageIndex == 1) {
                                    mActList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mActList.addAll(commonActivityList.getData().list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                    // An empty later page keeps the rows already shown. Only an
                                    // empty page 1 swaps the list for the no-data text.
                                    if (mPageIndex == 1) {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        rvAct.setVisibility(View.GONE);
                                    }
                            }
                        } else {
                            UiHelper.shortToast(commonActivityList.getMessage());
                        }
                        // Example: a load-more from page 2 asks for page 3, and the server answers
                        // with a non-"0" status. The code stops the load-more indicator and sets
                        // mPageIndex back to 2, so the next load-more asks for page 3 again. An
                        // empty page with status "0" is not stepped back.
                        if (mPageIndex == 1) {
                            rvAct.refreshComplete();
                        } else {
                            rvAct.loadMoreComplete();
                            if (!commonActivityList.getStatus().equals("0")) {
                                mPageIndex--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network errors stop the indicator and leave the list as it was. A failed
                        // load-more steps the page number back.
                        if (mPageIndex == 1) {
                            rvAct.refreshComplete();
                        } else {
                            rvAct.loadMoreComplete();
                            mPageIndex--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the success handler clear the list and stop the refresh indicator.
        mPageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, and the handlers undo it on failure.
        mPageIndex++;
        getData();
    }

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, ActCenterActivity.class));
    }
}
