/*
 * Collects an enrollment registration form and posts it to the server. Radio groups and checkboxes
 * write coded values into the AddEntrance passed in the launching Intent, and text fields are
 * copied into it at commit. Every control change ends in checkMethod, which greys or highlights
 * the submit button using the same checks onCommitClick enforces. When the "needModify" extra is
 * true, a signed request loads the member's earlier record and setData replays it onto the
 * controls and into entrance. On commit, token and member id are added and the record is posted as
 * an add or an edit, chosen by "upOrAdd"; on success a dialog sets RESULT_OK and opens
 * TrainMainActivity.
 */
package com.evdevex.android.main.features.train.revision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.TimePickerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.sybv2.AddEntrance;
import com.evdevex.android.main.bean.sybv2.EntranceQuery;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 入学登记表
 */
public class PeriodApplyActivity2 extends BaseActivity implements
        View.OnClickListener,
        RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener,
        TextWatcher {

    /**
     * 提交
     */
    @BindView(R.id.apply_btn_commit)
    Button btnCommit;
    /**
     * Record that is validated and posted, taken from the "entrance" Intent extra; handlers call
     * it without a null check, so every launcher must supply it. Radio groups write numeric codes
     * into it, where 0 means nothing chosen, while free text is copied in only at commit.
     */
    private AddEntrance entrance;

    //是否创业
    @BindView(R.id.rg_design)
    RadioGroup rg_design;
    /**
     * Choosing this button marks the applicant as already running a business (setCreate(true)) and
     * shows the ll_haveAim panel; rb_design2 shows ll_noAim instead.
     */
    @BindView(R.id.rb_design1)
    RadioButton rb_design1;
    @BindView(R.id.rb_design2)
    RadioButton rb_design2;
    //参加培训的目的（可多选）
    @BindView(R.id.tv_trainAim)
    TextView tv_trainAim;
    /**
     * The labels of ticked aim boxes, joined with ",", become the purpose string, so these label
     * texts are what the server stores and what setData later matches against.
     */
    @BindView(R.id.cb_aim_1)
    CheckBox cb_aim_1;
    @BindView(R.id.cb_aim_2)
    CheckBox cb_aim_2;
    @BindView(R.id.cb_aim_3)
    CheckBox cb_aim_3;
    @BindView(R.id.cb_aim_4)
    CheckBox cb_aim_4;
    //希望在培训中学到什么内容（可多选）
    @BindView(R.id.tv_trainExpect)
    TextView tv_trainExpect;
    /**
     * Ticked expect-box labels are joined the same way into the study content string.
     */
    @BindView(R.id.cb_expect_1)
    CheckBox cb_expect_1;
    @BindView(R.id.cb_expect_2)
    CheckBox cb_expect_2;
    @BindView(R.id.cb_expect_3)
    CheckBox cb_expect_3;
    @BindView(R.id.cb_expect_4)
    CheckBox cb_expect_4;


    //创业动机
    @BindView(R.id.rg_motivation)
    RadioGroup rg_motivation;
    /**
     * The motivation buttons map to codes 1 to 4 in layout order; commit is refused while the code
     * is 0.
     */
    @BindView(R.id.rb_motivation1)
    RadioButton rb_motivation1;
    @BindView(R.id.rb_motivation2)
    RadioButton rb_motivation2;
    @BindView(R.id.rb_motivation3)
    RadioButton rb_motivation3;
    @BindView(R.id.rb_motivation4)
    RadioButton rb_motivation4;

    //已经创业
    @BindView(R.id.ll_haveAim)
    LinearLayout ll_haveAim;
    /**
     * The five fields of this panel are checked and copied into entrance only when the business
     * branch is chosen; the other branch blanks them.
     */
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_business)
    EditText et_business;
    /**
     * Read-only text filled by the year-month picker in onClick; its watcher still fires on
     * setText, so the button color updates after a pick.
     */
    @BindView(R.id.et_opentime)
    TextView et_opentime;
    @BindView(R.id.et_employe)
    EditText et_employe;
    @BindView(R.id.et_address)
    EditText et_address;

    /**
     * Organisation-type buttons map to entrance type codes 1 to 5.
     */
    @BindView(R.id.rg_orgType)
    RadioGroup rg_orgType;
    @BindView(R.id.rb_orgType1)
    RadioButton rb_orgType1;
    @BindView(R.id.rb_orgType2)
    RadioButton rb_orgType2;
    @BindView(R.id.rb_orgType3)
    RadioButton rb_orgType3;
    @BindView(R.id.rb_orgType4)
    RadioButton rb_orgType4;
    @BindView(R.id.rb_orgType5)
    RadioButton rb_orgType5;

    /**
     * Project-type buttons map to entrance style codes 1 to 5.
     */
    @BindView(R.id.rg_projectType)
    RadioGroup rg_projectType;
    @BindView(R.id.rb_projectType1)
    RadioButton rb_projectType1;
    @BindView(R.id.rb_projectType2)
    RadioButton rb_projectType2;
    @BindView(R.id.rb_projectType3)
    RadioButton rb_projectType3;
    @BindView(R.id.rb_projectType4)
    RadioButton rb_projectType4;
    @BindView(R.id.rb_projectType5)
    RadioButton rb_projectType5;

    //暂未创业
    @BindView(R.id.ll_noAim)
    LinearLayout ll_noAim;

    /**
     * Unlike the other groups, this one stores the chosen button's label text as the job state,
     * and setData restores it by comparing against four literal strings that must equal these
     * labels.
     */
    @BindView(R.id.rg_workstate)
    RadioGroup rg_workstate;
    @BindView(R.id.rb_workstate1)
    RadioButton rb_workstate1;
    @BindView(R.id.rb_workstate2)
    RadioButton rb_workstate2;
    @BindView(R.id.rb_workstate3)
    RadioButton rb_workstate3;
    @BindView(R.id.rb_workstate4)
    RadioButton rb_workstate4;

    /**
     * Work-year buttons map to job years codes 1 to 4.
     */
    @BindView(R.id.rg_workyear)
    RadioGroup rg_workyear;
    @BindView(R.id.rb_workyear1)
    RadioButton rb_workyear1;
    @BindView(R.id.rb_workyear2)
    RadioButton rb_workyear2;
    @BindView(R.id.rb_workyear3)
    RadioButton rb_workyear3;
    @BindView(R.id.rb_workyear4)
    RadioButton rb_workyear4;

    /**
     * Rank buttons map to occupation level codes 1 and 2.
     */
    @BindView(R.id.rg_rank)
    RadioGroup rg_rank;
    @BindView(R.id.rb_rank1)
    RadioButton rb_rank1;
    @BindView(R.id.rb_rank2)
    RadioButton rb_rank2;

    /**
     * Job name and description apply only to the no-business branch and are copied into entrance
     * at commit.
     */
    @BindView(R.id.title_et)
    EditText title_et;
    @BindView(R.id.describ_et)
    EditText describ_et;


    /**
     * Starts as an empty record and is replaced by the server's record in initData before setData
     * reads it.
     */
    private EntranceQuery modifyEntrance = new EntranceQuery();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_apply2_new);
        // Binding must come before anything below touches a view field, including the reason
        // dialog and the listeners.
        ButterKnife.bind(this);
        // Reads the extras and may start the load of the earlier record; initView then registers
        // the listeners that setData's setChecked calls rely on to update entrance.
        getIntentData();
        initView();
    }

    private void initView() {
        mToolbarLayout.setTitle("入学登记表");
        mToolbarLayout.setTextColorSize(Color.rgb(31,120,236), 16);
        mToolbarLayout.setLeftIcon(R.drawable.btn_back_blue);
        mToolbarLayout.setTitlebarBg(Color.rgb(255,255,255));
        // This activity is the single listener for all seven radio groups; onCheckedChanged tells
        // them apart by group id.
        rg_motivation.setOnCheckedChangeListener(this);
        rg_design.setOnCheckedChangeListener(this);
        rg_workstate.setOnCheckedChangeListener(this);
        rg_workyear.setOnCheckedChangeListener(this);
        rg_rank.setOnCheckedChangeListener(this);
        rg_orgType.setOnCheckedChangeListener(this);
        rg_projectType.setOnCheckedChangeListener(this);
        et_opentime.setOnClickListener(this);
        // 点题目也可到单独的多选页面去选
        tv_trainAim.setOnClickListener(this);
        tv_trainExpect.setOnClickListener(this);

        // Every text field routes to afterTextChanged, so the button color follows typing as well
        // as taps.
        title_et.addTextChangedListener(this);
        describ_et.addTextChangedListener(this);
        et_name.addTextChangedListener(this);
        et_business.addTextChangedListener(this);
        et_opentime.addTextChangedListener(this);
        et_employe.addTextChangedListener(this);
        et_address.addTextChangedListener(this);

        // Ticking a box only recolors the button; the purpose and study content strings are
        // rebuilt inside checkMethod.
        cb_aim_1.setOnCheckedChangeListener(this);
        cb_aim_2.setOnCheckedChangeListener(this);
        cb_aim_3.setOnCheckedChangeListener(this);
        cb_aim_4.setOnCheckedChangeListener(this);

        cb_expect_1.setOnCheckedChangeListener(this);
        cb_expect_2.setOnCheckedChangeListener(this);
        cb_expect_3.setOnCheckedChangeListener(this);
        cb_expect_4.setOnCheckedChangeListener(this);
    }

    /**
     * Shown as the title2 text of the success dialog in showAlert.
     */
    private String customerTel = "";
    /**
     * When non-empty, it is shown in a one-button dialog as soon as the screen opens.
     */
    private String reason = "";
    private void getIntentData() {
        // The extra is a Serializable, so the cast yields the instance carried by the Intent;
        // later writes change this activity's object, not the launcher's.
        entrance = (AddEntrance) getIntent().getSerializableExtra("entrance");
        customerTel = getIntent().getStringExtra("customerTel");
        reason = getIntent().getStringExtra("reason");
        // Both a missing extra (null) and an empty string skip the dialog.
        if(reason!=null&&!"".equals(reason)){
            final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
            // Cancel is hidden, so the confirm button, which just dismisses, is the only action.
            builder.setContext(this)
                    .setLayoutRes(R.layout.view_alert_two)
                    .setThemeRes(R.style.CustomDialog)
                    .setCancelVisiable(View.GONE)
                    .setTitle(R.string.null_txt)
                    .setDesc1(reason)
                    .setconfirmDesc(R.string.wallet_to_real_name_modify)
                    .setConfirmOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    })
                    .create()
                    .show();
        }

        // Defaults to false, so a launch without the extra starts from an empty form.
        if(getIntent().getBooleanExtra("needModify", false)){
            initData();
        }
    }

    private void initData() {
        // LinkedHashMap keeps insertion order, so the JSON that gets signed always lists MemberId
        // before Token.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("MemberId", UserManager.getInstance().getMemberId());
        params.put("Token", UserManager.getInstance().getToken());

        // The same timestamp string is fed into the signature and sent as a parameter, so both
        // refer to one instant.
        final String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = GsonUtil.t2Json2(params);
        // The request runs on the IO scheduler and its result is delivered on the UI scheduler,
        // which setData needs because it changes views.
        OkHttpClientManager.HttpHelper.getService()
                .entranceQueryV2(SignUtil.signMD5(sign, timestamp), timestamp, UserManager.getInstance().getMemberId(), UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<EntranceQuery>>() {
                    @Override
                    public void call(Common<EntranceQuery> value) {
                        // Status "0" carries the record; "1000" sends the user to login; any other
                        // status is ignored, so the form stays as it is.
                        if (value.getStatus().equals("0")) {
                            modifyEntrance = value.getData();
                            setData();
                        } else if (value.getStatus().equals("1000")) {
                            LoginActivity.startAct(PeriodApplyActivity2.this, 0, true);
                        }
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable throwable) {
                        // A failed load is logged and toasted ("load failed"); the form stays
                        // usable for a fresh entry.
                        Log.v("test", "entranceQuery " + throwable.toString());
                        UiHelper.shortToast("加载失败");
                    }
                });
    }

    private void setData() {
        // A code of 0 or outside 1 to 4 leaves the group unchecked; each setChecked also runs
        // onCheckedChanged, which writes the same code into entrance.
        if(modifyEntrance.getMotivation()!=0){
            if(modifyEntrance.getMotivation()==1){
                rb_motivation1.setChecked(true);
            }else if(modifyEntrance.getMotivation()==2){
                rb_motivation2.setChecked(true);
            }else if(modifyEntrance.getMotivation()==3){
                rb_motivation3.setChecked(true);
            }else if(modifyEntrance.getMotivation()==4){
                rb_motivation4.setChecked(true);
            }
        }


        // Matched by label text because onCheckedChanged stores the button label as the job state.
        if(!"".equals(modifyEntrance.getJob_state())){
            if("务农".equals(modifyEntrance.getJob_state())){
                rb_workstate1.setChecked(true);
            }else if("创业".equals(modifyEntrance.getJob_state())){
                rb_workstate2.setChecked(true);
            }else if("打工".equals(modifyEntrance.getJob_state())){
                rb_workstate3.setChecked(true);
            }else if("学生".equals(modifyEntrance.getJob_state())){
                rb_workstate4.setChecked(true);
            }
        }


        if(modifyEntrance.getJob_years()!=0){
            if(modifyEntrance.getJob_years()==1){
                rb_workyear1.setChecked(true);
            }else if(modifyEntrance.getJob_years()==2){
                rb_workyear2.setChecked(true);
            }else if(modifyEntrance.getJob_years()==3){
                rb_workyear3.setChecked(true);
            }else if(modifyEntrance.getJob_years()==4){
                rb_workyear4.setChecked(true);
            }
        }

        if(modifyEntrance.getOccupation_level()!=0){
            if(modifyEntrance.getOccupation_level()==1){
                rb_rank1.setChecked(true);
            }else if(modifyEntrance.getOccupation_level()==2){
                rb_rank2.setChecked(true);
            }
        }


        // setText fires the text watchers, so checkMethod runs here as well.
        title_et.setText(modifyEntrance.getJob_name());
        describ_et.setText(modifyEntrance.getJob_desc());
        // Copies the loaded values straight into entrance, covering fields whose radio button was
        // not restored by a setChecked above and the purpose and study strings until the
        // checkboxes rewrite them.
        entrance.setMotivation(modifyEntrance.getMotivation());
        entrance.setCreate(modifyEntrance.isIs_create());
        entrance.setJobState(modifyEntrance.getJob_state());
        entrance.setJobYears(modifyEntrance.getJob_years());
        entrance.setOccupationLevel(modifyEntrance.getOccupation_level());
        entrance.setJobName(modifyEntrance.getJob_name());
        entrance.setJobDesc(modifyEntrance.getJob_desc());
        entrance.setPurpose(modifyEntrance.getPurpose());
        entrance.setStudyContent(modifyEntrance.getStudy_content());
        entrance.setStyle(modifyEntrance.getStyle());
        entrance.setType(modifyEntrance.getType());

        // Checking rb_design1 also triggers the rg_design branch of onCheckedChanged, which sets
        // the same panel visibility and renumbers the question titles.
        if(modifyEntrance.isIs_create()){
            rb_design1.setChecked(true);
            ll_haveAim.setVisibility(View.VISIBLE);
            ll_noAim.setVisibility(View.GONE);

            et_name.setText(modifyEntrance.getEnterprise_name());
            et_business.setText(modifyEntrance.getMain_area());
            et_opentime.setText(modifyEntrance.getOpen_time());
            // Hiring is an int; a stored 0 becomes the text "0", which is non-empty and passes the
            // commit check.
            et_employe.setText(String.valueOf(modifyEntrance.getHiring()));
            et_address.setText(modifyEntrance.getAddress());

            // Types 1 to 5 select an organisation-type button; 0 or any other value leaves the
            // group unchecked, and commit then asks for one.
            if(modifyEntrance.getType()!=0){
                if(modifyEntrance.getType()==1){
                    rb_orgType1.setChecked(true);
                }else if(modifyEntrance.getType()==2){
                    rb_orgType2.setChecked(true);
                }else if(modifyEntrance.getType()==3){
                    rb_orgType3.setChecked(true);
                }else if(modifyEntrance.getType()==4){
                    rb_orgType4.setChecked(true);
                }else if(modifyEntrance.getType()==5){
                    rb_orgType5.setChecked(true);
                }
            }


            // Style codes work the same way for the project-type group.
            if(modifyEntrance.getStyle()!=0){
                if(modifyEntrance.getStyle()==1){
                    rb_projectType1.setChecked(true);
                }else if(modifyEntrance.getStyle()==2){
                    rb_projectType2.setChecked(true);
                }else if(modifyEntrance.getStyle()==3){
                    rb_projectType3.setChecked(true);
                }else if(modifyEntrance.getStyle()==4){
                    rb_projectType4.setChecked(true);
                }else if(modifyEntrance.getStyle()==5){
                    rb_projectType5.setChecked(true);
                }
            }
        }else{
            // The no-business branch leaves the enterprise fields empty; commit clears them in
            // entrance anyway.
            rb_design2.setChecked(true);
            ll_haveAim.setVisibility(View.GONE);
            ll_noAim.setVisibility(View.VISIBLE);
        }


        // Restoring works by substring match on the comma-joined checkbox labels that
        // checkTrainAim stored, read from the loaded record: each tick re-runs checkMethod, which
        // rewrites entrance from the boxes ticked so far. Each fragment must stay inside its own
        // checkbox label and in no other label, or the wrong boxes get ticked.
        if(modifyEntrance.getPurpose().contains("怎么")){
            cb_aim_1.setChecked(true);
        }
        if(modifyEntrance.getPurpose().contains("比较实际")){
            cb_aim_2.setChecked(true);
        }
        if(modifyEntrance.getPurpose().contains("清晰的认识")){
            cb_aim_3.setChecked(true);
        }
        if(modifyEntrance.getPurpose().contains("提高领导")){
            cb_aim_4.setChecked(true);
        }

        // Same substring restore for study content, matched against the expect-box labels.
        if(modifyEntrance.getStudy_content().contains("不适合创业")){
            cb_expect_1.setChecked(true);
        }
        if(modifyEntrance.getStudy_content().contains("能做什么")){
            cb_expect_2.setChecked(true);
        }
        if(modifyEntrance.getStudy_content().contains("才能挣钱")){
            cb_expect_3.setChecked(true);
        }
        if(modifyEntrance.getStudy_content().contains("怎么卖更好")){
            cb_expect_4.setChecked(true);
        }
        // Ensures a final recolor, because setChecked on a box or button that is already checked
        // fires no listener.
        checkMethod();
    }

    /**
     * The "modifyEntrance" extra is written but getIntentData does not read it; without "upOrAdd",
     * PostMethod falls back to 0 and uses the add endpoint. The context must be an Activity
     * because of the cast below.
     */
    public static void startAty(Context context, AddEntrance entrance, EntranceQuery modifyEntrance, Boolean needModify, String customerTel) {
        Intent intent = new Intent(context, PeriodApplyActivity2.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("modifyEntrance", modifyEntrance);
        intent.putExtra("needModify", needModify);
        intent.putExtra("customerTel", customerTel);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Same launch for a new entry, with "upOrAdd" set explicitly to 0 so the add endpoint is used.
     */
    public static void startAtyNew(Context context, AddEntrance entrance, Boolean needModify, String customerTel) {
        Intent intent = new Intent(context, PeriodApplyActivity2.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("needModify", needModify);
        intent.putExtra("customerTel", customerTel);
        intent.putExtra("upOrAdd", 0);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Passing upOrAdd 1 selects the edit endpoint, and a non-empty reason shows the reason dialog
     * on open. startActivity is used here, so the RESULT_OK from showAlert does not reach this
     * launcher.
     */
    public static void startAtyModify(Context context, AddEntrance entrance, Boolean needModify, String customerTel,String reason,int upOrAdd) {
        Intent intent = new Intent(context, PeriodApplyActivity2.class);
        intent.putExtra("entrance", entrance);
        intent.putExtra("needModify", needModify);
        intent.putExtra("customerTel", customerTel);
        intent.putExtra("reason", reason);
        intent.putExtra("upOrAdd", upOrAdd);
        context.startActivity(intent);
    }

    @OnClick(R.id.apply_btn_commit)
    public void onCommitClick() {
        // Disabled up front so repeated taps cannot post twice; paths that fail validation fall
        // through to the re-enable at the end, and paths that post return early and leave
        // re-enabling to the network callbacks.
        btnCommit.setEnabled(false);
        // Checks run in the same order as checkMethod, and only the first failure is toasted; for
        // example, with no motivation chosen, the user sees "请选择创业动机" even if every other field is
        // empty.
        if(entrance.getMotivation()==0){
            UiHelper.shortToast("请选择创业动机");
        }else if(rg_design.getCheckedRadioButtonId()==-1){
            UiHelper.shortToast("请选择是否具有企业构思");
        }else if(true==entrance.isCreate()){
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                UiHelper.shortToast("请填写企业名称");
            } else if (TextUtils.isEmpty(et_business.getText().toString())) {
                UiHelper.shortToast("请填写经营范围");
            } else if (TextUtils.isEmpty(et_opentime.getText().toString())) {
                UiHelper.shortToast("请选择开业时间");
            } else if (TextUtils.isEmpty(et_employe.getText().toString())) {
                UiHelper.shortToast("请填写雇工人数");
            } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                UiHelper.shortToast("请填写经营地址");
            } else if (entrance.getType()==0) {
                UiHelper.shortToast("请选择经济组织类别");
            } else if (entrance.getStyle()==0) {
                UiHelper.shortToast("请选择经营项目类型");
            }else if(!checkTrainAim()){
                UiHelper.shortToast("请选择参加培训目的");
            }else if(!checkTrainExcept()){
                UiHelper.shortToast("请选择期望学习内容");
            }else {
                entrance.setEnterpriseName(et_name.getText().toString());
                entrance.setMainArea(et_business.getText().toString());
                entrance.setOpenTime(et_opentime.getText().toString());
                // The employee count must parse as an int; Integer.parseInt throws
                // NumberFormatException on text that is not a plain integer in int range.
                entrance.setHiring(Integer.parseInt(et_employe.getText().toString()));
                entrance.setAddress(et_address.getText().toString());
                PostMethod();
                return;
            }
        }else {
            //没有企业
            if("".equals(entrance.getJobState())){
                UiHelper.shortToast("请选择工作状态");
            }else if(entrance.getJobYears()==0){
                UiHelper.shortToast("请选择工作年限");
            }else if(entrance.getOccupationLevel()==0){
                UiHelper.shortToast("请选择职位级别");
            }else if (TextUtils.isEmpty(title_et.getText().toString())) {
                UiHelper.shortToast("请填写岗位名称");
            } else if (TextUtils.isEmpty(describ_et.getText().toString())) {
                UiHelper.shortToast("请填写岗位描述");
            }else if(!checkTrainAim()){
                UiHelper.shortToast("请选择参加培训目的");
            }else if(!checkTrainExcept()){
                UiHelper.shortToast("请选择期望学习内容");
            }else{
                btnCommit.setEnabled(false);
                entrance.setJobName(title_et.getText().toString());
                entrance.setJobDesc(describ_et.getText().toString());
                // The enterprise fields are blanked and zeroed so a record that once had the
                // business branch filled posts without those values.
                entrance.setEnterpriseName("");
                entrance.setMainArea("");
                entrance.setOpenTime("");
                entrance.setHiring(0);
                entrance.setAddress("");
                entrance.setType(0);
                entrance.setStyle(0);
                PostMethod();
                return;
            }
        }
        // Reached only when a check failed, so the user can try again after fixing the field named
        // in the toast.
        btnCommit.setEnabled(true);
    }

    private void PostMethod() {
        // Credentials are added at send time, so a login made after the screen opened is still
        // used.
        entrance.setToken(UserManager.getInstance().getToken());
        entrance.setMemberId(UserManager.getInstance().getMemberId());
        Log.v("test", "postEntrance " + entrance.toString());
        final long timestamp = System.currentTimeMillis();
        // Any value other than 1, including the default 0, goes to the add endpoint in
        // goAddOrEnditSybEnroll.
        final int upOrAdd = getIntent().getIntExtra("upOrAdd",0);//0,添加，1，修改
        goAddOrEnditSybEnroll(upOrAdd,timestamp);

    }
    private void showAlert(){
        AlertDialog.Builder builder = new AlertDialog.Builder(PeriodApplyActivity2.this);
        // The custom layout is inflated without a parent; it is installed into the dialog window
        // below.
        View view = View.inflate(PeriodApplyActivity2.this, R.layout.custom_dialog, null);
        final AlertDialog dialog = builder.create();
        // The content view is set after show(), because the dialog installs its own layout when it
        // is first shown and would replace one set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // A ColorDrawable of 0 is fully transparent, so only the custom layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(view);
        TextView title2 = (TextView) view.findViewById(R.id.title2);
        title2.setText(customerTel);
        Button btn_comfirm = (Button) view.findViewById(R.id.btn_comfirm);
        btn_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The result goes to a launcher that used startActivityForResult;
                // TrainMainActivity is then opened for the entrance's PeriodId and this screen
                // closes.
                setResult(RESULT_OK);
                TrainMainActivity.startAct(PeriodApplyActivity2.this, entrance.PeriodId);
                finish();
            }
        });
        PopupWindowUtils.makeWindowDark(PeriodApplyActivity2.this, 0.5f);
    }

    /**
     * 检查培训目的
     * @return true,有选定；false,未选定
     */
    private Boolean checkTrainAim(){
        // Labels are added in box order 1 to 4 regardless of tick order; with boxes 1 and 3
        // ticked, purpose becomes label1 + "," + label3.
        boolean ret = false;
        String purpose = "";
        List<String> aimlist = new ArrayList<>();
        if (cb_aim_1.isChecked()) aimlist.add(cb_aim_1.getText().toString());
        if (cb_aim_2.isChecked()) aimlist.add(cb_aim_2.getText().toString());
        if (cb_aim_3.isChecked()) aimlist.add(cb_aim_3.getText().toString());
        if (cb_aim_4.isChecked()) aimlist.add(cb_aim_4.getText().toString());

        for(int i=0;i<aimlist.size();i++){
            if(i==0){
                purpose = aimlist.get(0).toString();
            }else{
                purpose = purpose + "," + aimlist.get(i).toString();
            }
        }
        // With nothing ticked, entrance keeps its previous purpose (for example the value copied
        // in setData) and the method returns false.
        if(!"".equals(purpose)){
            entrance.setPurpose(purpose);
            ret = true;
        }
        return ret;
    }

    /**
     * 检查期望学习到的内容
     * @return true,有选定；false,未选定
     */
    private Boolean checkTrainExcept(){
        // Builds the study content the same way from the four expect boxes, in box order.
        boolean ret = false;
        String studyContent = "";
        List<String> expectlist = new ArrayList<>();
        if (cb_expect_1.isChecked()) expectlist.add(cb_expect_1.getText().toString());
        if (cb_expect_2.isChecked()) expectlist.add(cb_expect_2.getText().toString());
        if (cb_expect_3.isChecked()) expectlist.add(cb_expect_3.getText().toString());
        if (cb_expect_4.isChecked()) expectlist.add(cb_expect_4.getText().toString());

        for(int i=0;i<expectlist.size();i++){
            if(i==0){
                studyContent = expectlist.get(0).toString();
            }else{
                studyContent = studyContent + "," + expectlist.get(i).toString();
            }
        }
        // With nothing ticked, entrance keeps its earlier study content and the method returns
        // false.
        if(!"".equals(studyContent)){
            entrance.setStudyContent(studyContent);
            ret = true;
        }
        return ret;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_opentime:
                // Shows a year-month picker; the callback below writes both the field and
                // entrance.
                PickerViewUtil.showTimePickerViewYearMonth(this, et_opentime, "开业时间", false, TimePickerView.Type.YEAR_MONTH,
                        new TimePickerView.OnTimeSelectListener() {

                            @Override
                            public void onTimeSelect(Date date, View v) {
                                String time = DateUtil.date2Str(date, "yyyy-MM-dd");
                                // The date is formatted as "yyyy-MM-dd", and cutting the last
                                // three characters drops "-dd", leaving "yyyy-MM".
                                et_opentime.setText(time.substring(0, time.length() - 3));
                                // Commit copies et_opentime again, so this early write only
                                // matters for code reading entrance before commit.
                                entrance.setOpenTime(et_opentime.getText().toString());
                            }
                        });
                break;
            case R.id.tv_trainAim:
                // Request codes 1 (purpose) and 2 (expect) are how onActivityResult decides which
                // set of boxes to update.
                startActivityForResult(new Intent(this, ChooseTrainPurposeActivity.class), 1);
                break;
            case R.id.tv_trainExpect:
                startActivityForResult(new Intent(this, ChooseTrainExpectActivity.class), 2);
                break;
        }
    }

    /**
     * The choice screens answer with result code 0 and the chosen labels joined by ","; the boxes
     * of that question are ticked or cleared to match, which re-runs checkMethod.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data, and results for any other request code, leave the boxes untouched.
        if (data == null || (requestCode != 1 && requestCode != 2)) {
            return;
        }
        // Both request codes read the extra stored under ChooseTrainPurposeActivity.RESULT, so
        // both choice screens must answer under that key.
        List<String> chosen = Arrays.asList(data.getStringExtra(ChooseTrainPurposeActivity.RESULT).split(","));
        CheckBox[] boxes = requestCode == 1 ? new CheckBox[]{cb_aim_1, cb_aim_2, cb_aim_3, cb_aim_4}
                : new CheckBox[]{cb_expect_1, cb_expect_2, cb_expect_3, cb_expect_4};
        for (CheckBox box : boxes) {
            // Exact label equality is used here, whereas setData restores with substring matches.
            box.setChecked(chosen.contains(box.getText().toString()));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for every watched field, so validation is recomputed after each edit.
        checkMethod();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch turns the checked button into a code or label in entrance and then recolors
        // via checkMethod; a checkedId matching no button in the group leaves entrance unchanged.
        switch (group.getId()) {
            case R.id.rg_motivation:
                if(rb_motivation1.getId()==checkedId){
                    entrance.setMotivation(1);
                }else if(rb_motivation2.getId()==checkedId){
                    entrance.setMotivation(2);
                }else if(rb_motivation3.getId()==checkedId){
                    entrance.setMotivation(3);
                }else if(rb_motivation4.getId()==checkedId){
                    entrance.setMotivation(4);
                }
                checkMethod();
                break;

            case R.id.rg_design:
                // Which panel is shown decides which questions come before the two multiple-choice
                // ones, so their titles are renumbered: 10 and 11 with the business panel, 8 and 9
                // without.
                if(rb_design1.getId()==checkedId){
                    entrance.setCreate(true);
                    ll_haveAim.setVisibility(View.VISIBLE);
                    ll_noAim.setVisibility(View.GONE);
                    tv_trainAim.setText("10.参加培训的目的（可多选）");
                    tv_trainExpect.setText("11.希望在培训中学到什么内容（可多选）");
                }else if(rb_design2.getId()==checkedId){
                    entrance.setCreate(false);
                    ll_noAim.setVisibility(View.VISIBLE);
                    ll_haveAim.setVisibility(View.GONE);
                    tv_trainAim.setText("8.参加培训的目的（可多选）");
                    tv_trainExpect.setText("9.希望在培训中学到什么内容（可多选）");
                }
                checkMethod();
                break;

            case R.id.rg_workstate:
                if(rb_workstate1.getId()==checkedId){
                    // The label text itself becomes the job state, and setData restores it by
                    // comparing against the same labels.
                    entrance.setJobState(rb_workstate1.getText().toString());
                }else if(rb_workstate2.getId()==checkedId){
                    entrance.setJobState(rb_workstate2.getText().toString());
                }else if(rb_workstate3.getId()==checkedId){
                    entrance.setJobState(rb_workstate3.getText().toString());
                }else if(rb_workstate4.getId()==checkedId){
                    entrance.setJobState(rb_workstate4.getText().toString());
                }
                checkMethod();
                break;

            // Work-year codes 1 to 4 follow the button order.
            case R.id.rg_workyear:
                if(rb_workyear1.getId()==checkedId){
                    entrance.setJobYears(1);
                }else if(rb_workyear2.getId()==checkedId){
                    entrance.setJobYears(2);
                }else if(rb_workyear3.getId()==checkedId){
                    entrance.setJobYears(3);
                }else if(rb_workyear4.getId()==checkedId){
                    entrance.setJobYears(4);
                }
                checkMethod();


            case R.id.rg_rank:
                if(rb_rank1.getId()==checkedId){
                    entrance.setOccupationLevel(1);
                }else if(rb_rank2.getId()==checkedId){
                    entrance.setOccupationLevel(2);
                }
                checkMethod();
                break;

            // Organisation-type codes 1 to 5 follow the button order.
            case R.id.rg_orgType:
                if(rb_orgType1.getId()==checkedId){
                    entrance.setType(1);
                }else if(rb_orgType2.getId()==checkedId){
                    entrance.setType(2);
                }else if(rb_orgType3.getId()==checkedId){
                    entrance.setType(3);
                }else if(rb_orgType4.getId()==checkedId){
                    entrance.setType(4);
                }else if(rb_orgType5.getId()==checkedId){
                    entrance.setType(5);
                }
                checkMethod();
                break;

            // Project-type codes 1 to 5 are stored as entrance style.
            case R.id.rg_projectType:
                if(rb_projectType1.getId()==checkedId){
                    entrance.setStyle(1);
                }else if(rb_projectType2.getId()==checkedId){
                    entrance.setStyle(2);
                }else if(rb_projectType3.getId()==checkedId){
                    entrance.setStyle(3);
                }else if(rb_projectType4.getId()==checkedId){
                    entrance.setStyle(4);
                }else if(rb_projectType5.getId()==checkedId){
                    entrance.setStyle(5);
                }
                checkMethod();
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Serves all eight checkboxes; which box changed does not matter because checkMethod
        // re-reads them all.
        checkMethod();
    }

    /**
     * Follows the same check order as onCommitClick but only recolors the button (grey when
     * incomplete, shape_next when complete); the button stays clickable, and commit validates
     * again. checkTrainAim and checkTrainExcept run only when every earlier check passes, so
     * before that entrance keeps its older purpose and study content.
     */
    private void checkMethod() {
        if(entrance.getMotivation()==0){
            btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
        }else if(rg_design.getCheckedRadioButtonId()==-1){
            btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
        }else if(true==entrance.isCreate()){
            if (TextUtils.isEmpty(et_name.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (TextUtils.isEmpty(et_business.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (TextUtils.isEmpty(et_opentime.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (TextUtils.isEmpty(et_employe.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (entrance.getType()==0) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (entrance.getStyle()==0) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(!checkTrainAim()){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(!checkTrainExcept()){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else {
                btnCommit.setBackgroundResource(R.drawable.shape_next);
            }
        }else {
            //没有企业
            if("".equals(entrance.getJobState())){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(entrance.getJobYears()==0){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(entrance.getOccupationLevel()==0){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if (TextUtils.isEmpty(title_et.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            } else if (TextUtils.isEmpty(describ_et.getText().toString())) {
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(!checkTrainAim()){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else if(!checkTrainExcept()){
                btnCommit.setBackgroundResource(R.drawable.shape_round_gray_bg);
            }else{
                btnCommit.setBackgroundResource(R.drawable.shape_next);
            }
        }
    }

    /**
     * Both endpoints sign the JSON of the entrance with the same timestamp string that is sent
     * along with it; upOrAdd 1 chooses the edit endpoint, and anything else chooses add.
     */
    public void goAddOrEnditSybEnroll(final int upOrAdd,long timestamp){
        if(upOrAdd==1){
            OkHttpClientManager.HttpHelper.getService()
                    .addOrEnditSybEnroll(SignUtil.signMD5(GsonUtil.t2Json2(entrance), String.valueOf(timestamp)),  String.valueOf(timestamp),entrance)
                    .subscribeOn(Injection.mSchedulerProvider.io())
                    .observeOn(Injection.mSchedulerProvider.ui())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common value) {
                            // On success the enrollment flag is set and the success dialog takes
                            // over; the commit button stays disabled because the screen finishes
                            // from that dialog.
                            if (value.getStatus().equals("0")) {
                                UserManager.getInstance().setIsSubErollment(true);
                                showAlert();
                            } else if (value.getStatus().equals("1000")) {
                                // Status "1000" sends the user to login without re-enabling the
                                // commit button.
                                LoginActivity.startAct(PeriodApplyActivity2.this, 0, true);
                            } else {
                                // Any other status re-enables commit and shows the server's
                                // message.
                                btnCommit.setEnabled(true);
                                UiHelper.shortToast(value.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            // Network or parsing errors re-enable commit and toast "提交失败" (submit
                            // failed).
                            Log.v("test", "postEntrance " + throwable.toString());
                            btnCommit.setEnabled(true);
                            UiHelper.shortToast("提交失败");
                        }
                    });
        }else{
            OkHttpClientManager.HttpHelper.getService()
                    .addEntranceV3(SignUtil.signMD5(GsonUtil.t2Json2(entrance), String.valueOf(timestamp)),  String.valueOf(timestamp),entrance)
                    .subscribeOn(Injection.mSchedulerProvider.io())
                    .observeOn(Injection.mSchedulerProvider.ui())
                    .subscribe(new Action1<Common>() {
                        @Override
                        public void call(Common value) {
                            if (value.getStatus().equals("0")) {
                                // The add path also marks the cached user info as having submitted
                                // an entrance, in addition to the enrollment flag below.
                                UserManager.getInstance().getUserInfo().user.submitEntrance = true;
                                showAlert();
                                UserManager.getInstance().setIsSubErollment(true);
                            } else if (value.getStatus().equals("1000")) {
                                LoginActivity.startAct(PeriodApplyActivity2.this, 0, true);
                            } else {
                                // Same handling as the edit path: the server message is shown and
                                // commit becomes available again.
                                btnCommit.setEnabled(true);
                                UiHelper.shortToast(value.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {

                        @Override
                        public void call(Throwable throwable) {
                            Log.v("test", "postEntrance " + throwable.toString());
                            // As in the edit path, a thrown error leaves the form as entered and
                            // lets the user retry.
                            btnCommit.setEnabled(true);
                            UiHelper.shortToast("提交失败");
                        }
                    });
        }

    }
}
