/*
 * Collects the first step of a training-period application: name, sex, age, education, phone, ID
 * number and three uploaded photos (ID front, ID back and a one-inch photo). onCreate binds the
 * views and prefills name, ID and phone from the "auth" extra and the logged-in user. When
 * needModify is set, it also fetches the member's earlier entry from the server and fills the form
 * with it. Tapping a photo slot opens a camera-or-gallery popup; the picked image is uploaded and
 * the returned URL is stored in the slot chosen by photoType. checkMethod recolours the next
 * button as fields change, and onNextBtnClick validates the fields and photos before handing an
 * AddEntrance to the next step.
 */
package com.evdevex.android.main.features.train.revision;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.evdevex.android.main.bean.TrainPeroidInfo;
import com.evdevex.android.main.bean.sybv2.AddEntrance;
import com.evdevex.android.main.bean.sybv2.EntranceQuery;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.train.revision.presenter.PeriodApplyContract;
import com.evdevex.android.main.features.train.revision.presenter.PeriodApplyPresenter;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.widget.CToast;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SignUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class PeriodApplyActivity extends BaseActivity implements PeriodApplyContract.View, View.OnClickListener, TextWatcher {

    @BindView(R.id.apply_btn_next)
    Button btnApply;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.radioGroup_sex)
    RadioGroup rgSex;
    @BindView(R.id.radioMale)
    RadioButton rbMale;
    @BindView(R.id.radioFemale)
    RadioButton rbFemale;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_tel)
    EditText etTell;
    @BindView(R.id.education_ll)
    LinearLayout llEducation;
    @BindView(R.id.edu_choose)
    TextView edu_choose;

    @BindView(R.id.upload_idfront)
    ImageView imIdFront;
    @BindView(R.id.upload_idreverse)
    ImageView imIdReverse;
    @BindView(R.id.upload_avatar)
    ImageView imAvatar;
    @BindView(R.id.apply_ll)
    LinearLayout llApply;
    private PeriodApplyPresenter mPresenter;
    private PhotoViewHolder photoViewHolder;
    /**
     * Last picker result; it is passed back to the gallery so earlier picks show as already
     * selected.
     */
    private ArrayList<ImageItem> images = null;

    private String mPeriodId;
    private String customerTel;
    private boolean needModify;
    /**
     * Starts empty and is replaced by the server record in initData; it is handed to the next step
     * with its periodId set, whether or not needModify is true.
     */
    private EntranceQuery modifyEntrance = new EntranceQuery();
    /**
     * 1 means male and 2 female, matching the radio listener and setData; it stays 1 when neither
     * button gets checked.
     */
    private int sex = 1;
    /**
     * 1-based index into RES_MEMBER_EDUCATION; 0 means nothing chosen yet, and both checkMethod
     * and onNextBtnClick treat that as incomplete.
     */
    private int edu = 0;
    /**
     * Selects which slot the next uploaded image fills: FRONT, REVERSE or AVATAR. It is set by the
     * tapped image view before the popup opens.
     */
    private int photoType;
    private String imageUrl;
    /**
     * The three URL fields hold server URLs; an empty string means that photo is not uploaded yet,
     * and submission rejects it.
     */
    private String IdCardFontUrl = "";
    private String IdCardBackUrl = "";
    private String Avatar = "";
    private static final int FRONT = 0;
    private static final int REVERSE = 1;
    private static final int AVATAR = 2;
    private TrainPeroidInfo.Auth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_apply_new);
        ButterKnife.bind(this);
        // initViews reads the auth extra and attaches the text watchers before getIntentData runs,
        // so the values written by getIntentData or the later server query rerun checkMethod.
        initViews();
        getIntentData();
        mPresenter = new PeriodApplyPresenter(this);
    }

    /**
     * Serialises the MemberId/Token map to JSON and signs it with a timestamp, then requests the
     * saved entry on the IO scheduler and handles the reply on the UI scheduler. LinkedHashMap
     * keeps insertion order, so the signed JSON always lists MemberId before Token.
     */
    private void initData() {
        Map<String, String> parmas = new LinkedHashMap<String, String>();
        parmas.put("MemberId", UserManager.getInstance().getMemberId());
        parmas.put("Token", UserManager.getInstance().getToken());
        String timeStamp = String.valueOf(System.currentTimeMillis());
        OkHttpClientManager.HttpHelper.getService().entranceQueryV2(SignUtil.signMD5(GsonUtil.t2Json2(parmas), timeStamp), timeStamp,
                UserManager.getInstance().getMemberId(), UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<EntranceQuery>>() {
                    @Override
                    public void call(Common<EntranceQuery> entranceQueryCommon) {
                        // Status "0" fills the form and "1000" opens login; any other status, or
                        // an error in the empty handler below, leaves the form as it is.
                        if (entranceQueryCommon.getStatus().equals("0")) {
                            modifyEntrance = entranceQueryCommon.getData();
                            setData(modifyEntrance);
                        } else if (entranceQueryCommon.getStatus().equals("1000")) {
                            LoginActivity.startAct(PeriodApplyActivity.this, 0, true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    private void setData(EntranceQuery entranceQueryCommon) {
        etName.setText(entranceQueryCommon.getTrue_name());
        etAge.setText(String.valueOf(entranceQueryCommon.getAge()));
        if (entranceQueryCommon.getSex() == 1) {
            rbMale.setChecked(true);
        } else if (entranceQueryCommon.getSex() == 2) {
            rbFemale.setChecked(true);
        }
        edu = entranceQueryCommon.getEdu();
        // The stored edu is 1-based like the picker's options1 + 1, so edu 1 shows entry 0 of the
        // list.
        edu_choose.setText(ConstantConfig.RES_MEMBER_EDUCATION[entranceQueryCommon.getEdu() - 1]);
        edu_choose.setTextColor(Color.rgb(28, 28, 28));
        etTell.setText(String.valueOf(entranceQueryCommon.getTelphone()));
        etId.setText(String.valueOf(entranceQueryCommon.getId_card()));
        // A photo slot is loaded and its URL kept only when the server sent a URL other than the
        // empty string; otherwise the field keeps its previous value.
        if (!"".equals(entranceQueryCommon.getId_card_font_url())) {
            ImageLoader.loadImage(PeriodApplyActivity.this,
                    entranceQueryCommon.getId_card_font_url(),
                    R.drawable.shape_idcard1,
                    R.drawable.shape_idcard,
                    imIdFront);
            IdCardFontUrl = entranceQueryCommon.getId_card_font_url();
        }
        if (!"".equals(entranceQueryCommon.getId_card_back_url())) {
            ImageLoader.loadImage(PeriodApplyActivity.this,
                    entranceQueryCommon.getId_card_back_url(),
                    R.drawable.shape_idcard2,
                    R.drawable.shape_idcard,
                    imIdReverse);
            IdCardBackUrl = entranceQueryCommon.getId_card_back_url();
        }
        if (!"".equals(entranceQueryCommon.getAvatar())) {
            ImageLoader.loadImage(PeriodApplyActivity.this,
                    entranceQueryCommon.getAvatar(),
                    R.drawable.upload_oneinch,
                    R.drawable.shape_idcard,
                    imAvatar);
            Avatar = entranceQueryCommon.getAvatar();
        }

        // Recolours the next button once the whole record has been written into the form.
        checkMethod();

        // A non-empty rejection reason opens a custom dialog showing it. The window is dimmed to
        // half brightness while the dialog shows, and the dismiss listener restores it however the
        // dialog closes.
        if (entranceQueryCommon.getReason() != null && !"".equals(entranceQueryCommon.getReason())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PeriodApplyActivity.this);
            final View dialogView = View.inflate(PeriodApplyActivity.this, R.layout.custom_dialog_modify, null);
            final AlertDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setContentView(dialogView);

            TextView tvModify = (TextView) dialogView.findViewById(R.id.title_modify);
            tvModify.setText(entranceQueryCommon.getReason());

            Button btnMisson = (Button) dialogView.findViewById(R.id.btn_comfirm);
            btnMisson.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            PopupWindowUtils.makeWindowDark(PeriodApplyActivity.this, 0.5f);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    PopupWindowUtils.makeWindowLight(PeriodApplyActivity.this);
                }
            });
        }
    }

    private void initViews() {
        mToolbarLayout.setTitle("个人信息登记1");
        mToolbarLayout.setTextColorSize(Color.rgb(31, 120, 236), 16.0f);
        mToolbarLayout.setLeftIcon(R.drawable.btn_back_blue);
        mToolbarLayout.setTitlebarBg(Color.rgb(255, 255, 255));
        imIdFront.setOnClickListener(this);
        imIdReverse.setOnClickListener(this);
        imAvatar.setOnClickListener(this);
        llEducation.setOnClickListener(this);
        // Maps the checked button id to sex; an id matching neither button leaves sex unchanged.
        rgSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (rbMale.getId() == i) {
                    sex = 1;
                } else if (rbFemale.getId() == i) {
                    sex = 2;
                }
            }
        });

        // All five text fields share this activity as their watcher, so any edit, typed or set in
        // code, reruns checkMethod.
        etName.addTextChangedListener(this);
        etAge.addTextChangedListener(this);
        edu_choose.addTextChangedListener(this);
        etTell.addTextChangedListener(this);
        etId.addTextChangedListener(this);
        // The "auth" extra must be present, since its fields are read directly. Name, ID and phone
        // are filled from it and the current user, then made non-focusable so they cannot be typed
        // into here.
        auth = (TrainPeroidInfo.Auth)getIntent().getSerializableExtra("auth");
        etName.setText(auth.true_name);
        etName.setFocusable(false);
        etId.setText(auth.id_card);
        etId.setFocusable(false);
        etTell.setText(UserManager.getInstance().getMobile());
        etTell.setFocusable(false);
    }

    /**
     * context is cast to Activity so the screen starts for a result with request code 0; passing a
     * non-Activity Context throws ClassCastException.
     */
    public static void startAct(Context context, String periodId, boolean bNeedModify,String tel,TrainPeroidInfo.Auth auth) {
        Intent intent = new Intent(context, PeriodApplyActivity.class);
        intent.putExtra("period_id", periodId);
        intent.putExtra("needModify", bNeedModify);
        intent.putExtra("customerTel",tel);
        intent.putExtra("auth",auth);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * In modify mode the form is filled asynchronously from the server. Otherwise phone and sex
     * come from the user manager, and a sex string matching neither fixed value leaves both radios
     * unchecked while sex stays 1.
     */
    private void getIntentData() {
        mPeriodId = getIntent().getStringExtra("period_id");
        customerTel = getIntent().getStringExtra("customerTel");
        needModify = getIntent().getBooleanExtra("needModify", false);
        if (needModify) {
            initData();
        } else {
            etTell.setText(UserManager.getInstance().getMobile());
            if (UserManager.getInstance().getSex().equals("男")) {
                rbMale.setChecked(true);
            } else if (UserManager.getInstance().getSex().equals("女")) {
                rbFemale.setChecked(true);
            }
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure: name, then age present
     * and from 1 to 149, phone, education chosen, phone at most 13 characters, ID present and at
     * least 18 characters, and then the three photo URLs. For example, age "150" or "0" fails the
     * range check.
     */
    @OnClick(R.id.apply_btn_next)
    public void onNextBtnClick() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            CToast.makeText(this, "请输入姓名", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(etAge.getText().toString())) {
            CToast.makeText(this, "请输入年龄", Toast.LENGTH_LONG);
        } else if (Integer.parseInt(etAge.getText().toString()) <= 0 || Integer.parseInt(etAge.getText().toString()) >= 150) {
            CToast.makeText(this, "请输入正确年龄", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(etTell.getText().toString())) {
            CToast.makeText(this, "请输入电话", Toast.LENGTH_LONG);
        } else if (edu == 0) {
            CToast.makeText(this, "请选择文化程度", Toast.LENGTH_LONG);
        } else if (etTell.getText().toString().length() > 13) {
            CToast.makeText(this, "请输入正确格式的电话", Toast.LENGTH_LONG);
        } else if (TextUtils.isEmpty(etId.getText().toString())) {
            CToast.makeText(this, "请输入身份证号", Toast.LENGTH_LONG);
        } else if (etId.getText().toString().length() < 18) {
            CToast.makeText(this, "请输入正确身份证号", Toast.LENGTH_LONG);
        } else {
            if (IdCardFontUrl == null || "".equals(IdCardFontUrl)) {
                CToast.makeText(this, "请上传正面身份证照片", Toast.LENGTH_LONG);
            } else if (IdCardBackUrl == null || "".equals(IdCardBackUrl)) {
                CToast.makeText(this, "请上传背面身份证照片", Toast.LENGTH_LONG);
            } else if (Avatar == null || "".equals(Avatar)) {
                CToast.makeText(this, "请上传一寸照片", Toast.LENGTH_LONG);
            } else {
                // When all checks pass, it builds AddEntrance from the current fields, sex, edu
                // and the three URLs. It then starts the second step with it and modifyEntrance,
                // which is given the same periodId first.
                AddEntrance addEntrance = new AddEntrance();
                addEntrance.setPeriodId(mPeriodId);
                addEntrance.setTrueName(etName.getText().toString());
                addEntrance.setSex(sex);
                addEntrance.setAge(Integer.parseInt(etAge.getText().toString()));
                addEntrance.setEdu(edu);
                addEntrance.setTelphone(etTell.getText().toString());
                addEntrance.setIdCard(etId.getText().toString());
                addEntrance.setIdCardFontUrl(IdCardFontUrl);
                addEntrance.setIdCardBackUrl(IdCardBackUrl);
                addEntrance.setAvatar(Avatar);
                modifyEntrance.setPeriodId(mPeriodId);
                PeriodApplyActivity2.startAty(this, addEntrance, modifyEntrance, needModify,customerTel);
            }
        }

    }


    @Override
    public void onClick(View v) {
        // One listener serves the form views and the popup's three text views, dispatched by view
        // id.
        switch (v.getId()) {
            case R.id.education_ll:
                // Hides the soft keyboard before the education picker opens so it does not cover
                // the picker.
                InputMethodManager manager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(llEducation.getWindowToken(), 0);
                final List<String> educations = Arrays.asList(ConstantConfig.RES_MEMBER_EDUCATION);
                PickerViewUtil.showPickerView(PeriodApplyActivity.this, edu_choose, educations,
                        new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // The picker index is 0-based and is stored plus one so that 0
                                // keeps meaning "not chosen": picking the first entry stores 1.
                                edu = options1 + 1;
                                edu_choose.setText(educations.get(options1));
                                edu_choose.setTextColor(Color.rgb(28, 28, 28));
                            }
                        });
                break;
            case R.id.upload_idfront:
                // photoType is set before the popup opens and decides which slot the upload fills.
                // The two ID slots use the ID-card picker setup, and the avatar slot uses the
                // one-inch setup.
                photoType = 0;
                ImagePickerInit.initImagePickerIDCard();
                initGetPhoto();
                showPop();
                break;

            case R.id.upload_idreverse:
                photoType = 1;
                ImagePickerInit.initImagePickerIDCard();
                initGetPhoto();
                showPop();
                break;

            case R.id.upload_avatar:
                photoType = 2;
                InputMethodManager manager2 = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager2.hideSoftInputFromWindow(llEducation.getWindowToken(), 0);
                ImagePickerInit.initImagePickerOneInch();
                initGetPhoto();
                showPop();
                break;

            case R.id.tvTakePhoto:
                // Requests the camera permission with code 200; openCamera or failOpenCamera
                // handles the outcome, and the popup stays open until the permission is granted.
                PermissionYgs.needPermission(PeriodApplyActivity.this, 200, android.Manifest.permission
                        .CAMERA);
                break;
            case R.id.tvGetPhoto:
                // The gallery needs no permission request here, so the popup closes right away.
                chooseFromGallery();
                dismissPop();
                break;
            case R.id.tvCancel:
                dismissPop();
                break;

            default:
                break;

        }
    }

    /**
     * Inflates a fresh popup on every photo tap, replacing popWindow and photoViewHolder, and dims
     * the window to half brightness. Its dismiss listener restores brightness. It must run before
     * showPop, which uses popWindow.
     */
    private void initGetPhoto() {
        View view = getLayoutInflater().inflate(R.layout.view_get_photo, null);
        photoViewHolder = new PhotoViewHolder(view);
        popWindow = PopupWindowUtils.getPopupWindowInCenter(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout
                .LayoutParams.WRAP_CONTENT, llApply);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.makeWindowLight(PeriodApplyActivity.this);
            }
        });
        PopupWindowUtils.makeWindowDark(this, 0.5f);

        photoViewHolder.tvTakePhoto.setOnClickListener(this);
        photoViewHolder.tvGetPhoto.setOnClickListener(this);
        photoViewHolder.tvCancel.setOnClickListener(this);

    }

    public void showPop() {
        // Shows the popup at the bottom centre of the window that holds llApply.
        popWindow.showAtLocation(llApply, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called by the permission library when request 200 is granted; it opens the camera picker and
     * closes the popup.
     */
    @PermissionSuccess(requestCode = 200)
    private void openCamera() {
        chooseFromCamera();
        dismissPop();
    }

    @PermissionFail(requestCode = 200)
    public void failOpenCamera() {
        Toast.makeText(this, "没有照相权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the popup's three text views, filled by the generated binding class through
     * ButterKnife.bind.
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

    private void chooseFromCamera() {
        Intent intent = new Intent(PeriodApplyActivity.this, ImageGridActivity.class);
        // 是否是直接打开相机
        intent.putExtra("TAKE", true);
        // Camera and gallery both use request code 100, so onActivityResult handles their results
        // the same way.
        startActivityForResult(intent, 100);
    }

    private void chooseFromGallery() {
        /** 选择图片时传入已选中的图片,方便界面再次展示，判断下次已选中的图片是否再次选中*/
        Intent intent = new Intent(PeriodApplyActivity.this, ImageGridActivity.class);
        intent.putExtra("IMAGES", images);
        startActivityForResult(intent, 100);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The form's RESULT_OK closes this step too and is handed on to the period detail. Of the
        // picker's results only code 1004 is handled; a 1004 result with null data or another
        // request code shows a toast instead.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // Only the first picked item's path is uploaded and previewed.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imageUrl = images.get(0).path;
                if (!TextUtils.isEmpty(imageUrl)) {
                    final int type = photoType;
                    final String path = imageUrl;
                    // The upload emits the server URL on success; on failure a toast shows and the
                    // slot's URL and preview stay unchanged.
                    OssManager.getInstance().upLoad(imageUrl).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // photoType and the path are taken when the upload started.
                            // The server URL is stored, while the preview uses the local path.
                            int current = photoType;
                            photoType = type;
                            switch (type) {
                                case FRONT:
                                    IdCardFontUrl = s;
                                    updatePhotoSuc(path);
                                    break;
                                case REVERSE:
                                    IdCardBackUrl = s;
                                    updatePhotoSuc(path);
                                    break;
                                case AVATAR:
                                    Avatar = s;
                                    updatePhotoSuc(path);
                                    break;
                            }
                            photoType = current;
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(PeriodApplyActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            } else {
                Toast.makeText(PeriodApplyActivity.this, "未获取到数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void updatePhotoSuc(String path) {
        switch (photoType) {
            case FRONT:
                ImageLoader.loadImage(this, new File(path), R.drawable.shape_idcard1, R.drawable.shape_idcard, imIdFront);
                checkMethod();
                break;
            case REVERSE:
                ImageLoader.loadImage(this, new File(path), R.drawable.shape_idcard2, R.drawable.shape_idcard, imIdReverse);
                checkMethod();
                break;
            case AVATAR:
                ImageLoader.loadImage(this, new File(path), R.drawable.upload_oneinch, R.drawable.shape_idcard, imAvatar);
                checkMethod();
                break;
            default:
                break;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit in a watched field reruns the button check.
        checkMethod();
    }

    /**
     * Applies the same field rules as onNextBtnClick, without the photo checks and without toasts.
     * It sets a blue background when all rules pass and a gray one otherwise; only the background
     * changes, and the enabled state is left alone.
     */
    private void checkMethod() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (TextUtils.isEmpty(etAge.getText().toString())) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (Integer.parseInt(etAge.getText().toString()) <= 0 || Integer.parseInt(etAge.getText().toString()) >= 150) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (TextUtils.isEmpty(etTell.getText().toString())) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (edu == 0) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (etTell.getText().toString().length() > 13) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (TextUtils.isEmpty(etId.getText().toString())) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else if (etId.getText().toString().length() < 18) {
            btnApply.setBackgroundResource(R.drawable.shape_round_gray_bg);
        } else {
            btnApply.setBackgroundResource(R.drawable.shape_round_blue_bg);
        }
    }
}
