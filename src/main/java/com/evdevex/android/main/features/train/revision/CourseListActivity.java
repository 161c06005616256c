/*
 * Shows the courses of one training period in a list and sends each tap down a flow chosen by
 * course type. Type 1 courses need a signed agreement, or the real-name data that the agreement
 * page needs, plus a camera photo that is uploaded and registered before the live room opens. Type
 * 2 fetches a playback token and opens the playback room, and any other type shows a not-started
 * dialog. Before either room opens, a start record is posted, and the log id it returns is used to
 * post the end record when the user exits.
 */
package com.evdevex.android.main.features.train.revision;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baijia.playbackui.PBRoomUI;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.livecore.context.LPConstants;
import com.evdevex.android.R;
import com.evdevex.android.lib.permission.PermissionSuccess;
import com.evdevex.android.lib.permission.PermissionYgs;
import com.evdevex.android.lib.widget.pickerimg.ImagePickerInit;
import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.lib.widget.pickerimg.ui.ImageGridActivity;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.CourseList;
import com.evdevex.android.main.bean.RealNameRes;
import com.evdevex.android.main.bean.sybv2.GetCode;
import com.evdevex.android.main.bean.sybv2.GetPlayerToken;
import com.evdevex.android.main.bean.sybv2.StartBean;
import com.evdevex.android.main.bean.sybv2.UpdateEndTimeNew;
import com.evdevex.android.main.bean.sybv2.UpdateStartTime;
import com.evdevex.android.main.bean.sybv2.VideoSign;
import com.evdevex.android.main.data.config.WebConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.OssManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.webview.CourseAgreementWebView;
import com.evdevex.android.main.ui.BaseActivity;
import com.evdevex.android.main.utils.AlertDialogUtils;
import com.evdevex.android.main.utils.DateUtil;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import rx.functions.Action1;

public class CourseListActivity extends BaseActivity {

    /**
     * Intent extra key for the period id; startAct writes it and onCreate reads it.
     */
    private static final String PEROID_ID = "peroid_id";
    private static final String ITEMINDEX = "itemIndex";
    private String mPeroidId;
    private String mItemIndex;
    private Integer isClicked = 0;
    /**
     * Index of the last tapped type 1 course, or -1 when there is none. It is saved in
     * onSaveInstanceState and read back in onCreate so that getData can restore selectCourse after
     * the activity is recreated.
     */
    private int currentPosition = -1;
    @BindView(R.id.lv)
    ListView lv;


    /**
     * The adapter holds this same list object, so getData refills it in place rather than
     * replacing it.
     */
    private List<CourseList.Course> mCourse;
    private ListViewAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the position is restored here; the course itself is picked again once getData
        // returns.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("currentPosition", -1);
            Log.v("onSaveInstanceState11", currentPosition + "");
        }
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        // Read once here and reused by every request and by the agreement page.
        mPeroidId = getIntent().getStringExtra(PEROID_ID);


        // initList must run after ButterKnife.bind because it uses the bound lv; the data is
        // loaded in onResume, not here.
        initView();
        initList();


    }


    private void initView() {
        mToolbarLayout.setTitle(R.string.train_course);
        mToolbarLayout.setTextColorSize(Color.rgb(31, 120, 236), 16);
        mToolbarLayout.setLeftIcon(R.drawable.btn_back_blue);
        mToolbarLayout.setTitlebarBg(Color.rgb(255, 255, 255));
    }

    private void initList() {
        mCourse = new ArrayList<>();
        mAdapter = new ListViewAdapter(mCourse);
        lv.setAdapter(mAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickExec(position);
            }
        });
    }


    /**
     * Picks the flow for the tapped row. A course_room of 0 stops with a toast, course_type 1 goes
     * through the agreement and photo sign-in, 2 opens the recorded playback, and anything else
     * shows a dialog.
     */
    public void onItemClickExec(int position) {
        CourseList.Course course = mCourse.get(position);
        if (course.course_room == 0) {
            UiHelper.shortToast("课程未开始");
            return;
        }
        String id = course.course_id;
        if(course.course_type == 1) {
            // Stored because the photo flow ends in onActivityResult and enterAirVideoRoom, which
            // read selectCourse rather than a position.
            selectCourse = course;
            currentPosition = position;
            if (selectCourse == null){
                UiHelper.shortToast("未获取到课程信息");
                return;
            }
            // Without a signed agreement the agreement page opens first, and it needs the true
            // name from mRealNameRes. If the real-name reply has not arrived yet, this tap only
            // starts that request again, and the user must tap once more.
            if (UserManager.getInstance().getUserInfo().isSignedAgreement == 0) {
                if (mRealNameRes == null) {
                    UiHelper.shortToast("未获取到实名信息");
                    getRealInfo();
                    return;
                }
                // Passes the row position as a string, the period id and the true name to the
                // agreement page.
                CourseAgreementWebView.startAct(this, WebConfig.WEB_URL + "syb/agreement/advance_payment.html", false, false, -1,  position + "",mPeroidId,mRealNameRes.true_name);
            } else {
                callCamera();
            }
        } else if (course.course_type == 2)  {
            // Playback flow. The token request is signed over the JSON of room_id together with
            // the same tStamp that is sent with it.
            final String roomId = String.valueOf(course.course_room);
            Map<String, String> params = new LinkedHashMap<>();
            params.put("room_id", String.valueOf(course.course_room));
            String tStamp = String.valueOf(System.currentTimeMillis());

            OkHttpClientManager.HttpHelper.getService()
                    .getPlayerToken(SignUtil.signMD5(GsonUtil.t2Json2(params), tStamp), tStamp, String.valueOf(course.course_room))
                    .subscribeOn(Injection.mSchedulerProvider.io())
                    .observeOn(Injection.mSchedulerProvider.ui())
                    .subscribe(new Action1<Common<GetPlayerToken>>() {
                        @Override
                        public void call(Common<GetPlayerToken> playerTokenCommon) {
                            // No data means no recording exists for the room, so the room is not
                            // entered and no start record is posted.
                            if(playerTokenCommon.getData() == null) {
                                UiHelper.shortToast("该课程未进行录播或录播已删除");
                                Log.v("test", "playerTokenCommon 获取PlayerToken失败");
                                return ;
                            }
                            Log.v("test", "playerTokenCommon " + playerTokenCommon.getData().toString());
                            String name = UserManager.getInstance().getName();
                            // An empty name falls back to the mobile number as the display name
                            // inside the room.
                            if("".equals(name)) {
                                name = UserManager.getInstance().getMobile();
                            }
                            // Posts a style 2 start record before entering. Its reply later
                            // registers the playback exit listener that posts the end record.
                            upDataStartTime(course.course_id, 2);
                            PBRoomUI.enterPBRoom(CourseListActivity.this,
                                    roomId,
                                    playerTokenCommon.getData().getToken(),
                                    "-1",
                                    LPConstants.LPDeployType.Product,
                                    new PBRoomUI.OnEnterPBRoomFailedListener() {
                                        @Override
                                        public void onEnterPBRoomFailed(String message) {
                                            Toast.makeText(CourseListActivity.this, message, Toast.LENGTH_SHORT).show();
                                        }
                                    },name,
                                    UserManager.getInstance().getId());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Log.e("PlayerToken", Log.getStackTraceString(throwable));
                        }
                    });



        }else {
            // Any other course type gets a dialog with one button. The click listener captures
            // builder so that the button can dismiss the dialog.
            AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
            builder.setContext(this)
                    .setLayoutRes(R.layout.view_alert_two)
                    .setThemeRes(R.style.CustomDialog)
                    .setCancelVisiable(View.GONE)
                    .setTitle(R.string.null_txt)
                    .setconfirmDesc(R.string.do_nothing_hint)
                    .setDesc1("直播尚未开始").setDescVisiable2(View.GONE)
                    .setConfirmOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    }).create().show();
        }

    }

    /**
     * The course the photo flow works on. A type 1 tap sets it, getData may restore it, and it is
     * read after the camera and upload callbacks return.
     */
    private CourseList.Course selectCourse;
    /**
     * Explains why a photo is needed. Confirming dismisses the dialog, sets up the picker for the
     * front camera and requests the camera permission under CAMERA_CODE, which openCamera is
     * annotated to handle.
     */
    public  void callCamera(){
        AlertDialogUtils.Builder builder = new AlertDialogUtils.Builder();
        builder.setContext(this)
                .setLayoutRes(R.layout.view_alert_two)
                .setThemeRes(R.style.CustomDialog)
                .setTitle(R.string.alert)
                .setconfirmDesc(R.string.project_apply_confirm)
                .setCancelVisiable(View.GONE)
                .setDesc1("根据省人社厅要求，为了确\n定本人听课，请进行拍照听课").setDescVisiable2(View.GONE)
                .setConfirmOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                        ImagePickerInit.initImagePickerFront();
                        PermissionYgs.needPermission(CourseListActivity.this,CAMERA_CODE, Manifest.permission.CAMERA);

                    }
                }).setCancelOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        }).create().show();

    }

    /**
     * Posts a start record for cId, where style 1 is the live room and style 2 the playback room,
     * matching the two branches of upDataEndTime. Status "0" passes the returned log id on to
     * upDataEndTime, status "1000" opens login, and any other status toasts the server message.
     */
    private void upDataStartTime(String cId, final int style) {
        UpdateStartTime updateStartTime = new UpdateStartTime();
        updateStartTime.setMemberId(UserManager.getInstance().getMemberId());
        updateStartTime.setToken(UserManager.getInstance().getToken());
        updateStartTime.setPeriodId(mPeroidId);
        updateStartTime.setCourseId(cId);
        updateStartTime.setStyle(style);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        // The signature is computed over the JSON of the same object that is sent, using the same
        // timestamp.
        OkHttpClientManager.HttpHelper.getService()
                .updateStartTime(SignUtil.signMD5(GsonUtil.t2Json2(updateStartTime), timeStamp), timeStamp, updateStartTime)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<StartBean>>() {
                    @Override
                    public void call(Common<StartBean> startBeanCommon) {

                        if (startBeanCommon.getStatus().equals("0")) {
                            Log.v("test", "getLogId " + startBeanCommon.getData().getLogId());
                            upDataEndTime(startBeanCommon.getData().getLogId(), style);
                        } else if (startBeanCommon.getStatus().equals("1000")) {
                            LoginActivity.startAct(CourseListActivity.this, 0, true);
                        } else {
                            UiHelper.shortToast(startBeanCommon.getMessage());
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
     * Posts nothing yet. It registers an exit listener on the room SDK that matches style, so the
     * end record is posted only when the user leaves the room; a style other than 1 or 2 registers
     * nothing.
     */
    private void upDataEndTime(final String logID, final int style) {
        if (style == 1) {
            LiveSDKWithUI.setRoomExitListener(new LiveSDKWithUI.LPRoomExitListener() {
                @Override
                public void onRoomExit(Context context, LiveSDKWithUI.LPRoomExitCallback exitCallback) {
                    // Lets the room finish its exit first; the end record for logID is then posted
                    // asynchronously.
                    exitCallback.exit();
                    upDataEndTimeBack(logID);
                }
            });
        } else if (style == 2) {
            PBRoomUI.setRoomExitListener(new PBRoomUI.PBRoomExitListener() {
                @Override
                public void onRoomExit(Context context, PBRoomUI.PBRoomExitCallback exitCallback) {
                    exitCallback.exit();
                    upDataEndTimeBack(logID);
                }
            });
        }
    }

    /**
     * Posts the end record for the log id from the start reply. Network errors are ignored, and
     * status "1000" sends the user to login.
     */
    private void upDataEndTimeBack(String logID) {

        UpdateEndTimeNew updateEndTimeNew = new UpdateEndTimeNew();
        updateEndTimeNew.setMemberId(UserManager.getInstance().getMemberId());
        updateEndTimeNew.setToken(UserManager.getInstance().getToken());
        updateEndTimeNew.setLogId(logID);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        OkHttpClientManager.HttpHelper.getService()
                .updateEndTimeNew(SignUtil.signMD5(GsonUtil.t2Json2(updateEndTimeNew), timeStamp), timeStamp, updateEndTimeNew)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common updateEndTime) {
                        if (updateEndTime.getStatus().equals("0")) {
                            Log.v("test", "updateEndTimeNew " + updateEndTime.getMessage().toString());
                        } else if (updateEndTime.getStatus().equals("1000")) {
                            LoginActivity.startAct(CourseListActivity.this, 0, true);
                        } else {
                            UiHelper.shortToast(updateEndTime.getMessage());
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

    }

    /**
     * Loads the period's courses. The LinkedHashMap keeps the signed JSON in insertion order
     * (MemberId, PeriodId, Token), and the same values are also passed as separate request
     * arguments.
     */
    private void getData() {


        Map<String, String> params = new LinkedHashMap<>();
        params.put("MemberId", UserManager.getInstance().getMemberId());
        params.put("PeriodId", mPeroidId);
        params.put("Token", UserManager.getInstance().getToken());
        //获取当前时间点对应时间戳
        String tStamp = String.valueOf(System.currentTimeMillis());


        OkHttpClientManager.HttpHelper.getService().periodCourseNew(SignUtil.signMD5(GsonUtil.t2Json2(params),tStamp),tStamp,UserManager.getInstance().getMemberId(),UserManager.getInstance().getToken(),mPeroidId)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<CourseList>>() {
                    @Override
                    public void call(Common<CourseList> courseListCommon) {
                        if (courseListCommon.getStatus().equals("0")) {
                            // Contents are replaced in place rather than assigning a new list to
                            // mCourse, because the adapter holds this same list.
                            mCourse.clear();
                            mCourse.addAll(courseListCommon.getData().List);
                            // Picks selectCourse again from the saved position after recreation.
                            // The size check covers a shorter list: with currentPosition 5 and 3
                            // courses, selectCourse is left as it was.
                            if (currentPosition != -1 && currentPosition < mCourse.size()) {
                                CourseList.Course course = mCourse.get(currentPosition);
                                selectCourse = course;
                                Log.v("onSaveInstanceState",course.course_name);
                            }
                            mAdapter.notifyDataSetChanged();

                        }else if(courseListCommon.getStatus().equals("1000")) {
                            LoginActivity.startAct(CourseListActivity.this, 0, true);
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
     * Null until getRealInfo succeeds; while it is null, onItemClickExec does not open the
     * agreement page.
     */
    private RealNameRes mRealNameRes;

    /**
     * Fetches the real-name data into mRealNameRes for the agreement page.
     */
    private void getRealInfo() {
        // Keys sort case-insensitively, so the map iterates member_id before Token ('m' before
        // 't'), whatever order the puts use.
        Map<String, String> params = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.toLowerCase().compareTo(o2.toLowerCase());
            }
        });
        params.put("member_id", UserManager.getInstance().getMemberId());
        params.put("Token", UserManager.getInstance().getToken());
        String tStamp = String.valueOf(System.currentTimeMillis());

        OkHttpClientManager.HttpHelper.getService().getAuthInfo(SignUtil.signMD5(GsonUtil.t2Json2(params),tStamp),tStamp,UserManager.getInstance().getMemberId(),UserManager.getInstance().getToken())
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<RealNameRes>>() {
                    @Override
                    public void call(Common<RealNameRes> model) {
                        // Status "0" stores the data; any other reply leaves mRealNameRes as it
                        // was.
                        if (model.getStatus().equals("0")) {
                            mRealNameRes = model.getData();
                        } else if (model.getStatus().equals("1000")) {
                            UiHelper.shortToast("账号可能在其他设备登录，请重新登录");
                            LoginActivity.startAct(CourseListActivity.this, 0);
                        } else {
                            UiHelper.shortToast(model.getMessage());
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
     * Entry point for other screens. It puts the period id under PEROID_ID, the only extra that
     * onCreate reads.
     */
    public static void startAct(Context context, String periodId) {
        Intent intent = new Intent(context, CourseListActivity.class);
        intent.putExtra(PEROID_ID, periodId);
        context.startActivity(intent);
    }

    /**
     * Reloads on every resume, so coming back from a room or from the agreement page refreshes the
     * course states. Real-name data is fetched only when user info exists and the agreement is
     * unsigned.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();

        if (UserManager.getInstance().getUserInfo() != null  && UserManager.getInstance().getUserInfo().isSignedAgreement == 0) {
            getRealInfo();
        }

    }

    /**
     * Renders the rows of mCourse. It keeps the list by reference, so rows change only after
     * notifyDataSetChanged.
     */
    public class ListViewAdapter extends BaseAdapter {
        private List<CourseList.Course> mData;
        /**
         * Holder of the row currently being bound. It is reassigned on every getView call, so it
         * is valid only within that call.
         */
        private ViewHolder mHolder;

        public ListViewAdapter(List<CourseList.Course> data) {
            mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id; the rows have no stable id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row reuses the holder stored in its tag, so the views are looked up only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(CourseListActivity.this).inflate(R.layout.view_train_course_item_new, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            CourseList.Course course = mData.get(position);
            // Gives the first nine rows a leading zero: position 0 shows 01, position 8 shows 09
            // and position 9 shows 10.
            mHolder.tvNum.setText(position < 9 ? "0" + (position + 1) : (position + 1) + "");
            mHolder.tvTitle.setText(course.course_name);
            String starTime = "";
            String startTimeHour = "";
            // begin_time is split at 'T'. The part before it is the day, and the part after it is
            // cut at its last ':' to drop the seconds, so '<day>T09:30:00' gives '09:30'. An empty
            // begin_time leaves both parts blank.
            if (!TextUtils.isEmpty(course.begin_time)) {
                starTime = course.begin_time.substring(0, course.begin_time.indexOf("T"));
                startTimeHour = course.begin_time.substring(course.begin_time.indexOf("T") + 1);
                startTimeHour = startTimeHour.substring(0, startTimeHour.lastIndexOf(":"));
            }
            String endTimeHour = "";
            // end_time keeps only its hour and minute, cut the same way; its day is not shown.
            if (!TextUtils.isEmpty(course.end_time)){
                endTimeHour = course.end_time.substring(course.end_time.indexOf("T") + 1);
                endTimeHour = endTimeHour.substring(0, endTimeHour.lastIndexOf(":"));
            }
            // Shows the day, two spaces, the start, an em dash and the end, for example '<day>
            // 09:30—11:00'.
            mHolder.tvTime.setText(starTime + "  " + startTimeHour + "—" + endTimeHour);
            // Start time in milliseconds, used only to choose the icon for state 1.
            long startTime = DateUtil.parseMillonsTime(course.begin_time); //毫秒开课时间
            // State 1 shows the learning icon once the current time is past the start, and the
            // not-started icon before that. State 2 shows the finished icon, and other states set
            // no icon.
            switch (mData.get(position).state) {
                case 1:
                    if (System.currentTimeMillis() > startTime) {
                        mHolder.imgState.setImageResource(R.drawable.icon_course_learning2);
                    } else {
                        mHolder.imgState.setImageResource(R.drawable.icon_course_no_start2);
                    }
                    break;
                case 2:
                    mHolder.imgState.setImageResource(R.drawable.icon_course_finish2);
                    break;
            }
            return convertView;
        }


        /**
         * Created once per inflated row; ButterKnife.bind fills its fields from the row's view
         * ids.
         */
        class ViewHolder {
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.img_state)
            ImageView imgState;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Saves only the position; the course is rebuilt from the reloaded list in getData.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentPosition", currentPosition);
    }

    /**
     * Runs when the camera permission for CAMERA_CODE is granted. It opens the picker in
     * take-photo mode and expects the result under IMAGE_PICKER.
     */
    @PermissionSuccess(requestCode = CAMERA_CODE)
    private void openCamera() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        startActivityForResult(intent, IMAGE_PICKER);
    }
    /**
     * Permission request code, kept apart from the activity request code IMAGE_PICKER.
     */
    private static final int CAMERA_CODE = 200;
    private  final int IMAGE_PICKER = 100;
    private ArrayList<ImageItem> images = null;
    private String imageUrl;

    /**
     * Acts only on result code 1004. For the picker request with data, it uploads the first picked
     * image for selectCourse and passes the string the upload emits to videoSign.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            if (data != null && requestCode == IMAGE_PICKER) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked item is used.
                imageUrl = images.get(0).path;
                if(!TextUtils.isEmpty(imageUrl)) {
                    // Only a tap or getData sets selectCourse, so after recreation it can still be
                    // null here; in that case no upload starts.
                    if (selectCourse == null) {
                        UiHelper.shortToast("未获取到课程信息");
                        return;
                    }
                    // This chain sets no schedulers, unlike the HTTP calls, so it runs on whatever
                    // threads signInUpLoad uses.
                    OssManager.getInstance().signInUpLoad(imageUrl, selectCourse.course_id)
                            .subscribe(new Action1<String>() {
                                @Override
                                public void call(String s) {
                                    videoSign(s);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    UiHelper.shortToast(throwable.getMessage());
                                }
                            });
                }

            } else {
                // Reached for result 1004 when the data is missing or the request code is a
                // different one.
                Toast.makeText(this, "未获取到数据", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Registers the uploaded photo URL for the selected course and period. Only status "0"
     * continues into enterAirVideoRoom, so a failed registration never opens the live room.
     */
    private void videoSign(String url) {

        VideoSign videoSign = new VideoSign();
        videoSign.setMember_id(UserManager.getInstance().getMemberId());
        videoSign.setToken(UserManager.getInstance().getToken());
        videoSign.setPeriod_id(mPeroidId);
        videoSign.setCourse_id(selectCourse.course_id);
        videoSign.setPhoto(url);
        String timeStamp = String.valueOf(System.currentTimeMillis());
        OkHttpClientManager.HttpHelper.getService()
                .signVideo(SignUtil.signMD5(GsonUtil.t2Json2(videoSign), timeStamp), timeStamp, videoSign)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        Log.v("test", "videoSign " + common.toString());
                        if (common.getStatus().equals("0")) {
                            enterAirVideoRoom();
                        } else if (common.getStatus().equals("1000")) {
                            LoginActivity.startAct(CourseListActivity.this, 0, true);
                        } else {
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
     * Requests the entry code for the selected course's room. The signature covers period_id,
     * course_id, room_id and user_id in that insertion order, while the call arguments are passed
     * in a different order.
     */
    private void enterAirVideoRoom() {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("period_id", String.valueOf(selectCourse.period_id));
        params.put("course_id", String.valueOf(selectCourse.course_id));
        params.put("room_id", String.valueOf(selectCourse.course_room));
        params.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        String tStamp = String.valueOf(System.currentTimeMillis());

        OkHttpClientManager.HttpHelper.getService().getCodeV2(SignUtil.signMD5(GsonUtil.t2Json2(params),tStamp),tStamp,String.valueOf(selectCourse.course_room),String.valueOf(UserManager.getInstance().getId()),String.valueOf(selectCourse.period_id),String.valueOf(selectCourse.course_id))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<GetCode>>() {
                    @Override
                    public void call(Common<GetCode> getCodeCommon) {

                        // Uses the true name and falls back to the mobile number when it is empty;
                        // the playback flow uses getName instead.
                        String name = UserManager.getInstance().getTrueName();
                        if ("".equals(name)) {
                            name = UserManager.getInstance().getMobile();
                        }
                        // Entry goes ahead only when data exists and its code is "0"; otherwise
                        // the server message is toasted.
                        if (getCodeCommon.getData() != null
                                && getCodeCommon.getData().getCode().equals("0")) {
                            long roomId = getCodeCommon.getData().getRoomId();
                            int number = UserManager.getInstance().getId();
                            int groupId = getCodeCommon.getData().getGroupId();

                            // Builds the map signed for room entry. group_id is added only when it
                            // is positive, so with a group id of 0 only room_id, user_number,
                            // user_name, user_role and user_avatar are signed.
                            Map<String, Object> map = new HashMap<>();
                            map.put("room_id", roomId);
                            if(groupId > 0) {
                                map.put("group_id", groupId);
                            }
                            map.put("user_number", number);
                            map.put("user_name", name);
                            map.put("user_role", 0);
                            map.put("user_avatar", "");
                            String signature = SignUtil.signMD5(map);

                            // Posts a style 1 start record before entering. Its reply registers
                            // the live-room exit listener that posts the end record.
                            upDataStartTime(selectCourse.course_id, 1);
                            // The user model carries the same name, number and group id that were
                            // signed, with the student type and an empty avatar. The listener only
                            // shows entry errors as a toast.
                            LiveSDKWithUI.enterRoom(CourseListActivity.this, roomId, signature, new LiveSDKWithUI.LiveRoomUserModel(name, "", number + "", LPConstants.LPUserType.Student, groupId), new LiveSDKWithUI.LiveSDKEnterRoomListener() {
                                @Override
                                public void onError(String s) {
                                    Toast.makeText(CourseListActivity.this, s, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            UiHelper.shortToast(getCodeCommon.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        UiHelper.shortToast(throwable.getMessage());
                    }
                });
    }

}
