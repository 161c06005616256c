/*
 * Extends WebViewActivity with a JavaScript bridge, exposed to pages as SybBusiness, that lets the
 * page open a plan-phase screen, start login and read request header values. startAct launches it
 * with request code 1000. Whenever a result other than RESULT_OK arrives in onActivityResult, the
 * page is reloaded.
 */
package com.evdevex.android.main.features.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.train.ActSYBPlanCommon;
import com.evdevex.android.main.utils.SystemUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessWebView extends WebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // wv must already be non-null here, so it has to be set up during super.onCreate before
        // the bridge is attached.
        wv.addJavascriptInterface(new IBusinessWebViewJs(), "SybBusiness");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-OK result, including RESULT_CANCELED, reloads the page; RESULT_OK leaves it
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            wv.reload();
        }
    }

    @Override
    protected boolean isToolbarOverlayout() {
        return true;
    }

    public class IBusinessWebViewJs {
        @JavascriptInterface
        public void startSybPhasesDetail(String periodName, String id, String type,int position) {
            ActSYBPlanCommon.startAct(BusinessWebView.this, periodName,id, type,position);
        }

        @JavascriptInterface
        public String getHeaderParams() {
            JSONObject jo = new JSONObject();
            try {
                jo.put("user_id", UserManager.getInstance().getId());
                jo.put("device_id", SystemUtil.getDeviceUUid(MyApplication.sContext));
                jo.put("device_type", "0");
                jo.put("device_model", SystemUtil.getPhoneModel());
                jo.put("token", UserManager.getInstance().getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo.toString();
        }

        @JavascriptInterface
        public void startLogin() {
            LoginActivity.startAct(BusinessWebView.this, 0);
        }
    }

    /**
     * context is cast to Activity for startActivityForResult, so passing an application or service
     * context throws ClassCastException.
     */
    public static void startAct(Context context, String url, boolean menuFlag, boolean bottomFlag, int currentPage) {
        Intent intent = new Intent(context, BusinessWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("menuFlag", menuFlag);
        intent.putExtra("bottomFlag", bottomFlag);
        intent.putExtra("currentPage", currentPage);
        // CLEAR_TOP closes activities above an existing instance of this screen in the task
        // instead of stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ((Activity) context).startActivityForResult(intent, 1000);
    }
}
