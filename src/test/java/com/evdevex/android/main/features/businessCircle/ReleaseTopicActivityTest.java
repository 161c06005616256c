/*
 * Tests publishing a topic from the business-circle tab. A member fills in title and content,
 * attaches photos through the camera option and publishes, and the new topic must head the list
 * with its pictures. The second test checks the refusals: an empty title, then empty content, then
 * a fourth picture beyond the limit of three.
 */
package com.evdevex.android.main.features.businessCircle;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTopicActivityTest {

    @Test
    public void publishedTopicWithPicturesLeadsTheList() throws Exception {
        Phone phone = SignIn.as("13800000002", "654321");
        phone.tap("商圈");
        phone.tap("fab");
        phone.type("et_release_topic", "开了一家社区书店");
        phone.type("et_release_content", "在金水区开了一家社区书店，欢迎大家来坐坐。");
        // Each round opens the picker, picks the camera item and returns a generated photo file,
        // adding one picture.
        for (int i = 0; i < 2; i++) {
            phone.tap("img_upload");
            phone.tap("拍照");
            phone.photo(picture());
        }
        phone.tap("btn_release_topic");
        phone.tap("确定");

        assertEquals(MainActivity.class, phone.top().getClass());
        String screen = phone.screen();
        assertTrue(screen.contains("toast: 发布成功"));
        assertTrue(screen.indexOf("开了一家社区书店") < screen.indexOf("创业担保贷款审批下来了！"));
        // The new topic is first in the list, and both of its pictures show in its image row.
        assertEquals(2, ((ViewGroup) phone.find("ll_img")).getChildCount());
    }

    @Test
    public void emptyTextAndAFourthPictureAreRefused() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("商圈");
        phone.tap("fab");

        phone.tap("btn_release_topic");
        assertTrue(phone.screen().contains("发布话题不能为空"));
        phone.type("et_release_topic", "求推荐代账公司");
        phone.tap("btn_release_topic");
        assertTrue(phone.screen().contains("发布内容不能为空"));

        for (int i = 0; i < 3; i++) {
            phone.tap("img_upload");
            phone.tap("拍照");
            phone.photo(picture());
        }
        phone.tap("img_upload");
        assertTrue(phone.screen().contains("toast: 最多上传3张图片"));
        // The refused fourth picture leaves the grid at three.
        assertEquals(3, ((GridView) phone.find("gv_imgs")).getCount());
    }

    /**
     * Writes a blank 640x480 PNG to a temp file and returns its path, so the camera result points
     * at a real image the app can load.
     */
    private static String picture() throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }
}
