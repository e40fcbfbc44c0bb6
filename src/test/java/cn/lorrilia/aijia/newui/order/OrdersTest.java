/*
 * Drives the orders screens in Robolectric against the stub server. addOrder seeds order records,
 * tab logs in and picks a bottom tab, tabView and page find the fragment views to read, and await
 * pumps the main looper until a condition on the shown texts holds. pickDate works the date dialog
 * and pullUp fakes a drag to load more. Each test seeds data first, then navigates, then asserts
 * on texts or on the intents the screens started.
 */
package cn.lorrilia.aijia.newui.order;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.base.GeneralFragmentContainerActivity;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.order.today.detail.TodayOrderDetailsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.J;
import stubs.server.OrderApi;
import stubs.server.StubServer;

/** O2: the orders tab (today, online, offline, range lists over a chosen range) and member orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrdersTest {
    /**
     * Bumped once per addOrder and never reset, so each order gets its own number, table code and
     * timestamp offset, even across tests.
     */
    static int seq;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    /** Logs in on the launcher screen and taps bottom tab index of the main screen. */
    public static MainActivity tab(int index) {
        MainActivity main = AppTestSupport.login();
        // The tab buttons are the children of bottom_tab's first child; in these tests index 2
        // brings up the orders fragment.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0)).getChildAt(index));
        return main;
    }

    /**
     * A paid (or unpaid: payType null) order of store M001 on the server, daysAgo days back after
     * 23:00 (newest of its day), with items given as name, num, price.
     */
    public static JsonObject addOrder(int daysAgo, String orderType, String payType, String table, Object... items) {
        // Order number from the counter plus the clock's last five digits, e.g. seq 3 at uptime
        // 1234567 ms gives "T7334567".
        String number = "T7" + (++seq) + SystemClock.uptimeMillis() % 100000;
        JsonArray list = new JsonArray();
        // Items come in triples (name, num, price), so items.length must be a multiple of three or
        // items[i + 2] runs past the end; the product code is "P" plus the name.
        for (int i = 0; i < items.length; i += 3) {
            list.add(J.obj("productCode", "P" + items[i], "productName", items[i], "num", items[i + 1], "productPrice", items[i + 2]));
        }
        // A null payType gives an order with isCheckOut 0 and an empty payType. The timestamp adds
        // 82800000 ms (23 h) and seq seconds, so of two orders seeded for one day the later one is
        // newer.
        JsonObject o = J.obj("merchantCode", "M001", "merchantName", "示例餐厅(一店)", "orderNumber", number, "orderType", orderType,
                "sourceCode", "cashier", "isCheckOut", payType == null ? 0 : 1, "payType", payType == null ? "" : payType,
                "tableName", table, "tableCode", "TC" + seq, "ts", J.today0() - daysAgo * J.DAY + 82800000L + seq * 1000L, "items", list);
        OrderApi.fill(o);
        // The stored record is returned so tests can read its orderNumber back.
        return AppTestSupport.server().db().add("order", o);
    }

    static void idle() {
        // Runs only the main-looper tasks due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the condition, running the frames (layout of lists) meanwhile. */
    public static void await(BooleanSupplier condition) {
        AppTestSupport.waitFor(() -> {
            // Each check first moves the main looper's clock on by 20 ms, so delayed posts such as
            // list layout run between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    public static List<String> shown(View root) {
        return AppTestSupport.texts(root);
    }

    /** The view of the main screen's tab fragment of the given type. */
    public static View tabView(MainActivity main, Class<? extends Fragment> type) {
        // Takes the first fragment of the type that the manager holds; if there is none, an
        // AssertionError names the type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of page index of the ViewPager under root, after selecting it. */
    static View page(View root, int index) {
        ViewPager pager = root.findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        // idle lets the selection and its fragment transactions run before the adapter is asked
        // for that page's fragment.
        idle();
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        return f.getView();
    }

    /** Picks the date daysAgo days back in the picker that the tap on v opens. */
    static void pickDate(View v, int daysAgo) {
        click(v);
        // The click is expected to have shown the picker as the newest dialog.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker, wheels);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -daysAgo);
        // The first three wheels found, in layout order, are taken as year, month and day.
        // Calendar months count from 0, so January (0) is set as 1.
        wheels.get(0).setValue(c.get(Calendar.YEAR));
        wheels.get(1).setValue(c.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(c.get(Calendar.DAY_OF_MONTH));
        click(find(picker, "确定"));
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        }
        // Depth-first, parent before children, so the wheels keep their on-screen order; the
        // instanceof test in the loop condition stops at leaves.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A finger pulling the refresh layout up by 300 px: load more. */
    public static void pullUp(View layout) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() - 10;
        // Each row is an action and an upward offset: down 10 px above the bottom edge, moves to
        // 100 and then 300 px higher, up at 300.
        for (float[] m : new float[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            // Every event carries the same down and event time t; each is recycled once the layout
            // has handled it.
            MotionEvent e = MotionEvent.obtain(t, t, (int) m[0], x, y - m[1], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    @Test
    public void ordersTabListsTodaysOrdersAndOpensTheDetail() {
        JsonObject order = addOrder(0, "offline", "wechat", "测试桌O2", "酸菜鱼", 1, 58);
        MainActivity main = tab(2);
        View orders = tabView(main, IOrderParentFragment.class);
        await(() -> shown(orders).contains("测试桌O2"));
        assertTrue(shown(orders).containsAll(List.of("今日订单", "线上订单", "线下订单", "全部订单", "酸菜鱼", "桌台：测试桌O2")));
        click(find(orders, "测试桌O2"));
        View all = page(orders, 3);
        await(() -> shown(all).contains("+58"));
        click(find(all, "+58"));
        // Two taps started two detail activities, first from today's list and then from the
        // all-orders page. Both intents are checked in that order for this order's number and
        // order_type 0.
        for (int i = 0; i < 2; i++) {
            Intent detail = shadowOf(main).getNextStartedActivity();
            assertEquals(TodayOrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals(J.s(order, "orderNumber"), detail.getStringExtra("order_number"));
            assertEquals(0, detail.getIntExtra("order_type", -1));
        }
    }

    @Test
    public void aChosenRangeReachesTheOnlineOfflineAndRangeLists() {
        // Two orders three days back, one of each kind, plus one nine days back that the chosen
        // range must leave out.
        addOrder(3, "online", "alipay", "线上桌R", "小龙虾", 1, 88);
        addOrder(3, "offline", "cashier", "线下桌R", "烤鱼", 1, 61.7);
        addOrder(9, "offline", "cashier", "旧桌R", "烤鱼", 1, 17.6);
        MainActivity main = tab(2);
        View orders = tabView(main, IOrderParentFragment.class);
        View online = page(orders, 1);
        // Waiting for the progress bar to go keeps the absence check below from passing only
        // because loading had not finished.
        await(() -> online.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertFalse(shown(online).contains("线上桌R"));
        // A range from five to two days back takes in the three-day-old orders but not the
        // nine-day-old one.
        pickDate(orders.findViewById(R.id.ll_choose_start_time), 5);
        pickDate(orders.findViewById(R.id.ll_choose_end_time), 2);
        // The page view is fetched again after the range change rather than reusing online.
        View online5 = page(orders, 1);
        await(() -> shown(online5).contains("线上桌R"));
        assertFalse(shown(online5).contains("线下桌R"));
        View offline = page(orders, 2);
        await(() -> shown(offline).contains("线下桌R"));
        assertFalse(shown(offline).contains("线上桌R") || shown(offline).contains("旧桌R"));
        View range = page(orders, 3);
        // The all-orders page is checked by amount: 61.7 lies in range, while 17.6 (nine days
        // back) does not.
        await(() -> shown(range).contains("+61.7"));
        assertFalse(shown(range).contains("+17.6"));
    }

    @Test
    public void memberOrdersOpenOnTheRecordsTheShortcutAsksFor() {
        StubServer server = AppTestSupport.server();
        JsonObject order = addOrder(0, "offline", "memberCard", "会员桌", "牛排", 1, 98);
        // Consume and top-up records for member U7; the consume record points at the seeded
        // order's number.
        server.db().add("consumeRecord", J.obj("merchantCode", "M001", "userCode", "U7", "userName", "王五", "phone", "13712345678",
                "orderNumber", J.s(order, "orderNumber"), "amount", 98, "remaining", 2, "consumeMerchantName", "示例餐厅(一店)", "ts", J.today0() + 3600000L, "t7", true));
        server.db().add("storedRecord", J.obj("merchantCode", "M001", "userCode", "U7", "userName", "王五", "amount", 100, "remaining", 100,
                "merchantName", "示例餐厅(一店)", "ts", J.today0() + 1800000L, "t7", true));
        MainActivity main = tab(0);
        // For 136 the screen must show the consume row, for 153 the top-up row; only the tap on
        // the consume row is checked.
        for (int type : new int[]{136, 153}) {
            GeneralFragmentContainerActivity.start(main, IMemberOrderFragment.class, "会员订单", IMemberOrderFragment.createDataBundle(type));
            Activity host = AppTestSupport.next(main, GeneralFragmentContainerActivity.class);
            View root = host.getWindow().getDecorView();
            String row = type == 136 ? "消费：-98.0  余额：2.0" : "充值：+100.0  余额：100.0";
            await(() -> shown(root).contains(row));
            if (type == 136) {
                // The phone 13712345678 is shown masked as 137****5678 after the name.
                assertTrue(shown(root).contains("王五(137****5678)"));
                click(find(root, row));
                Intent detail = shadowOf(host).getNextStartedActivity();
                assertEquals(J.s(order, "orderNumber"), detail.getStringExtra("order_number"));
                assertEquals("U7", detail.getStringExtra("member_code"));
                // A detail opened from a member row carries the member code and order_type 2,
                // where the orders tab gave 0.
                assertEquals(2, detail.getIntExtra("order_type", -1));
            }
        }
    }

    @Test
    public void aFailedLoadMoreEndsTheFooter() {
        StubServer server = AppTestSupport.server();
        MainActivity main = tab(2);
        View orders = tabView(main, IOrderParentFragment.class);
        View online = page(orders, 1);
        // The first page must settle with the load-more footer showing before the handler is
        // swapped.
        await(() -> shown(online).contains("上拉加载更多") && online.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        StubServer.Handler list = server.handlers.get("merchantOrder/list/orderItem");
        server.on("merchantOrder/list/orderItem", req -> {
            // From here every list request fails with this message.
            throw new StubServer.Fail("网络繁忙");
        });
        try {
            pullUp(online.findViewById(R.id.sr_refresh));
            // Right after the pull the footer reads loading; after the failure it must return to
            // the load-more text.
            assertTrue(shown(online).contains("正在加载..."));
            await(() -> shown(online).contains("上拉加载更多"));
        } finally {
            // Puts the saved handler back even when an assertion fails, so the failing one does
            // not stay registered after this test.
            server.on("merchantOrder/list/orderItem", list);
        }
    }
}
