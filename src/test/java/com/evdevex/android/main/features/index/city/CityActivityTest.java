/*
 * Tests city sections reached from the home screen. A city's page lists its articles by section,
 * and opening one records a history row. Only sections with articles are shown, and the more entry
 * lists articles across several cities.
 */
package com.evdevex.android.main.features.index.city;

import com.evdevex.android.main.bean.History;
import com.evdevex.android.main.data.db.table.HistoryDao;
import com.evdevex.android.main.features.webview.BusinessWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Test
    public void aCitySectionListsItsArticlesAndAnOpenedOneIsKeptInHistory() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("郑州");
        assertEquals(CityActivity.class, phone.top().getClass());
        assertTrue(phone.screen().contains("郑州市创业担保贷款最高可贷50万元"));

        // Tapping item 7 switches to the mentor section and shows its article.
        phone.item("rv_act", 7);
        String mentors = phone.screen();
        assertTrue(mentors.contains("\"导师团\"") && mentors.contains("刘芳：电商运营导师"));

        // With the mentor section showing, item 1 opens article 6, and its history row has type 0
        // and that article's title.
        phone.item("rv_act", 1);
        assertEquals(BusinessWebView.class, phone.top().getClass());
        assertTrue(phone.screen().contains("web/ygs/newsDetails.html?article_id=6&type=news&is_login=1"));
        List<History> history = new HistoryDao(RuntimeEnvironment.getApplication()).readAllDesc();
        assertEquals(1, history.size());
        assertEquals(6, history.get(0).historyId);
        assertEquals(0, history.get(0).type);
        assertEquals("刘芳：电商运营导师", history.get(0).title);
    }

    @Test
    public void onlySectionsWithArticlesShowAndMoreShowsEveryCity() {
        Phone phone = new Phone().start();
        phone.tap("立即体验");
        phone.tap("安阳");
        String anyang = phone.screen();
        assertTrue(anyang.contains("\"创业政策\"") && anyang.contains("\"创业人物\""));
        assertFalse(anyang.contains("\"导师团\""));

        phone.back();
        phone.tap("更多");
        // Item 2 switches to a section whose articles come from more than one city.
        phone.item("rv_act", 2);
        String policies = phone.screen();
        assertTrue(policies.contains("郑州市创业担保贷款最高可贷50万元") && policies.contains("洛阳市返乡创业补贴申报开始"));
    }
}
