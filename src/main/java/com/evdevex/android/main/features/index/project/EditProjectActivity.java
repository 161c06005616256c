/*
 * Edits a project's first-party details: it reads the project id from the launching intent,
 * fetches that project, stores it in ProjectInfoTemp and copies it into the form. Five text
 * watchers and the logo upload each re-check one condition, enabling the next button only when all
 * five texts and the logo address are non-empty. The logo comes from a popup that starts the image
 * picker from the gallery, or from the camera once permission is granted; the picked file is
 * uploaded and the returned string is kept in mImgUrl. The next button packs the form into a
 * ProjectEdit for EditCompanyActivity, and a RESULT_OK under ACTIVITY_REQUEST_CODE closes this
 * screen as well.
 */
package com.evdevex.android.main.features.index.project;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionFail;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.lib.widget.pickerimg.ImagePickerInit;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.lib.widget.pickerimg.ui.ImageGridActivity;
import com.evdevex.android.lib.widget.pickerview.OptionsPickerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.ProjectEdit;
import com.evdevex.android.main.bean.ProjectList;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.mine.info.BusinessFieldActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class EditProjectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_return_time)
    TextView tvReturnTime;
    @BindView(R.id.img_project_logo)
    ImageView imgProjectLogo;
    @BindView(R.id.rb_capital_yes)
    RadioButton rbCapitalYes;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_project_next)
    TextView tvProjectNext;
    @BindView(R.id.et_project_name)
    EditText etProjectName;
    @BindView(R.id.tv_project_field)
    TextView tvProjectField;
    @BindView(R.id.et_adavantage)
    EditText etAdavantage;
    @BindView(R.id.tv_analysis_tips)
    TextView tvAnalysisTips;
    @BindView(R.id.rb_capital_no)
    RadioButton rbCapitalNo;
    @BindView(R.id.rb_tech_yes)
    RadioButton rbTechYes;
    @BindView(R.id.rb_tech_no)
    RadioButton rbTechNo;
    @BindView(R.id.rb_open_yes)
    RadioButton rbOpenYes;
    @BindView(R.id.rb_open_no)
    RadioButton rbOpenNo;
    @BindView(R.id.et_analysis)
    EditText etAnalysis;
    @BindView(R.id.rb_train_yes)
    RadioButton rbTrainYes;
    @BindView(R.id.rb_train_no)
    RadioButton rbTrainNo;
    @BindView(R.id.rb_after_sale_yes)
    RadioButton rbAfterSaleYes;
    @BindView(R.id.rb_after_sale_no)
    RadioButton rbAfterSaleNo;
    @BindView(R.id.tv_adavantage_tips)
    TextView tvAdavantageTips;

    private PhotoViewHolder mPhotoViewHolder;


    /**
     * Request code for both the gallery and the camera launch of ImageGridActivity;
     * onActivityResult expects it together with result code 1004.
     */
    private static final int GET_PHOTO_REQ_CODE = 100;
    /**
     * Permission request code that ties the camera request in onClick to openCamera on grant and
     * to failOpenCamera on denial.
     */
    private static final int TAKE_PHOTO_PERMISSION_CODE = 200;
    /**
     * Last selection from the picker, passed back as the "IMAGES" extra on the next gallery
     * launch; null until the first pick.
     */
    private ArrayList<ImageItem> mImgs = null;


    /**
     * Logo address, set from the loaded project or from an upload result, and required to be
     * non-empty before the next button is enabled.
     */
    private String mImgUrl;
    /**
     * Flags for initFieldPicker that choose which text view anchors the picker and receives the
     * choice.
     */
    private static final int PROJECT_FIELD = 0;
    private static final int RETURN_TIME = 1;

    /**
     * Zero-based index of the chosen entry in ConstantConfig.BUSINESS_RETURN; it is sent one-based
     * as the return cycle.
     */
    private int mReturnPos;
    /**
     * Used as the intent extra key in startAct and as the "id" key of the signed request in
     * getProjectInfo.
     */
    public static final String PROJECT_ID = "id";
    /**
     * Project being edited; 0 when the launching intent carries no id.
     */
    private int mProjectId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_project);
        ButterKnife.bind(this);
        // initUI must run before getProjectInfo, because it reads mProjectId from the intent and
        // the request uses that id.
        initUI();
        ImagePickerInit.initImagePicker();

        getProjectInfo();
    }

    /**
     * Reads the id and attaches the watchers before any data loads, so the watchers are already in
     * place when setViewData fills the fields.
     */
    private void initUI() {
        mProjectId = getIntent().getIntExtra(PROJECT_ID, 0);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));

        // Every watcher below applies one rule. The next button is enabled only when the field,
        // return time, name, advantage and analysis texts are all non-empty after trimming and
        // mImgUrl is non-empty. Each watcher checks its own editable in place of its view.
        tvProjectField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())
                        && !TextUtils.isEmpty(tvReturnTime.getText().toString().trim())
                        && !TextUtils.isEmpty(etProjectName.getText().toString().trim())
                        && !TextUtils.isEmpty(etAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etAnalysis.getText().toString().trim())
                        && !TextUtils.isEmpty(mImgUrl)
                        ) {
                    tvProjectNext.setEnabled(true);
                } else {
                    tvProjectNext.setEnabled(false);
                }
            }
        });
        etProjectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())
                        && !TextUtils.isEmpty(tvProjectField.getText().toString().trim())
                        && !TextUtils.isEmpty(tvReturnTime.getText().toString().trim())
                        && !TextUtils.isEmpty(etAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etAnalysis.getText().toString().trim())
                        && !TextUtils.isEmpty(mImgUrl)
                        ) {
                    tvProjectNext.setEnabled(true);
                } else {
                    tvProjectNext.setEnabled(false);
                }
            }
        });

        tvReturnTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())
                        && !TextUtils.isEmpty(tvProjectField.getText().toString().trim())
                        && !TextUtils.isEmpty(etProjectName.getText().toString().trim())
                        && !TextUtils.isEmpty(etAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etAnalysis.getText().toString().trim())
                        && !TextUtils.isEmpty(mImgUrl)
                        ) {
                    tvProjectNext.setEnabled(true);
                } else {
                    tvProjectNext.setEnabled(false);
                }
            }
        });

        etAdavantage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the trimmed length, so "  ab " displays "2/300".
                tvAdavantageTips.setText(editable.toString().trim().length() + "/300");
                if (!TextUtils.isEmpty(editable.toString().trim())
                        && !TextUtils.isEmpty(tvProjectField.getText().toString().trim())
                        && !TextUtils.isEmpty(tvReturnTime.getText().toString().trim())
                        && !TextUtils.isEmpty(etProjectName.getText().toString().trim())
                        && !TextUtils.isEmpty(etAnalysis.getText().toString().trim())
                        && !TextUtils.isEmpty(mImgUrl)
                        ) {
                    tvProjectNext.setEnabled(true);
                } else {
                    tvProjectNext.setEnabled(false);
                }
            }
        });

        etAnalysis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same trimmed-length counter as for the advantage text.
                tvAnalysisTips.setText(editable.toString().trim().length() + "/300");
                if (!TextUtils.isEmpty(editable.toString().trim())
                        && !TextUtils.isEmpty(tvProjectField.getText().toString().trim())
                        && !TextUtils.isEmpty(tvReturnTime.getText().toString().trim())
                        && !TextUtils.isEmpty(etAdavantage.getText().toString().trim())
                        && !TextUtils.isEmpty(etProjectName.getText().toString().trim())
                        && !TextUtils.isEmpty(mImgUrl)
                        ) {
                    tvProjectNext.setEnabled(true);
                } else {
                    tvProjectNext.setEnabled(false);
                }
            }
        });

        // Setting the name fires its watcher, which disables the next button at start because the
        // name is empty.
        etProjectName.setText("");
    }

    @OnClick(R.id.img_project_logo)
    public void onImgProjectLogoClicked() {
        // Opens the popup for choosing a photo source.
        initGetPhoto();
    }

    @OnClick(R.id.tv_project_field)
    public void onTvProjectFieldClicked() {
        // The request code is matched in onActivityResult, which reads the chosen value from the
        // "field" extra.
        BusinessFieldActivity.startAct(this,
                tvProjectField.getText().toString().trim(), BusinessFieldActivity.BUSINESS_INTENT_REQ_CODE);
    }

    @OnClick(R.id.tv_return_time)
    public void onTvReturnTimeClicked() {
        // Offers the return time options; the chosen index is kept in mReturnPos.
        initFieldPicker(Arrays.asList(ConstantConfig.BUSINESS_RETURN), RETURN_TIME);
    }

    @OnClick(R.id.tv_project_next)
    public void onTvProjectNextClicked() {
        // Returns early when SystemUtil.isFastDoubleClick(1000) is true, so a rapid second tap
        // does not start EditCompanyActivity again.
        if (SystemUtil.isFastDoubleClick(1000)) {
            return;
        }
        // Each flag is 1 when its yes button is checked and 0 otherwise, including when neither
        // button of the pair is checked.
        int isCapital, isTech, isOpen, isTrain, isAfter;
        if (rbCapitalYes.isChecked()) {
            isCapital = 1;
        } else {
            isCapital = 0;
        }
        if (rbTechYes.isChecked()) {
            isTech = 1;
        } else {
            isTech = 0;
        }
        if (rbOpenYes.isChecked()) {
            isOpen = 1;
        } else {
            isOpen = 0;
        }
        if (rbTrainYes.isChecked()) {
            isTrain = 1;
        } else {
            isTrain = 0;
        }
        if (rbAfterSaleYes.isChecked()) {
            isAfter = 1;
        } else {
            isAfter = 0;
        }

        ProjectEdit projectEdit = new ProjectEdit();
        projectEdit.user_id = UserManager.getInstance().getId();
        projectEdit.Token = UserManager.getInstance().getToken();
        // When the screen was opened without an id, 0 is sent here.
        projectEdit.project_id = mProjectId;

        ProjectEdit.FirstParty firstParty = projectEdit.new FirstParty();
        firstParty.project_logo = mImgUrl;
        firstParty.project_name = etProjectName.getText().toString().trim();
        firstParty.project_area = tvProjectField.getText().toString().trim();
        // Shifts the zero-based picker index to one-based: the third option, index 2, is sent as
        // 3.
        firstParty.enterpr_return_cycle = mReturnPos + 1;
        firstParty.advantage = etAdavantage.getText().toString().trim();
        firstParty.payoff_profile = etAnalysis.getText().toString().trim();
        firstParty.is_fund = isCapital;
        firstParty.is_skill = isTech;
        firstParty.is_open = isOpen;
        firstParty.is_train = isTrain;
        firstParty.is_after_sale = isAfter;

        projectEdit.FirstParty = firstParty;

        EditCompanyActivity.startAct(this, projectEdit);
    }

    /**
     * Shows an options picker anchored on the field or return time view. options1 is looked up in
     * the ConstantConfig array for the flag, not in the passed list, so the list must keep that
     * array's order.
     */
    private void initFieldPicker(List<String> field, final int flag) {
        TextView showTv = tvProjectField;
        if (flag != PROJECT_FIELD) {
            showTv = tvReturnTime;
        }

        PickerViewUtil.showPickerView(this, showTv, field, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (flag == PROJECT_FIELD) {
                    tvProjectField.setText(ConstantConfig.BUSINESS_FIELD[options1]);
                } else {
                    tvReturnTime.setText(ConstantConfig.BUSINESS_RETURN[options1]);
                    // Only the return time keeps its index, which onTvProjectNextClicked turns
                    // into the return cycle.
                    mReturnPos = options1;
                }
            }
        });
    }

    private void initGetPhoto() {
        // A fresh layout and holder are built on every open, so the listeners below are attached
        // again each time.
        View view = getLayoutInflater().inflate(R.layout.view_get_photo, null);
        mPhotoViewHolder = new PhotoViewHolder(view);
        popWindow = PopupWindowUtils.getPopupWindowInCenter(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, rlParent);
        // The dismiss listener undoes the dimming below, however the popup is closed.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.makeWindowLight(EditProjectActivity.this);
            }
        });
        // Dims the window to half brightness while the popup is shown.
        PopupWindowUtils.makeWindowDark(this, 0.5f);
        mPhotoViewHolder.tvTakePhoto.setOnClickListener(this);
        mPhotoViewHolder.tvGetPhoto.setOnClickListener(this);
        mPhotoViewHolder.tvCancel.setOnClickListener(this);
        popWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
    }

    private void getProjectInfo() {
        // Clears the shared project first, so a failed request or a non-"0" status leaves nothing
        // from an earlier project in ProjectInfoTemp.
        ProjectInfoTemp.getInstance().setProjectInfo(null);
        // A TreeMap keeps its keys sorted, with "id" before "user_id", so the map given to
        // GsonUtil always has the same key order.
        Map<String, String> params = new TreeMap<>();
        params.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        params.put(PROJECT_ID, String.valueOf(mProjectId));
        String json = GsonUtil.t2Json2(params);
        // One timestamp is used both to sign the JSON and as the request's time argument, so the
        // two always match.
        long time = System.currentTimeMillis();
        // The call runs on the io scheduler, and its results arrive on the ui scheduler, where the
        // views are updated.
        OkHttpClientManager.HttpHelper.getService().getProjectInfo(SignUtil.signMD5(json, String.valueOf(time)),
                String.valueOf(time), UserManager.getInstance().getId(), mProjectId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<ProjectList>>() {
                    @Override
                    public void call(Common<ProjectList> projectListCommon) {
                        // Only status "0" fills the form. Other statuses leave it empty, and
                        // errors close the screen of a project being edited.
                        if (projectListCommon.getStatus().equals("0")) {
                            ProjectInfoTemp.getInstance().setProjectInfo(projectListCommon.getData().project);
                            setViewData();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast("获取项目信息失败");
                        if (mProjectId != 0) {
                            finish();
                        }
                    }
                });
    }

    /**
     * Copies the project held by ProjectInfoTemp into the form; it is called only after a status
     * "0" response has stored that project.
     */
    private void setViewData() {
        // mImgUrl is set before the setText calls below, because each call fires a watcher whose
        // enable check includes the logo address.
        mImgUrl = ProjectInfoTemp.getInstance().getProjectLogo();
        ImageLoader.loaderCircleImage(this, ProjectInfoTemp.getInstance().getProjectLogo(),
                R.drawable.img_login_logo, R.drawable.img_login_logo, imgProjectLogo);
        etProjectName.setText(ProjectInfoTemp.getInstance().getProjectName());
        // Puts the cursor after the loaded name.
        etProjectName.setSelection(ProjectInfoTemp.getInstance().getProjectName().length());
        // getReturnTime is used directly as an index into BUSINESS_RETURN and is also kept in
        // mReturnPos, so it must fall within that array.
        tvReturnTime.setText(ConstantConfig.BUSINESS_RETURN[ProjectInfoTemp.getInstance().getReturnTime()]);
        mReturnPos = ProjectInfoTemp.getInstance().getReturnTime();
        etAdavantage.setText(ProjectInfoTemp.getInstance().getProjectIntro());
        etAnalysis.setText(ProjectInfoTemp.getInstance().getProjectAnalysis());
        tvProjectField.setText(ProjectInfoTemp.getInstance().getProjectField());
        // Each yes/no pair checks the yes button for 1 and the no button for any other value.
        if (ProjectInfoTemp.getInstance().getProjectInfo().is_fund == 1) {
            rbCapitalYes.setChecked(true);

        } else {
            rbCapitalNo.setChecked(true);
        }
        if (ProjectInfoTemp.getInstance().getTech() == 1) {
            rbTechYes.setChecked(true);
        } else {
            rbTechNo.setChecked(true);
        }
        if (ProjectInfoTemp.getInstance().getOpen() == 1) {
            rbOpenYes.setChecked(true);
        } else {
            rbOpenNo.setChecked(true);
        }
        if (ProjectInfoTemp.getInstance().getTrain() == 1) {
            rbTrainYes.setChecked(true);
        } else {
            rbTrainNo.setChecked(true);
        }
        if (ProjectInfoTemp.getInstance().getAfterSale() == 1) {
            rbAfterSaleYes.setChecked(true);
        } else {
            rbAfterSaleNo.setChecked(true);
        }
    }

    /**
     * Holds the popup's three options, bound to the inflated view by ButterKnife; onClick tells
     * them apart by view id.
     */
    static class PhotoViewHolder {
        @BindView(R.id.tvTakePhoto)
        TextView tvTakePhoto;
        @BindView(R.id.tvGetPhoto)
        TextView tvGetPhoto;
        @BindView(R.id.tvCancel)
        TextView tvCancel;

        PhotoViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTakePhoto:
                // Starting the camera waits for the permission result: openCamera runs on grant,
                // and failOpenCamera runs on denial.
                PermissionYgs.needPermission(this, TAKE_PHOTO_PERMISSION_CODE, Manifest.permission.CAMERA);
                break;

            case R.id.tvGetPhoto:
                // The picker is started before the popup is dismissed.
                chooseFromGallery();
                dismissPop();
                break;

            case R.id.tvCancel:
                dismissPop();
                break;
        }
    }

    private void chooseFromGallery() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Passes the previous selection along, or null on the first pick.
        intent.putExtra("IMAGES", mImgs);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    private void chooseFromCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Uses the same picker and request code as the gallery, with the "TAKE" flag set, so
        // results from both routes arrive in one branch of onActivityResult.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    @PermissionSuccess(requestCode = TAKE_PHOTO_PERMISSION_CODE)
    private void openCamera() {
        chooseFromCamera();
        dismissPop();
    }

    @PermissionFail(requestCode = TAKE_PHOTO_PERMISSION_CODE)
    public void failOpenCamera() {
        UiHelper.shortToast("相机未授权");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK covers the company screen and the business field screen, while the image
        // picker reports 1004 instead.
        if (resultCode == RESULT_OK) {
            if (requestCode == ACTIVITY_REQUEST_CODE) {
                // Passes the success on to the screen that opened this one with startAct, then
                // closes.
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == BusinessFieldActivity.BUSINESS_INTENT_REQ_CODE) {
                tvProjectField.setText(data.getStringExtra("field"));
            }
        } else if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == GET_PHOTO_REQ_CODE) {

                // Only the first selected image becomes the logo.
                mImgs = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                final String path = mImgs.get(0).path;
                // An empty path skips the upload, leaving mImgUrl and the button state unchanged.
                if (!TextUtils.isEmpty(path)) {

                    // Until the upload emits, mImgUrl keeps the previous logo address.
                    OssManager.getInstance().upLoad(path).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // Stores the string the upload returns, and the logo is redrawn from it.
                            mImgUrl = s;
                            ImageLoader.loaderCircleImage(EditProjectActivity.this, s, R.drawable.img_login_logo,
                                    R.drawable.img_login_logo, imgProjectLogo);
                            // Repeats the watchers' rule, because a new logo address can complete
                            // the form without any text changing.
                            if (!TextUtils.isEmpty(tvReturnTime.getText().toString().trim())
                                    && !TextUtils.isEmpty(tvProjectField.getText().toString().trim())
                                    && !TextUtils.isEmpty(etProjectName.getText().toString().trim())
                                    && !TextUtils.isEmpty(etAdavantage.getText().toString().trim())
                                    && !TextUtils.isEmpty(etAnalysis.getText().toString().trim())
                                    && !TextUtils.isEmpty(mImgUrl)
                                    ) {
                                tvProjectNext.setEnabled(true);
                            } else {
                                tvProjectNext.setEnabled(false);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            UiHelper.shortToast("图片上传失败");
                        }
                    });
                }
            } else {
                // Shown when a 1004 result has no data or belongs to another request code; all
                // other result codes are ignored.
                Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * context must be an Activity, because it is cast in order to start this screen for a result
     * under ACTIVITY_REQUEST_CODE; any other Context throws a ClassCastException.
     */
    public static void startAct(Context context, int id) {
        Intent intent = new Intent(context, EditProjectActivity.class);
        intent.putExtra(PROJECT_ID, id);
        ((Activity) context).startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
    }

    /**
     * Used by startAct to open this screen, and matched in onActivityResult for results from
     * screens started here, where RESULT_OK closes this screen and reports RESULT_OK upward.
     */
    public static final int ACTIVITY_REQUEST_CODE = 300;

}
