/*
 * Shows a paged, pull-to-refresh list of teachers, requesting 10 per page. initUI hands one shared
 * list to the adapter and fetches the first page. getData signs the paging parameters with a
 * timestamp, runs the request on the io scheduler and handles the reply on the UI thread,
 * appending rows to that shared list. mPageIndex is shared state: onRefresh resets it to 1 and
 * clears the list, onLoadMore raises it before fetching, and a failed load-more lowers it again.
 * mSubscription holds the latest request so a refresh or onDestroy can cancel it.
 */
package com.evdevex.android.main.features.index.service;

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
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.TeacherList;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

public class BusinessTeacherActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_teacher)
    XRecyclerView rvTeacher;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * The same instance is given to the adapter, so it is only cleared or appended in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<TeacherList.TeacherInfo> mTeacherList;
    private BusinessTeacherAdapter mAdapter;
    /**
     * One-based page being requested; the reply handlers treat page 1 as a refresh and anything
     * higher as a load-more.
     */
    private int mPageIndex = 1;
    private Subscription mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_teacher);
        // Must run before initUI, which dereferences rvTeacher and tvNoData; without it those
        // fields stay null.
        ButterKnife.bind(this);
        initUI();
    }

    @Override
    protected void onDestroy() {
        if (mSubscription != null) {
            // Stops a pending reply from touching views after the activity is gone.
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mTeacherList = new ArrayList<>();
        rvTeacher.hasMore(true);
        rvTeacher.setPullRefreshEnabled(true);
        rvTeacher.setLoadingMoreEnabled(true);
        rvTeacher.setLoadingListener(this);
        rvTeacher.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BusinessTeacherAdapter(this, mTeacherList);
        rvTeacher.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        // A TreeMap iterates in key order, so page_index comes before page_size in the text that
        // is signed.
        Map<String, String> map = new TreeMap<>();
        map.put("page_index", String.valueOf(mPageIndex));
        // This 10 must match the page size passed to getTeacherList below, or the signature covers
        // different values from the request.
        map.put("page_size", String.valueOf(10));
        // One timestamp string feeds both the signature and the request, so the two stay
        // consistent.
        long currentSeconds = System.currentTimeMillis();

        mSubscription = OkHttpClientManager.HttpHelper.getService().getTeacherList(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(currentSeconds)),
        String.valueOf(currentSeconds), mPageIndex, 10)
        .subscribeOn(Injection.mSchedulerProvider.io())
        .observeOn(Injection.mSchedulerProvider.ui())
        .subscribe(new Action1<Common<TeacherList>>() {
            @Override
            public void call(Common<TeacherList> listCommon) {
                // Only status "0" adds rows; any other status adds nothing and leaves the list as
                // it was.
                if (listCommon.getStatus().equals("0")) {
                    mTeacherList.addAll(listCommon.getData().list);
                    mAdapter.notifyDataSetChanged();
                }
                // The empty view is decided only on page 1. For example, a first page with zero
                // teachers shows tvNoData and hides the list.
                if (mPageIndex == 1) {
                    rvTeacher.refreshComplete();
                    if (mTeacherList.size() == 0) {
                        tvNoData.setVisibility(View.VISIBLE);
                        rvTeacher.setVisibility(View.GONE);
                    }else {
                        tvNoData.setVisibility(View.GONE);
                        rvTeacher.setVisibility(View.VISIBLE);
                    }
                }else {
                    rvTeacher.loadMoreComplete();
                    // A non-zero status on a load-more steps the page back. If page 3 fails,
                    // mPageIndex returns to 2 and the next scroll asks for page 3 again.
                    if (!listCommon.getStatus().equals("0")) {
                        mPageIndex--;
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Failures stop whichever spinner is running, and a failed load-more steps
                // mPageIndex back so the same page is requested again.
                if (mPageIndex == 1) {
                    rvTeacher.refreshComplete();
                }else {
                    rvTeacher.loadMoreComplete();
                    mPageIndex--;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // An in-flight request is cancelled, so its callbacks never run. If it was a load-more,
        // its footer spinner is stopped here instead.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            if (mPageIndex > 1) {
                rvTeacher.loadMoreComplete();
            }
        }
        // Reset before getData, which reads mPageIndex when it builds the request.
        mPageIndex = 1;
        mTeacherList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the fetch. The reply handlers undo this if the page fails.
        mPageIndex++;
        getData();
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, BusinessTeacherActivity.class);
        context.startActivity(intent);
    }
}
