/*
 * Defines how the registration screen and its presenter talk to each other. The code request
 * returns an observable of the server's message for the view to subscribe to. Registration returns
 * nothing and reports success back through View.respRegister.
 */
package com.evdevex.android.main.features.authentication.register;

import com.evdevex.android.main.archframework.BasePresenter;
import com.evdevex.android.main.archframework.BaseView;

import rx.Observable;

public interface RegContract {
    interface Presenter extends BasePresenter {

        /**
         * 请求验证码
         * @param mobile
         */
        Observable<String> reqAuthcode(String mobile);

        /**
         * 注册
         * @param phone
         * @param password
         * @param verify_code
         */
        void register(String phone, String password, String verify_code);
    }

    interface View extends BaseView<Presenter>{
        /**
         * 响应注册
         */
        void respRegister(boolean b);
    }
}
