/*
 * Second page of a business registration form: it collects a license photo, up to three storefront
 * photos and a diploma photo, then submits the shared BusinessRegistrationInfo. Tapping an image
 * slot stores the slot in flag and opens a popup offering camera, gallery or cancel. Either source
 * launches ImageGridActivity. onActivityResult uploads the first returned image to object storage
 * and writes the URL into the info object for that slot. Submit checks the required photos, adds
 * user identity and a signed timestamp, and finishes with RESULT_OK on status "0".
 */
package com.evdevex.android.main.features.train.BusinessRegistrationForm;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.evdevex.android.main.bean.BusinessRegistrationInfo;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class BusinessRegistFrom2 extends BaseActivity implements View.OnClickListener {
    /**
     * Slot size in pixels, computed once in initViews and reused to lay out slots after each
     * upload.
     */
    private int                 width;
    @BindView(R.id.iv_license)
    ImageView                    iv_license;
    @BindView(R.id.iv_store)
    ImageView                    iv_store;
    @BindView(R.id.iv_diploma)
    ImageView                    iv_diploma;
    @BindView(R.id.ll_parent)    LinearLayout llParent;
    @BindView(R.id.ll_shop)           LinearLayout   llShop;
    @BindView(R.id.apply_btn_next)   Button         btnSubmit;


    /**
     * Target slot of the current pick: 0 license, 1 storefront, 2 diploma. It is set when a slot
     * is tapped and read in onActivityResult.
     */
    private int    flag;
    private String     imgUrl;
    /**
     * Uploaded storefront URLs in upload order. The size sets the insertion index in llShop and
     * hides the add slot at three.
     */
    private List<String>       shopImgs;
    /**
     * Picker results; cleared before each launch so that index 0 is the image from the latest
     * pick.
     */
    private ArrayList<ImageItem> mImgs = null;
    private PhotoViewHolder mPhotoViewHolder;
    /**
     * Form data from the previous page, filled in place by uploads and submit, then sent as the
     * request body.
     */
    private BusinessRegistrationInfo mBusinessRegistrationInfo;

    private static final int GET_PHOTO_REQ_CODE   = 100;
    /**
     * Must equal the literal 200 used as requestCode on the PermissionSuccess and PermissionFail
     * handlers below.
     */
    private static final int TAKE_PHOTO_PERMISSION_CODE = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_regist_from2);
        ButterKnife.bind(this);
        ImagePickerInit.initImagePicker();
        initViews();
    }

    private void initViews() {
        shopImgs = new ArrayList<>();
        mImgs = new ArrayList<>();
        // Submit dereferences this with no null check, so the launcher must supply the extra, as
        // startAct does.
        mBusinessRegistrationInfo =getIntent().getParcelableExtra("business_registration_info");
        mToolbarLayout.setTitle("创业登记表2");
        mToolbarLayout.setLeftIcon(R.drawable.icon_back);
        iv_license.setOnClickListener(this);
        iv_store.setOnClickListener(this);
        iv_diploma.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The crop frame is 80 percent of screen width at a 7:5 ratio. On a 1080 px screen that is
        // 864 by 617 px (864*5/7 = 617.1, truncated).
        int clipWidth = (SystemUtil.deviceWidth(this) * 80 / 100);
        ImagePicker.getInstance().setFocusWidth(clipWidth);
        ImagePicker.getInstance().setFocusHeight(clipWidth * 5 / 7);
        ImagePicker.getInstance().setOutPutX(clipWidth);
        ImagePicker.getInstance().setOutPutY(clipWidth * 5 / 7);
        // Three slots share a row: screen width minus 32 dp, split in three, minus 7 dp. At 1080
        // px and density 3 this gives (1080-96)/3-21 = 307 px wide and 307*5/7 = 219 px high.
        width = (SystemUtil.deviceWidth(this) - SystemUtil.dp2px(this, 32)) / 3 - SystemUtil.dp2px(this, 7);
        LinearLayout.LayoutParams laparams = new LinearLayout.LayoutParams(width, width * 5 / 7);
        // License and diploma share one params object with a 16 dp left margin. The storefront
        // slot gets its own with no margin.
        laparams.leftMargin = SystemUtil.dp2px(this, 16);
        iv_license.setLayoutParams(laparams);
        iv_diploma.setLayoutParams(laparams);
        LinearLayout.LayoutParams storeParams = new LinearLayout.LayoutParams(width, width * 5 / 7);
        storeParams.leftMargin = 0;
        iv_store.setLayoutParams(storeParams);
    }

    @Override
    public void onClick(View view) {
        // Serves both the activity's own views and the popup's three text views, because
        // initGetPhoto registers this as their listener.
        switch (view.getId() ) {
            case R.id.tvCancel:
                dismissPop();
                break;
            case R.id.tvGetPhoto:
                chooseFromGallery();
                dismissPop();
                break;
            case R.id.tvTakePhoto:
                // The camera opens only once the permission result reaches openCamera or
                // failOpenCamera under code 200.
                PermissionYgs.needPermission(this, TAKE_PHOTO_PERMISSION_CODE, Manifest.permission.CAMERA);
                break;
            case R.id.iv_license:
                flag =0;
                initGetPhoto();
                break;
            case R.id.iv_store:
                flag =1;
                initGetPhoto();
                break;
            case R.id.iv_diploma:
                flag=2;
                initGetPhoto();
                break;
            case R.id.apply_btn_next:
                // Both photos must be present before anything is sent; the diploma is optional.
                if (TextUtils.isEmpty(mBusinessRegistrationInfo.license_photo)){
                    UiHelper.shortToast("请上传营业执照照片");
                    return;
                }
                if (TextUtils.isEmpty(mBusinessRegistrationInfo.facade)){
                    UiHelper.shortToast("请上传经营门面照片");
                    return;
                }
                mBusinessRegistrationInfo.user_name=UserManager.getInstance().getUserName();
                mBusinessRegistrationInfo.user_id =UserManager.getInstance().getId();
                mBusinessRegistrationInfo.token =UserManager.getInstance().getToken();
                // Strip the trailing separator only once, so a resubmit keeps the last URL intact
                if (mBusinessRegistrationInfo.facade.endsWith(",")) {
                    mBusinessRegistrationInfo.facade=mBusinessRegistrationInfo.facade.substring(0,mBusinessRegistrationInfo.facade.length()-1);
                }
                // One timestamp feeds both the MD5 signature over the info object's JSON and the
                // plain timestamp parameter, so the two match.
                long currentTimeMillis = System.currentTimeMillis();
                // Disabled to block duplicate submits while the request runs. Both the success and
                // error callbacks re-enable it.
                btnSubmit.setEnabled(false);
                OkHttpClientManager.HttpHelper.getService()
                        .sybRegistion(SignUtil.signMD5(GsonUtil.t2Json2(mBusinessRegistrationInfo), String.valueOf(currentTimeMillis)),String.valueOf(currentTimeMillis),mBusinessRegistrationInfo)
                        .subscribeOn(Injection.mSchedulerProvider.io())
                        .observeOn(Injection.mSchedulerProvider.ui())
                        .subscribe(new Action1<Common>() {
                            @Override
                            public void call(Common common) {
                                btnSubmit.setEnabled(true);
                                // Status "0" means success: RESULT_OK goes back to the caller and
                                // the page closes. The server message is toasted either way.
                                if (common.getStatus().equals("0")){
                                    setResult(RESULT_OK);
                                    finish();
                                }
                                UiHelper.shortToast(common.getMessage());
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                btnSubmit.setEnabled(true);
                                // Network or parse failures are shown as the throwable's text.
                                UiHelper.shortToast(throwable.toString());
                            }
                        });
                break;
        }
    }

    /**
     * 相机权限
     */
    @PermissionSuccess(requestCode = 200)
    private void openCamera() {
        // Permission granted: launches the camera picker, then closes the popup.
        chooseFromCamera();
        dismissPop();
    }
    @PermissionFail(requestCode = 200)
    public void failOpenCamera() {
        UiHelper.shortToast("相机未授权");
    }

    private void chooseFromCamera() {
        // Clearing first keeps index 0 on the new result, since onActivityResult appends to this
        // list.
        mImgs.clear();
        Intent intent = new Intent(this, ImageGridActivity.class);
        // 是否是直接打开相机
        intent.putExtra("TAKE", true);
        // Shares the gallery request code, so both sources land in the same result handler.
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    /**
     * 从相册选择
     */
    private void chooseFromGallery() {
        mImgs.clear();
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Passes the just-cleared list, so the picker starts with no prior selection.
        intent.putExtra("IMAGES", mImgs);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles only result code 1004 with data for this request code; any other result is
        // ignored.
        if (resultCode == 1004 && intent != null && requestCode == GET_PHOTO_REQ_CODE) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("extra_result_items");
            mImgs.addAll(images);
            // Only the first picked image is uploaded.
            imgUrl = mImgs.get(0).path;
            final int slot = flag;
            // Uploads under a folder named after the user id. The emitted string is the stored
            // URL, used both for display and as the form value.
            OssManager.getInstance()
                    .customPathUpLoad(imgUrl, "business/reg/" + UserManager.getInstance().getId())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String imgurl) {
                            // Layout for the license or diploma slot once it shows an upload, with
                            // the same size and 16 dp margin as in initViews.
                            LinearLayout.LayoutParams laparams = new LinearLayout.LayoutParams(width, width * 5 / 7);
                            laparams.leftMargin=SystemUtil.dp2px(BusinessRegistFrom2.this, 16);
                            // flag is captured when the upload starts, so it reflects the slot
                            // that started this upload.
                            switch (slot){
                                case 0:
                                    // A new upload for this slot replaces any earlier URL.
                                    mBusinessRegistrationInfo.license_photo=imgurl;
                                    iv_license.setLayoutParams(laparams);
                                    ImageLoader.loadImageNoHolder(imgurl,R.drawable.icon_placeholder,iv_license);
                                    break;
                                case 1:
                                    shopImgs.add(imgurl);
                                    // Facade is a comma-separated list. Starting empty, uploads A
                                    // then B give "A," then "A,B,". Submit strips this to "A,B",
                                    // and a later upload C restores the separator first, giving
                                    // "A,B,C,".
                                    if (!TextUtils.isEmpty(mBusinessRegistrationInfo.facade) && !mBusinessRegistrationInfo.facade.endsWith(",")) {
                                        mBusinessRegistrationInfo.facade+=",";
                                    }
                                    mBusinessRegistrationInfo.facade+=imgurl+",";
                                    LinearLayout.LayoutParams storeParams = new LinearLayout.LayoutParams(width, width * 5 / 7);
                                    storeParams.gravity= Gravity.CENTER_VERTICAL;
                                    // Only the first two thumbnails get a 10 px right margin, so
                                    // the third sits flush.
                                    if (shopImgs.size()<3){storeParams.rightMargin=10;}
                                    ImageView movieImageView =new ImageView(BusinessRegistFrom2.this);
                                    movieImageView.setLayoutParams(storeParams);
                                    ImageLoader.loadImageNoHolder(imgurl, R.drawable.icon_placeholder, movieImageView);
                                    // Index size-1 puts each thumbnail after the earlier ones and
                                    // ahead of the children that follow; the third upload goes to
                                    // index 2.
                                    llShop.addView(movieImageView,shopImgs.size()-1);
                                    // At three storefront photos the add slot is hidden, so no
                                    // further storefront picks can start.
                                    if (shopImgs.size()==3){iv_store.setVisibility(View.GONE);}
                                    break;
                                case 2:
                                    // A new upload replaces any earlier diploma URL.
                                    mBusinessRegistrationInfo.diploma=imgurl;
                                    iv_diploma.setLayoutParams(laparams);
                                    ImageLoader.loadImageNoHolder(imgurl,R.drawable.icon_placeholder,iv_diploma);
                                    break;
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Upload failures only toast; the slot and the form field stay
                            // unchanged.
                            UiHelper.shortToast(throwable.toString());
                        }
                    });

        }
    }

    private void initGetPhoto() {
        // A fresh popup and holder are inflated on every slot tap.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.view_get_photo, null);
        mPhotoViewHolder = new PhotoViewHolder(popupWindow_view);
        popWindow = PopupWindowUtils.getPopupWindowInCenter(popupWindow_view, -1, -2, llParent);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.makeWindowLight(BusinessRegistFrom2.this);
            }
        });
        // Dims the activity to half behind the popup. The dismiss listener above restores it
        // whenever the popup closes.
        PopupWindowUtils.makeWindowDark(this, 0.5f);
        mPhotoViewHolder.tvTakePhoto.setOnClickListener(this);
        mPhotoViewHolder.tvGetPhoto.setOnClickListener(this);
        mPhotoViewHolder.tvCancel.setOnClickListener(this);
        popWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

   /**
    * Holds the popup's three option views, bound by ButterKnife on construction.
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
     * Opens this page with request code 103 for the caller's onActivityResult. The context must be
     * an Activity, or the cast throws.
     */
    public static void startAct(Context context, BusinessRegistrationInfo mBusinessRegistrationInfo) {
        Intent intent = new Intent(context, BusinessRegistFrom2.class);
        intent.putExtra("business_registration_info", mBusinessRegistrationInfo);
        ((Activity) context).startActivityForResult(intent, 103);
    }
}
