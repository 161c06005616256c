/*
 * Shows a screen whose one button opens a dialog for applying for a work station with a name, a
 * mobile number and an intent picked from a spinner. initUI builds two non-cancelable dialogs, the
 * apply form and a success notice, fills and locks the known user fields, and fills the spinner
 * from a string array. Every click goes through onClick, dispatched by view id. A submit validates
 * the input, then builds a WorkStation request signed over its JSON and a timestamp, sends it on
 * the io scheduler and handles the Common reply on the ui scheduler. The spinner writes mIntent
 * and a submit reads it; onDestroy cancels a pending request.
 */
package com.evdevex.android.main.features.index.workstation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.WorkStation;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.widget.CustomDialog;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.ShareHelper;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class WorkStationActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.btn_apply_intent)
    Button btnApplyIntent;

    /**
     * mDialog holds the apply form and mSucDialog the success notice; both are created once in
     * initUI and reused for every show.
     */
    private CustomDialog mDialog, mSucDialog;
    /**
     * Kept so onDestroy can unsubscribe a request that is still in flight.
     */
    private Subscription mApplySubscription;
    private ViewHolder mApplyHolder;
    /**
     * The adapter rows are built from this array in the same order, so a spinner position indexes
     * it directly.
     */
    private String[] mStrs;
    /**
     * Holds this default until onItemSelected overwrites it with a spinner item.
     */
    private String mIntent = "站长";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bundle is null on a fresh launch, so one is created to carry the status bar colour
        // into super.onCreate.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putInt("status_bar_color", R.color.work_station_bg);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_station);
        // Must run before initUI, which sets a listener on btnApplyIntent.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setTitle(R.string.work_station_title);
        mToolbarLayout.setTitleTxt(getResources().getColor(R.color.white));
        mToolbarLayout.setRightIcon(R.drawable.megagame_share);
        mToolbarLayout.setLeftIcon(R.drawable.megagame_back);
        // Inflated with no parent because it becomes the dialog's content, so its views need their
        // own ViewHolder binding.
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_work_station_apply, null);
        mApplyHolder = new ViewHolder(contentView);

        // A known name is filled in and made non-focusable so it can't be edited; an empty name
        // leaves the field editable.
        String name = UserManager.getInstance().getName();
        if (!TextUtils.isEmpty(name)) {
            mApplyHolder.etName.setText(name);
            mApplyHolder.etName.setFocusable(false);
            mApplyHolder.etName.setFocusableInTouchMode(false);
        }
        // A known mobile is prefilled and locked the same way as the name.
        String mobile = UserManager.getInstance().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            mApplyHolder.etMobile.setText(mobile);
            mApplyHolder.etMobile.setFocusable(false);
            mApplyHolder.etMobile.setFocusableInTouchMode(false);

            mApplyHolder.etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

        // Not cancelable, so neither the back key nor an outside tap closes the form; only
        // img_apply_cancel or a successful submit does.
        mDialog = new CustomDialog(this, contentView, R.style.CustomDialog);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);

        // Each row is a one-entry map under the key "name", which the SimpleAdapter copies into
        // tv_item of the item layout.
        List<Map<String, String>> strMap = new ArrayList<>();
        mStrs = getResources().getStringArray(R.array.work_station_intent_items);
        for (int i = 0; i < mStrs.length; i++) {
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("name", mStrs[i]);
            strMap.add(hashMap);
        }
        SimpleAdapter simpleAdapter = new SimpleAdapter(this, strMap, R.layout.view_work_station_intent_item, new String[]{"name"}, new int[]{R.id.tv_item});
        mApplyHolder.spinner.setAdapter(simpleAdapter);

        // The activity button and the form's controls share one click handler, onClick.
        btnApplyIntent.setOnClickListener(this);
        mApplyHolder.btnApply.setOnClickListener(this);
        mApplyHolder.tvLogin.setOnClickListener(this);
        mApplyHolder.spinner.setOnItemSelectedListener(this);
        mApplyHolder.imgApplyCancel.setOnClickListener(this);

        // The success dialog's two buttons are found by id here and also go through onClick.
        View sucContentView = LayoutInflater.from(this).inflate(R.layout.view_work_station_apply_suc, null);
        Button btnConfirm = ((Button) sucContentView.findViewById(R.id.btn_confirm));
        ImageView imgCancel = (ImageView) sucContentView.findViewById(R.id.img_suc_cancel);

        imgCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        mSucDialog = new CustomDialog(this, sucContentView, R.style.CustomDialog);
        mSucDialog.setCancelable(false);
        mSucDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onToolbarRightClick(View v) {
        // Shares the work-station title together with a link built from WebConfig.WEB_URL.
        ShareHelper.share(this, getString(R.string.work_station_title), getString(R.string.work_station_title), WebConfig.WEB_URL + "about/download.html", "http://cdn.example/ws_launcher.png");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_apply_intent:
                mDialog.show();
                break;
            // The form's close icon hides the form and keeps whatever was typed.
            case R.id.img_apply_cancel:
                mDialog.cancel();
                mDialog.dismiss();
                break;
            case R.id.btn_apply:
                // Checks run in order and the first failure shows its toast and returns without
                // sending; for example, an empty name with a valid mobile shows only the name
                // hint.
                String name = mApplyHolder.etName.getText().toString();
                String mobile = mApplyHolder.etMobile.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    UiHelper.shortToast(R.string.work_station_name_hint);
                    return;
                }
                if (TextUtils.isEmpty(mobile)) {
                    UiHelper.shortToast(R.string.work_station_mobile_hint);
                    return;
                }
                if (!SystemUtil.isMobile(mobile)) {
                    UiHelper.shortToast(R.string.login_phone_error);
                    return;
                }
                // mIntent starts non-empty, so this fails only if the selected array item is
                // itself empty.
                if (TextUtils.isEmpty(mIntent)) {
                    UiHelper.shortToast(R.string.work_station_intent_hint);
                    return;
                }
                WorkStation workStation = new WorkStation();
                workStation.setTrue_name(name);
                workStation.setPhone(mobile);
                workStation.setPurpose(mIntent);
                workStation.setUser_id(UserManager.getInstance().getId());
                workStation.setStyle(2);
                workStation.setToken(UserManager.getInstance().getToken());
                // One timestamp is captured and passed both to signMD5 and as its own argument, so
                // the signature and the sent time always match.
                long timeMillis = System.currentTimeMillis();
                // The request runs on the io scheduler and its callbacks on the ui scheduler,
                // because they show dialogs and toasts.
                mApplySubscription = OkHttpClientManager.HttpHelper.getService()
                        .WorkStationApply(SignUtil.signMD5(GsonUtil.t2Json2(workStation), String.valueOf(timeMillis)), String.valueOf(timeMillis), workStation)
                        .subscribeOn(Injection.mSchedulerProvider.io())
                        .observeOn(Injection.mSchedulerProvider.ui())
                        .subscribe(new Action1<Common>() {
                            @Override
                            public void call(Common common) {
                                // Status "0" swaps the form for the success dialog. Any other
                                // status shows the server's message and leaves the form open for
                                // another try.
                                if (common.getStatus().equals("0")) {
                                    mDialog.cancel();
                                    mDialog.dismiss();
                                    mSucDialog.show();
                                } else {
                                    UiHelper.shortToast(common.getMessage());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Network or parsing errors show a fixed toast and leave the form
                                // open.
                                UiHelper.shortToast("提交失败");
                            }
                        });
                break;
            case R.id.btn_confirm:
                mSucDialog.cancel();
                mSucDialog.dismiss();
                break;
            case R.id.img_suc_cancel:
                mSucDialog.cancel();
                mSucDialog.dismiss();
                break;
        }
    }

    /**
     * Entry point for other screens; it adds no extras to the intent.
     */
    public static void startAct(Context context) {
        context.startActivity(new Intent(context, WorkStationActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late reply from showing dialogs on a destroyed activity.
        if (mApplySubscription != null && !mApplySubscription.isUnsubscribed()) {
            mApplySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Fields are filled by WorkStationActivity$ViewHolder_ViewBinding when the constructor binds
     * the dialog view.
     */
    static class ViewHolder {
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_mobile)
        EditText etMobile;
        @BindView(R.id.spinner)
        Spinner spinner;
        @BindView(R.id.btn_apply)
        Button btnApply;
        @BindView(R.id.img_apply_cancel)
        ImageView imgApplyCancel;
        @BindView(R.id.tv_login)
        TextView tvLogin;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The adapter rows mirror mStrs one to one, so position 2 selects mStrs[2].
        mIntent = mStrs[position];
    }

    /**
     * The last selected value stays in mIntent.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
