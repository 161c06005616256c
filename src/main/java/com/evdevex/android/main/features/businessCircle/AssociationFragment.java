/*
 * Shows a paged feed of community posts in an XRecyclerView, with pull-to-refresh and load-more.
 * onCreateView binds views, builds the adapter over the shared mAssociations list, and requests
 * the first page. onRefresh and onLoadMore set currentPage and then call getData, whose callbacks
 * use currentPage to replace or append rows and to pick the indicator to stop. The floating button
 * opens ReleaseTopicActivity for a result, or the login screen when there is no user info. A
 * matching OK result then triggers a refresh.
 */
package com.evdevex.android.main.features.businessCircle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessCircle.bean.AssociationList;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class AssociationFragment extends Fragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.lv_association)
    XRecyclerView lv;
    @BindView(R.id.fab)
    ImageView fab;
    private List<AssociationList.Association> mAssociations;
    private AssociationAdapter mAdapter;
    /**
     * One-based page number shared by the request and its callbacks; 1 means a first load or a
     * refresh.
     */
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, as a fragment view requires.
        View inflate = inflater.inflate(R.layout.fragment_association, container, false);
        ButterKnife.bind(this, inflate);
        initList();
        // getData runs after initList, because the callback writes into mAssociations and notifies
        // mAdapter.
        getData();
        return inflate;
    }

    private void initList() {
        mAssociations = new ArrayList<>();
        lv.hasMore(true);
        lv.setLoadingMoreEnabled(true);
        lv.setPullRefreshEnabled(true);
        lv.setLoadingListener(this);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the same list instance, so changes here show up after notify.
        mAdapter = new AssociationAdapter(mAssociations, getActivity());
        lv.setAdapter(mAdapter);
    }

    private void getData() {
        // A TreeMap gives sorted keys, so the signed JSON is built in a fixed key order; the same
        // values are also passed as separate arguments.
        Map<String, String> map = new TreeMap<>();
        map.put("page_index", String.valueOf(currentPage));
        map.put("page_size", "10");
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        // One timestamp string serves both the signature and the request.
        String timestamp = String.valueOf(System.currentTimeMillis());
        OkHttpClientManager.HttpHelper.getService()
                .GetCommunityList(SignUtil.signMD5(GsonUtil.t2Json2(map), timestamp),
                        timestamp, UserManager.getInstance().getId(),currentPage,10)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<AssociationList>>() {
                    @Override
                    public void call(Common<AssociationList> common) {
                        // A successful page is appended even when it is empty; no empty-state view
                        // is shown here.
                        if (common.getStatus().equals("0")) {
                            // Page 1 clears the list first so that a refresh replaces the rows.
                            if (currentPage == 1) {
                                mAssociations.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mAssociations.addAll(common.getData().list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                        if (currentPage == 1) {
                            lv.refreshComplete();
                        } else {
                            lv.loadMoreComplete();
                            // A load-more with a non-"0" status steps back; for example, page 2
                            // fails and currentPage returns to 1, so the next load-more asks for 2
                            // again.
                            if (!common.getStatus().equals("0")) {
                                currentPage--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The error path stops the same indicator, chosen by currentPage, and a
                        // failed load-more steps the page back.
                        if (currentPage == 1) {
                            lv.refreshComplete();
                        } else {
                            lv.loadMoreComplete();
                            currentPage--;
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        currentPage++;
        getData();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        // Without user info, the login screen opens and the publish screen does not.
        if (UserManager.getInstance().getUserInfo() == null) {
            LoginActivity.startAct(getActivity(),0);
            return;
        }
        startActivityForResult(new Intent(getActivity(), ReleaseTopicActivity.class), ReleaseTopicActivity.PUBLISH_TOPIC_REQUST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 300 reloads the feed from page 1.
        if (resultCode==Activity.RESULT_OK&&requestCode==300){
            onRefresh();
        }
    }
}
