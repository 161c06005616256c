/*
 * Shows one area's content in one of two modes, chosen by the STYLE extra. With style 0, a single
 * request fetches the area data, and assembleData flattens its policy, mentor and business_people
 * lists into one list of rows, each tagged with a CityAdapter view type. With a positive style,
 * getListData fetches pages of ten items for one section: pull-to-refresh resets mIndex to 1 and
 * load-more increments it. Both paths fill mAreaInfos, the same list instance the adapter shows,
 * so each change is followed by notifyDataSetChanged. Each request is signed from the JSON of its
 * sorted parameters plus a timestamp, runs on the io scheduler and is delivered on the ui
 * scheduler.
 */
package com.evdevex.android.main.features.index.city;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.xrecyclerview.XRecyclerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.AreaInfoList;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import rx.functions.Action1;

public class CityActivity extends BaseActivity implements XRecyclerView.LoadingListener {

    /**
     * Intent extra keys, written by startAct and read back in initUI and getData.
     */
    public static final String AREA_INFO = "area";
    public static final String TRAIN_JUDGE = "train";
    public static final String STYLE = "style";

    @BindView(R.id.rv_act)
    XRecyclerView rvAct;

    private CityAdapter mAdapter;
    private List<AreaInfoList.AreaInfo> mAreaInfos;
    /**
     * 1-based page number for getListData. onLoadMore raises it before requesting, and a failed
     * later page steps it back so the next load-more asks for the same page again.
     */
    private int mIndex = 1;
    /**
     * 0 selects the combined view; 1, 2 and 3 are the values CityAdapter passes when a section
     * title is tapped.
     */
    private int style;
    private boolean mTrainJudge;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mAreaInfos = new ArrayList<>();
        // A missing extra yields 0, which means combined mode.
        style = getIntent().getIntExtra(STYLE, 0);
        mTrainJudge = getIntent().getBooleanExtra(TRAIN_JUDGE, false);

        // Only 1 to 3 set a title, but any positive value still turns on paging.
        if (style > 0) {
            if (style == 1) {
                mToolbarLayout.setTitle("创业政策");
            }
            if (style == 2) {
                mToolbarLayout.setTitle("导师团");
            }
            if (style == 3) {
                mToolbarLayout.setTitle("创业人物");
            }
            rvAct.hasMore(true);
            rvAct.setPullRefreshEnabled(true);
            rvAct.setLoadingMoreEnabled(true);

        } else {
            // Combined mode gets everything in one response, so refresh and load-more stay off.
            rvAct.hasMore(false);
            rvAct.setPullRefreshEnabled(false);
            rvAct.setLoadingMoreEnabled(false);

        }

        rvAct.setLoadingListener(this);
        rvAct.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same list, so later add and clear calls here change what it
        // displays.
        mAdapter = new CityAdapter(this, mAreaInfos, getIntent().getStringExtra(AREA_INFO), mTrainJudge);
        rvAct.setAdapter(mAdapter);
        if (style > 0) {
            getListData();
        } else {
            getData();
        }
    }

    private void getData() {
        // TreeMap keeps keys sorted, so the JSON passed to the signature has the same key order
        // every time for the same parameters.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("area", getIntent().getStringExtra(AREA_INFO));

        // One timestamp value feeds both the signature and the request parameter, so the two
        // always agree.
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .getAreaInfo(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), String.valueOf(timestamp)), String.valueOf(timestamp), getIntent().getStringExtra(AREA_INFO))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<AreaInfoList>>() {
                    @Override
                    public void call(Common<AreaInfoList> list) {
                        // "0" is treated as success; any other status shows the server message as
                        // a toast.
                        if (list.getStatus().equals("0")) {
                            assembleData(list.getData());
                            mAdapter.notifyDataSetChanged();

                        } else {
                            UiHelper.shortToast(list.getMessage());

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
     * Turns one response into display rows: a header row first, then for each non-empty section a
     * blank row, a title row and the section's items. Example: 2 policies, no mentors and 1 person
     * give header, blank, title, p1, p2, blank, title, b1, which is 8 rows.
     */
    private void assembleData(AreaInfoList areaInfoList) {

        // Used only as the outer instance needed to construct the inner AreaInfo rows.
        AreaInfoList areaInfoList1 = new AreaInfoList();

        AreaInfoList.AreaInfo areaInfo = areaInfoList1.new AreaInfo();
        // The header row is added even when every section is empty.
        areaInfo.style = CityAdapter.VIEW_TYPE_HEADER;
        mAreaInfos.add(areaInfo);

        // Each section list must be non-null; an empty one adds no rows at all.
        if (areaInfoList.policy.size() > 0) {
            AreaInfoList.AreaInfo blankInfo = areaInfoList1.new AreaInfo();
            blankInfo.style = CityAdapter.VIEW_TYPE_BLANK;
            mAreaInfos.add(blankInfo);

            AreaInfoList.AreaInfo dataInfo = areaInfoList1.new AreaInfo();
            dataInfo.style = CityAdapter.VIEW_TYPE_DATA_HEADER;
            dataInfo.title = "创业政策";
            mAreaInfos.add(dataInfo);
            // Items are appended as received; their own style values decide which holder
            // CityAdapter builds.
            mAreaInfos.addAll(areaInfoList.policy);
        }

        if (areaInfoList.mentor.size() > 0) {
            AreaInfoList.AreaInfo blankInfo = areaInfoList1.new AreaInfo();
            blankInfo.style = CityAdapter.VIEW_TYPE_BLANK;
            mAreaInfos.add(blankInfo);

            AreaInfoList.AreaInfo dataInfo = areaInfoList1.new AreaInfo();
            dataInfo.style = CityAdapter.VIEW_TYPE_DATA_HEADER;
            dataInfo.title = "导师团";
            mAreaInfos.add(dataInfo);
            mAreaInfos.addAll(areaInfoList.mentor);
        }

        if (areaInfoList.business_people.size() > 0) {
            AreaInfoList.AreaInfo blankInfo = areaInfoList1.new AreaInfo();
            blankInfo.style = CityAdapter.VIEW_TYPE_BLANK;
            mAreaInfos.add(blankInfo);

            AreaInfoList.AreaInfo dataInfo = areaInfoList1.new AreaInfo();
            dataInfo.style = CityAdapter.VIEW_TYPE_DATA_HEADER;
            dataInfo.title = "创业人物";
            mAreaInfos.add(dataInfo);
            mAreaInfos.addAll(areaInfoList.business_people);
        }

    }

    /**
     * Requests one page of the section given by style, page mIndex, ten items per page.
     */
    private void getListData() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("area", getIntent().getStringExtra(AREA_INFO));
        treeMap.put("style", String.valueOf(style));
        treeMap.put("page_index", String.valueOf(mIndex));
        // The page size here must match the 10 passed to the call below, so the signature covers
        // the values actually sent.
        treeMap.put("page_size", String.valueOf(10));
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .getAreaInfoList(SignUtil.signMD5(GsonUtil.t2Json2(treeMap), String.valueOf(timestamp)), String.valueOf(timestamp), getIntent().getStringExtra(AREA_INFO), style, mIndex, 10)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<AreaInfoList>>() {
                    @Override
                    public void call(Common<AreaInfoList> list) {
                        if (list.getStatus().equals("0")) {
                            // The first page replaces the whole list; later pages are appended.
                            if (mIndex == 1) {
                                mAreaInfos.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mAreaInfos.addAll(list.getData().list);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            UiHelper.shortToast(list.getMessage());

                        }
                        // Stops whichever indicator started the request: refresh for page 1,
                        // load-more otherwise.
                        if (mIndex == 1) {
                            rvAct.refreshComplete();

                        } else {
                            rvAct.loadMoreComplete();
                            // Rolls back a failed later page. For example, mIndex goes to 3 in
                            // onLoadMore, the status is not "0", so it returns to 2 and the next
                            // load-more asks for 3 again.
                            if (!list.getStatus().equals("0")) {
                                mIndex--;
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A network error gets the same rollback but shows no toast.
                        if (mIndex == 1) {
                            rvAct.refreshComplete();

                        } else {
                            rvAct.loadMoreComplete();
                            mIndex--;
                        }

                    }
                });

    }

    @Override
    public void onRefresh() {
        // Always restarts from the first page, and getListData then clears the old rows.
        mIndex = 1;
        getListData();
    }

    @Override
    public void onLoadMore() {
        mIndex++;
        getListData();
    }

    /**
     * Opens this screen for an area; style 0 gives the combined view, and 1 to 3 page one section.
     */
    public static void startAct(Context context, String area, int style, boolean mTrainJudge) {
        Intent intent = new Intent(context, CityActivity.class);
        intent.putExtra(AREA_INFO, area);
        intent.putExtra(STYLE, style);
        intent.putExtra(TRAIN_JUDGE, mTrainJudge);
        context.startActivity(intent);

    }

}
