/*
 * Robolectric tests of the order detail screens. TodayOrderDetailsActivity, opened from the orders
 * tab, is checked for items, payment and member info, refunds with password and amount checks, a
 * remote discount, and the collapsed item list against the item history list. OrderDetailActivity
 * is checked when opened through its static start method. Orders are seeded with
 * OrdersTest.addOrder. openFromOrdersTab launches the intent the main screen started, and toast
 * waits for a toast's text and then clears the toast record so the next call cannot match a stale
 * one.
 */
package cn.lorrilia.aijia.newui.order;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.newui.order.OrdersTest.addOrder;
import static cn.lorrilia.aijia.newui.order.OrdersTest.await;
import static cn.lorrilia.aijia.newui.order.OrdersTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.order.detail.OrderDetailActivity;
import cn.lorrilia.aijia.newui.order.today.detail.TodayOrderDetailsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;
import stubs.server.StubServer;

/** O3: order detail from the orders tab, refund, remote discount; the simple OrderDetailActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OrderDetailTest {
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    /** Logs in, opens the orders tab and taps the row of the order at the given table. */
    static TodayOrderDetailsActivity openFromOrdersTab(String table) {
        // Index 2 selects the orders tab; the list loads asynchronously, so the row is awaited
        // before it is tapped.
        MainActivity main = OrdersTest.tab(2);
        View orders = OrdersTest.tabView(main, IOrderParentFragment.class);
        await(() -> shown(orders).contains(table));
        click(find(orders, table));
        // The intent main started is launched directly, and main is finished so only the detail
        // screen stays open.
        Intent intent = shadowOf(main).getNextStartedActivity();
        main.finish();
        return AppTestSupport.start(TodayOrderDetailsActivity.class, intent);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Waits for the toast with this text (the app's toasts show their text in their view). */
    static void toast(String text) {
        await(() -> ShadowToast.getLatestToast() != null && shown(ShadowToast.getLatestToast().getView()).contains(text));
        // Clearing the record means a later call with the same text waits for a new toast instead
        // of matching this one.
        ShadowToast.reset();
    }

    @Test
    public void paidOrderShowsItemsPaymentMemberAndIsRefunded() {
        StubServer server = AppTestSupport.server();
        // Items total 2 × 15 + 1 × 5 = 35, matching the member record's amount of 35 with 65
        // remaining.
        JsonObject order = addOrder(0, "offline", "memberCard", "详情桌D", "鸡翅", 2, 15, "可乐", 1, 5);
        server.db().add("consumeRecord", J.obj("merchantCode", "M001", "userCode", "U8", "userName", "赵六", "phone", "13612345678",
                "orderNumber", J.s(order, "orderNumber"), "amount", 35, "remaining", 65, "ts", J.today0() + 36000000L));
        // With return-amount verification stored as on, the refund first asks for the login
        // password.
        StoreHelper.instance(RuntimeEnvironment.getApplication()).saveReturnAmountVerify(true);
        TodayOrderDetailsActivity detail = openFromOrdersTab("详情桌D");
        View root = detail.getWindow().getDecorView();
        // Member and detail answers come on separate requests: wait for both.
        await(() -> shown(root).containsAll(List.of("赵六", "鸡翅")));
        // The member's phone is shown masked as 136****5678.
        assertTrue(shown(root).containsAll(List.of("鸡翅", "可乐", "数量：x2", "会员卡", "¥ 35", "136****5678", "¥ 65")));
        click(root.findViewById(R.id.tv_return));
        type(root, R.id.et_password, "000000");
        click(root.findViewById(R.id.tv_confirm));
        toast("密码输入错误，请重新输入");
        type(root, R.id.et_password, AppTestSupport.PASSWORD);
        click(root.findViewById(R.id.tv_confirm));
        // An empty amount gets its own message; 0, 35.5 (more than the 35 paid) and a lone dot are
        // all rejected as wrong amounts.
        for (String wrong : new String[]{"", "0", "35.5", "."}) {
            type(root, R.id.et_amount, wrong);
            click(root.findViewById(R.id.tv_confirm));
            toast(wrong.isEmpty() ? "请输入退款金额" : "退款金额错误");
        }
        // None of the rejected attempts reached the server's order row.
        assertEquals(0, J.d(order, "refundAmount"), 0);
        type(root, R.id.et_amount, "10");
        click(root.findViewById(R.id.tv_confirm));
        toast("退款成功");
        assertEquals(10, J.d(order, "refundAmount"), 0);
        // After the server accepts the refund of 10, the detail screen shows it in its return
        // amount field.
        await(() -> "¥ 10".equals(((TextView) root.findViewById(R.id.tvReturnAmount)).getText().toString()));
    }

    @Test
    public void unpaidOrderTakesARemoteDiscount() {
        StubServer server = AppTestSupport.server();
        // No pay type, so the order is unpaid and shows the discount button but no refund button.
        JsonObject order = addOrder(0, "offline", null, "优惠桌D", "羊排", 1, 100);
        TodayOrderDetailsActivity detail = openFromOrdersTab("优惠桌D");
        View root = detail.getWindow().getDecorView();
        await(() -> root.findViewById(R.id.btnOrderDiscount).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.tv_return).getVisibility());
        click(root.findViewById(R.id.btnOrderDiscount));
        assertTrue(shown(root).containsAll(List.of("远程优惠", J.s(order, "tableCode"), "100.0")));
        click(root.findViewById(R.id.tv_sumbit));
        toast("请输入折扣后金额");
        // A lone dot counts as no amount, the same as an empty field.
        type(root, R.id.etSalePrice, ".");
        click(root.findViewById(R.id.tv_sumbit));
        toast("请输入折扣后金额");
        type(root, R.id.etSalePrice, "80");
        click(root.findViewById(R.id.tv_sumbit));
        toast("提交成功");
        // The server stores an APP减免 discount of 80 and also sets the order's own sumToPay to 80.
        JsonObject discount = server.db().one("orderDiscount", "orderNumber", J.s(order, "orderNumber"));
        assertEquals("APP减免", J.s(discount, "discountName"));
        assertEquals(80, J.d(discount, "sumToPay"), 0);
        assertEquals(80, J.d(order, "sumToPay"), 0);
        await(() -> root.findViewById(R.id.cvDiscountInfo).getVisibility() == View.VISIBLE);
        assertEquals("80.0", ((TextView) root.findViewById(R.id.tvDiscountPrice)).getText().toString());
        // The info card shows the discounted 80.0 next to the original 100.0.
        assertEquals("100.0", ((TextView) root.findViewById(R.id.tvOrderPrice)).getText().toString());
    }

    @Test
    public void detailShowsTheItemListOfItsOrderTypeFiveAtFirst() {
        StubServer server = AppTestSupport.server();
        JsonObject order = addOrder(0, "offline", "cashier", "多菜桌D", "菜1", 1, 1, "菜2", 1, 1, "菜3", 1, 1, "菜4", 1, 1, "菜5", 1, 1, "菜6", 1, 1);
        // The current handler is wrapped to add one history item, and is put back in finally so
        // other tests see the plain answer.
        StubServer.Handler old = server.handlers.get("merchantOrder/queryMerchantOrderDetails");
        server.on("merchantOrder/queryMerchantOrderDetails", req -> {
            JsonObject v = (JsonObject) old.handle(req);
            JsonArray history = new JsonArray();
            history.add(J.obj("productName", "往日菜", "num", 1, "payPrice", 9, "practicesJson", ""));
            v.add("merchantOrderItemHistoryList", history);
            return v;
        });
        try {
            TodayOrderDetailsActivity today = openFromOrdersTab("多菜桌D");
            View root = today.getWindow().getDecorView();
            await(() -> shown(root).contains("菜5"));
            // Only the first five items show at first; the sixth and the history list stay hidden.
            assertFalse(shown(root).contains("菜6") || shown(root).contains("往日菜"));
            click(root.findViewById(R.id.llMoreCommodity));
            assertTrue(shown(root).containsAll(List.of("菜6", "取消查看")));
            // order_type 1 is expected to show the history list and none of the order's current
            // items.
            Intent intent = new Intent(today, TodayOrderDetailsActivity.class).putExtra("order_number", J.s(order, "orderNumber")).putExtra("order_type", 1);
            today.finish();
            View other = AppTestSupport.start(TodayOrderDetailsActivity.class, intent).getWindow().getDecorView();
            await(() -> shown(other).contains("往日菜"));
            assertFalse(shown(other).contains("菜1"));
        } finally {
            server.on("merchantOrder/queryMerchantOrderDetails", old);
        }
    }

    @Test
    public void simpleDetailOpensAsItsStartMethodSays() {
        // One 豆花 line of 3 × 4, shown as x3.0 and ¥ 12.
        JsonObject order = addOrder(1, "offline", "cashier", "简单桌D", "豆花", 3, 4);
        MainActivity main = OrdersTest.tab(0);
        // Both time types must open the same detail with the same content.
        for (int timeType : new int[]{0, 1}) {
            OrderDetailActivity.start(main, J.s(order, "orderNumber"), timeType);
            View root = AppTestSupport.next(main, OrderDetailActivity.class).getWindow().getDecorView();
            await(() -> shown(root).contains("豆花"));
            assertTrue(shown(root).containsAll(List.of(J.s(order, "orderNumber"), "x3.0", "¥ 12")));
        }
    }
}
