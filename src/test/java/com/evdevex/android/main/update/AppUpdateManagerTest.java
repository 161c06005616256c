package com.evdevex.android.main.update;

import android.os.Environment;

import com.evdevex.android.R;
import com.evdevex.android.main.features.MainActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateManagerTest {

    @Test
    public void theAppStartsWithTheUpgradeAndHotfixSettingsInForce() {
        Phone phone = new Phone().start();

        // Upgrade checks: the dialog only on the main screen, downloads to Download, the app icon.
        assertTrue(Beta.autoCheckUpgrade);
        assertTrue(Beta.canShowUpgradeActs.contains(MainActivity.class));
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Beta.storageDir);
        assertEquals(R.drawable.ws_launcher, Beta.largeIconId);
        // Hot-fix patches: downloaded and applied without asking for a restart, reported to the listener.
        assertTrue(Beta.canAutoDownloadPatch);
        assertTrue(Beta.canAutoPatch);
        assertFalse(Beta.canNotifyUserRestart);
        assertNotNull(Beta.betaPatchListener);
        // Tinker finds this base build's id, which a patch must name to be loaded.
        assertEquals("base-1.0", ShareTinkerInternals.getManifestTinkerID(phone.top()));
    }
}
