/*
 * Fetches the current user's QR-code image URL from the server and shows it in a square image
 * view, 80% of the screen width, centred in its parent. The request starts from onCreateView once
 * the view is bound, runs on the IO scheduler and delivers its result on the UI thread. Its
 * subscription is kept so that onDestroyView can cancel it before the view goes away.
 */
package com.evdevex.android.main.features.mine.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.imageLoader.ImageLoader;
import com.evdevex.android.R;
import com.evdevex.android.main.archframework.Injection;
import com.evdevex.android.main.bean.Common;
import com.evdevex.android.main.data.manager.OkHttpClientManager;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.utils.GsonUtil;
import com.evdevex.android.main.utils.SignUtil;
import com.evdevex.android.main.utils.SystemUtil;
import com.evdevex.android.main.utils.helper.UiHelper;

import java.util.Map;
import java.util.TreeMap;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 二维码
 */
public class QRCodeFragment extends Fragment {

    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;

    /**
     * Holds the pending QR-code request. It is set in getData and cleared in onDestroyView.
     */
    private Subscription mSubscription;

    public static QRCodeFragment getInstance() {

        return new QRCodeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qrcode, container, false);
        ButterKnife.bind(this, view);
        getData();
        return view;
    }

    private void getData() {
        // Multiplying before dividing keeps the 80% from truncating to zero in integer math. For
        // example, a 1080px-wide screen gives 1080*80/100 = 864px for both width and height.
        int deviceWidth = SystemUtil.deviceWidth(getActivity()) * 80 / 100;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(deviceWidth, deviceWidth);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgQrcode.setLayoutParams(params);
        // A TreeMap keeps the keys sorted, so the same values always give the signer JSON with the
        // same key order.
        Map<String, String> body = new TreeMap<>();
        body.put("user_id", String.valueOf(UserManager.getInstance().getId()));
        // The same timestamp string both signs the request and goes out as an argument, so it is
        // read once and used in both places.
        long currentTimeMillis = System.currentTimeMillis();
        mSubscription = OkHttpClientManager.HttpHelper.getService().
                getQRCode(SignUtil.signMD5(GsonUtil.t2Json2(body), String.valueOf(currentTimeMillis)), String.valueOf(currentTimeMillis), String.valueOf(UserManager.getInstance().getId()))
                .subscribeOn(Injection.mSchedulerProvider.io())
                .observeOn(Injection.mSchedulerProvider.ui())
                .subscribe(new Action1<Common<String>>() {
                    @Override
                    public void call(Common<String> response) {
                        // Only status "0" loads the image. Any other status shows the server
                        // message as a toast and leaves the image view as it was, and a thrown
                        // error is ignored.
                        if (response.getStatus().equals("0")) {
                            ImageLoader.loadImageNoHolder(response.getData(), R.drawable.img_login_logo, imgQrcode);
                        }else{
                            UiHelper.shortToast(response.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing drops a response that arrives after the view is torn down, so the callback
        // never updates a destroyed view. Setting the field to null makes a second call skip this
        // block.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }
}
