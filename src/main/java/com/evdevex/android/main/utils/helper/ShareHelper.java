package com.evdevex.android.main.utils.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * @Description 分享链接
 */
public class ShareHelper {

    /**
     * 打开系统分享面板，分享标题和链接（标题作主题，正文为 标题 + 换行 + 链接）。
     * 系统面板只带文本，desc 与 imageUrl 不使用。
     */
    public static void share(Activity activity, String title, String desc, String url, String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
