/*
 * Screen for posting a topic, with title and content fields that show live character counts and up
 * to three images. Each picked image is scaled into a temp file and uploaded through OssManager.
 * The returned string is appended to mSelectPaths, which feeds the grid adapter and becomes the
 * img_url of the posted PostTopic. The post is signed with an MD5 over its JSON and a timestamp,
 * and is sent on the io scheduler and handled on the ui scheduler. Status "0" returns RESULT_OK to
 * the caller that opened the screen through StartAty.
 */
package com.evdevex.android.main.features.businessCircle;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionFail;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.lib.widget.pickerimg.ImagePickerInit;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.lib.widget.pickerimg.ui.ImageGridActivity;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.businessCircle.bean.PostTopic;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.ui.widget.CToast;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.BitmapUtils;
import com.evdevex.android.main.utils.FileUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.PopupWindowUtils;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Implements OnClickListener for the three buttons of the photo-source popup, which are dispatched
 * in onClick.
 */
public class ReleaseTopicActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.btn_release_topic)
    Button btnReleaseTopic;
    @BindView(R.id.et_release_topic)
    EditText etReleaseTopic;
    @BindView(R.id.et_release_content)
    EditText etReleaseContent;
    @BindView(R.id.tv_release_topic_num)
    TextView tvReleaseTopicNum;
    @BindView(R.id.tv_release_content_num)
    TextView tvReleaseContentNum;
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.gv_imgs)
    GridView gvImgs;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * mSelectPaths is the same list object the adapter was given, so adding to it and calling
     * notifyDataSetChanged updates the grid.
     */
    private TopicImgAdapter mImgAdapter;
    private PhotoViewHolder mPhotoViewHolder;
    private ArrayList<ImageItem> mImgs=null;
    private ArrayList<String> mSelectPaths=null;

    /**
     * Request code used by StartAty; on success the caller receives it together with RESULT_OK.
     */
    public static final int PUBLISH_TOPIC_REQUST_CODE = 300;
    /**
     * Shared by the camera and the gallery paths, so onActivityResult handles both the same way.
     */
    private final static int GET_PHOTO_REQ_CODE = 100;
    /**
     * Links the CAMERA permission request to the two annotated handlers openCamera and
     * failOpenCamera.
     */
    private final static int TAKE_PHOTO_PERMISSION_CODE = 200;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_topic);
        // Binding must come before initUI, which uses the bound views.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        // The lists are created before the adapter, because the adapter keeps a reference to
        // mSelectPaths.
        mImgs =new ArrayList<>();
        mSelectPaths=new ArrayList<>();
        ImagePickerInit.initImagePicker3(this);
        mImgAdapter=new TopicImgAdapter(this,mSelectPaths);
        gvImgs.setAdapter(mImgAdapter);
        mToolbarLayout.setLeftIcon(setCompoundImg(R.drawable.icon_back));
        mToolbarLayout.setTitle("发布话题");

        etReleaseTopic.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Only updates the counter text; for example, a 7-character title shows "7/20".
                tvReleaseTopicNum.setText(etReleaseTopic.getText().toString().length()+"/20");
            }
        });

        etReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable s) {
                // Same as the title counter, but against 1000; for example, 250 characters shows
                // "250/1000".
                tvReleaseContentNum.setText(etReleaseContent.getText().toString().length()+"/1000");
            }
        });
    }

    @Override
    public void onToolbarLeftClick(View v) {
        super.onToolbarLeftClick(v);
        // Finishing without setResult leaves the result as RESULT_CANCELED for the caller.
        finish();
    }

    /**
     * The title is checked first, then the content, and the confirm dialog appears only when both
     * are non-empty. A whitespace-only field passes, because isEmpty checks length only.
     */
    @OnClick(R.id.btn_release_topic)
    public void OnBtnReleaseTopicClick() {
        //如果编辑框为空
        if (TextUtils.isEmpty(etReleaseTopic.getText().toString())) {
            CToast.makeText(this, "发布话题不能为空", 1);
        } else if (TextUtils.isEmpty(etReleaseContent.getText().toString())) {
            CToast.makeText(this, "发布内容不能为空", 1);
        } else {
            AlertDialogUtils.Builder builder=new AlertDialogUtils.Builder();
            builder.setContext(this)
                    .setLayoutRes(R.layout.view_alert_two)
                    .setThemeRes(R.style.CustomDialog)
                    .setTitle(R.string.alert2)
                    .setCancelDesc(R.string.cancel)
                    .setconfirmDesc(R.string.do_nothing_hint)
                    .setDesc1(R.string.circle_tip)
                    .setDescVisiable2(View.GONE)
                    .setCancelOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            // Both buttons dismiss the dialog; confirm dismisses it first and only
                            // then posts.
                            builder.dismiss();
                        }
                    })
                    .setConfirmOnClickListener(new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            builder.dismiss();
                            postTopic();
                        }
                    })
                    .create().show();

        }
    }

    private void postTopic() {
        // Returns without posting when SystemUtil.isFastDoubleClick(1000) is true, so quick
        // repeated confirms do not send again.
        if(SystemUtil.isFastDoubleClick(1000)){
            return;
        }
        PostTopic topic=new PostTopic();
        topic.user_id= UserManager.getInstance().getId();
        topic.title=etReleaseTopic.getText().toString();
        topic.content=etReleaseContent.getText().toString();
        // img_url refers to the mSelectPaths list itself, so it holds only images whose upload has
        // already finished.
        topic.img_url=mSelectPaths;
        topic.Token=UserManager.getInstance().getToken();
        // A single timestamp string is passed both into signMD5 and as its own argument, so the
        // two values always agree.
        long newcurrentmills= System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().PostCommunityTopic(SignUtil.signMD5(GsonUtil.t2Json2(topic), String.valueOf(newcurrentmills)), String.valueOf(newcurrentmills), topic)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override public void call(Common common) {
                        // Status "0" sets RESULT_OK and finishes, and "1000" opens the login
                        // screen. The server's message is shown as a toast for every status,
                        // success included.
                        if(common.getStatus().equals("0")){
                            setResult(RESULT_OK);
                            finish();
                        }else if(common.getStatus().equals("1000")){
                            LoginActivity.startAct(ReleaseTopicActivity.this,0,true);
                        }
                        UiHelper.shortToast(common.getMessage());
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        // Any request error, such as a network failure, is shown as the
                        // throwable's text.
                        UiHelper.shortToast(throwable.toString());
                    }
                });
    }

    @OnClick(R.id.img_upload)
    public void onViewClicked() {
        // The limit counts only uploaded images, so an image still uploading is not yet part of
        // the three.
        if (mSelectPaths.size() >= 3) UiHelper.shortToast("最多上传3张图片");
        else initGetPhoto();
    }

    private void initGetPhoto() {
        // A new view and holder are built on every open, so listeners are attached fresh each
        // time.
        View view = getLayoutInflater().inflate(R.layout.view_get_photo, null);
        mPhotoViewHolder = new PhotoViewHolder(view);
        popWindow = PopupWindowUtils.getPopupWindowInCenter(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, llParent);
        // The dismiss listener undoes the 0.5 dimming applied below, however the popup is closed.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {
                PopupWindowUtils.makeWindowLight(ReleaseTopicActivity.this);
            }
        });
        PopupWindowUtils.makeWindowDark(this, 0.5F);
        mPhotoViewHolder.tvTakePhoto.setOnClickListener(this);
        mPhotoViewHolder.tvGetPhoto.setOnClickListener(this);
        mPhotoViewHolder.tvCancel.setOnClickListener(this);
        popWindow.showAtLocation(llParent, Gravity.BOTTOM, 0, 0);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTakePhoto:
                // The popup stays open until openCamera dismisses it; on denial, failOpenCamera
                // only shows a toast and the popup remains.
                PermissionYgs.needPermission(this, TAKE_PHOTO_PERMISSION_CODE, Manifest.permission.CAMERA);
                break;
            case R.id.tvGetPhoto:
                // The gallery path closes the popup right away, without waiting for a result.
                chooseFromGallery();
                dismissPop();
                break;
            case R.id.tvCancel:
                dismissPop();
                break;
        }
    }

    /**
     * Runs, per its annotation, when the CAMERA request made with TAKE_PHOTO_PERMISSION_CODE is
     * granted.
     */
    @PermissionSuccess(requestCode = TAKE_PHOTO_PERMISSION_CODE)
    private void openCamera() {
        chooseFromCamera();
        dismissPop();
    }

    //校验未通过，给出错误提示
    @PermissionFail(requestCode = TAKE_PHOTO_PERMISSION_CODE)
    public void failOpenCamera() {
        UiHelper.shortToast("相机未授权");
    }

    private void chooseFromCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // 是否是直接打开相机
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    private void chooseFromGallery() {
        // mImgs is cleared first, so the list passed under "IMAGES" is always empty here.
        mImgs.clear();
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("IMAGES", mImgs);
        startActivityForResult(intent, GET_PHOTO_REQ_CODE);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: 图片选择器返回选中结果
        if (resultCode == 1004) {
            // With result 1004 but no data or another request code, only the "no data" toast is
            // shown; any other result code is ignored.
            if (data != null && requestCode == GET_PHOTO_REQ_CODE) {
                mImgs.clear();
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                mImgs.addAll(images);
                // Only the first selected image is used. The temp file takes its last path segment
                // as its name; for example, a path of "/sdcard/DCIM/a.jpg" gives a.jpg in the app
                // temp image directory.
                File file = new File(FileUtil.getAppCacheImageTemp(ReleaseTopicActivity.this), mImgs.get(0).path.substring(mImgs.get(0).path.lastIndexOf("/") + 1));
                try {
                  // tempPath is final so both upload callbacks can delete the scaled file; the
                  // original image is left untouched.
                  final String tempPath=BitmapUtils.ratioAndGenThumb(mImgs.get(0).path, file.getAbsolutePath(), 480f, 800f, false);
                    OssManager.getInstance().upLoad(tempPath)
                            .subscribe(new Action1<String>() {
                                // On success the temp file is removed and the returned string is
                                // appended to mSelectPaths, then the grid is refreshed.
                                @Override public void call(String s) {
                                    File tempFile=new File(tempPath);
                                    if(tempFile.exists()){
                                        tempFile.delete();
                                    }
                                    mSelectPaths.add(s);
                                    mImgAdapter.notifyDataSetChanged();
                                }
                            }, new Action1<Throwable>() {
                                // On failure the temp file is also removed, and nothing is added
                                // to mSelectPaths.
                                @Override public void call(Throwable throwable) {
                                    File tempFile=new File(tempPath);
                                    if(tempFile.exists()){
                                        tempFile.delete();
                                    }
                                    UiHelper.shortToast("图片上传失败");
                                }
                            });

                } catch (FileNotFoundException e) {
                    // If the source file cannot be read, no upload starts and only a toast is
                    // shown.
                    e.printStackTrace();
                    UiHelper.shortToast("图片读取失败");
                }
            } else Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Holds the popup's three buttons, bound from the view inflated in initGetPhoto.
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
     * context must be an Activity, because it is cast in order to start this screen for a result.
     */
    public static void StartAty(Context context){
        Intent intent=new Intent(context,ReleaseTopicActivity.class);
        ((Activity)context).startActivityForResult(intent,PUBLISH_TOPIC_REQUST_CODE);
    }
}
