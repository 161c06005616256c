/*
 * Streams the body of one HTTP GET into target on the thread started by start(), calling the
 * listener's download after each chunk read and then success, or failed on a non-200 status or on
 * any exception.
 */
package com.evdevex.android.main.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @Description 在单独线程中把 url 下载到文件。监听回调都在下载线程中执行，需要时由接收方切回主线程。
 */
public class DownloadThread extends Thread {

    private final File target;
    private final String url;
    private final DownloadListener listener;

    public DownloadThread(File target, String url, DownloadListener listener) {
        this.target = target;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // A non-200 status ends the run here without creating or touching target; the outer
            // finally still disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.failed();
                return;
            }
            // 长度未知时 total 为 -1
            long total = conn.getContentLength();
            long soFar = 0;
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // Reads up to 8192 bytes per pass; soFar is the running byte count, so with total
                // -1 a listener can show bytes received but no percentage.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    soFar += len;
                    listener.download(soFar, total);
                }
            } finally {
                // Both streams are closed before success is reported, so the file is complete when
                // the listener hears of it.
                out.close();
                in.close();
            }
            listener.success();
        } catch (Exception e) {
            e.printStackTrace();
            // 不留下半截文件
            target.delete();
            listener.failed();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public interface DownloadListener {
        void failed();

        void success();

        /**
         * @param soFar 已下载字节数
         * @param total 总字节数，未知时为 -1
         */
        void download(long soFar, long total);
    }
}
