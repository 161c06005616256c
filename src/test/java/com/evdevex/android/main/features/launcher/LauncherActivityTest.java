package com.evdevex.android.main.features.launcher;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evdevex.android.R;
import com.evdevex.android.main.features.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void startGoesFromTheGuideToTheMainScreen() {
        Phone phone = new Phone().start();
        assertEquals(LauncherActivity.class, phone.top().getClass());

        phone.tap("立即体验");

        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void theGuidesDotMarksTheShownPage() {
        Phone phone = new Phone().start();
        ViewGroup dots = (ViewGroup) phone.find("ll_dot");
        assertEquals(R.drawable.dot_selected, dot(dots, 0));
        assertEquals(R.drawable.dot_unselected, dot(dots, 1));

        phone.item("vp", 1);

        assertEquals(R.drawable.dot_unselected, dot(dots, 0));
        assertEquals(R.drawable.dot_selected, dot(dots, 1));
    }

    private static int dot(ViewGroup dots, int page) {
        return shadowOf(((ImageView) dots.getChildAt(page)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void refusedStorageShowsTheRationaleThatAsksAgain() {
        Phone phone = new Phone().start();
        phone.refuse(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        phone.tap("立即体验");

        assertEquals(LauncherActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("应用需要使用存储空间,请允许访问SD卡"));

        phone.allow(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.tap("确定");

        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
