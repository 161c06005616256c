/*
 * Fetches images for Picasso over OkHttp. The downloader turns Picasso's network policy flags into
 * an HTTP cache-control header and, when a response is plain text or HTML, treats its body as a
 * second URL and fetches that URL instead. shutdown closes the disk cache taken from the client
 * given at construction.
 */
package com.alibaba.sdk.android.imageLoader;

import android.net.Uri;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * OssDownloader
 */
public final class OssDownloader implements Downloader {

    private final Call.Factory client;
    private Cache cache;

    public OssDownloader(OkHttpClient client) {

        this.client = client;
        // The cache belongs to the client passed in, so shutdown also closes that client's cache.
        this.cache = client.cache();
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {

        CacheControl cacheControl = null;
        // A policy of 0 means no flags were set, so no cache-control is added and normal HTTP
        // caching applies.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                // Offline-only requests may be answered only from the cache, never from the
                // network.
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();
                // NO_CACHE in Picasso's terms maps to an HTTP no-cache header, which forces
                // revalidation.
                if (!NetworkPolicy.shouldReadFromDiskCache(networkPolicy)) {
                    builder.noCache();
                }

                // NO_STORE keeps the response out of the disk cache.
                if (!NetworkPolicy.shouldWriteToDiskCache(networkPolicy)) {
                    builder.noStore();
                }

                cacheControl = builder.build();
            }
        }

        Request.Builder builder = new Request.Builder().url(uri.toString());
        if (cacheControl != null) {
            builder.cacheControl(cacheControl);
        }

        okhttp3.Response response = client.newCall(builder.build()).execute();

        int responseCode = response.code();
        if (responseCode >= 300) {
            response.body().close();
        }

        // A text response carries the actual image URL; fetch that instead
        boolean responseText = "text/html".equals(response.header("Content-Type"));
        // The header is matched exactly, so a value such as "text/html; charset=utf-8" does not
        // take this path.
        if (responseText || "text/plain".equals(response.header("Content-Type"))) {
            // The whole body is read and used as the URL as it stands, without trimming.
            String urlStr = response.body().string();

            builder = new Request.Builder().url(urlStr);

            if (cacheControl != null) {
                builder.cacheControl(cacheControl);
            }

            // The same cache-control is applied to the second request, so offline-only still means
            // cache-only.
            response = client.newCall(builder.build()).execute();

            responseCode = response.code();
            if (responseCode >= 300) {
                response.body().close();
            }
        }

        // True when OkHttp answered from its cache, including conditional hits it revalidated.
        boolean fromCache = response.cacheResponse() != null;
        ResponseBody responseBody = response.body();

        // The stream is left open for Picasso to read and close. OkHttp reports a content length
        // of -1 when it is unknown.
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    @Override
    public void shutdown() {

        // The cache is null when the client was built without one. An IOException from closing is
        // swallowed, so shutdown never throws.
        if (cache != null) {
            try {
                cache.close();
            } catch (IOException ie) {
            }
        }
    }

}
