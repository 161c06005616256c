/*
 * Shows a paged list of projects fetched from the server, with pull-to-refresh and load-more, plus
 * two buttons that send the user to login or to other screens. onCreateView binds the views,
 * builds the list with an adapter that shares the mProjects list, and fetches the first page.
 * onRefresh and onLoadMore only move currentPage and call getData. The response callback then
 * replaces the list for page 1 or appends to it for later pages. On a failed load-more,
 * currentPage steps back so the same page is requested again.
 */
package com.evdevex.android.main.features.project;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.evdevex.android.main.features.businessStart.BusinessIntentionActivity;
import com.evdevex.android.main.features.businessStart.RecommendProjectActivity;
import com.evdevex.android.main.features.mine.list.MineListActivity;
import com.evdevex.android.main.features.project.bean.ProjectList;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

//项目
public class ProjectFragment extends Fragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_project)
    XRecyclerView lv;

    @BindView(R.id.btn_iWantOpen)
    Button btnIWantOpen;
    @BindView(R.id.btn_iHavePro)
    Button btnIHavePro;
    @BindView(R.id.ll_project_parent)
    LinearLayout llProjectParent;

    /**
     * Page number that the next getData requests. A value of 1 means refresh mode, which clears
     * the list and stops the refresh indicator instead of the load-more indicator.
     */
    private int currentPage = 1;

    /**
     * The adapter holds this same list object. Changes made here, followed by
     * notifyDataSetChanged, are exactly what the list shows.
     */
    private List<ProjectList.ProjectItem> mProjects;


    private ProjectListAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_project, null);
        ButterKnife.bind(this, view);
        // initList has to run before getData, because the response callback uses both mProjects
        // and mAdapter.
        initList();
        getData();
        return view;
    }

    private void initList() {
        mProjects = new ArrayList<>();
        lv.hasMore(true);
        lv.setLoadingMoreEnabled(true);
        lv.setPullRefreshEnabled(true);
        // This fragment receives onRefresh and onLoadMore from the list.
        lv.setLoadingListener(this);
        lv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ProjectListAdapter(mProjects, getActivity());
        lv.setAdapter(mAdapter);
    }

    private void getData() {
        // A TreeMap iterates its keys in sorted order, so the map handed to the signer has a fixed
        // key order no matter the order of the puts.
        TreeMap<String, String> treeMap = new TreeMap<>();
        // These values mirror the arguments passed to GetProjectList below (currentPage, 10, 2,
        // user id). The signature is computed over this map, so a change to one must be made to
        // the other.
        treeMap.put("page_index", currentPage + "");
        treeMap.put("page_size", 10 + "");
        treeMap.put("style", 2 + "");

        //用户id
        treeMap.put("user_id", UserManager.getInstance().getId() + "");

        // The timestamp is computed once, so the signed value and the sent value are identical.
        final String timestamp = String.valueOf(System.currentTimeMillis());

        OkHttpClientManager.HttpHelper.getService().GetProjectList(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), timestamp),
                timestamp,
                currentPage,
                10,
                2,
                UserManager.getInstance().getId())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectList>>() {
                    @Override
                    public void call(Common<ProjectList> common) {
                        // Status "0" is success; any other status shows the server message and
                        // leaves the list untouched.
                        if (common.getStatus().equals("0")) {
                            // Page 1 replaces the list. For example, a pull-to-refresh after three
                            // loaded pages drops all 30 items and then adds the first 10.
                            if (currentPage == 1) {
                                mProjects.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mProjects.addAll(common.getData().list);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                        // The indicator to stop is chosen by currentPage, matching whichever of
                        // onRefresh or onLoadMore started the request.
                        if (currentPage == 1) {
                            lv.refreshComplete();
                        } else {
                            lv.loadMoreComplete();
                            // A failed load-more goes back a page so the same page is asked for
                            // again next time.
                            if (!common.getStatus().equals("0")) {
                                currentPage--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a network or parse error, the indicator is stopped, a load-more goes
                        // back a page, and the list is left as it was.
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
        // A refresh always restarts from the first page.
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the fetch. For example, with page 2 loaded, this requests
        // page 3; if that request fails, currentPage goes back to 2.
        currentPage++;
        getData();
    }


    @OnClick(R.id.btn_iWantOpen)
    public void IWantOpen() {
        // Null user info is treated as not logged in, so the login screen opens instead.
        if (UserManager.getInstance().getUserInfo() == null) {
            LoginActivity.startAct(getActivity(), 0);
        } else {
            if (UserManager.getInstance().getIsPurpose() == 0) { //跳转到选择意向

                BusinessIntentionActivity.startAct(getActivity());
            } else {//推荐项目
                RecommendProjectActivity.startAct(getActivity());
            }
        }
    }

    @OnClick(R.id.btn_iHavePro)
    public void IHavePro() {
        if (UserManager.getInstance().getUserInfo() == null) {
            LoginActivity.startAct(getActivity(), 0);
        } else {
            // Opens MineListActivity with argument 5; a login is required first.
            MineListActivity.startAct(getActivity(), 5);
        }
    }


}
