/*
 * Pairs the login screen's callbacks with the presenter's operations: the presenter pushes the
 * stored user and login outcomes to the View, and LoginType picks password or verification-code
 * login.
 */
package com.evdevex.android.main.features.authentication.login;

import com.evdevex.android.main.archframework.BasePresenter;
import com.evdevex.android.main.archframework.BaseView;

import rx.Observable;

public interface LoginContract {
	interface View extends BaseView<Presenter> {

		void showUser(String userId);

		void loginRes(boolean isSuccess);

		void codeLoginRes(boolean isSuccess);
	}

	interface Presenter extends BasePresenter {
		void login(String userId, String userPwd, LoginType loginType);

		Observable<String> reqAuthcode(String phone);
	}

	enum LoginType {
        authCode, password
	}
}
