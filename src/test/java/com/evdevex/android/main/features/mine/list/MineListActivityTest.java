package com.evdevex.android.main.features.mine.list;

import android.support.v7.widget.RecyclerView;

import com.evdevex.android.main.SignIn;
import com.evdevex.android.main.features.webview.BusinessWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineListActivityTest {

    @Test
    public void historyListsThePagesReadAndClearingTheCacheEmptiesIt() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("首页");
        phone.tap("郑州");
        phone.item("rv_act", 4);
        phone.back();
        phone.back();
        phone.back();
        phone.tap("我的");
        phone.tap("浏览历史");
        String history = phone.screen();
        assertTrue(history.contains("大学生创业一次性补贴申领指南") && history.contains("资讯"));

        phone.item("rv_list", 0);
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/ygs/newsDetails.html?article_id=2&type=news"));
        phone.back();
        phone.back();
        phone.back();
        phone.tap("设置");
        phone.tap("ll_mine_settings_clear_cache");
        assertTrue(phone.screen().contains("缓存已清理"));
        phone.back();
        phone.tap("浏览历史");
        assertTrue(phone.screen().contains("暂无数据"));
    }

    @Test
    public void myCommentsPageByTenAndOpenTheirPage() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("我的");
        phone.tap("我的评论");
        assertEquals(10, rows(phone));
        phone.item("rv_list", 0);
        assertTrue(phone.screen().contains("web/activity/index.html?id=1"));
        phone.back();
        phone.back();

        phone.scrollToEnd("rv_list");
        assertEquals(12, rows(phone));
        phone.scrollToEnd("rv_list");
        // the oldest: 李四 on 张三's topic
        String screen = phone.screen();
        assertTrue(screen, screen.contains("李四") && screen.contains("回复了我") && screen.contains("请问店面具体在哪个位置？"));
    }

    @Test
    public void myFavouritesListATopicJustCollectedFirstAndOpenItsPage() {
        Phone phone = SignIn.as("13800000001", "123456");
        phone.tap("商圈");
        phone.tap("association_collect");
        phone.tap("我的");
        phone.tap("我的收藏");
        assertEquals(4, rows(phone));
        String screen = phone.screen();
        assertTrue(screen.indexOf("创业担保贷款审批下来了！") < screen.indexOf("兰考的民宿项目有没有人了解"));
        assertTrue(screen.contains("话题") && screen.contains("2027新春创业项目路演会") && screen.contains("活动"));

        phone.item("rv_list", 0);
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/ygs/topicDetails.html?article_id=12"));
    }

    private static int rows(Phone phone) {
        return ((RecyclerView) phone.find("rv_list")).getAdapter().getItemCount();
    }
}
