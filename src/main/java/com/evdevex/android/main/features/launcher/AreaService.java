/*
 * Reads the bundled asset ChineseCities.json on the IntentService worker thread and caches it in
 * preferences under "area". LauncherActivity starts it only when that key is empty.
 */
package com.evdevex.android.main.features.launcher;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetManager;
import android.support.annotation.Nullable;

import com.evdevex.android.main.MyApplication;
import com.evdevex.android.main.utils.PreferenceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AreaService extends IntentService {

    /**
     * The system needs a no-argument constructor to create the service; it names the worker thread
     * "AreaRead".
     */
    public AreaService() {
        this("AreaRead");
    }

    public AreaService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Lines are joined with no separator, so line breaks are dropped from the stored text.
        StringBuffer sb = new StringBuffer();
        String str = "";

        try {
            AssetManager assetManager = MyApplication.sContext.getAssets();
            BufferedReader br = new BufferedReader(new InputStreamReader(assetManager.open("ChineseCities.json")));
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        PreferenceUtil.putString("area", sb.toString());
    }
}
