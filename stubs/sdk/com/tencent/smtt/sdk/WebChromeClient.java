package com.tencent.smtt.sdk;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Stand-in for the Tencent X5 WebChromeClient, which no registry serves: the callbacks the app
 * overrides. WebView calls them from an android.webkit.WebChromeClient.
 */
public class WebChromeClient {

    public void onReceivedTitle(WebView view, String title) {
    }

    /**
     * A file input of the page asks for a file; the answer goes to uploadFile. Unless overridden,
     * no file is chosen.
     */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }
}
