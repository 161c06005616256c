package com.evdevex.android.main.data.manager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.data.config.ApiConfig;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads pictures to the object storage (Aliyun OSS, at ApiConfig.OSS_ENDPOINT) and emits each
 * uploaded file's address on the main thread.
 */
public class OssManager {
    private static final String BUCKET = "ygs";
    private static OssManager sInstance;
    private final OSS mOss;

    private OssManager() {
        ClientConfiguration conf = new ClientConfiguration();
        // The bucket goes in the path, so the endpoint may be any host.
        conf.setPathStyleAccessEnable(true);
        // Short-lived credentials come from the app's server, so the app holds no storage key.
        mOss = new OSSClient(MyApplication.sContext, ApiConfig.OSS_ENDPOINT,
                new OSSAuthCredentialsProvider(ApiConfig.BASE_URL + "Oss/Token"), conf);
    }

    public static synchronized OssManager getInstance() {
        if (sInstance == null) {
            sInstance = new OssManager();
        }
        return sInstance;
    }

    public Observable<String> upLoad(String path) {
        return customPathUpLoad(path, "app");
    }

    /**
     * A photo taken to sign in to a course, kept under that course.
     */
    public Observable<String> signInUpLoad(String path, String courseId) {
        return customPathUpLoad(path, "signin/" + courseId + "/" + UserManager.getInstance().getId());
    }

    public Observable<String> customPathUpLoad(final String path, final String dir) {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String name = new File(path).getName();
                String key = dir + "/" + UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.')));
                mOss.putObject(new PutObjectRequest(BUCKET, key, path));
                return ApiConfig.OSS_ENDPOINT + "/" + BUCKET + "/" + key;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
