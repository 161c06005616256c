/*
 * Tests the business-circle topic list: paging, opening a topic and its author, liking and
 * favouriting with undo, and the login gate on a logged-out like. After each tap the
 * like/favourite test checks three things: the count text, the icon resource read through
 * Robolectric's drawable shadow, and the topic as the server returns it. Because the server fills
 * in marks per member, member 2 not seeing member 1's favourite shows marks are kept apart.
 */
package com.evdevex.android.main.features.businessCircle;

import android.widget.ImageView;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.features.authentication.login.LoginActivity;
import com.evdevex.android.main.features.webview.BusinessWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import phone.Phone;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AssociationFragmentTest {

    @Test
    public void browsePagesThenOpenAPostAndItsAuthor() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("商圈");
        assertTrue(phone.screen().contains("创业担保贷款审批下来了！"));

        phone.scrollToEnd("lv_association");
        phone.scrollToEnd("lv_association");
        assertTrue(phone.screen().contains("郑州东区餐饮店转让，有意者私聊"));

        // Item 0 is the newest topic; opening it stores a type 2 history row that carries the
        // topic's image.
        phone.item("lv_association", 0);
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/ygs/topicDetails.html?article_id=12&is_login=1"));
        List<History> history = new HistoryDao(RuntimeEnvironment.getApplication()).readAllDesc();
        assertEquals(12, history.get(0).historyId);
        assertEquals(2, history.get(0).type);
        assertTrue(history.get(0).imgUrl.endsWith("loan_notice.jpg"));

        // Backs out of every web screen on top so the list's author portrait can be tapped.
        while (phone.top() instanceof BusinessWebView) {
            phone.back();
        }
        phone.tap("association_portrait");
        assertTrue(phone.screen().contains("web/ygs/userDetails.html?friend_id=2&is_login=1"));
    }

    @Test
    public void likeAndFavouriteThenUndo() throws Exception {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("商圈");
        // the list was loaded before the login: pulled, it shows this member's marks
        phone.pull("lv_association");
        // 张三 and 李四 both like the newest topic; 张三 takes his like back
        phone.tap("association_zan");
        // Both members' likes made the count 2. Taking this one back leaves 1 and a grey icon,
        // while member 2 still sees its own like.
        assertEquals("1", ((TextView) phone.find("association_zan_count")).getText().toString());
        assertEquals(R.drawable.icon_zan_gray, icon(phone, "association_zan"));
        assertTrue(stored(2).contains("\"like_count\":1,\"is_like\":1"));

        phone.tap("association_collect");
        assertEquals(R.drawable.icon_collect_blue2, icon(phone, "association_collect"));
        assertTrue(stored(1).contains("\"is_collect\":1"));
        assertFalse(stored(2).contains("\"is_collect\":1"));

        phone.tap("association_zan");
        // A second tap on favourite takes it back, so the final state is liked again and not
        // favourited.
        phone.tap("association_collect");
        assertEquals("2", ((TextView) phone.find("association_zan_count")).getText().toString());
        assertEquals(R.drawable.icon_zan_blue, icon(phone, "association_zan"));
        assertEquals(R.drawable.icon_collect_gray2, icon(phone, "association_collect"));
        assertTrue(stored(1).contains("\"like_count\":2,\"is_like\":1,\"is_collect\":0"));
    }

    @Test
    public void likeWhileLoggedOutOpensTheLogin() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("商圈");

        phone.tap("association_zan");

        assertEquals(LoginActivity.class, phone.top().getClass());
    }

    /**
     * Gives the resource id the view's drawable was created from, so icons are compared by
     * resource rather than by pixels.
     */
    private static int icon(Phone phone, String id) {
        return shadowOf(((ImageView) phone.find(id)).getDrawable()).getCreatedFromResId();
    }

    /** The newest topic as the server gives it to a member. */
    private static String stored(int member) throws Exception {
        // page_size=1 limits the reply to the newest topic, and user_id gets that member's like
        // and favourite flags; the raw JSON text is returned for substring checks.
        URL url = new URL(Server.url() + "Business/GetCommunityList?page_index=1&page_size=1&user_id=" + member);
        return new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
