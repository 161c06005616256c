/*
 * Keeps one shared Picasso instance whose network loads go through OssDownloader, plus static
 * helpers that load URLs or files into an ImageView with placeholders, scaling and optional round
 * or circle transformations. init must run before any load method, because each one dereferences
 * the shared instance directly. destory shuts it down and clears it so that a later init builds a
 * fresh one.
 */
package com.alibaba.sdk.android.imageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss_android_sdk.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 图片加载
 */
public class ImageLoader {

    /**
     * Set only by init and cleared by destory; every load method reads it without a null check.
     */
    private static Picasso picasso;

    /**
     * 禁止初始化
     */
    private ImageLoader() {
    }

    public static Picasso init(Context context, OkHttpClient client) {

        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each building one.
        if (picasso == null) {

            synchronized (ImageLoader.class) {

                if (picasso == null) {
                    // Only the first successful call uses its context and client; later calls
                    // return the existing instance and ignore both arguments.
                    picasso = new Picasso.Builder(context).downloader(new OssDownloader(client)).build();
                }
            }
        }

        return picasso;
    }

    public static Picasso init(Context context) {

        // The default client is built on every call, even when an instance already exists and the
        // client is then unused.
        return init(context, getDefaultOkHttpClient());
    }

    public static void destory() {

        if (picasso != null) {
            picasso.shutdown();
            // Clearing the field after shutdown lets the next init build a new instance instead of
            // returning a shut-down one.
            picasso = null;
        }
    }

    private static OkHttpClient getDefaultOkHttpClient() {

        // The logging interceptor at BODY level logs full request and response bodies for each
        // call.
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .build();
    }

    public static void loadImage(@NonNull final Context context, String url, @DrawableRes int placeholderImageResId,
                                 @DrawableRes int errorImageResId, @NonNull ImageView imageView) {

        // Picasso rejects an empty path with an exception, but for a null path it shows the
        // placeholder and makes no request.
        if (TextUtils.isEmpty(url)) {
            url = null;
        }

        // RGB_565 uses 2 bytes per pixel instead of 4 and has no alpha. fit waits until the view
        // is measured and resizes the image to the view's size.
        picasso.load(url)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .config(Bitmap.Config.RGB_565)
                .fit()
                .into(imageView);
    }

    public static void loadImageNoHolder(String url, @DrawableRes int errorImageResId,
                                         @NonNull ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            url = null;
        }

        // Same as the URL loadImage but without a placeholder, and queued at high priority.
        picasso.load(url)
                .error(errorImageResId)
                .config(Bitmap.Config.RGB_565)
                .priority(Picasso.Priority.HIGH)
                .fit()
                .into(imageView);
    }

    public static void loadImage(@NonNull final Context context, File file, @DrawableRes int placeholderImageResId,
                                 @DrawableRes int errorImageResId, @NonNull ImageView imageView) {


        // centerCrop with fit scales the image to fill the view and crops whatever overflows.
        picasso.load(file)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .centerCrop()
                .fit()
                .into(imageView);
    }


    public static void loaderRoundImage(@NonNull final Context context, String url,
                                        @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId,
                                        @NonNull ImageView imageView, @NonNull int radius,
                                        @NonNull int margin) {

        if (TextUtils.isEmpty(url)) {
            url = null;
        }

        // The radius is given in dp and converted to pixels through Utils.dip2px. The margin is
        // passed on unconverted.
        picasso.load(url)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .transform(new RoundedCornersTransformation(Utils.dip2px(context, radius), margin))
                .fit()
                .into(imageView);
    }

    public static void loaderRoundImage(@NonNull final Context context, File file,
                                        @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId,
                                        @NonNull ImageView imageView, @NonNull int radius,
                                        @NonNull int margin) {

        picasso.load(file)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .transform(new RoundedCornersTransformation(Utils.dip2px(context, radius), margin))
                .centerCrop()
                .fit()
                .into(imageView);
    }

    public static void loaderCircleImage(@NonNull final Context context, String url,
                                         @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId,
                                         @NonNull ImageView imageView) {

        if (TextUtils.isEmpty(url)) {
            url = null;
        }
        // Picasso applies the resize and center crop before custom transformations, so the circle
        // is cut from the already view-sized image.
        picasso.load(url)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .transform(new CropCircleTransformation())
                .centerCrop()
                .fit()
                .into(imageView);
    }

    public static void loaderCircleImage(@NonNull final Context context, File file,
                                         @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId, @NonNull ImageView imageView) {
        // A null file shows the placeholder directly and starts no load.
        if(file == null){
            imageView.setImageDrawable(context.getResources().getDrawable(placeholderImageResId));
            return;
        }
        // NO_CACHE skips both reading and writing the memory cache, so a file whose contents
        // changed at the same path is decoded again.
        picasso.load(file)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .transform(new CropCircleTransformation())
                .centerCrop()
                .fit()
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(imageView);
    }

    public static void loadImageView(@NonNull final Context context, String url,
                                     @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId,
                                     @NonNull ImageView imageView, int radius, int margin) {

        if (TextUtils.isEmpty(url)) {
            url = null;
        }

        // Without fit or a resize, the image is decoded at full size before the rounded-corner
        // transformation runs.
        picasso.load(url)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .transform(new RoundedCornersTransformation(Utils.dip2px(context, radius), margin))
                .into(imageView);
    }

    public static void loadImageViewCrop(@NonNull final Context context, String url,
                                         @DrawableRes int placeholderImageResId, @DrawableRes int errorImageResId,
                                         @NonNull ImageView imageView, int radius, int margin) {

        if (TextUtils.isEmpty(url)) {
            url = null;
        }

        // Same request as the URL variant of loaderRoundImage.
        picasso.load(url)
                .placeholder(placeholderImageResId)
                .error(errorImageResId)
                .transform(new RoundedCornersTransformation(Utils.dip2px(context, radius), margin))
                .centerCrop()
                .fit()
                .into(imageView);
    }

    /**
     * One fixed resource serves as the placeholder, the error image and the image for a null file.
     */
    public static void loadImgFromFile(Context context, File file, @NonNull ImageView view){
        if(file == null){
            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_placeholder));
        }else{
            picasso.load(Uri.fromFile(file))
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.icon_placeholder)
                    .error(R.drawable.icon_placeholder)
                    .centerCrop()
                    .fit()
                    .into(view);
        }
    }

}
