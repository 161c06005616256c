/*
 * Checks the member's share page from three sides. The link in the shared text names the member as
 * referrer, and the QR image shown in the app matches the server-made PNG, which decodes to that
 * same link. The share records list each referred member with a masked phone number, a date and a
 * state. The PNG is fetched over HTTP from the test server, while the app's view is read through
 * Robolectric shadows.
 */
package com.evdevex.android.main.features.mine.share;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.evdevex.android.main.SignIn;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyShareActivityTest {

    @Test
    public void theQrCodeAndTheSharedLinkReferToMeAndTheMembersIReferredAreListed() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我的");
        phone.tap("我的分享");
        phone.tap("titlebar_right_btn");
        String link = phone.leftIntents().get(phone.leftIntents().size() - 1)
                .<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT).split("\n")[2];
        assertEquals(Server.url() + "web/register/index.html?referrer=M0001&userName=%E5%BC%A0%E4%B8%89", link);

        // the picture shown is the code the server made, and it reads as the shared link
        BufferedImage png = ImageIO.read(new URL(Server.url() + "ygs/qrcode/M0001.png"));
        ImageView shown = (ImageView) phone.find("img_qrcode");
        // A Robolectric bitmap holds no real pixels, so the shown image is matched only by the
        // width in its shadow description. The decoding below runs on the server's PNG instead.
        assertTrue(shadowOf(((BitmapDrawable) shown.getDrawable()).getBitmap()).getDescription().contains("width " + png.getWidth()));
        // With a scansize equal to the width, getRGB fills a row-major array, which is the layout
        // RGBLuminanceSource expects.
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText());

        phone.tap("分享记录");
        String records = phone.screen();
        // The expected date is computed from today minus fourteen days, so this check depends on
        // the run date. The screen text is passed as the failure message so a mismatch prints what
        // was shown.
        assertTrue(records, records.contains("刘洋") && records.contains("138****0007") && records.contains(LocalDate.now().minusDays(14).toString()) && records.contains("已注册"));
        assertTrue(records.contains("王芳") && records.contains("138****0006") && records.contains("已实名"));
    }
}
