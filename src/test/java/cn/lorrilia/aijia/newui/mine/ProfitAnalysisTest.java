/*
 * Robolectric tests of today's and past profit screens. Each test seeds orders into the server
 * with order(), each under a category of its own, and filters the screen to that category, so
 * orders from other tests do not change its totals. chooseCategory waits for the first unfiltered
 * load before filtering. loadMore drags the refresh layout at the list's end to fetch the next
 * page. The tests check the totals against numbers worked out by hand from the seeded items.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.tap;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.category;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.open;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.screen;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.seed;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.history.ProfitAnalysisActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.profit_analysis.today.TodayProfitAnalysisActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.J;
import stubs.server.OrderApi;

/** G6: profit of today and of a date range, from the orders stored on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ProfitAnalysisTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /** A paid (or, with refunded, refunded) order of daysAgo: per item name, count, sales, unit cost. */
    private static JsonObject order(String category, int daysAgo, boolean refunded, Object... items) {
        // items comes in groups of four: name, count, sales, unit cost. productPrice is sales
        // divided by count, so 30 for 3 gives 10 each. productCode is the category followed by the
        // name.
        JsonArray a = new JsonArray();
        for (int i = 0; i < items.length; i += 4) {
            a.add(J.obj("productCode", category + items[i], "productName", items[i], "categoryName", category, "num", items[i + 1],
                    "productPrice", ((Number) items[i + 2]).doubleValue() / ((Number) items[i + 1]).doubleValue(), "costAvgPrice", items[i + 3]));
        }
        // nanoTime gives each order a distinct number. isCheckOut is 1 for paid and 2 for
        // refunded. ts is J.today0() moved back daysAgo times J.DAY, plus one hour (3600000 ms).
        JsonObject o = J.obj("merchantCode", "M001", "orderNumber", "O" + System.nanoTime(), "orderType", "offline", "sourceCode", "cashier",
                "payType", "cashier", "isCheckOut", refunded ? 2 : 1, "ts", J.today0() - daysAgo * J.DAY + 3600000, "items", a);
        // OrderApi.fill completes the order before it is returned for seeding.
        OrderApi.fill(o);
        return o;
    }

    /**
     * Picks a category in the drawer that llType opens, once the first (unfiltered) list has come, so that
     * it cannot replace the chosen one. The drawer lists the categories known when it opens, and they come
     * in an answer of their own: until it lists the name, a tap beside it closes it and it opens again.
     */
    private static void chooseCategory(Activity a, String name) {
        AppTestSupport.waitFor(() -> rows(a).getChildCount() > 0);
        // waitFor runs this block again until it returns true. Each round clicks llType again and,
        // if the name is missing, taps the right edge (width - 1, y 100) to close the drawer.
        AppTestSupport.waitFor(() -> {
            click(a.findViewById(R.id.llType));
            if (AppTestSupport.find(screen(a), name) != null) {
                return true;
            }
            long t = SystemClock.uptimeMillis();
            screen(a).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, screen(a).getWidth() - 1, 100, 0));
            return false;
        });
        // The tap happens only once the drawer lists the name.
        tap(screen(a), name);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Pulls the list up at its end, which asks for the next page. */
    private static void loadMore(Activity a) {
        View refresh = a.findViewById(R.id.refreshLayout);
        // Scrolls to the last item and idles, so the refresh layout sees the list at its end
        // before the drag.
        rows(a).scrollToPosition(rows(a).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // A downward y path from 600 to 200 with event times one millisecond apart drags the
        // finger up. The up event at t + 9 ends the pull-up.
        int[] ys = {600, 580, 400, 200};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, 100, ys[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    private static Set<String> names(Activity a) {
        Set<String> out = new HashSet<>();
        // Reads only the rows that are laid out, and the set drops repeated names.
        for (int i = 0; i < rows(a).getChildCount(); i++) {
            out.add(((TextView) rows(a).getChildAt(i).findViewById(R.id.tv_type_name)).getText().toString());
        }
        return out;
    }

    @Test
    public void todaysProfitByCategoryAndSearchWithServerSalesTotal() {
        category("利润今日类", "利润今日类");
        seed("order", order("利润今日类", 0, false, "测试利润甲", 3, 30, 4, "测试利润乙", 2, 10, 2),
                order("利润今日类", 0, true, "测试利润甲", 1, 10, 4), order("利润今日类", 1, false, "测试利润乙", 5, 25, 2));
        TodayProfitAnalysisActivity a = open("今日利润分析", TodayProfitAnalysisActivity.class);
        chooseCategory(a, "利润今日类");
        // Only today's paid order counts. The refunded order and yesterday's order are left out.
        AppTestSupport.waitFor(() -> names(a).equals(Set.of("测试利润甲", "测试利润乙")));
        // Count 3 + 2 = 5, sales 30 + 10 = 40, cost 3·4 + 2·2 = 16, so gross profit is 40 − 16 =
        // 24, and 24 / 40 gives 60%.
        assertEquals("5", text(a, R.id.tvSaleCount));
        assertEquals("40", text(a, R.id.tvSalePrice));
        assertEquals("24", text(a, R.id.tvGrossProfitPrice));
        assertEquals("60%", text(a, R.id.tvGrossProfitPer));

        EditText search = a.findViewById(R.id.etTypeName);
        search.setText("测试利润乙");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppTestSupport.waitFor(() -> names(a).equals(Set.of("测试利润乙")));
        // With only item 乙 left: sales 10 and cost 2·2 = 4, so the row shows a gross profit of 6.
        assertEquals("10", text(a, R.id.tvSalePrice));
        waitText(rows(a), "毛利润：6");
    }

    @Test
    public void todaysLoadMoreBringsTheNextPage() {
        category("利润分页类", "利润分页类");
        // 25 items each sold once at no cost, with sales falling from 100 to 76, so names and
        // totals differ from item to item.
        Object[] items = new Object[25 * 4];
        for (int i = 0; i < 25; i++) {
            items[i * 4] = "分页品" + i;
            items[i * 4 + 1] = 1;
            items[i * 4 + 2] = 100 - i;
            items[i * 4 + 3] = 0;
        }
        seed("order", order("利润分页类", 0, false, items));
        TodayProfitAnalysisActivity a = open("今日利润分析", TodayProfitAnalysisActivity.class);
        chooseCategory(a, "利润分页类");
        // the category's first page: its sales total (100 + 99 + ... + 76) is not that of the unfiltered list
        AppTestSupport.waitFor(() -> text(a, R.id.tvSalePrice).equals("2200") && rows(a).getAdapter().getItemCount() == 20);
        loadMore(a);
        AppTestSupport.waitFor(() -> rows(a).getAdapter().getItemCount() == 25);
        // Scrolling to the last item lays out its row, so names() can see it.
        rows(a).scrollToPosition(24);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, names(a).contains("分页品24"));
    }

    @Test
    public void pastProfitCoversTheDatesAndTotalsEveryRowShown() {
        category("利润往期类", "利润往期类");
        // 12 items, each 2 sold at unit cost 5 (cost 10 per item), with sales from 50 down to 39.
        Object[] items = new Object[12 * 4];
        for (int i = 0; i < 12; i++) {
            items[i * 4] = "往期品" + i;
            items[i * 4 + 1] = 2;
            items[i * 4 + 2] = 50 - i;
            items[i * 4 + 3] = 5;
        }
        // The item from three days ago lies outside the screen's first date range, so it is left
        // out until the start date moves back.
        seed("order", order("利润往期类", 1, false, items), order("利润往期类", 3, false, "往期早品", 1, 80, 10));
        ProfitAnalysisActivity a = open("往期利润分析", ProfitAnalysisActivity.class);
        chooseCategory(a, "利润往期类");
        AppTestSupport.waitFor(() -> names(a).size() == 10 && names(a).stream().allMatch(n -> n.startsWith("往期品")));
        // The first page holds 10 rows: count 10·2 = 20, sales 455, cost 10·10 = 100, so gross
        // profit is 355.
        assertEquals("20", text(a, R.id.tvSaleCount));
        assertEquals("455", text(a, R.id.tvSalePrice)); // 50 + 49 + ... + 41
        assertEquals("355", text(a, R.id.tvGrossProfitPrice));
        loadMore(a);
        AppTestSupport.waitFor(() -> rows(a).getAdapter().getItemCount() == 12);
        // the totals cover every row shown, the earlier page's and 往期品10 and 往期品11
        assertEquals("24", text(a, R.id.tvSaleCount));
        // Items 10 and 11 add 40 + 39 = 79 to sales, giving 534. Count becomes 24, and cost 120
        // gives 414.
        assertEquals("534", text(a, R.id.tvSalePrice));
        assertEquals("414", text(a, R.id.tvGrossProfitPrice));

        click(a.findViewById(R.id.ll_start_time));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -3);
        // Picks a start date three days back in the picker that ll_start_time opens, so the range
        // now covers the older order.
        StockInTest.pick(start);
        AppTestSupport.waitFor(() -> names(a).contains("往期早品"));
        // The new range reloads from its first page, so 10 rows show, although the range now holds
        // 13 items.
        assertEquals(10, rows(a).getAdapter().getItemCount());
    }
}
