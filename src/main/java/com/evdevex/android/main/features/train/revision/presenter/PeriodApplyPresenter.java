/*
 * Sends avatar-change and ID-card-upload requests through the shared HTTP service, running the
 * call on the io scheduler and handling the reply on the Android main thread. The member id is
 * read from UserManager once at construction and put into both requests. A status of "0" counts as
 * success. Avatar outcomes always return to the view through updatePhotoSuc, either with the new
 * URL or with an empty string.
 */
package com.evdevex.android.main.features.train.revision.presenter;

import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.bean.request.IDCardUploadRequest;
import com.evdevex.android.main.bean.request.UpdateAvatarRequest;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.utils.helper.UiHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PeriodApplyPresenter implements PeriodApplyContract.Presenter {
    private PeriodApplyContract.View view;
    private String sessionId;
    private String memberId;

    public PeriodApplyPresenter(PeriodApplyContract.View view) {
        this.view = view;
        // Captured once, so a presenter created before the member id changes keeps sending the old
        // id.
        memberId = UserManager.getInstance().getMemberId();
    }

    @Override
    public void updateAvatar(final String avatarURL) {
        UpdateAvatarRequest request = new UpdateAvatarRequest(memberId, sessionId, avatarURL);
        OkHttpClientManager.HttpHelper.getService().updateAvatar(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        // Any status other than "0" shows the server message as a toast and
                        // reports an empty string. For example, status "1" with message "m" shows
                        // "m" and calls updatePhotoSuc("").
                        if (!common.getStatus().equals("0")) {
                            UiHelper.shortToast(common.getMessage());
                            view.updatePhotoSuc("");
                        } else {
                            // The URL passed in, not one read from the response, is handed back on
                            // success.
                            view.updatePhotoSuc(avatarURL);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Network or parsing errors report the same empty string as a rejected
                        // status but show no toast.
                        view.updatePhotoSuc("");
                    }
                });
    }

    @Override
    public void uploadIDCard(String scanCode, final int type) {
        IDCardUploadRequest request = new IDCardUploadRequest(memberId, sessionId, scanCode, type);
        OkHttpClientManager.HttpHelper.getService().authIdCardUrl(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Common>() {
                    @Override
                    public void call(Common common) {
                        if (common.getStatus().equals("0")) {
                            if (type == 1) {
                            }
                        } else {
                            UiHelper.shortToast(common.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                });
    }

    /**
     * Nothing needs loading when the presenter starts, so this is a no-op.
     */
    @Override
    public void start() {
    }
}
