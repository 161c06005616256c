/*
 * Shows and edits one of two plan forms, chosen by the int extra "flag": 4 gives an organization
 * form (owner salary, jobs, certificates, insurance, partners), and 5 gives a fixed assets form
 * (devices, traffic, office, electronic, invisible assets, start fee, other, plus construction and
 * repair cost). onCreate reads the extras, reveals that form's views, wires listeners, builds
 * empty lists and adapters, then initData fills them from the server. Rows are added or edited in
 * ActSYBPlanCommonAdd, and onActivityResult folds each returned item into the list matching its
 * resultCode. Submit validates, then posts mStructureInfo or mAssertsInfo with an MD5 signature
 * over its JSON plus a timestamp.
 */
package com.evdevex.android.main.features.train;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.SYBPlanAssertsDataInfo;
import com.evdevex.android.main.bean.SYBPlanFixedAssertsInfo;
import com.evdevex.android.main.bean.SYBPlanOrganizationDataInfo;
import com.evdevex.android.main.bean.SYBPlanOrganizationStructureInfo;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.train.adapter.SYBPlanCommonAdapter;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.view.SwipeMenuListViewNoScroll;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;
import com.evdevex.swipemenulistview.SwipeMenu;
import com.evdevex.swipemenulistview.SwipeMenuCreator;
import com.evdevex.swipemenulistview.SwipeMenuItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * One activity serves both forms and is its own listener for clicks, radio checks and list item
 * clicks. Each callback dispatches on the view id and, where a view is shared by the two forms, on
 * flag.
 */
public class ActSYBPlanCommon extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener {
    /**
     * Section 1 holds job rows when flag is 4 and device rows when flag is 5; lvItem1 gets a
     * different adapter and list in each mode.
     */
    @BindView(R.id.llItem1)
    LinearLayout llItem1;
    @BindView(R.id.tvItemDesc1)
    TextView tvItemDesc1;
    @BindView(R.id.tvAddItem1)
    TextView tvAddItem1;
    @BindView(R.id.imgLine1)
    ImageView imgLine1;
    @BindView(R.id.lvItem1)
    SwipeMenuListViewNoScroll lvItem1;

    /**
     * Owner salary row, made visible only by showOrganizationViews, so it appears only when flag
     * is 4.
     */
    @BindView(R.id.llOwner)
    LinearLayout llOwner;
    /**
     * An EditText despite its prefix. Its trimmed text is parsed with Double.valueOf on submit and
     * becomes the owner row's salary.
     */
    @BindView(R.id.tvOwnerSalary)
    EditText tvOwnerSalary;
    @BindView(R.id.imgOwnerLine)
    ImageView imgOwnerLine;

    /**
     * Certificate section, made visible for flag 4. The add row inside it is shown or hidden by
     * onCheckedChanged as rbYes1 or rbNo1 becomes checked.
     */
    @BindView(R.id.llItem3)
    LinearLayout llItem3;
    @BindView(R.id.imgLine3)
    ImageView imgLine3;
    /**
     * Wrapper that onCheckedChanged hides when rbNo1 is checked, which also hides the add button
     * for certificates.
     */
    @BindView(R.id.llAddCertificate)
    LinearLayout llAddCertificate;
    @BindView(R.id.tvAddCertificate)
    TextView tvAddCertificate;
    @BindView(R.id.imgLineCertificate)
    ImageView imgLineCertificate;
    @BindView(R.id.lvCertificates)
    SwipeMenuListViewNoScroll lvCertificates;

    /**
     * Section 4 holds insurance rows for flag 4 and traffic rows for flag 5; its description and
     * add texts are set by setViewText.
     */
    @BindView(R.id.llItem4)
    LinearLayout llItem4;
    @BindView(R.id.tvItemDesc4)
    TextView tvItemDesc4;
    @BindView(R.id.tvAddItem4)
    TextView tvAddItem4;
    @BindView(R.id.imgLine4)
    ImageView imgLine4;
    @BindView(R.id.lvItem4)
    SwipeMenuListViewNoScroll lvItem4;

    /**
     * Partner yes/no pair for flag 4. Checking rbYes2 reveals the partner add row, and on submit
     * it makes partner rows mandatory and checks their shares.
     */
    @BindView(R.id.rbYes2)
    RadioButton rbYes2;
    @BindView(R.id.rbNo2)
    RadioButton rbNo2;
    /**
     * Partner section, made visible for flag 4 only.
     */
    @BindView(R.id.llItem5)
    LinearLayout llItem5;
    @BindView(R.id.tvPartnerItemDesc)
    TextView tvPartnerItemDesc;
    @BindView(R.id.tvAddPartner)
    TextView tvAddPartner;
    /**
     * Partner add row, shown or hidden together with imgLine5 by onCheckedChanged.
     */
    @BindView(R.id.llAddPartner)
    LinearLayout llAddPartner;
    @BindView(R.id.imgLine5)
    ImageView imgLine5;
    @BindView(R.id.imgPartnerLine)
    ImageView imgPartnerLine;
    @BindView(R.id.lvPartners)
    SwipeMenuListViewNoScroll lvPartners;

    // 固定资产和其他
    @BindView(R.id.llItem2)
    LinearLayout llItem2;
    /**
     * Description and add texts of section 2 are set only when flag is 5, where this section lists
     * office rows.
     */
    @BindView(R.id.tvItemDesc2)
    TextView tvItemDesc2;
    @BindView(R.id.tvAddItem2)
    TextView tvAddItem2;
    @BindView(R.id.imgLine2)
    ImageView imgLine2;
    @BindView(R.id.lvItem2)
    SwipeMenuListViewNoScroll lvItem2;

    /**
     * Tapping this row opens the editor with type 8 and the current factoryCost; the result comes
     * back as case 8 in onActivityResult.
     */
    @BindView(R.id.llConstructionCost)
    LinearLayout llConstructionCost;
    @BindView(R.id.tvFactoryCost)
    TextView tvFactoryCost;

    /**
     * Tapping this row opens the editor with type 9 and the current maintenanceCost; the result
     * comes back as case 9.
     */
    @BindView(R.id.llRepairCost)
    LinearLayout llRepairCost;
    @BindView(R.id.tvRepairCost)
    TextView tvRepairCost;

    /**
     * Certificate "no" choice. When checked at submit time, it empties certificateLists and sends
     * 0 as the credentials flag.
     */
    @BindView(R.id.rbNo1)
    RadioButton rbNo1;

    /**
     * Certificate "yes" choice. When checked at submit time, it requires at least one certificate
     * row.
     */
    @BindView(R.id.rbYes1)
    RadioButton rbYes1;

    /**
     * Electronic device section, made visible only for flag 5.
     */
    @BindView(R.id.llItem6)
    LinearLayout llItem6;
    @BindView(R.id.lvElectronicDevice)
    SwipeMenuListViewNoScroll lvElectronicDevice;

    /**
     * Tap target that adds an invisible asset row (type 11); it is hidden when the loaded state is
     * "5".
     */
    @BindView(R.id.tvInvisibleAssets)
    TextView tvInvisibleAssets;
    @BindView(R.id.lvInvisibleAssets)
    SwipeMenuListViewNoScroll lvInvisibleAssets;

    @BindView(R.id.tvElectronicDevice)
    TextView tvElectronicDevice;

    /**
     * Container made visible only by showFixedAsserts, so it appears only when flag is 5.
     */
    @BindView(R.id.llNewAdd)
    LinearLayout llNewAdd;
    @BindView(R.id.tvStartFee)
    TextView tvStartFee;
    @BindView(R.id.lvStartFee)
    SwipeMenuListViewNoScroll lvStartFee;

    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.lvOther)
    SwipeMenuListViewNoScroll lvOther;

    /**
     * Enabled when the loaded state is "2", "3" or "4" and hidden for other non-"1" states. It is
     * disabled while a submit request is in flight.
     */
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Built by createSwipeMenu. For rows of view type 0 it yields a single red delete item, 80 dp
     * wide.
     */
    private SwipeMenuCreator creator;
    /**
     * These four adapter fields are reused across modes. For flag 5, initAssertsData points
     * jobAdapter at devices, certificateAdapter at invisible assets, insuranceAdapter at start
     * fees and partnerAdapter at other rows.
     */
    private SYBPlanCommonAdapter jobAdapter, certificateAdapter, insuranceAdapter, partnerAdapter;
    /**
     * Organization lists are created only in initOrganizationData, so they stay null when flag is
     * 5. jobLists never contains the owner row, which is kept in ownerFirstPart.
     */
    List<SYBPlanOrganizationStructureInfo.PostFirstPart> jobLists;
    List<SYBPlanOrganizationStructureInfo.PostSecondPart> certificateLists;
    List<SYBPlanOrganizationStructureInfo.PostThirdlyPart> insuranceLists;
    List<SYBPlanOrganizationStructureInfo.PostFourthPart> partnerLists;
    /**
     * Asset lists are created only in initAssertsData, so they stay null when flag is 4. Each one
     * backs an adapter and is edited in place by setPostData and onActivityResult.
     */
    List<SYBPlanFixedAssertsInfo.PostFirstPart> deviceLists;
    List<SYBPlanFixedAssertsInfo.PostFirstPart> trafficLists;
    List<SYBPlanFixedAssertsInfo.PostFirstPart> officeLists;
    List<SYBPlanFixedAssertsInfo.PostOtherFirstPart> invisibleAssetsLists;
    List<SYBPlanFixedAssertsInfo.PostOtherFirstPart> startFeeLists;
    List<SYBPlanFixedAssertsInfo.PostOtherFirstPart> otherLists;

    private SYBPlanCommonAdapter electronicAdapter;
    private SYBPlanCommonAdapter trafficAdapter;

    private SYBPlanCommonAdapter officeAdapter;
    /**
     * Backs electronicAdapter. It is sent as the fourth part of mAssertsInfo.
     */
    List<SYBPlanFixedAssertsInfo.PostFirstPart> electronicDeviceLists;

    /**
     * Period id from the intent. It is sent with the load request, placed in the signed map and
     * stored on the request object.
     */
    private String periodId;
    private String itemId;
    /**
     * State string from the intent. When it is null or "1" nothing is loaded; "2" to "4" enable
     * submit; "5" makes the loaded form read-only.
     */
    private String state;

    /**
     * Form selector read from the intent, defaulting to -1. Only 4 and 5 build any lists; another
     * value leaves every list null and every branch skipped.
     */
    private int flag;

    /**
     * Owner job row, kept apart from jobLists. It is filled from the server's first job row when
     * that row is named 业主, otherwise it gets defaults at submit, and it is always prepended to
     * the first part sent.
     */
    private SYBPlanOrganizationStructureInfo.PostFirstPart ownerFirstPart;
    /**
     * Sum of partner shares. It is reset to zero at the start of every submit before the shares
     * are added.
     */
    private BigDecimal partnerStockTotal;

    /**
     * Construction and repair costs as shown on screen. They are passed as starting values when
     * their editors open and are mirrored into mAssertsInfo.
     */
    private double factoryCost;
    private double maintenanceCost;

    /**
     * Request bodies, one per mode. They are created in onCreate with member, item and period ids,
     * updated as rows change, and posted by submit.
     */
    SYBPlanOrganizationStructureInfo mStructureInfo;
    SYBPlanFixedAssertsInfo mAssertsInfo;

    /**
     * Only the load request is stored, so that onDestroy can unsubscribe it before its callback
     * touches destroyed views.
     */
    private Subscription loadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The intent extras must be read before the switch on flag, and
        // initData runs last because its callbacks write into the lists, adapters and request
        // object created inside the switch.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_organization_structure);
        ButterKnife.bind(this);
        getIntentData();

        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));

        // Each branch reveals its views, wires its listeners, seeds a request object with member,
        // item and period ids, and then builds its lists and adapters.
        switch (flag) {
            case 4:
                mToolbarLayout.setTitle(R.string.syb_organization_structure);
                showOrganizationViews();
                initViewEvent1();
                mStructureInfo = new SYBPlanOrganizationStructureInfo();
                mStructureInfo.setMemberId(UserManager.getInstance().getMemberId());
                mStructureInfo.setItemId(itemId);
                mStructureInfo.setPeriodId(periodId);
                initOrganizationData();
                break;

            case 5:
                mToolbarLayout.setTitle(R.string.syb_fixed_asserts);
                showFixedAsserts();
                initViewEvent2();
                mAssertsInfo = new SYBPlanFixedAssertsInfo();
                mAssertsInfo.setMemberId(UserManager.getInstance().getMemberId());
                mAssertsInfo.setItemId(itemId);
                mAssertsInfo.setPeriodId(periodId);
                initAssertsData();
                break;
        }

        // Runs for every flag value; with a flag other than 4 or 5 it only adjusts the submit
        // button and shows the loading toast.
        initData();
    }

    /**
     * Reads the four extras written by startAct. A missing flag gives -1, which matches neither
     * form.
     */
    private void getIntentData() {
        periodId = getIntent().getStringExtra("periodId");
        itemId = getIntent().getStringExtra("itemId");
        state = getIntent().getStringExtra("state");

        flag = getIntent().getIntExtra("flag", -1);
    }

    /**
     * Reveals the organization sections. The two trailing zeros are never read, because
     * setViewText uses the section 2 resources only when flag is 5.
     */
    private void showOrganizationViews() {
        llOwner.setVisibility(View.VISIBLE);
        imgOwnerLine.setVisibility(View.VISIBLE);
        llItem1.setVisibility(View.VISIBLE);
        llItem3.setVisibility(View.VISIBLE);
        llItem4.setVisibility(View.VISIBLE);
        llItem5.setVisibility(View.VISIBLE);

        setViewText(
                R.string.syb_set_job_num,
                R.string.syb_add_job,
                R.string.syb_insurance_cost,
                R.string.syb_add_insurance_cost,
                0, 0);
    }

    /**
     * Reveals the asset sections and sets titles for sections 1, 4 and 2 to tool device, traffic
     * tool and office tool.
     */
    private void showFixedAsserts() {
        llItem1.setVisibility(View.VISIBLE);
        llItem2.setVisibility(View.VISIBLE);
        llItem4.setVisibility(View.VISIBLE);
        llItem6.setVisibility(View.VISIBLE);
        llNewAdd.setVisibility(View.VISIBLE);

        setViewText(
                R.string.syb_tool_device,
                R.string.syb_add_tool_device,
                R.string.syb_traffic_tool_desc,
                R.string.syb_add_traffic_tool,
                R.string.syb_office_tool_desc,
                R.string.syb_add_office_tool);
    }

    /**
     * Section 1 texts are always set. With flag 4, section 4 also gets a right-side info icon, and
     * initViewEvent1 makes that title open the insurance explanation dialog.
     */
    private void setViewText(int itemDesc1Res, final int addItem1Res,
                             int itemDesc4Res, final int addItem4Res,
                             int itemDesc2Res, final int addItem2Res) {
        tvItemDesc1.setText(itemDesc1Res);
        tvAddItem1.setText(addItem1Res);
        if (flag == 4) {
            tvItemDesc4.setText(itemDesc4Res);
            tvItemDesc4.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.syb_plan_intro, 0);
            tvAddItem4.setText(addItem4Res);
        } else if (flag == 5) {
            tvItemDesc2.setText(itemDesc2Res);
            tvAddItem2.setText(addItem2Res);
            tvItemDesc4.setText(itemDesc4Res);
            tvAddItem4.setText(addItem4Res);
        }
    }

    /**
     * Listeners for the organization form. The radio buttons are wired only here, so
     * onCheckedChanged reacts only when flag is 4.
     */
    private void initViewEvent1() {
        lvItem1.setOnItemClickListener(this);
        tvAddItem1.setOnClickListener(this);

        // Strips a lone leading zero from the owner salary. Typing "0" into an empty field clears
        // it at once, while "10" or a pasted "0.5" is kept because only the exact one-character
        // text "0" matches.
        tvOwnerSalary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString();
                if (s.toString().length() == 1 && s1.equals("0")) {
                    // clear() fires afterTextChanged again with empty text, which the length check
                    // ignores, so there is no loop.
                    s.clear();
                }
            }
        });
        tvItemDesc4.setOnClickListener(this);
        lvItem4.setOnItemClickListener(this);
        tvAddItem4.setOnClickListener(this);

        rbYes1.setOnCheckedChangeListener(this);
        rbNo1.setOnCheckedChangeListener(this);

        rbYes2.setOnCheckedChangeListener(this);
        rbNo2.setOnCheckedChangeListener(this);
        lvCertificates.setOnItemClickListener(this);
        tvAddCertificate.setOnClickListener(this);

        lvPartners.setOnItemClickListener(this);
        tvPartnerItemDesc.setOnClickListener(this);
        tvAddPartner.setOnClickListener(this);

        tvSubmit.setOnClickListener(this);
    }

    /**
     * Listeners for the asset form. Section 2, the two cost rows and the four extra lists are
     * wired here, while the certificate and partner views stay unwired.
     */
    private void initViewEvent2() {
        lvItem1.setOnItemClickListener(this);
        tvAddItem1.setOnClickListener(this);

        lvItem2.setOnItemClickListener(this);
        tvAddItem2.setOnClickListener(this);

        lvItem4.setOnItemClickListener(this);
        tvAddItem4.setOnClickListener(this);

        llConstructionCost.setOnClickListener(this);
        llRepairCost.setOnClickListener(this);

        lvElectronicDevice.setOnItemClickListener(this);
        tvElectronicDevice.setOnClickListener(this);

        lvInvisibleAssets.setOnItemClickListener(this);
        tvInvisibleAssets.setOnClickListener(this);

        lvStartFee.setOnItemClickListener(this);
        tvStartFee.setOnClickListener(this);

        lvOther.setOnItemClickListener(this);
        tvOther.setOnClickListener(this);

        tvSubmit.setOnClickListener(this);
    }

    // 初始化组织架构相关数据
    private void initOrganizationData() {
        // Builds the organization lists and adapters. The int given to each adapter (1 jobs, 5
        // certificates, 3 insurance, 6 partners) is the same type code used with
        // ActSYBPlanCommonAdd and onActivityResult.
        createSwipeMenu();
        // Starts empty, with no name, so submit can tell whether the server supplied an owner row
        // and fill in defaults if it did not.
        ownerFirstPart = new SYBPlanOrganizationStructureInfo.PostFirstPart();
        jobLists = new ArrayList<>();
        jobAdapter = new SYBPlanCommonAdapter(this, jobLists, 1);
        lvItem1.setAdapter(jobAdapter);

        certificateLists = new ArrayList<>();
        certificateAdapter = new SYBPlanCommonAdapter(this, certificateLists, 5);
        lvCertificates.setAdapter(certificateAdapter);

        insuranceLists = new ArrayList<>();
        insuranceAdapter = new SYBPlanCommonAdapter(this, insuranceLists, 3);
        lvItem4.setAdapter(insuranceAdapter);

        partnerLists = new ArrayList<>();
        partnerAdapter = new SYBPlanCommonAdapter(this, partnerLists, 6);
        lvPartners.setAdapter(partnerAdapter);
    }

    // 初始化固定资产和其他项相关
    private void initAssertsData() {
        // Builds the asset lists, reusing the organization adapter fields. The adapter codes 2, 4,
        // 7, 10, 11, 12 and 13 match the type codes sent to the editor and returned as resultCode.
        createSwipeMenu();

        deviceLists = new ArrayList<>();
        jobAdapter = new SYBPlanCommonAdapter(this, deviceLists, 2);
        lvItem1.setAdapter(jobAdapter);

        trafficLists = new ArrayList<>();
        trafficAdapter = new SYBPlanCommonAdapter(this, trafficLists, 4);
        lvItem4.setAdapter(trafficAdapter);

        officeLists = new ArrayList<>();
        officeAdapter = new SYBPlanCommonAdapter(this, officeLists, 7);
        lvItem2.setAdapter(officeAdapter);

        electronicDeviceLists = new ArrayList<>();
        electronicAdapter = new SYBPlanCommonAdapter(this, electronicDeviceLists, 10);
        lvElectronicDevice.setAdapter(electronicAdapter);

        invisibleAssetsLists = new ArrayList<>();
        certificateAdapter = new SYBPlanCommonAdapter(this, invisibleAssetsLists, 11);
        lvInvisibleAssets.setAdapter(certificateAdapter);

        startFeeLists = new ArrayList<>();
        insuranceAdapter = new SYBPlanCommonAdapter(this, startFeeLists, 12);
        lvStartFee.setAdapter(insuranceAdapter);

        otherLists = new ArrayList<>();
        partnerAdapter = new SYBPlanCommonAdapter(this, otherLists, 13);
        lvOther.setAdapter(partnerAdapter);
    }

    /**
     * Only assigns the creator field; the menu items are created when the menu asks for them.
     */
    private void createSwipeMenu() {
        creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // Only rows whose view type is 0 get the delete item; any other view type gets an
                // empty menu.
                if (menu.getViewType() == 0) {
                    SwipeMenuItem openItem = new SwipeMenuItem(
                            getApplicationContext());
                    openItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x00, 0x00)));
                    openItem.setWidth(SystemUtil.dp2px(ActSYBPlanCommon.this, 80));
                    openItem.setTitle(R.string.delete);
                    openItem.setTitleSize(14);
                    openItem.setTitleColor(Color.WHITE);
                    menu.addMenuItem(openItem);
                }
            }
        };
    }

    private void initData() {
        // A null state or "1" skips loading entirely, so the form starts with empty lists and
        // submit keeps its layout state.
        if (state != null && !state.equals("1")) {

            if (state.equals("2") || state.equals("3")
                    || state.equals("4")) {
                tvSubmit.setEnabled(true);
            } else {
                tvSubmit.setVisibility(View.GONE);
            }

            if (flag == 4) {
                // A TreeMap keeps the keys in sorted order (MemberId, PeriodId, Token). The JSON
                // that is signed is therefore built in the same key order every time.
                Map<String, Object> map = new TreeMap<>();
                map.put("MemberId", UserManager.getInstance().getMemberId());
                map.put("Token", UserManager.getInstance().getToken());
                map.put("PeriodId", periodId);
                // A single timestamp is used both inside the signature and as the sent time
                // parameter, so the two agree.
                long now = System.currentTimeMillis();
                loadSubscription = OkHttpClientManager.HttpHelper.getService().getCompanyOrganizationStructure(
                        SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(now)),
                        String.valueOf(now),
                        UserManager.getInstance().getMemberId(),
                        UserManager.getInstance().getToken(),
                        periodId)
                        .subscribeOn(Injection.mSchedulerProvider.io())
                        .observeOn(Injection.mSchedulerProvider.ui())
                        .subscribe(new Action1<Common<SYBPlanOrganizationDataInfo>>() {
                            @Override
                            public void call(Common<SYBPlanOrganizationDataInfo> response) {
                                // Hides the loading toast that was shown right after subscribing;
                                // the response is delivered on the ui scheduler.
                                hideToastAnim();

                                // State "5" turns the form read-only after load. Add buttons are
                                // hidden, the radios and salary field are disabled, and row click
                                // listeners are removed so that no editor can open.
                                if (state.equals("5")) {
                                    tvAddItem1.setVisibility(View.GONE);
                                    tvAddCertificate.setVisibility(View.GONE);
                                    tvAddItem4.setVisibility(View.GONE);
                                    tvAddPartner.setVisibility(View.GONE);

                                    rbYes1.setEnabled(false);
                                    rbNo1.setEnabled(false);
                                    rbYes2.setEnabled(false);
                                    rbNo2.setEnabled(false);
                                    tvOwnerSalary.setEnabled(false);

                                    lvItem1.setOnItemClickListener(null);
                                    lvCertificates.setOnItemClickListener(null);
                                    lvItem4.setOnItemClickListener(null);
                                    lvPartners.setOnItemClickListener(null);
                                }

                                SYBPlanOrganizationDataInfo dataInfo = response.getData();
                                if (dataInfo != null) {
                                    SYBPlanOrganizationDataInfo.SybInfoBean sybInfoBean = dataInfo.getSyb_info();
                                    // Checking a radio here fires onCheckedChanged, which shows or
                                    // hides the certificate add row to match the loaded value.
                                    if (sybInfoBean.isIsHaveCredentials()) {
                                        rbYes1.setChecked(true);
                                    } else {
                                        rbNo1.setChecked(true);
                                    }

                                    if (sybInfoBean.isIsNeedPartner()) {
                                        rbYes2.setChecked(true);
                                    } else {
                                        rbNo2.setChecked(true);
                                    }

                                    // This local list shadows the field of the same name; the
                                    // field is reached through ActSYBPlanCommon.this.jobLists.
                                    List<SYBPlanOrganizationDataInfo.JobListBean> jobLists = dataInfo.getJobList();
                                    if (jobLists != null) {
                                        if (jobLists.size() > 0) {
                                            // Only a first row named 业主 is treated as the owner.
                                            // It fills the salary box and ownerFirstPart and is
                                            // removed so it is not shown as a job. For example,
                                            // from [业主 5000, clerk 3000] one job row remains.
                                            if (jobLists.get(0).getName().equals("业主")) {
                                                tvOwnerSalary.setText(SystemUtil.decimalFormate(jobLists.get(0).getSalary()));
                                                // Puts the cursor after the formatted salary text,
                                                // so further typing appends to it.
                                                tvOwnerSalary.setSelection(SystemUtil.decimalFormate(jobLists.get(0).getSalary()).length());
                                                ownerFirstPart.setId(jobLists.get(0).getId());
                                                ownerFirstPart.setName(jobLists.get(0).getName());
                                                ownerFirstPart.setNums(jobLists.get(0).getNum());
                                                ownerFirstPart.setSalary(jobLists.get(0).getSalary());
                                                jobLists.remove(0);
                                            }

                                            imgLine1.setVisibility(View.VISIBLE);
                                            // Converts the remaining server rows into request rows
                                            // appended to the field list; if only the owner row
                                            // came back, nothing is appended.
                                            setPostData(jobLists, 0);
                                            mStructureInfo.setFirstPart(ActSYBPlanCommon.this.jobLists);
                                            jobAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    // Certificates follow the same steps: a separator line,
                                    // conversion into certificateLists, the request part, then an
                                    // adapter refresh.
                                    List<SYBPlanOrganizationDataInfo.CredentialsListBean> certificateLists = dataInfo.getCredentialsList();
                                    if (certificateLists != null) {
                                        if (certificateLists.size() > 0) {
                                            imgLineCertificate.setVisibility(View.VISIBLE);
                                            setPostData(certificateLists, 1);
                                            mStructureInfo.setSecondPart(ActSYBPlanCommon.this.certificateLists);
                                            certificateAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    List<SYBPlanOrganizationDataInfo.InsureListBean> insuranceLists = dataInfo.getInsureList();
                                    if (insuranceLists != null) {
                                        if (insuranceLists.size() > 0) {
                                            imgLine4.setVisibility(View.VISIBLE);
                                            setPostData(insuranceLists, 2);
                                            mStructureInfo.setThirdlyPart(ActSYBPlanCommon.this.insuranceLists);
                                            insuranceAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    // Partner rows keep their share as scale. submit later
                                    // requires those shares to total exactly 100 when rbYes2 is
                                    // checked.
                                    List<SYBPlanOrganizationDataInfo.PartnerListBean> partnerLists = dataInfo.getPartnerList();
                                    if (partnerLists != null) {
                                        if (partnerLists.size() > 0) {
                                            imgPartnerLine.setVisibility(View.VISIBLE);
                                            setPostData(partnerLists, 3);
                                            mStructureInfo.setFourthPart(ActSYBPlanCommon.this.partnerLists);
                                            partnerAdapter.notifyDataSetChanged();
                                        }
                                    }

                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideToastAnim();
                            }
                        });
            } else if (flag == 5) {
                Map<String, Object> map = new TreeMap<>();
                map.put("MemberId", UserManager.getInstance().getMemberId());
                map.put("Token", UserManager.getInstance().getToken());
                map.put("PeriodId", periodId);
                long timestamp = System.currentTimeMillis();
                loadSubscription = OkHttpClientManager.HttpHelper.getService().getFixedAssets(
                        SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)),
                        String.valueOf(timestamp),
                        UserManager.getInstance().getMemberId(),
                        UserManager.getInstance().getToken(),
                        periodId)
                        .subscribeOn(Injection.mSchedulerProvider.io())
                        .observeOn(Injection.mSchedulerProvider.ui())
                        .subscribe(new Action1<Common<SYBPlanAssertsDataInfo>>() {
                            @Override
                            public void call(Common<SYBPlanAssertsDataInfo> response) {
                                hideToastAnim();

                                // State "5" hides every add control and removes row and cost click
                                // listeners, leaving the loaded asset data view-only.
                                if (state.equals("5")) {
                                    tvAddItem1.setVisibility(View.GONE);
                                    tvAddItem2.setVisibility(View.GONE);
                                    tvAddItem4.setVisibility(View.GONE);

                                    lvItem1.setOnItemClickListener(null);
                                    lvItem2.setOnItemClickListener(null);
                                    lvItem4.setOnItemClickListener(null);
                                    llConstructionCost.setOnClickListener(null);
                                    llRepairCost.setOnClickListener(null);

                                    tvElectronicDevice.setVisibility(View.GONE);
                                    tvInvisibleAssets.setVisibility(View.GONE);
                                    tvStartFee.setVisibility(View.GONE);
                                    tvOther.setVisibility(View.GONE);

                                    lvElectronicDevice.setOnItemClickListener(null);
                                    lvInvisibleAssets.setOnItemClickListener(null);
                                    lvStartFee.setOnItemClickListener(null);
                                    lvOther.setOnItemClickListener(null);
                                }

                                SYBPlanAssertsDataInfo response1 = response.getData();
                                if (response1 != null) {
                                    // Each server list is converted with its own setPostData code
                                    // (4 to 10), which differs from the adapter and editor type
                                    // code for the same list.
                                    List<SYBPlanFixedAssertsInfo.FirstPart> firstPartLists = response1.getFirstList();
                                    if (firstPartLists != null) {
                                        if (firstPartLists.size() > 0) {
                                            imgLine1.setVisibility(View.VISIBLE);
                                            setPostData(firstPartLists, 4);
                                            mAssertsInfo.setFirstPart(deviceLists);
                                            jobAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    List<SYBPlanFixedAssertsInfo.FirstPart> secondPartLists = response1.getSecondList();
                                    if (secondPartLists != null) {
                                        if (secondPartLists.size() > 0) {
                                            imgLine4.setVisibility(View.VISIBLE);
                                            setPostData(secondPartLists, 5);
                                            mAssertsInfo.setSecondPart(trafficLists);
                                            trafficAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    List<SYBPlanFixedAssertsInfo.FirstPart> thirdPartLists = response1.getThirdlyList();
                                    if (thirdPartLists != null) {
                                        if (thirdPartLists.size() > 0) {
                                            imgLine2.setVisibility(View.VISIBLE);
                                            setPostData(thirdPartLists, 6);
                                            mAssertsInfo.setThirdlyPart(officeLists);
                                            officeAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    // Electronic rows have no separator line to reveal, unlike
                                    // sections 1, 2 and 4.
                                    List<SYBPlanFixedAssertsInfo.FirstPart> fourthPartLists = response1.getFourthPart();
                                    if (fourthPartLists != null) {
                                        if (fourthPartLists.size() > 0) {
                                            setPostData(fourthPartLists, 7);
                                            mAssertsInfo.setFourthPart(electronicDeviceLists);
                                            electronicAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    // Invisible asset rows are refreshed through
                                    // certificateAdapter, because that field holds the invisible
                                    // assets adapter when flag is 5.
                                    List<SYBPlanFixedAssertsInfo.OtherFirstPart> otherFirstLists = response1.getOtherFirstList();
                                    if (otherFirstLists != null) {
                                        if (otherFirstLists.size() > 0) {
                                            setPostData(otherFirstLists, 8);
                                            mAssertsInfo.setOtherFirstPart(invisibleAssetsLists);
                                            certificateAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    List<SYBPlanFixedAssertsInfo.OtherFirstPart> startFeeLists = response1.getOtherSecondList();
                                    if (startFeeLists != null) {
                                        if (startFeeLists.size() > 0) {
                                            setPostData(startFeeLists, 9);
                                            mAssertsInfo.setOtherSecondPart(ActSYBPlanCommon.this.startFeeLists);
                                            insuranceAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    List<SYBPlanFixedAssertsInfo.OtherFirstPart> otherLists = response1.getOtherThirdlyList();
                                    if (otherLists != null) {
                                        if (otherLists.size() > 0) {
                                            setPostData(otherLists, 10);
                                            mAssertsInfo.setOtherThirdPart(ActSYBPlanCommon.this.otherLists);
                                            partnerAdapter.notifyDataSetChanged();
                                        }
                                    }

                                    // Each cost is formatted by decimalFormate and parsed back to
                                    // a double, so the stored value is exactly what the text
                                    // shows, before "元" or "元/月" is appended.
                                    SYBPlanAssertsDataInfo.Syb_info sybInfo = response1.getSyb_info();
                                    if (sybInfo != null) {
                                        factoryCost = Double.valueOf(SystemUtil.decimalFormate(sybInfo.getPlantConstructionCost()));
                                        mAssertsInfo.setPlantConstructionCost(factoryCost);
                                        tvFactoryCost.setText(SystemUtil.decimalFormate(sybInfo.getPlantConstructionCost()) + "元");
                                        maintenanceCost = Double.valueOf(SystemUtil.decimalFormate(sybInfo.getMaintenanceCost()));
                                        mAssertsInfo.setMaintenanceCost(maintenanceCost);
                                        tvRepairCost.setText(SystemUtil.decimalFormate(sybInfo.getMaintenanceCost()) + "元/月");
                                    }

                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                hideToastAnim();
                            }
                        });
            }
            // Runs on the ui thread right after the subscription is made, so the toast is up
            // before the response callback can hide it.
            showToastAnim("加载中...");
        }
    }

    private void delData(int id, String url, final String deleteStatus, final int flag) {

    }

    /**
     * Converts server rows into request rows. viewType selects both the cast and the target list:
     * 0 to 3 for organization rows, 4 to 7 for FirstPart assets, 8 to 10 for OtherFirstPart rows.
     * An empty list appends nothing, and an unlisted viewType skips every element.
     */
    private void setPostData(List list, int viewType) {
        for (int i = 0; i < list.size(); i++) {
            switch (viewType) {
                case 0: // 岗位
                    SYBPlanOrganizationStructureInfo.PostFirstPart postFirstPart = new SYBPlanOrganizationStructureInfo.PostFirstPart();
                    postFirstPart.setId(((SYBPlanOrganizationDataInfo.JobListBean)list.get(i)).getId());
                    postFirstPart.setName(((SYBPlanOrganizationDataInfo.JobListBean)list.get(i)).getName());
                    postFirstPart.setNums(((SYBPlanOrganizationDataInfo.JobListBean)list.get(i)).getNum());
                    postFirstPart.setSalary(((SYBPlanOrganizationDataInfo.JobListBean)list.get(i)).getSalary());
                    jobLists.add(postFirstPart);
                    break;
                case 1: // 特殊证件
                    SYBPlanOrganizationStructureInfo.PostSecondPart postSecondPart = new SYBPlanOrganizationStructureInfo.PostSecondPart();
                    postSecondPart.setId(((SYBPlanOrganizationDataInfo.CredentialsListBean)list.get(i)).getId());
                    postSecondPart.setName(((SYBPlanOrganizationDataInfo.CredentialsListBean)list.get(i)).getName());
                    postSecondPart.setPrice(((SYBPlanOrganizationDataInfo.CredentialsListBean)list.get(i)).getPrice());
                    certificateLists.add(postSecondPart);
                    break;
                case 2: //保险
                    SYBPlanOrganizationStructureInfo.PostThirdlyPart postThirdlyPart = new SYBPlanOrganizationStructureInfo.PostThirdlyPart();
                    postThirdlyPart.setId(((SYBPlanOrganizationDataInfo.InsureListBean)list.get(i)).getId());
                    postThirdlyPart.setName(((SYBPlanOrganizationDataInfo.InsureListBean)list.get(i)).getName());
                    postThirdlyPart.setPrice(((SYBPlanOrganizationDataInfo.InsureListBean)list.get(i)).getPrice());
                    insuranceLists.add(postThirdlyPart);
                    break;
                case 3: // 合伙人
                    SYBPlanOrganizationStructureInfo.PostFourthPart postFourthPart = new SYBPlanOrganizationStructureInfo.PostFourthPart();
                    postFourthPart.setId(((SYBPlanOrganizationDataInfo.PartnerListBean)list.get(i)).getId());
                    postFourthPart.setName(((SYBPlanOrganizationDataInfo.PartnerListBean)list.get(i)).getName());
                    postFourthPart.setScale(((SYBPlanOrganizationDataInfo.PartnerListBean)list.get(i)).getScale());
                    partnerLists.add(postFourthPart);
                    break;
                // The four FirstPart codes share one conversion, copying id, name, nums, price and
                // total money; the inner switch then picks the list it is appended to.
                case 4: //设备及装置
                case 5: // 交通工具
                case 6: // 日常办公所需
                case 7: // 电子设备
                    SYBPlanFixedAssertsInfo.PostFirstPart postAssertsFirstPart = new SYBPlanFixedAssertsInfo.PostFirstPart();
                    postAssertsFirstPart.setId(((SYBPlanFixedAssertsInfo.FirstPart)list.get(i)).getId());
                    postAssertsFirstPart.setName(((SYBPlanFixedAssertsInfo.FirstPart)list.get(i)).getName());
                    postAssertsFirstPart.setNums(((SYBPlanFixedAssertsInfo.FirstPart)list.get(i)).getNums());
                    postAssertsFirstPart.setPrice(((SYBPlanFixedAssertsInfo.FirstPart)list.get(i)).getPrice());
                    postAssertsFirstPart.setTotalMoney(((SYBPlanFixedAssertsInfo.FirstPart)list.get(i)).getTotalMoney());
                    switch (viewType) {
                        case 4:
                            deviceLists.add(postAssertsFirstPart);
                            break;
                        case 5:
                            trafficLists.add(postAssertsFirstPart);
                            break;
                        case 6:
                            officeLists.add(postAssertsFirstPart);
                            break;
                        case 7:
                            electronicDeviceLists.add(postAssertsFirstPart);
                            break;
                    }
                    break;
                // The three OtherFirstPart codes copy id, name, money and remark; the inner switch
                // routes each to its own list.
                case 8: // 无形资产
                case 9: // 开办费
                case 10: // 其他
                    SYBPlanFixedAssertsInfo.PostOtherFirstPart postOtherFirstPart = new SYBPlanFixedAssertsInfo.PostOtherFirstPart();
                    postOtherFirstPart.setId(((SYBPlanFixedAssertsInfo.OtherFirstPart)list.get(i)).getId());
                    postOtherFirstPart.setName(((SYBPlanFixedAssertsInfo.OtherFirstPart)list.get(i)).getName());
                    postOtherFirstPart.setMoney(((SYBPlanFixedAssertsInfo.OtherFirstPart)list.get(i)).getMoney());
                    postOtherFirstPart.setRemark(((SYBPlanFixedAssertsInfo.OtherFirstPart)list.get(i)).getRemark());
                    switch (viewType) {
                        case 8:
                            invisibleAssetsLists.add(postOtherFirstPart);
                            break;
                        case 9:
                            startFeeLists.add(postOtherFirstPart);
                            break;
                        case 10:
                            otherLists.add(postOtherFirstPart);
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    public void onToolbarLeftClick(View view) {
        // Calls the base handler first and then closes this screen without saving.
        super.onToolbarLeftClick(view);
        finish();
    }

    /**
     * Add buttons open ActSYBPlanCommonAdd with a type code that comes back as resultCode.
     * Position -1 and id "-1" mark a new row, so onActivityResult appends it. The final flag is
     * true for these adds and false for edits and cost editors.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddItem1:
                // tvAddItem1 is shared, so flag decides whether it adds a job (type 1) or a device
                // (type 2).
                if (flag == 4) {
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_set_job_num, 1, "", 0, 0.0, -1, "-1", -1.0, true);
                } else if (flag == 5) {
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_tool_device_simple, 2, "", 0, 0.0, -1, "-1", -1.0, true);
                }
                break;
            case R.id.tvAddCertificate:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_special_certificate, 5, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.tvItemDesc4:
                // Opens an explanation dialog for insurance costs instead of an editor.
                toastPrompt("保险费用说明", R.string.syb_insurance_costs_intro);
                break;
            case R.id.tvAddItem4:
                if (flag == 4) {
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_insurance_cost, 3, "", 0,0.0,-1,"-1", -1.0, true);
                } else if (flag == 5) {
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_traffic_tool, 4, "", 0, 0.0, -1, "-1", -1.0, true);
                }
                break;
            case R.id.tvAddPartner:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_partner, 6, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.tvPartnerItemDesc:
                toastPrompt("合伙人说明", R.string.syb_partner_intro);
                break;
            case R.id.tvAddItem2:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_office_tool, 7, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.llConstructionCost:
                // The cost editors receive the current value as their amount, so they open showing
                // what is already set.
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_factory_cost, 8, "", 0, factoryCost, -1, "-1", -1.0, false);
                break;
            case R.id.llRepairCost:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_tool_repair_cost, 9, "", 0, maintenanceCost, -1, "-1", -1.0, false);
                break;
            case R.id.tvElectronicDevice:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_electronic_device, 10, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.tvInvisibleAssets:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_invisible_assets, 11, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.tvStartFee:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_start_fee, 12, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.tvOther:
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_other_fee, 13, "", 0, 0.0, -1, "-1", -1.0, true);
                break;
            case R.id.tvSubmit:
                // The organization submit needs a non-empty owner salary. An owner that did not
                // come from the server gets id 0, nums 1 and the name 业主 before its salary is set
                // from the text.
                if (flag == 4) {
                    if (TextUtils.isEmpty(tvOwnerSalary.getText().toString().trim())) {
                        UiHelper.shortToast("请填写业主薪资");
                        return;
                    } else {
                        if (TextUtils.isEmpty(ownerFirstPart.getName())) {
                            ownerFirstPart.setId(0);
                            ownerFirstPart.setNums(1);
                            ownerFirstPart.setName("业主");
                        }
                        ownerFirstPart.setSalary(Double.valueOf(tvOwnerSalary.getText().toString().trim()));
                        // The owner goes in at index 0 of a copy, so the submitted first part always
                        // starts with the owner row and a refused submit leaves the shown jobs as they were.
                        List<SYBPlanOrganizationStructureInfo.PostFirstPart> firstPart = new ArrayList<>(jobLists);
                        firstPart.add(0, ownerFirstPart);
                        mStructureInfo.setFirstPart(firstPart);
                    }
                } else if (flag == 5) {
                    // The asset submit needs at least one office row and a maintenance cost above
                    // zero. mAssertsInfo's cost is set by load or by resultCode 9.
                    if (officeLists.size() == 0) {
                        UiHelper.shortToast("请添加日常办公所需家具和器具工具");
                        return;
                    }

                    if (mAssertsInfo.getMaintenanceCost() <= Double.valueOf(0.00)) {
                        UiHelper.shortToast("请填写工具和设备维修费用");
                        return;
                    }
                }

                // Reached only if the checks above passed; submit runs its own further checks for
                // flag 4.
                submit();
                break;
        }
    }

    /**
     * Kept as a field so that the touch listener inside toastPrompt can dismiss it.
     */
    Dialog dialog;

    /**
     * Shows a dialog with a title string and a tips string resource. The window is moved up by 80
     * and the content width is the device width minus 80 dp.
     */
    private void toastPrompt(String content, int id) {
        dialog = new Dialog(this, R.style.CustomDialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y -= 80;
        window.setAttributes(lp);
        dialog.setContentView(R.layout.exam_result_dialog);
        View parentLayout = dialog.findViewById(R.id.dialog_layout_parent);
        parentLayout.setLayoutParams(new FrameLayout.LayoutParams(SystemUtil.deviceWidth(this) - SystemUtil.dp2px(this, 80), FrameLayout.LayoutParams.WRAP_CONTENT));
        final ImageView cover = (ImageView) dialog.findViewById(R.id.window);
        TextView title = (TextView) dialog.findViewById(R.id.result_content);
        title.setText(content);
        TextView tips = (TextView) dialog.findViewById(R.id.result_tips);
        tips.setText(id);
        cover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press in the cover's top-right 50 by 50 pixel square closes the dialog. For a
                // 600 px wide cover that square spans x 550 to 600 and y 0 to 50. Returning false
                // lets the touch continue to other handlers.
                int x = cover.getWidth();
                RectF rect = new RectF(x - 50, 0, x, 50);
                boolean inRect = event.getAction() == MotionEvent.ACTION_DOWN && rect.contains(event.getX(), event.getY());
                if (inRect) {
                    dialog.dismiss();
                }
                return false;
            }
        });
        // A tap outside the dialog also closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void submit() {
        // Returns with no feedback when isFastDoubleClick(1000) reports a repeat, so rapid taps
        // send one request.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }

        // Reset here so that shares from an earlier, rejected submit are not added again.
        partnerStockTotal = BigDecimal.ZERO;
        if (flag == 4) {
            // With rbYes1 checked, an empty certificate list stops the submit; otherwise the
            // credentials flag is set to 1 and the list is attached.
            if (rbYes1.isChecked()) { // 特殊证件
                if (certificateLists.size() == 0) {
                    UiHelper.shortToast("请填写特殊证件");
                    return;
                }
                mStructureInfo.setIsHaveCredentials(1);
                mStructureInfo.setSecondPart(certificateLists);
            }
            // An empty insurance list is still attached to the request.
            if (insuranceLists.size() == 0) {
                mStructureInfo.setThirdlyPart(insuranceLists);
            }

            // With rbYes2 checked, at least one partner row is required, and their scale values
            // are summed as BigDecimal.
            if (rbYes2.isChecked()) { // 合伙人
                if (partnerLists.size() == 0) {
                    UiHelper.shortToast("请填写合伙人信息");
                    return;
                }

                mStructureInfo.setIsNeedPartner(1);
                mStructureInfo.setFourthPart(partnerLists);
                for (SYBPlanOrganizationStructureInfo.PostFourthPart postFourthPart : partnerLists) {
                    partnerStockTotal = partnerStockTotal.add(BigDecimal.valueOf(postFourthPart.getScale()));
                }
                // The shares are added as decimals and compared exactly, so partner shares must
                // add up to exactly 100. For example, 50 + 50 passes and 60 + 30 is rejected.
                if (partnerStockTotal.compareTo(BigDecimal.valueOf(100)) != 0) {
                    UiHelper.shortToast("合伙人占股之和需为100%");
                    return;
                }
            }

            // Choosing "no" discards any certificate rows entered earlier and sends 0 with an
            // empty list.
            if (rbNo1.isChecked()) { // 无
                certificateLists.clear();
                mStructureInfo.setIsHaveCredentials(0);
                mStructureInfo.setSecondPart(certificateLists);
            }

            // Choosing "no" for partners discards any partner rows and sends 0 with an empty list.
            if (rbNo2.isChecked()) { // 无
                partnerLists.clear();
                mStructureInfo.setIsNeedPartner(0);
                mStructureInfo.setFourthPart(partnerLists);
            }

            // Disabled until the response or the error arrives; both callbacks enable it again.
            tvSubmit.setEnabled(false);
            // The token is read at submit time, so the request carries the current session token.
            mStructureInfo.setToken(UserManager.getInstance().getToken());
            showToastAnim("正在提交...");
            long now = System.currentTimeMillis();
            // The signature covers the whole request object's JSON together with the same
            // timestamp string that is sent beside it.
            OkHttpClientManager.HttpHelper.getService().postCompanyOrganizationStructure(
                    SignUtil.signMD5(GsonUtil.t2Json2(mStructureInfo), String.valueOf(now)),
                    String.valueOf(now), mStructureInfo)
                    .subscribeOn(Injection.mSchedulerProvider.io())
                    .observeOn(Injection.mSchedulerProvider.ui())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            hideToastAnim();
                            tvSubmit.setEnabled(true);
                            // The server message is always toasted. Status "0" closes the screen
                            // and "1000" opens LoginActivity; any other status leaves the form
                            // open for another try.
                            UiHelper.shortToast(common.getMessage());

                            if (common.getStatus().equals("0")) {
                                finish();
                            } else if (common.getStatus().equals("1000")) {
                                LoginActivity.startAct(ActSYBPlanCommon.this, 0, true);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideToastAnim();
                            tvSubmit.setEnabled(true);
                        }
                    });
        } else if (flag == 5) {
            tvSubmit.setEnabled(false);
            showToastAnim("正在提交...");

            // These five parts are attached again before posting. The first and third parts rely
            // on having been set by load or by onActivityResult.
            mAssertsInfo.setSecondPart(trafficLists);
            mAssertsInfo.setFourthPart(electronicDeviceLists);
            mAssertsInfo.setOtherFirstPart(invisibleAssetsLists);
            mAssertsInfo.setOtherSecondPart(startFeeLists);
            mAssertsInfo.setOtherThirdPart(otherLists);
            mAssertsInfo.setToken(UserManager.getInstance().getToken());

            long now = System.currentTimeMillis();
            // The asset post follows the organization flow: same signing, same button re-enable
            // and same status handling.
            OkHttpClientManager.HttpHelper.getService().postFixedAssets(
                    SignUtil.signMD5(GsonUtil.t2Json2(mAssertsInfo), String.valueOf(now)),
                    String.valueOf(now), mAssertsInfo)
                    .subscribeOn(Injection.mSchedulerProvider.io())
                    .observeOn(Injection.mSchedulerProvider.ui())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common common) {
                            hideToastAnim();
                            tvSubmit.setEnabled(true);
                            UiHelper.shortToast(common.getMessage());

                            if (common.getStatus().equals("0")) {
                                finish();
                            } else if (common.getStatus().equals("1000")) {
                                LoginActivity.startAct(ActSYBPlanCommon.this, 0, true);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            hideToastAnim();
                            tvSubmit.setEnabled(true);
                        }
                    });
        }
    }

    /**
     * Only the button that became checked is acted on, so each radio's uncheck event is ignored.
     * Yes shows the add row with its line, and no hides them.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rbYes1:
                if (isChecked) {
                    imgLine3.setVisibility(View.VISIBLE);
                    llAddCertificate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbNo1:
                if (isChecked) {
                    imgLine3.setVisibility(View.GONE);
                    llAddCertificate.setVisibility(View.GONE);
                }
                break;
            case R.id.rbYes2:
                if (isChecked) {
                    imgLine5.setVisibility(View.VISIBLE);
                    llAddPartner.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rbNo2:
                if (isChecked) {
                    imgLine5.setVisibility(View.GONE);
                    llAddPartner.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The defaults -1 and "-1" mean a new row; they are replaced only when the editor returned
        // a "position" extra.
        int position = -1;
        String id = "-1";
        if (data != null) {
            if (data.hasExtra("position")) {
                position = data.getIntExtra("position", -1);
                id = data.getStringExtra("id");
            }
        }
        // Only results for request code 1 are handled; other request codes fall through untouched.
        if (requestCode == 1) {
            // Any positive resultCode marks this form's alert flag in UserInfoKeeper as seen; once
            // the flag is true it is left alone.
            if (resultCode > 0) {
                if (flag == 4) {
                    if (!UserInfoKeeper.getSybPlanStructureAlert(this)) {
                        UserInfoKeeper.setSybPlanStructureAlert(this, true);
                    }
                } else if (flag == 5) {
                    if (!UserInfoKeeper.getSybPlanAssertsAlert(this)) {
                        UserInfoKeeper.setSybPlanAssertsAlert(this, true);
                    }
                }
            }
            // resultCode is the editor's type code and selects the list to update. 0, which is
            // also the platform's cancel code, does nothing, and unlisted codes are ignored.
            switch (resultCode) {
                case 1:
                    imgLine1.setVisibility(View.VISIBLE);
                    SYBPlanOrganizationStructureInfo.FirstPart jobInfo = (SYBPlanOrganizationStructureInfo.FirstPart) data.getSerializableExtra("job");

                    SYBPlanOrganizationStructureInfo.PostFirstPart job = new SYBPlanOrganizationStructureInfo.PostFirstPart();
                    job.setId(jobInfo.getId());
                    job.setName(jobInfo.getName());
                    job.setNums(jobInfo.getNum());
                    job.setSalary(jobInfo.getSalary());
                    // A position of 0 or more replaces the row at that index and restores its id
                    // from the string extra. For example, position 2 with id "17" removes index 2
                    // and inserts the new row there with id 17.
                    if (position >= 0) {
                        jobLists.remove(position);
                        job.setId(Integer.parseInt(id));
                        jobLists.add(position, job);
                    } else {
                        jobLists.add(job);
                    }
                    // The request part is set again so mAssertsInfo or mStructureInfo refers to
                    // the updated list before the adapter redraws.
                    mStructureInfo.setFirstPart(jobLists);
                    jobAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    imgLine1.setVisibility(View.VISIBLE);
                    SYBPlanFixedAssertsInfo.FirstPart deviceInfo = (SYBPlanFixedAssertsInfo.FirstPart) data.getSerializableExtra("device");

                    SYBPlanFixedAssertsInfo.PostFirstPart postFirstPart = new SYBPlanFixedAssertsInfo.PostFirstPart();
                    postFirstPart.setId(deviceInfo.getId());
                    postFirstPart.setName(deviceInfo.getName());
                    postFirstPart.setNums(deviceInfo.getNums());
                    postFirstPart.setTotalMoney(deviceInfo.getTotalMoney());
                    postFirstPart.setPrice(deviceInfo.getPrice());
                    if (position >= 0) {
                        deviceLists.remove(position);
                        postFirstPart.setId(Integer.parseInt(id));
                        deviceLists.add(position, postFirstPart);
                    } else {
                        deviceLists.add(postFirstPart);
                    }
                    mAssertsInfo.setFirstPart(deviceLists);
                    jobAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Insurance rows carry only id, name and price; there is no count or total.
                    imgLine4.setVisibility(View.VISIBLE);
                    SYBPlanOrganizationStructureInfo.ThirdlyPart insuranceInfo = (SYBPlanOrganizationStructureInfo.ThirdlyPart) data.getSerializableExtra("insurance");

                    SYBPlanOrganizationStructureInfo.PostThirdlyPart postInsuranceInfo = new SYBPlanOrganizationStructureInfo.PostThirdlyPart();
                    postInsuranceInfo.setId(insuranceInfo.getId());
                    postInsuranceInfo.setName(insuranceInfo.getName());
                    postInsuranceInfo.setPrice(insuranceInfo.getPrice());
                    if (position >= 0) {
                        insuranceLists.remove(position);
                        postInsuranceInfo.setId(Integer.parseInt(id));
                        insuranceLists.add(position, postInsuranceInfo);
                    } else {
                        insuranceLists.add(postInsuranceInfo);
                    }
                    mStructureInfo.setThirdlyPart(insuranceLists);
                    insuranceAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    imgLine4.setVisibility(View.VISIBLE);
                    SYBPlanFixedAssertsInfo.FirstPart trafficInfo = (SYBPlanFixedAssertsInfo.FirstPart) data.getSerializableExtra("traffic");

                    SYBPlanFixedAssertsInfo.PostFirstPart postTrafficInfo = new SYBPlanFixedAssertsInfo.PostFirstPart();
                    postTrafficInfo.setId(trafficInfo.getId());
                    postTrafficInfo.setName(trafficInfo.getName());
                    postTrafficInfo.setNums(trafficInfo.getNums());
                    postTrafficInfo.setTotalMoney(trafficInfo.getTotalMoney());
                    postTrafficInfo.setPrice(trafficInfo.getPrice());
                    if (position >= 0) {
                        trafficLists.remove(position);
                        postTrafficInfo.setId(Integer.parseInt(id));
                        trafficLists.add(position, postTrafficInfo);
                    } else {
                        trafficLists.add(postTrafficInfo);
                    }
                    mAssertsInfo.setSecondPart(trafficLists);
                    trafficAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    // Revealing the certificate separator line matches what load does when
                    // certificate rows exist.
                    imgLineCertificate.setVisibility(View.VISIBLE);
                    SYBPlanOrganizationStructureInfo.SecondPart certificateInfo = (SYBPlanOrganizationStructureInfo.SecondPart) data.getSerializableExtra("certificate");

                    SYBPlanOrganizationStructureInfo.PostSecondPart postCertificateInfo = new SYBPlanOrganizationStructureInfo.PostSecondPart();
                    postCertificateInfo.setId(certificateInfo.getId());
                    postCertificateInfo.setName(certificateInfo.getName());
                    postCertificateInfo.setPrice(certificateInfo.getPrice());
                    if (position >= 0) {
                        certificateLists.remove(position);
                        postCertificateInfo.setId(Integer.parseInt(id));
                        certificateLists.add(position, postCertificateInfo);
                    } else {
                        certificateLists.add(postCertificateInfo);
                    }
                    mStructureInfo.setSecondPart(certificateLists);
                    certificateAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    // Both partner lines are revealed, because a partner can only be added while
                    // its add row, which sits under imgLine5, is visible.
                    imgLine5.setVisibility(View.VISIBLE);
                    imgPartnerLine.setVisibility(View.VISIBLE);
                    SYBPlanOrganizationStructureInfo.FourthPart partnerInfo = (SYBPlanOrganizationStructureInfo.FourthPart) data.getSerializableExtra("partner");

                    SYBPlanOrganizationStructureInfo.PostFourthPart postpartnerInfo = new SYBPlanOrganizationStructureInfo.PostFourthPart();
                    postpartnerInfo.setId(partnerInfo.getId());
                    postpartnerInfo.setName(partnerInfo.getName());
                    postpartnerInfo.setScale(partnerInfo.getScale());
                    if (position >= 0) {
                        partnerLists.remove(position);
                        postpartnerInfo.setId(Integer.parseInt(id));
                        partnerLists.add(position, postpartnerInfo);
                    } else {
                        partnerLists.add(postpartnerInfo);
                    }
                    mStructureInfo.setFourthPart(partnerLists);
                    partnerAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    imgLine2.setVisibility(View.VISIBLE);
                    SYBPlanFixedAssertsInfo.FirstPart officeInfo = (SYBPlanFixedAssertsInfo.FirstPart) data.getSerializableExtra("office");

                    SYBPlanFixedAssertsInfo.PostFirstPart postOfficeInfo = new SYBPlanFixedAssertsInfo.PostFirstPart();
                    postOfficeInfo.setId(officeInfo.getId());
                    postOfficeInfo.setName(officeInfo.getName());
                    postOfficeInfo.setNums(officeInfo.getNums());
                    postOfficeInfo.setTotalMoney(officeInfo.getTotalMoney());
                    postOfficeInfo.setPrice(officeInfo.getPrice());
                    if (position >= 0) {
                        officeLists.remove(position);
                        postOfficeInfo.setId(Integer.parseInt(id));
                        officeLists.add(position, postOfficeInfo);
                    } else {
                        officeLists.add(postOfficeInfo);
                    }
                    mAssertsInfo.setThirdlyPart(officeLists);
                    officeAdapter.notifyDataSetChanged();
                    break;
                case 8:
                    // The editor returns a whole SYBPlanFixedAssertsInfo under "factory", and only
                    // its construction cost is read.
                    SYBPlanFixedAssertsInfo fixedAssertsInfo = (SYBPlanFixedAssertsInfo) data.getSerializableExtra("factory");
                    factoryCost = Double.valueOf(SystemUtil.decimalFormate(fixedAssertsInfo.getPlantConstructionCost()));
                    mAssertsInfo.setPlantConstructionCost(factoryCost);
                    tvFactoryCost.setText(SystemUtil.decimalFormate(fixedAssertsInfo.getPlantConstructionCost()) + "元");
                    break;
                case 9:
                    SYBPlanFixedAssertsInfo fixedAssertsInfo1 = (SYBPlanFixedAssertsInfo) data.getSerializableExtra("repair");
                    maintenanceCost = Double.valueOf(SystemUtil.decimalFormate(fixedAssertsInfo1.getMaintenanceCost()));
                    mAssertsInfo.setMaintenanceCost(maintenanceCost);
                    // A zero repair cost clears the text rather than showing 0, and the submit
                    // check then refuses it because it is not above zero.
                    if (maintenanceCost == Double.valueOf(0.00)) {
                        tvRepairCost.setText("");
                    } else {
                        tvRepairCost.setText(SystemUtil.decimalFormate(fixedAssertsInfo1.getMaintenanceCost()) + "元/月");
                    }
                    break;
                // Electronic rows reuse the FirstPart shape (name, nums, price, total money), like
                // devices, traffic and office rows.
                case 10:
                    SYBPlanFixedAssertsInfo.FirstPart electronicInfo = (SYBPlanFixedAssertsInfo.FirstPart) data.getSerializableExtra("electronic");

                    SYBPlanFixedAssertsInfo.PostFirstPart postElectronicInfo = new SYBPlanFixedAssertsInfo.PostFirstPart();
                    postElectronicInfo.setId(electronicInfo.getId());
                    postElectronicInfo.setName(electronicInfo.getName());
                    postElectronicInfo.setNums(electronicInfo.getNums());
                    postElectronicInfo.setTotalMoney(electronicInfo.getTotalMoney());
                    postElectronicInfo.setPrice(electronicInfo.getPrice());
                    if (position >= 0) {
                        electronicDeviceLists.remove(position);
                        postElectronicInfo.setId(Integer.parseInt(id));
                        electronicDeviceLists.add(position, postElectronicInfo);
                    } else {
                        electronicDeviceLists.add(postElectronicInfo);
                    }
                    mAssertsInfo.setFourthPart(electronicDeviceLists);
                    electronicAdapter.notifyDataSetChanged();
                    break;
                // Invisible asset results refresh certificateAdapter, which holds this list's
                // adapter when flag is 5.
                case 11:
                    SYBPlanFixedAssertsInfo.OtherFirstPart otherFirstPart = (SYBPlanFixedAssertsInfo.OtherFirstPart) data.getSerializableExtra("invisible");

                    SYBPlanFixedAssertsInfo.PostOtherFirstPart postOtherFirstPart = new SYBPlanFixedAssertsInfo.PostOtherFirstPart();
                    postOtherFirstPart.setId(otherFirstPart.getId());
                    postOtherFirstPart.setName(otherFirstPart.getName());
                    postOtherFirstPart.setMoney(otherFirstPart.getMoney());
                    postOtherFirstPart.setRemark(otherFirstPart.getRemark());
                    if (position >= 0) {
                        invisibleAssetsLists.remove(position);
                        postOtherFirstPart.setId(Integer.parseInt(id));
                        invisibleAssetsLists.add(position, postOtherFirstPart);
                    } else {
                        invisibleAssetsLists.add(postOtherFirstPart);
                    }
                    mAssertsInfo.setOtherFirstPart(invisibleAssetsLists);
                    certificateAdapter.notifyDataSetChanged();
                    break;
                // Start fee results refresh insuranceAdapter, which holds this list's adapter when
                // flag is 5.
                case 12:
                    SYBPlanFixedAssertsInfo.OtherFirstPart otherSecondPart = (SYBPlanFixedAssertsInfo.OtherFirstPart) data.getSerializableExtra("start");

                    SYBPlanFixedAssertsInfo.PostOtherFirstPart postOtherSecondPart = new SYBPlanFixedAssertsInfo.PostOtherFirstPart();
                    postOtherSecondPart.setId(otherSecondPart.getId());
                    postOtherSecondPart.setName(otherSecondPart.getName());
                    postOtherSecondPart.setMoney(otherSecondPart.getMoney());
                    postOtherSecondPart.setRemark(otherSecondPart.getRemark());
                    if (position >= 0) {
                        startFeeLists.remove(position);
                        postOtherSecondPart.setId(Integer.parseInt(id));
                        startFeeLists.add(position, postOtherSecondPart);
                    } else {
                        startFeeLists.add(postOtherSecondPart);
                    }
                    mAssertsInfo.setOtherSecondPart(startFeeLists);
                    insuranceAdapter.notifyDataSetChanged();
                    break;
                // Other fee results refresh partnerAdapter, which holds this list's adapter when
                // flag is 5.
                case 13:
                    SYBPlanFixedAssertsInfo.OtherFirstPart otherThirdPart = (SYBPlanFixedAssertsInfo.OtherFirstPart) data.getSerializableExtra("other");

                    SYBPlanFixedAssertsInfo.PostOtherFirstPart postOtherThirdPart = new SYBPlanFixedAssertsInfo.PostOtherFirstPart();
                    postOtherThirdPart.setId(otherThirdPart.getId());
                    postOtherThirdPart.setName(otherThirdPart.getName());
                    postOtherThirdPart.setMoney(otherThirdPart.getMoney());
                    postOtherThirdPart.setRemark(otherThirdPart.getRemark());
                    if (position >= 0) {
                        otherLists.remove(position);
                        postOtherThirdPart.setId(Integer.parseInt(id));
                        otherLists.add(position, postOtherThirdPart);
                    } else {
                        otherLists.add(postOtherThirdPart);
                    }
                    mAssertsInfo.setOtherThirdPart(otherLists);
                    partnerAdapter.notifyDataSetChanged();
                    break;
                case 0:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row opens ActSYBPlanCommonAdd prefilled with that row, its list position and
        // its id as a string; the result then takes the replace branch in onActivityResult.
        switch (parent.getId()) {
            case R.id.lvItem1:
                // lvItem1 is shared, so flag decides whether the row is a job (type 1, nums and
                // salary) or a device (type 2, nums, price and total money).
                if (flag == 4) {
                    SYBPlanOrganizationStructureInfo.PostFirstPart job = (SYBPlanOrganizationStructureInfo.PostFirstPart) parent.getItemAtPosition(position);
                    String postId = job.getId() + "";
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_set_job_num, 1, job.getName(), job.getNums(), job.getSalary(), position, postId, -1.0, false);
                } else if (flag == 5) {
                    SYBPlanFixedAssertsInfo.PostFirstPart item = (SYBPlanFixedAssertsInfo.PostFirstPart) parent.getItemAtPosition(position);
                    String postId = item.getId() + "";
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_tool_device, 2, item.getName(), item.getNums(), item.getPrice(), position, postId, item.getTotalMoney(), false);
                }
                break;
            case R.id.lvCertificates:
                SYBPlanOrganizationStructureInfo.PostSecondPart certificate
                        = (SYBPlanOrganizationStructureInfo.PostSecondPart) parent.getItemAtPosition(position);
                // postId is declared in this case, and the later cases reuse it because a switch
                // shares one scope.
                String postId = certificate.getId() + "";
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_special_certificate, 5, certificate.getName(), 0, certificate.getPrice(), position, postId, -1.0, false);
                break;
            case R.id.lvItem4:
                if (flag == 4) {
                    SYBPlanOrganizationStructureInfo.PostThirdlyPart postThirdlyPart
                            = (SYBPlanOrganizationStructureInfo.PostThirdlyPart) parent.getItemAtPosition(position);
                    postId = postThirdlyPart.getId() + "";
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_insurance_cost, 3, postThirdlyPart.getName(), 0, postThirdlyPart.getPrice(), position, postId, -1.0, false);
                } else if (flag == 5) {
                    SYBPlanFixedAssertsInfo.PostFirstPart item = (SYBPlanFixedAssertsInfo.PostFirstPart) parent.getItemAtPosition(position);
                    postId = item.getId() + "";
                    ActSYBPlanCommonAdd.startAct(this, R.string.syb_traffic_tool, 4, item.getName(), item.getNums(), item.getPrice(), position, postId, item.getTotalMoney(), false);
                }
                break;
            case R.id.lvPartners:
                SYBPlanOrganizationStructureInfo.PostFourthPart partner
                        = (SYBPlanOrganizationStructureInfo.PostFourthPart) parent.getItemAtPosition(position);
                postId = partner.getId() + "";
                // A partner's share is passed in the amount slot, the same slot a certificate uses
                // for its price.
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_partner, 6, partner.getName(), 0, partner.getScale(), position, postId, -1.0, false);
                break;
            case R.id.lvItem2:
                SYBPlanFixedAssertsInfo.PostFirstPart item = (SYBPlanFixedAssertsInfo.PostFirstPart) parent.getItemAtPosition(position);
                postId = item.getId() + "";
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_office_tool, 7, item.getName(), item.getNums(), item.getPrice(), position, postId, item.getTotalMoney(), false);
                break;
            case R.id.lvElectronicDevice:
                SYBPlanFixedAssertsInfo.PostFirstPart electronicFirst = (SYBPlanFixedAssertsInfo.PostFirstPart) parent.getItemAtPosition(position);
                postId = electronicFirst.getId() + "";
                ActSYBPlanCommonAdd.startAct(this, R.string.syb_electronic_device, 10, electronicFirst.getName(), electronicFirst.getNums(), electronicFirst.getPrice(), position, postId, electronicFirst.getTotalMoney(), false);
                break;
            // The three OtherFirstPart lists share one branch; the inner switch only picks the
            // type code and title. This startAct form also passes the remark and 0.0 for the
            // total.
            case R.id.lvInvisibleAssets:
            case R.id.lvStartFee:
            case R.id.lvOther:
                SYBPlanFixedAssertsInfo.PostOtherFirstPart postOtherFirstPart = (SYBPlanFixedAssertsInfo.PostOtherFirstPart) parent.getItemAtPosition(position);
                postId = postOtherFirstPart.getId() + "";
                String postName = postOtherFirstPart.getName();
                double postMoney = postOtherFirstPart.getMoney();
                String postRemark = postOtherFirstPart.getRemark();
                int viewType = 0;
                int viewTitle = 0;
                switch (parent.getId()) {
                    case R.id.lvInvisibleAssets:
                        viewType = 11;
                        viewTitle = R.string.syb_invisible_assets;
                        break;
                    case R.id.lvStartFee:
                        viewType = 12;
                        viewTitle = R.string.syb_start_fee;
                        break;
                    case R.id.lvOther:
                        viewType = 13;
                        viewTitle = R.string.syb_other_fee;
                        break;
                }
                ActSYBPlanCommonAdd.startAct(this, viewTitle, viewType, postName, 0, postMoney, position, postId, 0.0, postRemark, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The loading toast is hidden and the load subscription dropped, so its callback cannot
        // touch views after the activity is gone.
        super.onDestroy();
        hideToastAnim();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // Each list is null-checked because only one mode's lists were ever created.
        if (jobLists != null) {
            jobLists.clear();
            jobLists = null;
        }
        if (certificateLists != null) {
            certificateLists.clear();
            certificateLists = null;
        }
        if (insuranceLists != null) {
            insuranceLists.clear();
            insuranceLists = null;
        }
        if (partnerLists != null) {
            partnerLists.clear();
            partnerLists = null;
        }

        if (deviceLists != null) {
            deviceLists.clear();
            deviceLists = null;
        }
        if (trafficLists != null) {
            trafficLists.clear();
            trafficLists = null;
        }
        if (officeLists != null) {
            officeLists.clear();
            officeLists = null;
        }
        if (electronicDeviceLists != null) {
            electronicDeviceLists.clear();
            electronicDeviceLists = null;
        }

        if (invisibleAssetsLists != null) {
            invisibleAssetsLists.clear();
            invisibleAssetsLists = null;
        }
        if (startFeeLists != null) {
            startFeeLists.clear();
            startFeeLists = null;
        }
        if (otherLists != null) {
            otherLists.clear();
            otherLists = null;
        }
    }

    /**
     * context must be an Activity, since the cast is needed to start for result with request code
     * 1. flag should be 4 or 5, and state controls loading and editing as described in initData.
     */
    public static void startAct(Context context, String periodId, String itemId, String state, int flag) {
        Intent intent = new Intent(context, ActSYBPlanCommon.class);
        intent.putExtra("periodId", periodId);
        intent.putExtra("itemId", itemId);
        intent.putExtra("state", state);
        intent.putExtra("flag", flag);
        ((Activity) context).startActivityForResult(intent, 1);
    }
}
