/*
 * Shows a paged list of share records for the current member, with pull-to-refresh and load-more,
 * or a no-data label when the first page is empty. mPageIndex is the shared cursor: onRefresh
 * resets it to 1 and onLoadMore advances it, and then getData requests 10 records for that page.
 * Each response is matched to the page it asked for, so page 1 replaces the list and later pages
 * append to it. A failed load-more steps the cursor back, so the next attempt asks for the same
 * page.
 */
package com.evdevex.android.main.features.mine.share;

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

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.ShareRecordList;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.mine.list.MineListAdapter;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class ShareRecordFragment extends Fragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rv_record_list)
    XRecyclerView rvRecordList;

    /**
     * Backing list shared with mAdapter. It is cleared and appended to in place, so the adapter
     * sees each change after notifyDataSetChanged without being rebuilt.
     */
    private List mList;
    /**
     * The 1-based page number of the most recent request.
     */
    private int mPageIndex = 1;
    private MineListAdapter mAdapter;

    public static ShareRecordFragment getInstance() {

        return new ShareRecordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_share_list, container, false);
        ButterKnife.bind(this, view);
        initRv();
        getData();
        return view;
    }

    private void initRv() {
        mList = new ArrayList();
        rvRecordList.hasMore(true);
        rvRecordList.setLoadingMoreEnabled(true);
        rvRecordList.setPullRefreshEnabled(true);
        rvRecordList.setLoadingListener(this);
        rvRecordList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MineListAdapter(getActivity(), mList, 6);
        rvRecordList.setAdapter(mAdapter);
    }

    private void getData() {
        Map<String, String> body = new TreeMap<>();
        // The TreeMap body only feeds the signature. The member id, page and page size are also
        // passed as separate call arguments, so both places must change together.
        body.put("referee_id", UserManager.getInstance().getMemberId());
        body.put("page_index", String.valueOf(mPageIndex));
        body.put("page_size", String.valueOf(10));
        long currentTimeMillis = System.currentTimeMillis();
        // Captures the page this request is for. Another refresh or load-more can move mPageIndex
        // before this response arrives, so the callbacks test this captured value instead.
        final int pageIndex = mPageIndex;
        OkHttpClientManager.HttpHelper.getService().getShareRecord(SignUtil.signMD5(GsonUtil.t2Json2(body), String.valueOf(currentTimeMillis)), String.valueOf(currentTimeMillis),
                UserManager.getInstance().getMemberId(), mPageIndex, 10).subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ShareRecordList>>() {
                    @Override
                    public void call(Common<ShareRecordList> common) {
                        if (common.getStatus().equals("0")) {
                            // A non-empty page shows the list. For page 1 the old rows are cleared
                            // first, so a refresh replaces them instead of duplicating them.
                            if (common.getData().list.size() > 0) {
                                rvRecordList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                if (pageIndex == 1) {
                                    mList.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mList.addAll(common.getData().list);
                                mAdapter.notifyDataSetChanged();
                            } else if (pageIndex == 1) {
                                rvRecordList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UiHelper.shortToast(common.getMessage());
                            // A failed load-more is rolled back only if no newer request has moved
                            // the cursor. For example, if page 3 fails while mPageIndex is still
                            // 3, the cursor returns to 2 and the next load-more asks for page 3
                            // again.
                            if (pageIndex > 1 && mPageIndex == pageIndex) {
                                mPageIndex = pageIndex - 1;
                            }
                        }
                        // Ends whichever indicator this request started: refresh for page 1,
                        // load-more for any later page.
                        if (pageIndex == 1) {
                            rvRecordList.refreshComplete();
                        } else {
                            rvRecordList.loadMoreComplete();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (pageIndex == 1) {
                            rvRecordList.refreshComplete();
                        } else {
                            // The same rollback as for a non-zero status, applied when the request
                            // itself throws.
                            if (mPageIndex == pageIndex) {
                                mPageIndex = pageIndex - 1;
                            }
                            rvRecordList.loadMoreComplete();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onRefresh() {
        // Resetting the cursor to 1 makes the response clear the list before adding rows.
        mPageIndex = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The cursor advances before the request is sent, and the callbacks undo this step if the
        // load fails.
        mPageIndex = mPageIndex + 1;
        getData();
    }
}
