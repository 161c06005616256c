package com.evdevex.android.main.features.webview;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.evdevex.android.lib.widget.pickerimg.bean.ImageItem;
import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.MainActivity;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.mine.info.BaseInfoActivity;
import com.evdevex.android.main.utils.FileUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import phone.Phone;
import phone.ShadowFileImageDecoder;
import server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The in-app web pages. The phone plays the pages: their loads, links and JavaScript calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowFileImageDecoder.class)
public class WebViewActivityTest {

    /** The app started and its main screen shown. */
    private static Phone started() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        return phone;
    }

    private static Phone myFocusPage(Phone phone) {
        phone.tap("我的");
        phone.tap("tv_mine_attention");
        return phone;
    }

    /** The training's certificates page, from its dashboard. */
    private static Phone certificatesPage() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("index_train_nav");
        phone.item("rv_list", 0);
        phone.tap("rl_certificate");
        return phone;
    }

    /** The page's upload_done call carries the address the storage serves the picture at. */
    private static void assertThePageWasToldTheUploadedAddress(Phone phone) throws Exception {
        Matcher done = Pattern.compile("web ran: javascript:upload_done\\('avatar','(.+)'\\)").matcher(phone.screen());
        assertTrue(done.find());
        assertTrue(done.group(1).startsWith(Server.url() + "ygs/app/"));
        assertEquals(200, ((HttpURLConnection) new URL(done.group(1)).openConnection()).getResponseCode());
    }

    private static Intent lastShared(Phone phone) {
        List<Intent> left = phone.leftIntents();
        return left.get(left.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void pageShowsItsTitleAndBackWalksItsHistoryThenCloses() {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));
        assertTrue(phone.screen().contains("titlebar_title_txt AppCompatTextView \"我的关注\""));

        phone.link("../about/index.html");
        assertTrue(phone.screen().contains("\"关于我们\""));
        assertTrue(phone.screen().contains("web: " + Server.url() + "web/about/index.html"));
        // another site opens in the browser, not in the page with the app's interfaces
        phone.link("http://127.0.0.1:1/x.html");
        assertEquals("http://127.0.0.1:1/x.html", phone.leftIntents().get(phone.leftIntents().size() - 1).getDataString());
        assertTrue(phone.screen().contains("web: " + Server.url() + "web/about/index.html"));

        phone.back();
        assertTrue(phone.screen().contains("\"我的关注\""));
        phone.back();
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void theToolbarIsDrawnOverTheFullScreenPage() {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));
        View toolbar = phone.find("toolbar_layout");
        ViewGroup layout = (ViewGroup) toolbar.getParent();

        // the last child is drawn last and gets touches first
        assertEquals(toolbar, layout.getChildAt(layout.getChildCount() - 1));
    }

    @Test
    public void signInScreenOpensTheRegistrationAgreement() {
        Phone phone = started();
        phone.tap("项目");
        phone.tap("我要创业");

        phone.tap("tv_register_clause");

        assertEquals(WebViewActivity.class, phone.top().getClass());
        String screen = phone.screen();
        assertTrue(screen.contains("\"用户注册协议\""));
        assertTrue(screen.contains("web: " + Server.url() + "web/syb/agreement/register.html"));
    }

    @Test
    public void pageIsSharedFromTheToolbarAndFromThePage() throws Exception {
        Phone phone = certificatesPage();

        phone.tap("titlebar_right_btn");
        assertEquals("证书", lastShared(phone).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(lastShared(phone).getStringExtra(Intent.EXTRA_TEXT).endsWith(Server.url() + "web/syb/cardlist/cardlist.html?PeriodId=1"));

        phone.js("native", "shareFriend", "创业直播间", Server.url() + "web/live-two/index.html?id=2");
        assertEquals("创业直播间", lastShared(phone).getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(lastShared(phone).getStringExtra(Intent.EXTRA_TEXT).endsWith(Server.url() + "web/live-two/index.html?id=2"));
    }

    @Test
    public void pictureThePageAsksForIsUploadedAndThePageToldItsAddress() throws Exception {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));

        phone.js("native", "uploadImg", "avatar");
        phone.tap("拍照");
        phone.photo("stubs/server/certificate.png");

        assertThePageWasToldTheUploadedAddress(phone);
    }

    @Test
    public void pictureFromTheGalleryIsUploadedAndThePageToldItsAddress() throws Exception {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));
        phone.gallery("src/test/resources/ygs/logo.png");
        phone.gallery("src/main/res/drawable-xhdpi/icon_phone.png");

        phone.js("native", "uploadImg", "avatar");
        phone.tap("从相册选择");
        GridView grid = (GridView) phone.find("image_grid");
        assertEquals(2, grid.getCount());
        assertTrue(((ImageItem) grid.getItemAtPosition(0)).path.endsWith("icon_phone.png"));
        assertTrue(((ImageItem) grid.getItemAtPosition(1)).path.endsWith("logo.png"));
        phone.item("image_grid", 1);

        assertThePageWasToldTheUploadedAddress(phone);
    }

    @Test
    public void certificateIsSavedToTheGallery() throws Exception {
        Phone phone = certificatesPage();

        phone.js("native", "downloadCertificate", Server.url() + "web/certificate/1.png");

        assertTrue(phone.screen().contains("toast: 保存到相册成功"));
        File[] saved = new File(FileUtil.getAppCacheImageSave(phone.top())).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/certificate.png")), Files.readAllBytes(saved[0].toPath()));
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void pageGetsTheMembersDataAndActsForIt() throws Exception {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));
        String token = Server.table("members").get(0).getAsJsonObject().get("token").getAsString();

        assertEquals(token, phone.js("native", "getToken"));
        assertTrue(((String) phone.js("native", "getMemberInfo")).contains("\"mobile\":\"13800000001\""));
        assertEquals("{\"memberId\":\"M0001\",\"token\":\"" + token + "\"}", phone.js("native", "getUserBaseInfo"));
        assertTrue(((String) phone.js("native", "getHeaderParams")).contains("\"user_id\":1"));
        phone.js("native", "showToast", "关注成功");
        assertTrue(phone.screen().contains("toast: 关注成功"));

        phone.js("native", "startPersonalCenter");
        assertEquals(BaseInfoActivity.class, phone.top().getClass());
        phone.back();
        phone.link("../about/index.html");
        phone.js("native", "goBack");
        assertTrue(phone.screen().contains("\"我的关注\""));
        phone.js("native", "closeWebView");
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    @Test
    public void webBannerPageIsReportedFromItsMenu() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("首页");
        phone.item("index_kanner", 0);
        assertTrue(phone.screen().contains("\"2026年河南省创业担保贷款政策解读\""));

        phone.tap("titlebar_right_btn");
        phone.tap("举报");
        phone.tap("虚假信息");

        assertFalse(phone.screen().contains("举报原因"));
        JsonObject report = Server.table("reports").get(0).getAsJsonObject();
        assertEquals("M0001", report.get("member_id").getAsString());
        assertEquals("虚假信息", report.get("content").getAsString());
    }

    @Test
    public void reportNeedsASignedInMember() {
        Phone phone = started();
        phone.item("index_kanner", 3);

        phone.tap("titlebar_right_btn");
        phone.tap("举报");

        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    @Test
    public void takingAPhotoWithoutTheCameraIsRefused() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.refuse(Manifest.permission.CAMERA);
        myFocusPage(phone);

        phone.js("native", "uploadImg", "avatar");
        phone.tap("拍照");

        assertTrue(phone.screen().contains("toast: 没有获取摄像机权限！"));
    }

    @Test
    public void certificateTheServerDoesNotHaveIsNotSaved() throws Exception {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));

        phone.js("native", "downloadCertificate", Server.url() + "web/certificate/9.png");

        assertTrue(phone.screen().contains("toast: 保存到相册失败"));
    }

    @Test
    public void emptyReportIsRefusedWithTheServersMessage() {
        Phone phone = myFocusPage(SignIn.as("13800000001", "123456"));

        new WebViewPresenter((WebViewContract.View) phone.top()).report(" ");
        phone.settle();

        assertTrue(phone.screen().contains("toast: 请选择举报原因"));
        assertEquals(0, Server.table("reports").size());
    }
}
