/*
 * Sends the two network calls for password recovery and passes their results to the view.
 * reqAuthcode signs a sorted parameter map and returns an Observable of the server message, which
 * the activity subscribes to. findPwd signs a Password body, subscribes itself, and reports
 * success or failure through respLogin. Both calls use the same timestamp for the signature and
 * for the timestamp argument, do their work on the io scheduler and deliver results on the ui
 * scheduler.
 */
package com.evdevex.android.main.features.authentication.retrieve;

import android.support.annotation.NonNull;

import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Bind;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.Password;
import com.evdevex.android.main.bean.UserInfo;
import com.evdevex.android.main.data.config.ApiConfig;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.Logger;
import com.evdevex.android.main.utils.Preconditions;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class FindPwdPresenter implements FindPwdContract.Presenter {

    private final FindPwdContract.View mBindingView;


    public FindPwdPresenter(@NonNull FindPwdContract.View mBindingView) {
        // A null view is rejected at construction, so the callbacks can use mBindingView without
        // checks.
        this.mBindingView = Preconditions.checkNotNull(mBindingView, "mLoginView cannot be null");
    }

    @Override
    public void start() {

    }

    @Override
    public Observable<String> reqAuthcode(String mMobile) {
        // A TreeMap orders the keys alphabetically, so the JSON that gets signed has a stable key
        // order; the same values go out as separate arguments (mMobile, 4, 1).
        Map<String, Object> requestParams = new TreeMap<>();
        requestParams.put("phone", mMobile);
        requestParams.put("verifyType", "4");
        requestParams.put("smsType", "1");
        // A single timestamp is both hashed into the MD5 signature and sent alongside it, so the
        // two stay consistent.
        long signTimestamp = System.currentTimeMillis();
        return OkHttpClientManager.HttpHelper.getService().verfiyCode(
                SignUtil.signMD5(GsonUtil.t2Json2(requestParams), String.valueOf(signTimestamp)),
                String.valueOf(signTimestamp),
                mMobile, 4, 1
        )
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .map(new Func1<Common<Bind>, String>() {
                    @Override
                    public String call(Common<Bind> bind) {
                        // Only the message is passed on, and the status is not inspected here.
                        return bind.getMessage();
                    }
                });
    }

    @Override
    public void findPwd(String mMobileStr ,String new_password, String mCode) {

        Password password = new Password();
        password.phone =  mMobileStr  ;
        password.verify_code =mCode;
        password.new_password = new_password;
        long signTimestamp = System.currentTimeMillis();
        OkHttpClientManager.HttpHelper.getService().findPwd(SignUtil.signMD5(GsonUtil.t2Json2(password),
                String.valueOf(signTimestamp)), String.valueOf(signTimestamp),password)
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<UserInfo>>() {
                    @Override
                    public void call(Common<UserInfo> userInfoBaseBean) {
                        // The call succeeds only when the status equals ApiConfig.RES_CODE[0][0];
                        // any other status shows the server message as a toast, and the view then
                        // receives the boolean.
                        if (!userInfoBaseBean.getStatus().equals(ApiConfig.RES_CODE[0][0]))
                            UiHelper.shortToast(userInfoBaseBean.getMessage());
                        mBindingView.respLogin(userInfoBaseBean.getStatus().equals(ApiConfig.RES_CODE[0][0]));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On a transport error the presenter logs it and shows a generic network
                        // toast, and respLogin is not called.
                        Logger.e(throwable.toString());
                        UiHelper.shortToast("网络连接错误，检查后重试");
                    }
                });
    }
}
