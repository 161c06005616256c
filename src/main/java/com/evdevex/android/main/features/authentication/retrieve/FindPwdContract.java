/*
 * Declares the view callback that reports a reset result and the presenter calls for requesting a
 * code and submitting the reset.
 */
package com.evdevex.android.main.features.authentication.retrieve;

import com.evdevex.android.main.archframework.BasePresenter;
import com.evdevex.android.main.archframework.BaseView;

import rx.Observable;

public interface FindPwdContract {

    interface View extends BaseView<Presenter> {
        void respLogin(boolean flag);

    }

    interface Presenter extends BasePresenter {
        /**
         * Returns the server message, and the caller must subscribe to receive it.
         */
        Observable<String> reqAuthcode(String mMobile);

        void findPwd(String mMobile ,String new_password, String code);
    }

}
