/*
 * Tests the sales tab's two rank pages, today's and a date range's, using orders added through
 * OrdersTest.addOrder. salesPage logs in, opens the sales tab and the wanted page, and returns
 * that page's view. ranked reads the product names of the rank rows currently laid out, and search
 * fills a search box and fires its search action. The tall screen set by the Config qualifier lets
 * many rows lay out at once, which ranked depends on, since it reads only child views.
 */
package cn.lorrilia.aijia.newui.goods;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.newui.order.OrdersTest.addOrder;
import static cn.lorrilia.aijia.newui.order.OrdersTest.await;
import static cn.lorrilia.aijia.newui.order.OrdersTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.goods.sales.ISalesFragment;
import cn.lorrilia.aijia.newui.order.OrdersTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** O1: the sales tab, today's ranking and the ranking over a date range. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SalesTest {
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    /** Logs in, opens the sales tab and shows its page index (0 today, 1 history). */
    static View salesPage(int index) {
        MainActivity main = OrdersTest.tab(1);
        ViewPager pager = OrdersTest.tabView(main, ISalesFragment.class).findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        OrdersTest.await(() -> true);
        // The pager's adapter hands back the fragment for that index, and its view is the page.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, index)).getView();
    }

    /** The product names of the rank list, top row first. */
    static List<String> ranked(View page) {
        RecyclerView list = page.findViewById(R.id.rv_rank);
        List<String> names = new ArrayList<>();
        // Only rows laid out as children are read, so rows off screen are missing from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    static void search(View page, int id, String text) {
        EditText et = page.findViewById(id);
        et.setText(text);
        // The search fires straight from the editor action, with no key event.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void todayRankingSearchesAndReverses() {
        addOrder(0, "offline", "cashier", "销量桌S", "榜首菜", 40, 3);
        View today = salesPage(0);
        await(() -> ranked(today).contains("榜首菜"));
        ViewGroup row = (ViewGroup) ((RecyclerView) today.findViewById(R.id.rv_rank)).getChildAt(ranked(today).indexOf("榜首菜"));
        // Cells 1 to 3 of the row: the name, 40, and 40 × 3 = 120.0.
        assertEquals(List.of("榜首菜", "40", "120.0"), shown(row).subList(1, 4));
        assertTrue(shown(today.findViewById(R.id.top_three_goods)).contains("榜首菜"));
        search(today, R.id.et_today_search, "榜首");
        await(() -> ranked(today).equals(List.of("榜首菜")));
        click(today.findViewById(R.id.iv_today_clear_search));
        assertEquals("", ((EditText) today.findViewById(R.id.et_today_search)).getText().toString());
        // An empty search brings back the full ranking before the sort is flipped.
        search(today, R.id.et_today_search, "");
        await(() -> ranked(today).size() > 1);
        List<String> order = ranked(today);
        click(today.findViewById(R.id.ll_toggle_sort));
        OrdersTest.await(() -> true);
        List<String> reversed = new ArrayList<>(order);
        Collections.reverse(reversed);
        // The toggle reverses the order exactly, with the last row coming first.
        assertEquals(reversed, ranked(today));
    }

    @Test
    public void historyRankingLoadsItsRangePageByPage() {
        // Twelve triples for addOrder: names 历史菜01 to 历史菜12 with 1001 to 1012 and 1 each, so 历史菜12
        // is expected first and 历史菜01 last.
        Object[] items = new Object[36];
        for (int i = 0; i < 12; i++) {
            items[i * 3] = String.format("历史菜%02d", i + 1);
            items[i * 3 + 1] = 1001 + i;
            items[i * 3 + 2] = 1;
        }
        addOrder(1, "offline", "cashier", "历史桌S", items);
        // Three days back lies outside the range the history page loads, so even its 9999 never
        // shows.
        addOrder(3, "offline", "cashier", "旧桌S", "三天前菜", 9999, 1);
        View history = salesPage(1);
        // A first page holds 10 rows, 历史菜12 down to 历史菜03, leaving 02 and 01 for the next page.
        await(() -> ranked(history).size() == 10);
        assertEquals("历史菜12", ranked(history).get(0));
        assertFalse(ranked(history).contains("历史菜02") || ranked(history).contains("三天前菜"));
        OrdersTest.pullUp(history.findViewById(R.id.sr_refresh));
        await(() -> ranked(history).contains("历史菜01"));
        // After the pull the list goes on in the same order, with 历史菜02 at index 10.
        assertEquals("历史菜02", ranked(history).get(10));
        assertFalse(ranked(history).contains("三天前菜"));
    }

    @Test
    public void theStoreSwitchEventReloadsBothRankings() {
        View history = salesPage(1);
        ViewGroup pages = (ViewGroup) history.getParent();
        await(() -> !ranked(history).isEmpty());
        addOrder(0, "offline", "cashier", "新桌S", "新上榜", 500, 1);
        // The event string the sales pages listen for; both pages must reload and show the new
        // order.
        EventBus.getDefault().post("refresh_sales_list");
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            await(() -> ranked(page).contains("新上榜"));
        }
        // Both pages are attached to the pager, so the loop above checked each of them.
        assertEquals(2, pages.getChildCount());
    }
}
