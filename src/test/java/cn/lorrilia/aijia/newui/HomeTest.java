/*
 * Tests both home dashboards and the screens they open against the stub server. Before each test
 * the server's order table is emptied and refilled with a known set of paid orders, and afterwards
 * it is restored. order() builds each row at 01:00 of a given day and keeps a copy in orders.
 * sum() totals those copies for M001 over a date span, so month and custom totals are worked out
 * from the dates the screen itself shows. collect() walks a view tree to find picker wheels,
 * buttons or popup rows.
 */
package cn.lorrilia.aijia.newui;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.login;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.MainActivityTest.fragment;
import static cn.lorrilia.aijia.newui.MainActivityTest.frames;
import static cn.lorrilia.aijia.newui.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.alex.base.GeneralFragmentContainerActivity;
import cn.lorrilia.aijia.newui.home.IHomeFragment;
import cn.lorrilia.aijia.newui.home.NewHomeFragment;
import cn.lorrilia.aijia.newui.home.form.BusinessFormActivity;
import cn.lorrilia.aijia.newui.home.ledger.RealTimeLedgerActivity;
import cn.lorrilia.aijia.newui.mine.inventory_query.InvenrotyQueryActivity;
import cn.lorrilia.aijia.newui.order.IMemberOrderFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.J;
import stubs.server.StubServer;

/** H1-H3, H5, H6: both home dashboards, "more" popup, business report, real-time ledger. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Milliseconds in a day, 24 × 60 × 60 × 1000, used for whole-day shifts from today0.
     */
    private static final long DAY = 86400000L;
    private StubServer server;
    /**
     * The order table as it stood before setUp cleared it; tearDown puts these rows back so other
     * test classes find the server unchanged.
     */
    private List<JsonObject> seedOrders;
    /**
     * Only the orders this test added, the input of sum(); the seeded rows never enter it.
     */
    private final List<JsonObject> orders = new ArrayList<>();
    /**
     * Local midnight that starts today, in the default time zone, the same zone day() parses in,
     * so both sides of each range comparison agree.
     */
    private long today0;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetApp();
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today0 = c.getTimeInMillis();
        // A copy, so the saved rows survive the clear() on the next line.
        seedOrders = new ArrayList<>(server.db().table("order"));
        server.db().table("order").clear();
        // M001 then has today 100 + 50.5 = 150.5 in two orders, yesterday 30, seven days back 20,
        // eight days back 1000 and 400 days back 5000; M002 has 77 today. The seven-day view takes
        // 30 + 20 = 50, and an eight-day custom start adds the 1000.
        order("M001", 0, 100, "cashier");
        order("M001", 0, 50.5, "wechat");
        order("M001", 1, 30, "alipay");
        order("M001", 7, 20, "cashier");
        order("M001", 8, 1000, "cashier");
        order("M001", 400, 5000, "cashier");
        order("M002", 0, 77, "cashier");
    }

    @After
    public void tearDown() {
        // Cleared first so rows a test added itself do not stay beside the restored ones.
        server.db().table("order").clear();
        server.db().table("order").addAll(seedOrders);
    }

    /** A paid order of the day daysAgo, at 01:00, as the order table holds it. */
    private void order(String merchant, int daysAgo, double paid, String payType) {
        // The multiplication with DAY makes daysAgo long, so offsets like 400 days do not overflow
        // int. The extra 3600000 ms places the order at 01:00 of its day.
        long ts = today0 - daysAgo * DAY + 3600000L;
        // Pairs of pay type and the paid field that type fills, read two at a time by the loop
        // below.
        String[] field = {"cashier", "cashPaid", "wechat", "wechatPaid", "alipay", "aliPaid", "memberCard", "memberCardPaid"};
        JsonObject o = J.obj("merchantCode", merchant, "orderNumber", "T" + server.db().next(), "ts", ts, "orderDt", ts,
                "isCheckOut", 1, "payType", payType, "sumPaid", paid, "orderMenuCount", 1, "refundAmount", 0,
                "orderType", "online", "items", new JsonArray());
        // Only the field paired with payType gets the amount. For example, wechat with 50.5 gives
        // wechatPaid 50.5 and 0 for cashPaid, aliPaid and memberCardPaid. A type not in the list
        // leaves all four at 0.
        for (int i = 0; i < field.length; i += 2) {
            o.addProperty(field[i + 1], payType.equals(field[i]) ? paid : 0);
        }
        orders.add(o);
        server.db().table("order").add(o);
    }

    /** Takings of M001's test orders from the start of day "from" to the end of day "to". */
    private String sum(long from, long to) {
        double total = 0;
        for (JsonObject o : orders) {
            long ts = J.l(o, "ts");
            // to is the start of the last day, so the bound to + DAY takes in that whole day; M002
            // rows are left out.
            if ("M001".equals(J.s(o, "merchantCode")) && ts >= from && ts < to + DAY) {
                total += J.d(o, "sumPaid");
            }
        }
        // The pattern #.## rounds to two places and drops trailing zeros, so 100.0 prints as 100
        // and 1200.5 as 1200.5, the form tv_amount is compared in.
        return new java.text.DecimalFormat("#.##").format(total);
    }

    private long day(String yyyyMMdd) throws Exception {
        // Parsed in the default time zone, this gives that day's local midnight.
        return new SimpleDateFormat("yyyy-MM-dd").parse(yyyyMMdd).getTime();
    }

    @Test
    public void newHomeShowsTodayWeekBarsAndPeriodTotals() throws Exception {
        MainActivity main = login();
        View home = fragment(main, NewHomeFragment.class).getView();
        // Today's M001 takings, 100 + 50.5; the figure arrives asynchronously, hence waitFor
        // before the plain assertions.
        waitFor(() -> "150.5".equals(text(home, R.id.tv_cur_amount)));
        assertEquals("2", text(home, R.id.tv_deal_count));
        // setUp adds no memberCard orders, so the member card figure is zero.
        assertEquals("0.0", text(home, R.id.tv_member_card_amount));
        RecyclerView bars = home.findViewById(R.id.rv_bar_chart);
        waitFor(() -> bars.getAdapter().getItemCount() == 7);
        assertEquals("100", text(home, R.id.tv_bar_chart_total));
        // Two rows, today's two M001 orders; the M002 order and earlier days stay out.
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_real_time_ledger)).getAdapter().getItemCount() == 2);

        // 7 days: the seven days before today (30 yesterday + 20 a week ago), not today.
        click(home.findViewById(R.id.tv_week));
        waitFor(() -> "50".equals(text(home, R.id.tv_amount)));
        assertEquals("2", text(home, R.id.tv_query_count));
        click(home.findViewById(R.id.tv_month));
        // The month's bounds come from the dates the screen shows, so the expected total does not
        // depend on the day the test runs.
        long month0 = day(text(home, R.id.tv_start_date));
        String month = sum(month0, day(text(home, R.id.tv_end_date)));
        waitFor(() -> month.equals(text(home, R.id.tv_amount)));
        click(home.findViewById(R.id.tv_data_sheet));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rv_data_sheet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_chart).getVisibility());

        // Custom: the whole year, then a start date picked 8 days back takes in the 1000.
        click(home.findViewById(R.id.tv_custom));
        // As for the month, the year's expected sum is computed from the bounds shown on screen.
        String year = sum(day(text(home, R.id.tv_start_date)), day(text(home, R.id.tv_end_date)));
        waitFor(() -> year.equals(text(home, R.id.tv_amount)));
        click(home.findViewById(R.id.llStartDate));
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(today0 - 8 * DAY);
        List<NumberPicker> wheels = new ArrayList<>();
        // collect walks depth first, so the wheels come in layout order, taken here as year, month
        // and day.
        collect(picker.getWindow().getDecorView(), NumberPicker.class, wheels);
        wheels.get(0).setValue(start.get(Calendar.YEAR));
        // Calendar months count from 0, the wheel from 1.
        wheels.get(1).setValue(start.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(start.get(Calendar.DAY_OF_MONTH));
        List<TextView> buttons = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), TextView.class, buttons);
        for (TextView b : buttons) {
            // Clicks every TextView in the dialog labelled 确定, the picker's confirm button.
            if ("确定".contentEquals(b.getText())) {
                click(b);
            }
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(start.getTime()), text(home, R.id.tv_start_date));
        String custom = sum(today0 - 8 * DAY, day(text(home, R.id.tv_end_date)));
        waitFor(() -> custom.equals(text(home, R.id.tv_amount)));
        // From eight days back through today: 1000 + 20 + 30 + 100 + 50.5 = 1200.5.
        assertEquals("1200.5", custom);
    }

    private static <T> void collect(View v, Class<T> type, List<T> out) {
        // Pre-order: a matching view is added before its children, and the children in index
        // order.
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }

    @Test
    public void oldHomeShowsDayFiguresOtherDaysAndTrend() {
        StoreHelper.instance(RuntimeEnvironment.getApplication()).saveSwitchVersion(true);
        // An extra 25 today by member card, on top of setUp's orders.
        order("M001", 0, 25, "memberCard");
        MainActivity main = login();
        View home = fragment(main, IHomeFragment.class).getView();
        // The old home's takings for today: 150.5 + 25 = 175.5.
        waitFor(() -> "175.5".equals(text(home, R.id.tv_ying_ye_e)));
        assertEquals("25.0", text(home, R.id.tv_member_card_amount));
        waitFor(() -> "营业总流水：175.5元".equals(text(home, R.id.tv_ying_ye_zong_liu_shui)));
        click(home.findViewById(R.id.iv_prev_day));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(today0 - DAY)), text(home, R.id.tv_date));
        waitFor(() -> "30.0".equals(text(home, R.id.tv_ying_ye_e)));
        click(home.findViewById(R.id.rb_week));
        // 205.5 = 175.5 today + 30 yesterday; the 20 from seven days back and the 1000 from eight
        // are not counted.
        waitFor(() -> "营业总流水：205.5元".equals(text(home, R.id.tv_ying_ye_zong_liu_shui)));
    }

    @Test
    public void storeSwitchReloadsHomeWithTheOtherStoresFigures() {
        MainActivity main = login();
        View home = fragment(main, NewHomeFragment.class).getView();
        waitFor(() -> "150.5".equals(text(home, R.id.tv_cur_amount)));
        RecyclerView stores = main.findViewById(R.id.rv_store_list);
        waitFor(() -> stores.getAdapter().getItemCount() == 2);
        // Lets the store list lay out, so that position 1 has a view holder to click.
        frames();
        click(stores.findViewHolderForAdapterPosition(1).itemView);
        // Position 1 is the second store, M002, whose only order today is 77.
        waitFor(() -> "77".equals(text(home, R.id.tv_cur_amount)));
        assertEquals("示例餐厅(二店)", text(home, R.id.tv_title));
    }

    @Test
    public void morePopupListsTheStoredHomeMenuAndOpensItsScreens() {
        MainActivity main = login();
        View home = fragment(main, NewHomeFragment.class).getView();
        click(home.findViewById(R.id.iv_switch_store));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("扫码入库", "品项录入", "库存查询")));
        List<TextView> rows = new ArrayList<>();
        collect(main.getWindow().getDecorView(), TextView.class, rows);
        for (TextView row : rows) {
            // The id check keeps only the popup's rows; the click goes to the row's parent rather
            // than to the label.
            if ("库存查询".contentEquals(row.getText()) && row.getId() == R.id.tvContent) {
                click((View) row.getParent());
            }
        }
        AppTestSupport.next(main, InvenrotyQueryActivity.class);
    }

    @Test
    public void memberOrderShortcutOpensTheFragmentHost() {
        MainActivity main = login();
        click(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.ll_member_recharge));
        GeneralFragmentContainerActivity host = AppTestSupport.next(main, GeneralFragmentContainerActivity.class);
        assertEquals("会员订单", text(host.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(host.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof IMemberOrderFragment);
    }

    @Test
    public void businessReportShowsTodayAndSevenDays() {
        MainActivity main = login();
        click(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.fl_business_form));
        BusinessFormActivity form = AppTestSupport.next(main, BusinessFormActivity.class);
        // The report repeats the dashboard's figures: 150.5 today, then 50 in 2 orders over the
        // seven days before today.
        waitFor(() -> "150.5".equals(text(form.getWindow().getDecorView(), R.id.tv_amount)));
        click(form.findViewById(R.id.tv_week));
        waitFor(() -> "50".equals(text(form.getWindow().getDecorView(), R.id.tv_amount)));
        assertEquals("2", text(form.getWindow().getDecorView(), R.id.tv_query_count));
    }

    @Test
    public void realTimeLedgerListsTodaysOrdersPageByPage() {
        // With setUp's two, today has 22 M001 orders, so a first page of 20 leaves 2 for the next
        // load.
        for (int i = 0; i < 20; i++) {
            order("M001", 0, 1, "cashier");
        }
        MainActivity main = login();
        click(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.fl_real_time_ledger));
        RealTimeLedgerActivity ledger = AppTestSupport.next(main, RealTimeLedgerActivity.class);
        RecyclerView list = ledger.findViewById(R.id.recyclerView);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 20);
        // Scrolling to the end of the loaded rows and running frames triggers the next page.
        list.scrollToPosition(20);
        frames();
        waitFor(() -> adapter.getData().size() == 22);
    }
}
