/*
 * Hands a title, description and link to the system share chooser as plain text.
 */
package com.evdevex.android.main.utils.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * @Description 分享链接
 */
public class ShareHelper {

    /**
     * 打开系统分享面板，分享标题、描述和链接（标题作主题，正文为 标题、描述、链接 各占一行）。
     * 系统面板只带文本，imageUrl 不使用。
     */
    public static void share(Activity activity, String title, String desc, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // A null desc or url appears in the body as the text null.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
