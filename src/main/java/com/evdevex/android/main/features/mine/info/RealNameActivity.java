/*
 * Lets a signed-in member submit or view real-name verification: a name, an 18-character ID
 * number, and uploaded front, back and avatar photos. Saved data comes either as a serialized
 * RealNameRes extra from startAct or, when none is passed, from getRealInfo; state 1 shows it
 * read-only, and any other state preloads it for editing. Tapping a photo slot sets the
 * isImgAvatar and isFront flags and opens a popup to take or pick a picture. onActivityResult
 * uploads that picture and files the returned URL into mFrontUrl, mReverseUrl or mImgAvatar.
 * Submit is enabled only while all five values are present, and onTvSubmitClicked validates,
 * confirms and sends them through realNameApply.
 */
package com.evdevex.android.main.features.mine.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionFail;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.lib.widget.pickerimg.ImagePicker;
import com.evdevex.android.lib.widget.pickerimg.ImagePickerInit;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.lib.widget.pickerimg.ui.ImageGridActivity;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.RealNameReq;
import com.evdevex.android.main.bean.RealNameRes;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.IDCardUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class RealNameActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.upload_idfront)
    ImageView uploadIdfront;
    @BindView(R.id.upload_idreverse)
    ImageView uploadIdreverse;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_identity_id)
    EditText etIdentityId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_parent)
    ScrollView llParent;
    @BindView(R.id.img_avatar)
    ImageView uploadImgAvatar;

    /**
     * Holds the popup's buttons; replaced each time initGetPhoto builds a new popup.
     */
    private PhotoViewHolder mPhotoViewHolder;
    private static final int GET_PHOTO_REQ_CODE = 100;
    private static final int TAKE_PHOTO_PERMISSION_CODE = 200;
    private static final String REAL_NAME_INFO = "real_info";
    /**
     * Last picker result; it is passed back to ImageGridActivity when choosing from the gallery,
     * and its first item is what gets uploaded.
     */
    private ArrayList<ImageItem> mImgs = null;
    /**
     * Uploaded or preloaded image URLs; the enable rule and realNameApply read all three, so each
     * must be non-empty before submit can be enabled.
     */
    private String mFrontUrl, mReverseUrl, mImgAvatar;
    /**
     * Tells which ID side the next picture belongs to; only the two ID-card handlers set it, and
     * onActivityResult reads it only when isImgAvatar is false.
     */
    private boolean isFront = true;
    private boolean isImgAvatar;
    /**
     * Server record from the extra or from getRealInfo; null until one of them supplies it.
     */
    private RealNameRes mRealNameRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);

        // The picker is configured before any handler can open it; the click handlers later
        // overwrite its crop size for each slot.
        ImagePickerInit.initImagePickerIDCard();
        initUI();
    }

    private void initUI() {
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mImgs=new ArrayList<>();
        etIdentityId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Enable rule: trimmed ID exactly 18 characters, trimmed name non-empty, and all
                // three URLs set. The same check is repeated in the name watcher and in the upload
                // callback, so a change here must be made in all three places. With all photos
                // uploaded, a 17-character ID still leaves submit disabled.
                if (editable.toString().trim().length() == 18
                        && !TextUtils.isEmpty(etName.getText().toString().trim())
                        && !TextUtils.isEmpty(mFrontUrl)
                        && !TextUtils.isEmpty(mReverseUrl)&&!TextUtils.isEmpty(mImgAvatar)) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same rule as the ID watcher, rerun whenever the name changes.
                if (editable.toString().trim().length()>0 &&
                        etIdentityId.getText().toString().trim().length() == 18
                        && !TextUtils.isEmpty(mFrontUrl)
                        && !TextUtils.isEmpty(mReverseUrl)&&!TextUtils.isEmpty(mImgAvatar)) {
                    tvSubmit.setEnabled(true);
                } else {
                    tvSubmit.setEnabled(false);
                }
            }
        });
        // startAct(Context) passes no extra, so this is null and the record is fetched from the
        // server instead.
        mRealNameRes = (RealNameRes) getIntent().getSerializableExtra(REAL_NAME_INFO);
        if(mRealNameRes!=null){
            // State 1 fills the fields and disables them, shows the photos as non-clickable, and
            // hides submit; the URL fields stay unset because nothing on this path can submit.
            if(mRealNameRes.state==1){
                etName.setText(mRealNameRes.true_name);
                etName.setEnabled(false);
                etIdentityId.setText(mRealNameRes.id_card);
                etIdentityId.setEnabled(false);
                ImageLoader.loaderRoundImage(this,mRealNameRes.id_card_font_url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadIdfront, 5, 0);
                uploadIdfront.setEnabled(false);
                ImageLoader.loaderRoundImage(this,mRealNameRes.id_card_back_url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadIdreverse, 5, 0);
                uploadIdreverse.setEnabled(false);
                ImageLoader.loaderRoundImage(this,mRealNameRes.avatar, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadImgAvatar, 5, 0);
                uploadImgAvatar.setEnabled(false);
                SystemUtil.hideInput(this, etIdentityId);
                tvSubmit.setVisibility(View.GONE);
            }else{
                // Any other state copies the URLs so the enable rule treats the photos as already
                // uploaded, and the user can resubmit after editing.
                mFrontUrl = mRealNameRes.id_card_font_url;
                mReverseUrl = mRealNameRes.id_card_back_url;
                mImgAvatar = mRealNameRes.avatar;
                etIdentityId.setText(mRealNameRes.id_card);
                etName.setText(mRealNameRes.true_name);
                // Places the cursor at the end of the prefilled name.
                etName.setSelection(mRealNameRes.true_name.length());
                ImageLoader.loaderRoundImage(this,mRealNameRes.id_card_font_url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadIdfront, 5, 0);
                ImageLoader.loaderRoundImage(this,mRealNameRes.id_card_back_url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadIdreverse, 5, 0);
                ImageLoader.loaderRoundImage(this,mRealNameRes.avatar, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadImgAvatar, 5, 0);
            }
        }else{
            getRealInfo();
        }

    }

    // 获取实名认证信息
    private void getRealInfo() {
        // Keys are ordered case-insensitively before serializing. For example, "member_id" sorts
        // before "Token" because it is compared with "token". The JSON of this map, together with
        // the timestamp, is what signMD5 signs.
        Map<String, String> map = new TreeMap<String, String>(new Comparator<String>() {
            public int compare(String obj1, String obj2) {
                return obj1.toLowerCase().compareTo(obj2.toLowerCase());
            }
        });
        map.put("member_id", UserManager.getInstance().getMemberId());
        map.put("Token", UserManager.getInstance().getToken());
        long timestamp = System.currentTimeMillis();
        // One timestamp string is both fed into the signature and sent with the request; the
        // member id and token are passed as separate arguments as well.
        OkHttpClientManager.HttpHelper.getService().getAuthInfo(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf
                (timestamp)), String.valueOf(timestamp), UserManager.getInstance().getMemberId(), UserManager
                .getInstance().getToken
                        ())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn
                        (Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<RealNameRes>>() {
                    @Override
                    public void call
                            (Common<RealNameRes> common) {
                        // Status "0" fills the form as the editable branch of initUI does, "1000"
                        // opens LoginActivity, and any other status shows the server's message.
                        if (common.getStatus().equals("0")) {
                            mRealNameRes = common.getData();
                            // Null data leaves the form empty and submit disabled.
                            if (mRealNameRes != null) {
                                mFrontUrl = mRealNameRes.id_card_font_url;
                                mReverseUrl = mRealNameRes.id_card_back_url;
                                mImgAvatar = mRealNameRes.avatar;
                                etIdentityId.setText(mRealNameRes.id_card);
                                etName.setText(mRealNameRes.true_name);
                                etName.setSelection(mRealNameRes.true_name.length());
                                ImageLoader.loaderRoundImage(RealNameActivity.this, mRealNameRes.id_card_font_url, R
                                        .drawable.icon_course_default, R.drawable.icon_course_default, uploadIdfront, 5, 0);
                                ImageLoader.loaderRoundImage(RealNameActivity.this, mRealNameRes.id_card_back_url, R
                                        .drawable.icon_course_default, R.drawable.icon_course_default, uploadIdreverse, 5, 0);
                                ImageLoader.loaderRoundImage(RealNameActivity.this, mRealNameRes.avatar, R
                                        .drawable.icon_course_default, R.drawable.icon_course_default, uploadImgAvatar, 5, 0);
                            }
                        } else if (common.getStatus().equals("1000")) {
                            LoginActivity.startAct(RealNameActivity.this, 0, true);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call
                            (Throwable throwable) {
                        // A network or parsing failure only shows the throwable's message.
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

    @OnClick(R.id.upload_idfront)
    public void onUploadIdfrontClicked() {
        SystemUtil.hideInput(this, etIdentityId);
        // The front and back slots crop to 708 by 450; the avatar slot uses 357 by 500.
        setImgPicker(708,450);
        isImgAvatar = false;
        // Read by onActivityResult when the picked picture comes back.
        isFront = true;
        initGetPhoto();
    }

    @OnClick(R.id.upload_idreverse)
    public void onUploadIdreverseClicked() {
        SystemUtil.hideInput(this, etIdentityId);
        setImgPicker(708,450);
        isImgAvatar = false;
        isFront = false;
        initGetPhoto();
    }

    @OnClick(R.id.img_avatar)
    public void onImgAvatarClicked() {
        SystemUtil.hideInput(this, etIdentityId);
        setImgPicker(357,500);
        // isFront keeps its old value, but onActivityResult checks isImgAvatar first, so a stale
        // isFront has no effect on avatar picks.
        isImgAvatar = true;
        initGetPhoto();
    }

    /**
     * Sets the focus box and the output to the same size, so the crop is saved at x by y.
     */
    private void setImgPicker(int x,int y){
        ImagePicker.getInstance().setFocusWidth(x);
        ImagePicker.getInstance().setFocusHeight(y);
        ImagePicker.getInstance().setOutPutX(x);
        ImagePicker.getInstance().setOutPutY(y);
    }

    @OnClick(R.id.tv_submit)
    public void onTvSubmitClicked() {
        // Checks stop at the first failure and show a toast. The ID must also pass
        // IDCardUtil.IDCardValite, beyond the length check that enabled the button.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            UiHelper.shortToast("请填写真实姓名");
            return;
        }
        if (TextUtils.isEmpty(etIdentityId.getText().toString().trim())) {
            UiHelper.shortToast("请填写身份证号");
            return;
        }
        if(!IDCardUtil.IDCardValite(etIdentityId.getText().toString().trim())){
            UiHelper.shortToast("身份证号格式不正确");
            return;
        }
        // Confirming dismisses the dialog and calls realNameApply; cancelling only dismisses it,
        // so the user can keep editing.
        final AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this).setLayoutRes(R.layout.view_alert_two).setThemeRes
                (R.style.CustomDialog)
                .setDesc1(R.string.wallet_to_real_name_tip)
                .setTitle(R.string.null_txt)
                .setconfirmDesc(R.string.wallet_to_real_name_apply)
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                        realNameApply();
                    }
                })
                .setCancelDesc(R.string.wallet_to_real_name_edit)
                .setCancelOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        builder.dismiss();
                    }
                }).create().show();
    }

    private void realNameApply() {
        // Fields are read at send time from the inputs and the stored URLs; the whole request,
        // serialized to JSON, is signed together with the timestamp.
        RealNameReq realNameReq=new RealNameReq();
        realNameReq.MemberId = UserManager.getInstance().getMemberId();
        realNameReq.Token = UserManager.getInstance().getToken();
        realNameReq.IdCard = etIdentityId.getText().toString().trim();
        realNameReq.TureName = etName.getText().toString().trim();
        realNameReq.IdCardFontUrl = mFrontUrl;
        realNameReq.IdCardBackUrl = mReverseUrl;
        realNameReq.Avatar = mImgAvatar;
        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().realName(SignUtil.signMD5(GsonUtil.t2Json2(realNameReq), String
                .valueOf(timestamp)), String.valueOf(timestamp), realNameReq)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // On status "0" only the two ID-card URLs are saved to UserManager, not
                        // the avatar, and then the screen closes.
                        if(common.getStatus().equals("0")){
                            //保存身份证地址链接
                            UserManager.getInstance().setIdCardFrontUrl(mFrontUrl);
                            UserManager.getInstance().setIdCardReverseUrl(mReverseUrl);
                            UiHelper.shortToast("认证信息已提交，请耐心等待");
                            finish();
                        }else if(common.getStatus().equals("1000")){
                            // Status "1000" sends the user to LoginActivity, as in getRealInfo.
                            LoginActivity.startAct(RealNameActivity.this, 0, true);
                        }else {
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
     * 初始化popupwindow
     */
    private void
    initGetPhoto() {
        // A fresh popup view and holder are built on every slot tap. The dismiss listener restores
        // the window brightness that makeWindowDark lowers to 0.5 below.
        View layout = getLayoutInflater().inflate(R.layout
                .view_get_photo, null);
        mPhotoViewHolder=new PhotoViewHolder(layout);
        popWindow =
                PopupWindowUtils.getPopupWindowInCenter(layout,
                        -1, -2, llParent);
        popWindow.setOnDismissListener(new PopupWindow
                .OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.makeWindowLight(RealNameActivity.this);
            }
        });
        PopupWindowUtils.makeWindowDark(this, 0.5f);

        // The activity's own onClick handles all three popup buttons.
        mPhotoViewHolder.tvTakePhoto.setOnClickListener(this);
        mPhotoViewHolder.tvGetPhoto.setOnClickListener(this);
        mPhotoViewHolder.tvCancel.setOnClickListener(this);
        popWindow.showAtLocation(llParent, Gravity
                .BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The camera path first requests the CAMERA permission. The popup is dismissed only in
            // openCamera, so if permission is refused the popup stays open.
            case R.id.tvTakePhoto:
                //拍照 先請求权限
                PermissionYgs.needPermission(this, TAKE_PHOTO_PERMISSION_CODE, Manifest.permission.CAMERA);
                break;
            // The gallery path launches the picker and closes the popup at once.
            case R.id.tvGetPhoto:
                chooseFromGallery();
                //从相册选择
                dismissPop();
                break;
            case R.id.tvCancel:
                //取消
                dismissPop();
                break;
        }
    }

    private void chooseFromGallery() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Earlier picks are handed back to the picker.
        intent.putExtra("IMAGES", mImgs);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    private void chooseFromCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Differs from the gallery path only by the TAKE extra; both use GET_PHOTO_REQ_CODE, so
        // onActivityResult handles their results the same way.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    /**
     * Runs for TAKE_PHOTO_PERMISSION_CODE once the CAMERA permission requested in onClick is
     * granted.
     */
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
        // Only result code 1004 with a non-null intent for GET_PHOTO_REQ_CODE is handled; any
        // other result leaves the URLs unchanged.
        if(resultCode==1004){
            if(data!=null&&requestCode==GET_PHOTO_REQ_CODE){
                // Replaces mImgs with the picker's list; only the first item's path is uploaded.
                mImgs = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(!TextUtils.isEmpty(mImgs.get(0).path)){
                    final boolean pickedAvatar = isImgAvatar;
                    final boolean pickedFront = isFront;
                    // The upload emits the stored URL. The callback files it according to the
                    // captured flags, then reruns the enable rule, because the new URL may
                    // complete the set.
                    OssManager.getInstance().upLoad(mImgs.get(0).path).subscribe(new Action1<String>() {
                        @Override
                        public void call(String url) {
                            // The flags are read when the picture was chosen, not when the upload
                            // finishes.
                            if(pickedAvatar){
                                mImgAvatar=url;
                                ImageLoader.loaderRoundImage(RealNameActivity.this,url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadImgAvatar, 5, 0);
                            }else if(pickedFront){
                                mFrontUrl=url;
                                ImageLoader.loaderRoundImage(RealNameActivity.this,url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadIdfront, 5, 0);
                            }else {
                                mReverseUrl=url;
                                ImageLoader.loaderRoundImage(RealNameActivity.this,url, R.drawable.icon_course_default, R.drawable.icon_course_default, uploadIdreverse, 5, 0);
                            }
                            // Same rule as the two text watchers.
                            if (etIdentityId.getText().toString().trim().length() == 18 &&
                                    !TextUtils.isEmpty(mFrontUrl)&&!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                                    !TextUtils.isEmpty(mReverseUrl)&&!TextUtils.isEmpty(mImgAvatar)) {
                                tvSubmit.setEnabled(true);
                            } else {
                                tvSubmit.setEnabled(false);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // If the upload fails, any previous URL for that slot is kept.
                            UiHelper.shortToast(throwable.getMessage());
                        }
                    });
                }
            }
        }
    }


    /**
     * Holds the popup's three buttons, filled by the generated binding when constructed.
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

    /**
     * Passing a record lets initUI skip the network fetch; a null record leads to getRealInfo
     * instead.
     */
    public static void startAct(Context context, RealNameRes realNameRes) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra(REAL_NAME_INFO, realNameRes);
        context.startActivity(intent);
    }

    /**
     * With no extra, initUI loads the record through getRealInfo.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, RealNameActivity.class);
        context.startActivity(intent);
    }

}
