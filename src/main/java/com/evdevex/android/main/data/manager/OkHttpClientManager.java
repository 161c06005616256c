/*
 * Builds one shared OkHttp client and one Retrofit service on it, each lazily and under a class
 * lock, so every caller of getService uses the same connection pool, timeouts and request logging.
 */
package com.evdevex.android.main.data.manager;

import com.evdevex.android.main.data.config.ApiConfig;
import com.evdevex.android.main.data.http.IHttpService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one OkHttp client and the Retrofit service on it.
 */
public class OkHttpClientManager {
    /**
     * Null until the first getClient; after that the same client is returned on every call.
     */
    private static OkHttpClient sClient;

    public static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BASIC logs each request and response line but no headers or bodies.
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
        }
        return sClient;
    }

    public static class HttpHelper {
        private static IHttpService sService;

        /**
         * Requests are signed by their callers (the sign and timestamp headers).
         */
        public static synchronized IHttpService getService() {
            if (sService == null) {
                // The service is tied to BASE_URL as it was read when ApiConfig first loaded, so a
                // later change to the server setting does not reach it.
                sService = new Retrofit.Builder()
                        .baseUrl(ApiConfig.BASE_URL)
                        .client(getClient())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(IHttpService.class);
            }
            return sService;
        }
    }
}
