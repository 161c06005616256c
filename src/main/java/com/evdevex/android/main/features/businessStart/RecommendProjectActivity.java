/*
 * Shows a paged list of recommended projects with pull-to-refresh and load-more. getData fetches
 * the page held in currentPage, with page 1 replacing the list and later pages appending to it;
 * mProjects is the same list the adapter draws from, so each change is followed by
 * notifyDataSetChanged. When a later page fails, currentPage is stepped back so the next load-more
 * asks for the same page again.
 */
package com.evdevex.android.main.features.businessStart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.businessStart.adapter.RecomProjListAdapter;
import com.evdevex.android.main.features.project.bean.ProjectList;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class RecommendProjectActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.ll_have_project)
    LinearLayout llHaveProject;
    @BindView(R.id.rv_recommend_project_list)
    XRecyclerView lv;

    /**
     * Created in initList and shared with the adapter; it must exist before any getData callback
     * runs.
     */
    private List<ProjectList.ProjectItem> mProjects;

    /**
     * One-based page index; onRefresh resets it to 1 and onLoadMore raises it before fetching.
     */
    private int currentPage = 1;

    private RecomProjListAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_project);
        ButterKnife.bind(this);

        initUI();

        initList();

        // Runs after initList because the callbacks use mProjects, mAdapter and lv.
        getData();

    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setTitle("推荐项目");

    }

    private void getData() {
        // The TreeMap keeps its keys sorted; its values repeat the arguments of the call below,
        // and its JSON together with the timestamp is what gets signed.
        Map<String, String> map = new TreeMap<>();
        map.put("page_index",String.valueOf(currentPage));
        map.put("page_size","10");
        map.put("style","1");
        map.put("user_id",String.valueOf(UserManager.getInstance().getId()));
        String timestamp = String.valueOf(System.currentTimeMillis());
        OkHttpClientManager.HttpHelper.getService()
                .GetProjectList(SignUtil.signMD5(GsonUtil.t2Json2(map),timestamp),
                        timestamp,currentPage,10,1, UserManager.getInstance().getId())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectList>>() {
                    @Override
                    public void call(Common<ProjectList> projectListCommon) {
                        if (projectListCommon.getStatus().equals("0")) {
                            // Only an empty first page shows the no-project text; an empty later
                            // page falls to the else branch and appends nothing.
                            if (projectListCommon.getData().list.size() == 0 && currentPage == 1) {
                                tvNoProject.setVisibility(View.VISIBLE);
                                llHaveProject.setVisibility(View.GONE);
                                lv.refreshComplete();
                                // Returns early since the refresh was already completed just
                                // above.
                                return;
                            } else {
                                llHaveProject.setVisibility(View.VISIBLE);
                                tvNoProject.setVisibility(View.GONE);
                                if (currentPage == 1) {
                                    // A refresh clears the old items before the first page is
                                    // added.
                                    mProjects.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mProjects.addAll(projectListCommon.getData().list);
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            UiHelper.shortToast(projectListCommon.getMessage());
                        }
                        // Ends whichever gesture started this fetch: refresh for page 1, load-more
                        // otherwise.
                        if (currentPage == 1)
                            lv.refreshComplete();
                        else {
                            lv.loadMoreComplete();
                            // A non-zero status on a later page undoes the increment: if page 3
                            // fails, currentPage returns to 2 and the next load-more requests 3
                            // again.
                            if (!projectListCommon.getStatus().equals("0"))
                                currentPage--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error shows the no-project text only when no projects are loaded.
                        if (mProjects.isEmpty()) {
                            tvNoProject.setVisibility(View.VISIBLE);
                            llHaveProject.setVisibility(View.GONE);
                        }
                        // Same completion split as the success path; page 1 needs no rollback.
                        if (currentPage == 1) {
                            lv.refreshComplete();
                        }else {
                            lv.loadMoreComplete();
                            currentPage--;
                        }
                    }
                });
    }

    private void initList() {
        mProjects = new ArrayList<>();
        // Load-more and pull-to-refresh are both enabled, and this activity receives their
        // callbacks through setLoadingListener.
        lv.hasMore(true);
        lv.setLoadingMoreEnabled(true);
        lv.setPullRefreshEnabled(true);
        lv.setLoadingListener(this);
        lv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecomProjListAdapter(mProjects,this);
        lv.setAdapter(mAdapter);
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, RecommendProjectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // The page is raised first so getData requests the next one; the callbacks undo this on
        // failure.
        currentPage++;
        getData();
    }


}
