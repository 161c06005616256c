/*
 * Pairs a view callback that receives the resulting photo URL with presenter operations to change
 * the avatar and upload an ID card.
 */
package com.evdevex.android.main.features.train.revision.presenter;

import com.evdevex.android.main.archframework.BasePresenter;
import com.evdevex.android.main.archframework.BaseView;

public interface PeriodApplyContract {
    interface View extends BaseView {
        void updatePhotoSuc(String memberPhoto);
    }

    interface Presenter extends BasePresenter {
        void updateAvatar(String avatarURL);
        void uploadIDCard(String scanCode, int type);
    }
}
