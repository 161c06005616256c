/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, city, education and intro,
 * all prefilled from UserManager in onCreate. Tapping the avatar opens a popup offering camera or
 * gallery. The chosen image is uploaded through OssManager, and the returned URL is kept in
 * mImgUrl. Sex and education share one list picker, while city uses a three-level picker built
 * from cached area JSON. The toolbar save button validates the text fields and sends a signed
 * update request; on status 0 it copies the saved values into the cached member and finishes.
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.google.gson.reflect.TypeToken;
import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionFail;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.lib.widget.pickerimg.ImagePickerInit;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.lib.widget.pickerimg.ui.ImageGridActivity;
import com.evdevex.android.lib.widget.pickerview.OptionsPickerView;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.AreaBean;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.PersonInfo;
import com.evdevex.android.main.data.config.ConstantConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PickerViewUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.PreferenceUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class BaseInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for a boolean set by startAct. When it is true, onTvMinePInfoSexClicked
     * refuses to open the sex picker.
     */
    private static final String REAL_STATUS = "status";
    //选择图片
    private static final int MINE_GET_PHOTO_REQ_CODE = 100;
    /**
     * Request code passed to PermissionYgs for the CAMERA permission, and matched by the
     * PermissionSuccess and PermissionFail handlers below.
     */
    private static final int MINE_TAKE_PHOTO_PERMISSION_CODE = 200;
    /**
     * Items returned by the image picker. It is null until the first pick, and it is handed back
     * to the gallery picker on later opens.
     */
    private ArrayList<ImageItem> mImgs = null;
    @BindView(R.id.img_mine_p_info_avatar)
    ImageView imgMinePInfoAvatar;
    @BindView(R.id.et_mine_p_info_nickname)
    EditText etMinePInfoNickname;
    @BindView(R.id.tv_mine_p_info_sex)
    TextView tvMinePInfoSex;
    @BindView(R.id.tv_mine_p_info_city)
    TextView tvMinePInfoCity;
    @BindView(R.id.tv_mine_p_info_edu)
    TextView tvMinePInfoEdu;
    @BindView(R.id.et_mine_p_info_intro)
    EditText etMinePInfoIntro;
    @BindView(R.id.tv_mine_p_info_intro_tips)
    TextView tvMinePInfoIntroTips;
    @BindView(R.id.ll_mine_p_info_parent)
    LinearLayout llMinePInfoParent;

    /**
     * Sex value sent on save. It is reread from tvMinePInfoSex in onToolbarRightClick, so the
     * label is what gets sent.
     */
    private String mSex = "男";
    /**
     * Zero-based index into ConstantConfig.EDUCATION, set from the cached user in initUI and from
     * the picker. Save sends it plus one.
     */
    private int mEdu;
    /**
     * Stays null until a picked photo has been uploaded, and null means keep the current avatar.
     * The upload callback sets it to the returned value.
     */
    private String mImgUrl;

    /**
     * Holder for the current photo popup's views, replaced on every avatar tap.
     */
    private PhotoViewHolder mPhotoViewHolder;
    /**
     * areaData holds the parsed AreaBean list. provinces, citys and areas are parallel picker
     * columns that areaInfo builds from it, indexed as provinces[i], citys[i][j] and
     * areas[i][j][k].
     */
    private List<Object> areaData;
    private List<String> provinces;
    private List<List<String>> citys;
    private List<List<List<String>>> areas;
    /**
     * Comma-joined province, city and area from the city picker, reread from the city label on
     * save.
     */
    private String mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_info);
        // Views must be bound before initUI, which reads and writes them.
        ButterKnife.bind(this);

        initUI();
        ImagePickerInit.initImagePicker();
    }

    private void initUI() {

        // The avatar shows the cached head image URL in a circle, with the login logo as both
        // placeholder and error image.
        ImageLoader.loaderCircleImage(this, UserManager.getInstance().getHeadImageUrl(), R.drawable.img_login_logo,
                R.drawable.img_login_logo, imgMinePInfoAvatar);
        etMinePInfoNickname.setText(UserManager.getInstance().getName());
        etMinePInfoNickname.setSelection(etMinePInfoNickname.getText().toString().length());
        etMinePInfoIntro.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the trimmed intro length over 20; for example, "  hello " displays 5/20.
                // The text itself is not cut.
                tvMinePInfoIntroTips.setText(s.toString().trim().length() + "/20");
            }
        });
        // Set after the watcher is attached, so the counter is also filled in for the prefilled
        // intro.
        etMinePInfoIntro.setText(UserManager.getInstance().getIntro());

        tvMinePInfoSex.setText(UserManager.getInstance().getSex());
        tvMinePInfoCity.setText(UserManager.getInstance().getCity());
        // The cached edu value is used directly as an index into EDUCATION, so it must lie within
        // that array.
        tvMinePInfoEdu.setText(ConstantConfig.EDUCATION[UserManager.getInstance().getEdu()]);

        //保存edu值
        mEdu = UserManager.getInstance().getEdu();


        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setRightTxt("保存");
        mToolbarLayout.getRightTv().setEnabled(true);
        mToolbarLayout.getRightTv().setTextColor(getResources().getColor(R.color.mine_p_info_color_1f78ec));

        areaData = new ArrayList<>();
        provinces = new ArrayList<>();
        citys = new ArrayList<>();
        areas = new ArrayList<>();
    }

    @Override
    public void onToolbarLeftClick(View view) {
        super.onToolbarLeftClick(view);
        finish();
    }

    @Override
    public void onToolbarRightClick(View view) {
        super.onToolbarRightClick(view);
        // Ignores a second tap while isFastDoubleClick(1000) reports a repeat, so one save does
        // not send two requests.
        if (SystemUtil.isFastDoubleClick(1000))
            return;

        final String nickName = etMinePInfoNickname.getText().toString().trim();
        final String intro = etMinePInfoIntro.getText().toString().trim();
        // Sex and city are taken from their labels, not only from the picker callbacks, so
        // whatever is shown is what gets sent.
        mSex = tvMinePInfoSex.getText().toString().trim();
        mCity = tvMinePInfoCity.getText().toString().trim();
        // Checks run in the order nickname, intro, city. The first empty one shows its toast and
        // stops the save; sex is not checked.
        if (TextUtils.isEmpty(nickName)) {
            UiHelper.shortToast("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(intro)) {
            UiHelper.shortToast("请填写自我介绍");
            return;
        }
        if (TextUtils.isEmpty(mCity)) {
            UiHelper.shortToast("请填写所在城市");
            return;
        }

        final PersonInfo personInfo = new PersonInfo();
        // Without a new upload, the request resends the current avatar URL.
        if (mImgUrl == null) {
            personInfo.Avatar = UserManager.getInstance().getHeadImageUrl();
        } else {
            personInfo.Avatar = mImgUrl;
        }

        personInfo.Sex = mSex;
        // Edu is sent as the picker index plus one; for example, index 2 is sent as 3.
        personInfo.Edu = mEdu + 1;
        personInfo.NickName = nickName;
        personInfo.Introduce = intro;
        personInfo.City = mCity;
        personInfo.MemberId = UserManager.getInstance().getMemberId();
        personInfo.Token = UserManager.getInstance().getToken();
        // One timestamp is captured and used both in the MD5 signature over the JSON of personInfo
        // and as the separate timestamp argument, so the two match. The request runs on the io
        // scheduler, and its callbacks run on the ui scheduler because they toast and finish the
        // activity.
        long timestamp = System.currentTimeMillis();

        //签名
        OkHttpClientManager.HttpHelper.getService().updatePInfo(
                SignUtil.signMD5(GsonUtil.t2Json2(personInfo), String.valueOf(timestamp)),
                String.valueOf(timestamp),
                personInfo)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Status "0" means saved: the cached member is updated, written back
                        // through setUserInfo, and the screen closes. Status "1000" sends the user
                        // to login, and any other status shows the server message.
                        if (common.getStatus().equals("0")) {
                            // avatar is replaced only when a new image was uploaded.
                            if (mImgUrl != null)
                                UserManager.getInstance().getMember().avatar = mImgUrl;
                            UserManager.getInstance().getMember().nick_name = nickName;
                            UserManager.getInstance().getMember().sex = mSex;
                            UserManager.getInstance().getMember().register_city = mCity;
                            // Stores the plus-one value that was sent, not the picker index.
                            UserManager.getInstance().getMember().edu = personInfo.Edu;
                            UserManager.getInstance().getMember().introduce = intro;
                            UserManager.getInstance().setUserInfo(UserManager.getInstance().getUserInfo());
                            finish();
                        } else if (common.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(BaseInfoActivity.this, 0);
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Request failures only show a toast; the form stays open with its input.
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

    @OnClick(R.id.img_mine_p_info_avatar)
    public void onImgMinePInfoAvatarClicked() {
        initGetPhoto();
    }

    @OnClick(R.id.tv_mine_p_info_sex)
    public void onTvMinePInfoSexClicked() {
        // The REAL_STATUS extra defaults to false, so starting this screen without it allows sex
        // changes.
        if (getIntent().getBooleanExtra(REAL_STATUS, false))
            UiHelper.shortToast("实名认证通过，性别不可修改");
        else
            initSexPicker(Arrays.asList(ConstantConfig.SEX), true);
    }

    @OnClick(R.id.tv_mine_p_info_city)
    public void onTvMinePInfoCityClicked() {
        areaInfo();
    }

    @OnClick(R.id.tv_mine_p_info_edu)
    public void onTvMinePInfoEduClicked() {
        // Education reuses the sex picker with isSex false, so the selection goes to mEdu and the
        // education label.
        initSexPicker(Arrays.asList(ConstantConfig.EDUCATION), false);
    }

    /**
     * 相册选择图片
     */
    private void chooseFromGallery() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Passes the previous pick, which is null the first time, back to the gallery grid.
        intent.putExtra("IMAGES", mImgs);
        startActivityForResult(intent, MINE_GET_PHOTO_REQ_CODE);
    }

    /**
     * 相机打开图片
     */
    private void chooseFromCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // The same grid activity and request code serve the camera, so onActivityResult handles
        // both sources alike.
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, MINE_GET_PHOTO_REQ_CODE);
    }

    @PermissionSuccess(requestCode = MINE_TAKE_PHOTO_PERMISSION_CODE)
    private void openCamera() {
        chooseFromCamera();
        dismissPop();
    }

    @PermissionFail(requestCode = MINE_TAKE_PHOTO_PERMISSION_CODE)
    public void failOpenCamera() {
        // When camera permission is denied the popup stays open, so the user can still pick from
        // the gallery or cancel.
        UiHelper.shortToast("相机未授权");
    }

    /**
     * 弹窗获取图片
     */

    private void initGetPhoto() {
        // Inflates a fresh popup layout on each avatar tap, so the listeners are bound to the new
        // holder every time.
        View contentView = getLayoutInflater().inflate(R.layout.view_get_photo, null);
        mPhotoViewHolder = new PhotoViewHolder(contentView);
        popWindow = PopupWindowUtils.getPopupWindowInCenter(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, llMinePInfoParent);
        // The window is dimmed to half brightness while the popup shows, and this listener
        // restores it however the popup closes.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindowUtils.makeWindowLight(BaseInfoActivity.this);
            }
        });
        PopupWindowUtils.makeWindowDark(this, 0.5f);
        mPhotoViewHolder.tvTakePhoto.setOnClickListener(this);
        mPhotoViewHolder.tvGetPhoto.setOnClickListener(this);
        mPhotoViewHolder.tvCancel.setOnClickListener(this);

        popWindow.showAtLocation(llMinePInfoParent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Holds the three option views of the photo popup, bound from the inflated view in its
     * constructor.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTakePhoto:
                // Taking a photo first asks for CAMERA. The popup is closed by openCamera only
                // after permission is granted.
                PermissionYgs.needPermission(this, MINE_TAKE_PHOTO_PERMISSION_CODE, Manifest.permission.CAMERA);
                break;
            case R.id.tvGetPhoto:
                // The gallery path makes no permission request here, so the popup closes right
                // away.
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
     * Shared by the sex and education fields. list is the array shown, and options1 indexes that
     * same array in the callback; for example, picking the third education entry sets mEdu to 2.
     */
    private void initSexPicker(List<String> list, final boolean isSex) {
        PickerViewUtil.showPickerView(this, tvMinePInfoSex, list,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (isSex) {
                            mSex = ConstantConfig.SEX[options1];
                            tvMinePInfoSex.setText(ConstantConfig.SEX[options1]);
                        } else {
                            mEdu = options1;
                            tvMinePInfoEdu.setText(ConstantConfig.EDUCATION[options1]);
                        }
                    }
                });
    }

    public void areaInfo() {
        // Reads the area JSON cached in preferences under "area". An empty value, or a null or
        // empty parsed list, shows the same toast and opens no picker.
        String json = PreferenceUtil.getString("area");
        if (TextUtils.isEmpty(json)) {
            UiHelper.shortToast("未获取到城市信息");
            return;
        }
        Type type = new TypeToken<List<AreaBean>>() {
        }.getType();
        List<AreaBean> dists = GsonUtil.json2Collection(json, type);
        if (dists == null || dists.size() == 0) {
            UiHelper.shortToast("未获取到城市信息");
        } else {
            // 重复打开选择器时避免数据累加
            areaData.clear();
            provinces.clear();
            citys.clear();
            areas.clear();
            areaData.addAll(dists);

            // Builds the three columns in step: for province i, citys[i] lists its city names and
            // areas[i][j] lists the areas of city j. For example, a province P with city C1 (areas
            // A and B) and city C2 (no areas) gives provinces [P], citys [[C1, C2]] and areas
            // [[[A, B], [""]]].
            for (int i = 0; i < areaData.size(); i++) {
                AreaBean item = (AreaBean) areaData.get(i);
                provinces.add(item.getName());

                List<String> cityList = new ArrayList<>();
                List<List<String>> areaList = new ArrayList<>();
                for (int j = 0; j < item.getCity().size(); j++) {
                    cityList.add(item.getCity().get(j).getName());
                    List<String> areaList2 = new ArrayList<>();
                    // A city with null or no areas gets one empty entry, so the third column
                    // always has an index 0 to select.
                    if (item.getCity().get(j).getArea() == null || item.getCity().get(j).getArea().size() == 0) {
                        areaList2.add("");
                    } else {
                        for (int k = 0; k < item.getCity().get(j).getArea().size(); k++) {
                            areaList2.add(item.getCity().get(j).getArea().get(k));
                        }
                    }
                    areaList.add(areaList2);
                }
                citys.add(cityList);
                areas.add(areaList);

            }
            initCityPicker();
        }
    }

    private void initCityPicker() {
        PickerViewUtil.showPickerView(this, tvMinePInfoCity, provinces, citys, areas,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {

                        // Joins the chosen entries with commas, e.g. P,C1,A. For a city with no
                        // areas, the empty entry gives P,C2, with a trailing comma.
                        mCity = provinces.get(options1) + "," + citys.get(options1).get(option2) + "," + areas.get(options1).get(option2).get(options3);
                        tvMinePInfoCity.setText(mCity);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any open photo popup as the activity is destroyed.
        dismissPop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 with data for MINE_GET_PHOTO_REQ_CODE is handled. Any other result
        // code, such as a cancel, shows the no-data toast.
        if (resultCode == 1004) {
            if (data != null && requestCode == MINE_GET_PHOTO_REQ_CODE) {
                mImgs = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Uses the first returned item's path. An empty path skips the upload and leaves
                // the avatar unchanged.
                String path = mImgs.get(0).path;
                if (!TextUtils.isEmpty(path)) {
                    OssManager.getInstance().upLoad(path).subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // Saving the returned URL makes the next save send it as the new
                            // avatar, and the preview switches to it at once.
                            mImgUrl = s;
                            ImageLoader.loaderCircleImage(BaseInfoActivity.this, s, R.drawable.img_login_logo,
                                    R.drawable.img_login_logo, imgMinePInfoAvatar);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed upload leaves mImgUrl as it was, so saving keeps the
                            // previous value.
                            UiHelper.shortToast(throwable.getMessage());
                        }
                    });
                }
            }
        } else {
            Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * status becomes the REAL_STATUS extra; passing true locks the sex field.
     */
    public static void startAct(Context ctx, boolean status) {
        Intent intent = new Intent(ctx, BaseInfoActivity.class);
        intent.putExtra(REAL_STATUS, status);
        ctx.startActivity(intent);
    }

}
