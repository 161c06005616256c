package com.tencent.android.tpush;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Tencent XG push SDK, which no registry serves: no push service here, an
 * appended account is only written to the log.
 */
public class XGPushManager {

    public static void appendAccount(Context context, String account) {
        Log.i("XGPushManager", "appendAccount " + account);
    }
}
