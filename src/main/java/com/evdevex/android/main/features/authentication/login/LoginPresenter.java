/*
 * Carries out login for a LoginContract.View. Each request signs its body's JSON with the current
 * time, runs the service call on the io scheduler and handles the Common response on the ui
 * scheduler. Status "0" stores the returned user, calls loginRes and binds the push account;
 * verification-code login also accepts "100" but calls codeLoginRes. Any other status shows the
 * server message as a toast, and a stream error shows a fixed network-error toast.
 */
package com.evdevex.android.main.features.authentication.login;

import android.support.annotation.NonNull;
import android.util.Log;

import com.baijiahulian.common.utils.StringUtils;
import com.tencent.android.tpush.XGPushManager;
import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Bind;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.Login;
import com.evdevex.android.main.bean.Register;
import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.Preconditions;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LoginPresenter implements LoginContract.Presenter {

    @NonNull
    private final LoginContract.View mLoginView;

    public LoginPresenter(@NonNull LoginContract.View loginView) {
        // A null view is rejected here, so the callbacks below never check for it.
        mLoginView = Preconditions.checkNotNull(loginView, "mLoginView cannot be null");
    }

    @Override
    public void start() {
        // Sends UserManager's stored mobile to the view to prefill the account field.
        mLoginView.showUser(UserManager.getInstance().getMobile());
    }

    @Override
    public void login(@NonNull String userId, @NonNull String userPwd, LoginContract.LoginType loginType) {
        if (loginType == LoginContract.LoginType.password) {
            final Login login = new Login();
            login.phone = userId;
            login.password = userPwd;
            // One timestamp feeds both the signature and the timestamp argument; two separate
            // clock reads could differ.
            final long timestamp = System.currentTimeMillis();

            // signMD5 gets the JSON of the Login body plus the timestamp string, and the same body
            // object is sent with the request.
            Observable<Common<UserInfo>> observable = OkHttpClientManager.HttpHelper.getService()
                    .login(
                            SignUtil.signMD5(GsonUtil.t2Json2(login), String.valueOf(timestamp)),
                            String.valueOf(timestamp),
                            login
                    );
            // The request runs on the io scheduler and the callbacks run on the ui scheduler, so
            // they may touch views and show toasts.
            observable.subscribeOn(Injection.mSchedulerProvider.io()).observeOn(Injection.mSchedulerProvider.ui()).subscribe(
                    new Action1<Common<UserInfo>>() {
                        @Override
                        public void call(Common<UserInfo> common) {
                            if (common.getStatus().equals("0")) {
                                // The user is stored before loginRes so that the view's isSetPwd()
                                // check sees the new data, and before bindXGPushAcount so
                                // getMemberId reads the new member.
                                UserManager.getInstance().setUserInfo(common.getData());
                                mLoginView.loginRes(true);
                                bindXGPushAcount();
                            } else {
                                UiHelper.shortToast(common.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            UiHelper.shortToast("网络连接错误，检查后重试");
                        }
                    });
            // Stops here so the password request never falls into the verification-code branch.
            return;
        }
        // In this branch userPwd carries the verification code, sent as verify_code with an empty
        // password.
        if (loginType == LoginContract.LoginType.authCode) {
            final Register register = new Register();
            register.phone = userId;
            register.verify_code = userPwd;
            register.type = 1;
            register.password = "";
            register.referee_id = "";
            register.is_share = 0;

            final long timestamp = System.currentTimeMillis();

            Observable<Common<UserInfo>> observable = OkHttpClientManager.HttpHelper.getService()
                    .register(
                            SignUtil.signMD5(GsonUtil.t2Json2(register), String.valueOf(timestamp)),
                            String.valueOf(timestamp),
                            register
                    );
            observable.subscribeOn(Injection.mSchedulerProvider.io()).observeOn(Injection.mSchedulerProvider.ui()).subscribe(
                    new Action1<Common<UserInfo>>() {
                        @Override
                        public void call(Common<UserInfo> common) {
                            if (common.getStatus().equals("0")) {
                                UserManager.getInstance().setUserInfo(common.getData());
                                mLoginView.loginRes(true);
                                bindXGPushAcount();
                            }else if(common.getStatus().equals("100")){
                                UserManager.getInstance().setUserInfo(common.getData());
                                mLoginView.codeLoginRes(true);
                                bindXGPushAcount();
                            } else {
                                UiHelper.shortToast(common.getMessage());
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            UiHelper.shortToast("网络连接错误，检查后重试");
                        }
                    });
        }
    }

    /**
     * Static so it can run wherever a user has just been stored. Any exception, including one from
     * XGPushManager, is logged and swallowed, so a failed bind never breaks the login callback.
     */
    public static void bindXGPushAcount() {
        try {
            String memberId = UserManager.getInstance().getMemberId();
            Log.d("信鸽memberId：", memberId);
            // An empty member id skips binding entirely.
            if (StringUtils.isNotEmpty(memberId)) {
                XGPushManager.appendAccount(MyApplication.sContext, memberId);
                Log.d("信鸽绑定成功：", memberId);
            }
        } catch (Exception e) {
            Log.e("信鸽绑定accountError", "call: ", e);
        }
    }

    @Override
    public Observable<String> reqAuthcode(String phone) {
        // TreeMap iterates its keys in sorted order (phone, smsType, verifyType), so the map
        // passed to the signer has a fixed order.
        Map<String, String> params = new TreeMap<>();
        params.put("phone", phone);
        params.put("verifyType", String.valueOf(1));
        params.put("smsType", "1");
        final long timestamp = System.currentTimeMillis();
        // The signed map holds the same phone and the two values of 1 that the call passes
        // directly.
        Observable<Common<Bind>> observable = OkHttpClientManager.HttpHelper.getService()
                .verfiyCode(
                        SignUtil.signMD5(GsonUtil.t2Json2(params), String.valueOf(timestamp)),
                        String.valueOf(timestamp),
                        phone,
                        1,1
                );
        // Nothing is subscribed here; the caller must subscribe, and the map runs whatever the
        // response status is.
        return observable.subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .map(new Func1<Common<Bind>, String>() {
                    @Override
                    public String call(Common<Bind> common) {
                        // The server message is shown as a toast on success and on failure, then
                        // emitted to the subscriber.
                        UiHelper.shortToast(common.getMessage());
                        return common.getMessage();
                    }
                });
    }
}
