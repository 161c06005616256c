/*
 * Shows one project list, chosen by the mode string that getInstance stores in the fragment's
 * arguments. On each onResume it clears the list and calls getData, which turns the mode into a
 * style number (1 for apply, 2 for create) and sets the adapter's row type. getData then sends a
 * signed request, whose rows are added to the list, or else the no-data text is shown. Only one
 * request subscription is kept at a time, and it is cancelled when the view is destroyed.
 */
package com.evdevex.android.main.features.mine.project;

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
import com.evdevex.android.main.bean.ProjectList;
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

import rx.Subscription;
import rx.functions.Action1;

public class ProjectFragment extends Fragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_list)
    XRecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private MineListAdapter mAdapter;

    /**
     * Holds PROJECT_APPLY or PROJECT_CREATE, read from the arguments in onCreate.
     */
    private String mParam;
    private static final String PARAM1 = "param1";

    /**
     * Backing list given to MineListAdapter. It is cleared and refilled here, and each change is
     * followed by notifyDataSetChanged.
     */
    private List mList;

    /**
     * The pending list request, so a new request can cancel the previous one and onDestroyView can
     * cancel it on teardown.
     */
    private Subscription mSubscription;

    public static final String PROJECT_APPLY = "apply";
    public static final String PROJECT_CREATE = "create";

    public static ProjectFragment getInstance(String param1) {
        ProjectFragment fragment = new ProjectFragment();
        Bundle args = new Bundle();
        args.putString(PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to PROJECT_APPLY when the argument key is absent.
        mParam = getArguments().getString(PARAM1, PROJECT_APPLY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_list, container, false);
        ButterKnife.bind(this, view);
        initRv();
        return view;
    }

    private void initRv() {
        mList = new ArrayList();
        // Paging and pull-to-refresh are switched off, which is why onLoadMore and onRefresh are
        // empty; the list loads once per resume.
        rvList.hasMore(false);
        rvList.setLoadingMoreEnabled(false);
        rvList.setPullRefreshEnabled(false);
        rvList.setLoadingListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MineListAdapter(getActivity(), mList, 5);
        rvList.setAdapter(mAdapter);
    }

    private void getData() {
        // Any mode other than "apply" is treated as create, style 2.
        if (mParam.equals(PROJECT_APPLY)) {
            getProjects(1);
            mAdapter.setProjectType(true);
        } else {
            getProjects(2);
            mAdapter.setProjectType(false);
        }
    }


    private void getProjects(int style) {
        // A TreeMap iterates keys in sorted order ("style" before "user_id"), so the JSON built
        // for signing always lists them in the same order.
        Map<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        paramsMap.put("style", String.valueOf(style));
        long timestamp = System.currentTimeMillis();
        // Cancelling the earlier request stops a late response from a previous resume from adding
        // its rows to the list that was just cleared.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The signature covers the JSON of the params plus the timestamp string sent with it. The
        // work runs on the io scheduler and the callbacks on the UI scheduler, because they touch
        // views.
        mSubscription = OkHttpClientManager.HttpHelper
                .getService()
                .getProject(SignUtil.signMD5(GsonUtil.t2Json2(paramsMap), String.valueOf(timestamp)), String.valueOf(timestamp)
                        , String.valueOf(UserManager.getInstance().getId()), String.valueOf(style))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectList>>() {
                    @Override
                    public void call(Common<ProjectList> e) {
                        // Status "0" is success. Any other status only shows the server message,
                        // and the views stay as they are.
                        if (e.getStatus().equals("0")) {
                            // An empty result hides the list and shows the no-data text.
                            if (e.getData().list.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                mList.addAll(e.getData().list);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                rvList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else
                            UiHelper.shortToast(e.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Any request error shows the no-data text in place of the list.
                        rvList.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before getData keeps rows from the last visit from being shown twice when the
        // new response is added.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onDestroyView() {
        // Stops a pending response from updating rvList and tvNoData after the view is gone.
        // Setting the field to null means the next getProjects has nothing to cancel.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }
}
