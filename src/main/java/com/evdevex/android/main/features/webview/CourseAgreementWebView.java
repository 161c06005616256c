/*
 * Shows a course agreement page in WebViewActivity and exposes a CourseAgreement bridge carrying
 * the period id, item index and user name from the launching intent. The page reads those values
 * plus today's date through getHeaderParams. It reports a click through clickedAgreement, which
 * marks the agreement signed in UserManager when isSigned is 1 and then opens CourseListActivity
 * for the given campus. startAct launches with request code 1000, and a non-OK result reloads the
 * page.
 */
package com.evdevex.android.main.features.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.evdevex.android.main.data.manager.UserManager;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.train.revision.CourseListActivity;
import com.evdevex.android.main.utils.DateUtil;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseAgreementWebView extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read once and copied into the bridge. A missing extra is null, and
        // JSONObject.put with a null value leaves that key out of the header JSON.
        String periodId=getIntent().getStringExtra("periodId");
        String itemIndex=getIntent().getStringExtra("itemIndex");
        String username=getIntent().getStringExtra("username");
        wv.addJavascriptInterface(new ICourseAgreementWebViewJs(periodId,itemIndex,username), "CourseAgreement");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            wv.reload();
        }
    }

    @Override
    protected boolean isToolbarOverlayout() {
        return true;
    }

    public class ICourseAgreementWebViewJs {
        /**
         * Assigned only in the constructor, so the page sees the same three values for the
         * lifetime of this bridge.
         */
        private String periodId;
        private String itemIndex;
        private String username;
        public ICourseAgreementWebViewJs(String periodId,String itemIndex,String username){
            this.periodId=periodId;
            this.itemIndex=itemIndex;
            this.username=username;
        }
        @JavascriptInterface
        public void clickedAgreement(String agreementID, String campusId, int isSigned) {
               // Only 1 marks the agreement signed. Any other value leaves the stored flag
               // untouched rather than clearing it, and the course list opens in both cases.
               if(isSigned==1){
                   UserManager.getInstance().setIsSignedAgreement(1);
               }
            CourseListActivity.startAct(CourseAgreementWebView.this,campusId);
        }
        @JavascriptInterface
        public String getHeaderParams() {
            JSONObject jo = new JSONObject();
            try {
                jo.put("itemIndex",itemIndex);
                jo.put("periodId",periodId);
                jo.put("username",username);
                // time is today's date from the device clock, formatted by DateUtil with a year,
                // month and day pattern.
                jo.put("time",DateUtil.date2Str(new Date(),"yyyy年MM月dd日"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jo.toString();
        }

        @JavascriptInterface
        public void startLogin() {
            LoginActivity.startAct(CourseAgreementWebView.this, 0);
        }
    }

    /**
     * itemIndex comes before periodId here, while the bridge constructor takes periodId first;
     * both are matched by extra name, so only callers must follow this order.
     */
    public static void startAct(Context context, String url, boolean menuFlag, boolean bottomFlag, int currentPage, String itemIndex,String periodId,String username) {
        Intent intent = new Intent(context, CourseAgreementWebView.class);
        intent.putExtra("url", url);
        intent.putExtra("menuFlag", menuFlag);
        intent.putExtra("bottomFlag", bottomFlag);
        intent.putExtra("currentPage", currentPage);
        intent.putExtra("itemIndex", itemIndex);
        intent.putExtra("periodId", periodId);
        intent.putExtra("username", username);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        ((Activity) context).startActivityForResult(intent, 1000);
    }
}
