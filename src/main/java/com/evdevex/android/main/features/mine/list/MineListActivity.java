/*
 * Shows one of six personal lists, chosen by an int extra: history, comments, collections,
 * followers, followed users and projects. initRv sets the title for that list, starts its loader,
 * and turns refresh and paging on only for comments, followers and followed users. Network loaders
 * put their parameters in a TreeMap, sign its JSON together with a timestamp, and subscribe on the
 * io scheduler with results observed on the ui scheduler. Each loader appends results to mList,
 * the single list shared with the adapter. Paging state lives in mIndex: onRefresh resets it to 1
 * and clears the list, onLoadMore increments it, and failed later pages step it back.
 */
package com.evdevex.android.main.features.mine.list;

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
import com.evdevex.android.main.bean.Collect;
import com.evdevex.android.main.bean.Comments;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.MyAttention;
import com.evdevex.android.main.bean.ProjectList;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.index.project.EditProjectActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

/**
 * @描述 我的 的列表展示 我的项目、我的收藏等
 */

public class MineListActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Intent extra key read in initUI and written by startAct.
     */
    public static final String FLAG = "flag";

    @BindView(R.id.rv_list)
    XRecyclerView rvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Overwritten in initUI. A missing extra yields -1, which matches no case, so no title is set
     * and nothing is loaded.
     */
    private int mFlag = 0;
    /**
     * One-based page number sent as page_index. onLoadMore raises it before the request, and a
     * failed page other than the first lowers it again.
     */
    private int mIndex = 1;
    /**
     * Raw list whose element type depends on mFlag. The adapter holds this same instance, so
     * loaders change it in place with clear and addAll and then notify.
     */
    private List mList;
    private MineListAdapter mMineListAdapter;
    private HistoryDao mHistoryDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_list);
        ButterKnife.bind(this);
        initUI();
        initRv();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        // Default -1 stands for "no list selected".
        mFlag = getIntent().getIntExtra(FLAG, -1);
    }

    private void initRv() {
        // Created before the switch because the loaders append to it. For flag 0, getHistoryData
        // replaces it with the list read from the database, before the adapter is built below.
        mList = new ArrayList<>();

        switch (mFlag) {
            case 0:
                mToolbarLayout.setTitle("历史记录");
                getHistoryData();
                // With paging and both gestures off, onRefresh and onLoadMore are not triggered
                // for this list. Their switches also handle only flags 1, 3 and 4.
                rvList.hasMore(false);
                rvList.setLoadingMoreEnabled(false);//取消加载更多
                rvList.setPullRefreshEnabled(false);//取消下拉刷新
                break;
            case 1:
                mToolbarLayout.setTitle("我的评论");
                getMyComment();
                rvList.hasMore(true);
                rvList.setLoadingMoreEnabled(true);
                rvList.setPullRefreshEnabled(true);
                break;
            case 2:
                mToolbarLayout.setTitle("我的收藏");
                getMyCollect();
                rvList.hasMore(false);
                rvList.setLoadingMoreEnabled(false);
                rvList.setPullRefreshEnabled(false);
                break;
            case 3:
                mToolbarLayout.setTitle("关注我的");
                getMyFans();
                rvList.hasMore(true);
                rvList.setLoadingMoreEnabled(true);
                rvList.setPullRefreshEnabled(true);
                break;
            case 4:
                mToolbarLayout.setTitle("我的关注");
                getMyAttention();
                rvList.hasMore(true);
                rvList.setLoadingMoreEnabled(true);
                rvList.setPullRefreshEnabled(true);
                break;
            case 5:
                mToolbarLayout.setTitle("我有项目");
                // Only this list shows a right toolbar action. Tapping it goes to
                // onToolbarRightClick, which opens the project editor.
                mToolbarLayout.setRightTxt("添加");
                // Second overload styles the right text: colour 333333 at size 16.
                mToolbarLayout.setRightTxt(getResources().getColor(R.color.color_333333), 16.0F);
                getProjects();
                rvList.hasMore(false);
                rvList.setLoadingMoreEnabled(false);
                rvList.setPullRefreshEnabled(false);
                break;
        }

        // Set for every flag. It only acts for flags whose gestures were enabled above.
        rvList.setLoadingListener(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Built after the loaders were started. Their callbacks use mMineListAdapter, which is
        // assigned here, and the adapter receives the same mList instance.
        mMineListAdapter = new MineListAdapter(this, mList, mFlag);
        rvList.setAdapter(mMineListAdapter);
    }

    /**
     * 获取我的项目
     */
    private void getProjects() {
        // A TreeMap iterates keys in sorted order, so the map passed to t2Json2 always lists
        // user_id before style, whatever order the puts come in.
        Map map = new TreeMap();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        map.put("style", "2");
        long timestamp = System.currentTimeMillis();
        // The signature covers the JSON of the map plus the timestamp string. The same timestamp
        // string and the same values ("2" for style) are passed separately, so those arguments
        // must stay equal to the map entries.
        OkHttpClientManager.HttpHelper.getService().getProject(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)), String.valueOf(timestamp),
                String.valueOf(UserManager.getInstance().getId()), "2")
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectList>>() {
                    @Override
                    public void call(Common<ProjectList> common) {
                        // Only "0" counts as success. Any other status, including "1000", just
                        // shows the server message here.
                        if (common.getStatus().equals("0")) {
                            if (common.getData().list.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                // Appends rather than replaces, so a reload must clear mList
                                // first, as onActivityResult does.
                                mList.addAll(common.getData().list);
                                mMineListAdapter.notifyDataSetChanged();
                            } else {
                                rvList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 获得我的关注
     */
    private void getMyAttention() {
        Map map = new TreeMap();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        // Page index comes from mIndex at call time. The page size 10 must match the 10 passed to
        // getMyFocus below.
        map.put("page_index", String.valueOf(mIndex));
        map.put("page_size", String.valueOf(10));
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().getMyFocus(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)), String.valueOf(timestamp),
                String.valueOf(UserManager.getInstance().getId()), String.valueOf(mIndex), String.valueOf(10))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<MyAttention>>() {
                    @Override
                    public void call(Common<MyAttention> common) {
                        if (common.getStatus().equals("0")) {
                            // An empty later page leaves the rows already shown in place. Only an
                            // empty first page swaps in the no-data text. Example: page 3 returns
                            // 0 items with status "0", so the list stays as is and mIndex stays 3.
                            if (common.getData().list.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                mList.addAll(common.getData().list);
                                mMineListAdapter.notifyDataSetChanged();
                            } else if (mIndex == 1) {
                                rvList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(MineListActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }

                        // Which indicator to stop is chosen from mIndex. Page 1 means the first
                        // load or a pull refresh, so refreshComplete is called even on the first
                        // load, when no refresh gesture was active.
                        if (mIndex == 1) {
                            rvList.refreshComplete();
                        } else {
                            rvList.loadMoreComplete();
                            // Stepping back lets the next load-more ask for the same page again.
                            // Example: onLoadMore raises mIndex from 2 to 3, the server answers
                            // with an error, mIndex returns to 2, and the next scroll requests
                            // page 3 again.
                            if (!common.getStatus().equals("0")) {
                                mIndex--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    // Failures stop the indicators and step the page back; nothing is shown to the user.
                    @Override
                    public void call(Throwable throwable) {
                        if (mIndex == 1) {
                            rvList.refreshComplete();
                        } else {
                            rvList.loadMoreComplete();
                            mIndex--;
                        }
                    }
                });
    }

    /**
     * 获得关注我的
     */
    private void getMyFans() {
        // Same paging, status and indicator flow as getMyAttention, but it calls getMyFans. The
        // response is also parsed as MyAttention.
        Map map = new TreeMap();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        map.put("page_index", String.valueOf(mIndex));
        map.put("page_size", String.valueOf(10));
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().getMyFans(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)), String.valueOf(timestamp),
                String.valueOf(UserManager.getInstance().getId()), String.valueOf(mIndex), String.valueOf(10))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<MyAttention>>() {
                    @Override
                    public void call(Common<MyAttention> common) {
                        if (common.getStatus().equals("0")) {
                            if (common.getData().list.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                mList.addAll(common.getData().list);
                                mMineListAdapter.notifyDataSetChanged();
                            } else if (mIndex == 1) {
                                rvList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(MineListActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }

                        if (mIndex == 1) {
                            rvList.refreshComplete();
                        } else {
                            rvList.loadMoreComplete();
                            if (!common.getStatus().equals("0")) {
                                mIndex--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mIndex == 1) {
                            rvList.refreshComplete();
                        } else {
                            rvList.loadMoreComplete();
                            mIndex--;
                        }
                    }
                });
    }

    /**
     * 获取我的收藏
     */
    private void getMyCollect() {
        // No paging parameters are sent, so the whole collection arrives in one response.
        Map map = new TreeMap();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().getMyCollect(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)), String.valueOf(timestamp),
                String.valueOf(UserManager.getInstance().getId()))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<Collect>>() {
                    @Override
                    public void call(Common<Collect> common) {
                        if (common.getStatus().equals("0")) {
                            if (common.getData().list.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                mList.addAll(common.getData().list);
                                mMineListAdapter.notifyDataSetChanged();
                            } else {
                                // With no paging, an empty response always shows the no-data text.
                                rvList.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(MineListActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Unlike the paged loaders, a failure here shows the error text and swaps
                        // the list for the no-data view.
                        UiHelper.shortToast(throwable.getMessage());
                        rvList.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 我的评论
     */
    private void getMyComment() {
        Map map = new TreeMap();
        map.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        map.put("page_index", String.valueOf(mIndex));
        map.put("page_size", String.valueOf(10));
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().getMyComments(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)), String.valueOf(timestamp),
                String.valueOf(UserManager.getInstance().getId()), String.valueOf(mIndex), String.valueOf(10))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<Comments>>() {
                    @Override
                    public void call(Common<Comments> common) {
                        if (common.getStatus().equals("0")) {
                            if (common.getData().list.size() > 0) {
                                rvList.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                // On page 1, existing rows are dropped before appending. So the
                                // first load, or a refresh whose clear in onRefresh was followed
                                // by another response, shows each first-page item once rather than
                                // twice.
                                if (mIndex == 1) {
                                    mList.clear();
                                    mMineListAdapter.notifyDataSetChanged();
                                }
                                mList.addAll(common.getData().list);
                                mMineListAdapter.notifyDataSetChanged();

                            } else {
                                // An empty later page keeps the rows already loaded. Only an empty
                                // first page shows the no-data text.
                                if (mIndex == 1) {
                                    rvList.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(MineListActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }

                        if (mIndex == 1) {
                            rvList.refreshComplete();
                        } else {
                            rvList.loadMoreComplete();
                            if (!common.getStatus().equals("0")) {
                                mIndex--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mIndex == 1) {
                            rvList.refreshComplete();
                        } else {
                            rvList.loadMoreComplete();
                            mIndex--;
                        }
                    }
                });
    }

    /**
     * 获取 历史记录
     */
    private void getHistoryData() {
        // Read synchronously from the local database, so the visibility below can be decided at
        // once. mList now refers to the DAO's list, not the one created in initRv.
        mHistoryDao = new HistoryDao(MineListActivity.this);
        mList = mHistoryDao.readAllDesc();

        if (mList.size() > 0) {
            rvList.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        } else {
            rvList.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onToolbarRightClick(View leftView) {
        super.onToolbarRightClick(leftView);
        EditProjectActivity.startAct(this, 0);
    }

    @Override
    public void onRefresh() {
        // Page back to 1 and the list cleared before the request, so stale rows vanish at once and
        // the loader's mIndex == 1 branches apply.
        mIndex = 1;
        mList.clear();
        mMineListAdapter.notifyDataSetChanged();

        // Only the paged lists reload. Other flags never get here, because their pull refresh is
        // disabled in initRv.
        switch (mFlag) {
            case 1:
                getMyComment();
                break;
            case 3:
                getMyFans();
                break;
            case 4:
                getMyAttention();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // Raised before the request is sent. Each paged loader lowers it again if the page fails,
        // so it always points at the last page that loaded.
        mIndex++;

        switch (mFlag) {
            case 1:
                getMyComment();
                break;
            case 3:
                getMyFans();
                break;
            case 4:
                getMyAttention();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the project editor. Other results leave the list
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == EditProjectActivity.ACTIVITY_REQUEST_CODE) {
                //项目编辑完成刷新我的项目列表
                mList.clear();
                // Clearing is needed because getProjects appends. Without it the old projects
                // would stay on screen next to the reloaded ones.
                mMineListAdapter.notifyDataSetChanged();
                getProjects();
            }
        }
    }

    /**
     * flag 0 to 5 selects history, comments, collections, followers, followed users or projects.
     * Any other value opens an untitled empty screen.
     */
    public static void startAct(Context context, int flag) {
        Intent intent = new Intent(context, MineListActivity.class);
        intent.putExtra(FLAG, flag);
        context.startActivity(intent);
    }
}
