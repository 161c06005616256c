/*
 * Sends the two registration requests for RegActivity. reqAuthcode builds a signed SMS-code
 * request and returns an observable of the server's message, leaving the subscription and the
 * success check to the caller. register builds a signed Register body and toasts the server's
 * message on any response. On status "0" it also stores the returned user info in UserManager
 * before telling the view. Both requests are signed with SignUtil.signMD5 over the JSON of the
 * sent data plus the same timestamp string that is passed as a parameter.
 */
package com.evdevex.android.main.features.authentication.register;

import android.support.annotation.NonNull;

import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Bind;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.Register;
import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.Preconditions;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.TreeMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegPresenter implements RegContract.Presenter{

    /**
     * Never null, because the constructor checks it.
     */
    private final RegContract.View mRegView;

    public RegPresenter(@NonNull RegContract.View view){
        mRegView = Preconditions.checkNotNull(view, "mLoginView cannot be null");
    }

    @Override
    public void start() {
    }

    @Override
    public Observable<String> reqAuthcode(String mobile) {
        // A TreeMap keeps the keys in sorted order for the JSON that gets signed. Its values
        // mirror the phone, 2 and 1 passed to verfiyCode, so change both together.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("phone", mobile);
        map.put("verifyType", "2");
        map.put("smsType", "1");
        long timestamp = System.currentTimeMillis();
        // Network work runs on the io scheduler and results arrive on the UI thread, so the mapped
        // message can be used on views directly.
        return OkHttpClientManager.HttpHelper.getService()
                .verfiyCode(SignUtil.signMD5(GsonUtil.t2Json2(map), String.valueOf(timestamp)),
                        String.valueOf(timestamp), mobile, 2, 1)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .map(new Func1<Common<Bind>, String>() {
                    @Override
                    public String call(Common<Bind> bindCommon) {
                        // Only the message is kept, with the status and Bind data dropped, so
                        // RegActivity can judge success only from the message text.
                        return bindCommon.getMessage();
                    }
                });
    }

    @Override
    public void register(@NonNull String phone, @NonNull String password, @NonNull String verify_code) {
        Register r = new Register();
        r.phone = phone;
        r.password = password;
        r.verify_code = verify_code;
        // Fixed values sent with every registration.
        r.type = 2;
        r.referee_id = "";
        r.is_share = 0;

        long timestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService()
                .register(SignUtil.signMD5(GsonUtil.t2Json2(r), String.valueOf(timestamp)), String.valueOf(timestamp), r)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<UserInfo>>() {
                    @Override
                    public void call(Common<UserInfo> registerCommon) {
                        // Shown for every response, whether or not the status is "0".
                        UiHelper.shortToast(registerCommon.getMessage());
                        if (registerCommon.getStatus().equals("0")){
                            // Stored before the view opens the next screen, which reads the user
                            // id from UserManager.
                            UserManager.getInstance().setUserInfo(registerCommon.getData());
                            mRegView.respRegister(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure only shows a toast; the view is not notified.
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }
}
