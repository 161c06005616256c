/*
 * Converts dp to whole pixels by screen density: 3dp at density 1.5 gives 4.5+0.5, cast to 5.
 */
package com.alibaba.sdk.android.imageLoader;

import android.content.Context;

public class Utils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
