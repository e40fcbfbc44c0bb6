/*
 * Robolectric tests of stock-in bills and the stock details screen, built on GoodsManageTest's
 * helpers that seed stub-server rows, open screens from the 我的 tab and tap through dialogs. Each
 * test seeds its own category, products and bills under codes used by no other test (TS1, TS2,
 * TS3), because there is no per-test reset here and the server db is shared. The first two tests
 * load a draft bill, add goods, save and audit it, then read product stock back from the server.
 * The third seeds sales orders and reads them on the today and earlier tabs, using pick and
 * collect to set the date picker's wheels.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.tap;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.category;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.child;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.db;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.dialog;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.open;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.product;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.result;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.row;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.screen;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.seed;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.showing;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.type;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.net.NetWorkUtils;
import cn.lorrilia.aijia.net.ParamsUtils;
import cn.lorrilia.aijia.net.expection.ApiException;
import cn.lorrilia.aijia.net.response.ResponseTransFormer;
import cn.lorrilia.aijia.newui.mine.bean.StockInBean;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.StockInActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.add.StockAddGoodActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.StockDetailsQueryActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.stock_in.details.before.HistoryStockDetailFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.observers.TestObserver;

import java.util.Calendar;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.J;
import stubs.server.OrderApi;

/** G4: stock-in bills (draft, audit) and the stock detail tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class StockInTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * Reads the product row's current stock from the server db as a double.
     */
    private static double stock(String code) {
        return J.d(db().one("product", "productCode", code), "stock");
    }

    /** A GoodsInfoDialog asking count and price: fills them and confirms. */
    private static void count(String num, String price) {
        type(dialog(), R.id.et_purchase_number, num);
        if (price != null) {
            type(dialog(), R.id.et_purchase_price, price);
        }
        tap(dialog(), "确定");
    }

    @Test
    public void lastDraftLoadsGoodsAreAddedThenSavedAndAudited() {
        category("TS1", "测试入库类");
        // The last product argument is the starting stock: the audit later takes TS1-0 from 10 to
        // 18 and TS1-1 from 20 to 22.
        seed("product", product("TS1-0", "测试入库甲", "TS1", 10, 10), product("TS1-1", "测试入库乙", "TS1", 4, 20));
        JsonArray lines = new JsonArray();
        lines.add(J.obj("productCode", "TS1-0", "productName", "测试入库甲", "num", 3, "purchasePrice", 5));
        // Status "0" makes this an unaudited draft, which the stock-in screen loads on open.
        seed("enterBill", J.obj("enterBillCode", "TSB1", "companyCode", "M001", "contactOrganName", "测试供应商", "hander", "测试经手人",
                "status", "0", "ts", System.currentTimeMillis(), "purchaseEnterBillDetailList", lines));
        StockInActivity a = open("扫码入库", StockInActivity.class);
        waitText(screen(a), "测试入库甲");
        assertEquals("测试供应商", ((EditText) a.findViewById(R.id.et_supplier)).getText().toString());
        // tv_purchase stays clickable while the loaded bill is still a draft.
        assertTrue(a.findViewById(R.id.tv_purchase).isClickable());

        // by search: 5 more of the same product at 6.0 merge into its line
        tap(screen(a), "搜索添加");
        StockAddGoodActivity add = child(a, StockAddGoodActivity.class);
        type(screen(add), R.id.etSearch, "测试入库甲");
        click(add.findViewById(R.id.imgSearch));
        waitText(screen(add), "库存：10.0");
        click(row(screen(add), "测试入库甲"));
        count("5", "6");
        // The second pick of the same product with count 1 does not add to the line: the selection
        // counter stays at 1 and the line ends at 8.0, the draft's 3 plus 5.
        click(row(screen(add), "测试入库甲"));
        count("1", "6");
        assertEquals("已选择(1)", ((TextView) add.findViewById(R.id.tvSelected)).getText().toString());
        click(add.findViewById(R.id.tvSelectOk));
        // Hands the add screen's result back to the stock-in screen, which merges it into the
        // existing line.
        result(a, add);
        waitText(screen(a), "8.0");

        // by scan: the scanned product's dialog is prefilled with its purchase price
        tap(screen(a), "扫码添加");
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // Answers the scan request with result code 1000 and the product code under "url", as a
        // scanner would return it.
        shadowOf(a).receiveResult(scan.intent, 1000, new Intent().putExtra("url", "TS1-1"));
        AppTestSupport.waitFor(() -> showing("测试入库乙"));
        // The scanned product's dialog opens with 2.0 in the price field, so count passes a null
        // price and keeps it.
        assertEquals("2.0", ((TextView) dialog().findViewById(R.id.et_purchase_price)).getText().toString());
        count("2", null);
        waitText(screen(a), "合计：2");
        // Two lines now: 8 × 6 + 2 × 2 = 52.
        waitText(screen(a), "¥ 52");

        tap(screen(a), "保存草稿");
        tap(dialog(), "确定");
        // Saving is asynchronous; the wait ends once the server bill holds both lines.
        AppTestSupport.waitFor(() -> J.list(db().one("enterBill", "enterBillCode", "TSB1"), "purchaseEnterBillDetailList").size() == 2);
        List<JsonObject> saved = J.list(db().one("enterBill", "enterBillCode", "TSB1"), "purchaseEnterBillDetailList");
        // The merged first line is stored as 8 units at the search price of 6, replacing the
        // draft's 3 at 5.
        assertEquals(8, J.d(saved.get(0), "num"), 0);
        assertEquals(6, J.d(saved.get(0), "purchasePrice"), 0);
        AppTestSupport.waitFor(() -> showing("保存成功"));
        long read = System.currentTimeMillis() + 500; // the user reads the dialog; the bill reloads meanwhile
        AppTestSupport.waitFor(() -> System.currentTimeMillis() > read);
        tap(dialog(), "确定");

        // Auditing adds each line's count to its product's stock, marks the bill "1" and leaves
        // the screen with no draft: the button is disabled and the goods are gone.
        tap(screen(a), "审核入库");
        tap(dialog(), "确定");
        AppTestSupport.waitFor(() -> showing("审核成功"));
        assertEquals(18, stock("TS1-0"), 0);
        assertEquals(22, stock("TS1-1"), 0);
        assertEquals("1", J.s(db().one("enterBill", "enterBillCode", "TSB1"), "status"));
        assertFalse(a.findViewById(R.id.tv_purchase).isClickable());
        assertFalse(AppTestSupport.texts(screen(a)).contains("测试入库甲"));
    }

    @Test
    public void anAuditedBillAddsToStockOnlyOnce() {
        category("TS2", "测试审核类");
        seed("product", product("TS2-0", "测试审核品", "TS2", 10, 7));
        JsonArray lines = new JsonArray();
        lines.add(J.obj("productCode", "TS2-0", "productName", "测试审核品", "num", 4, "purchasePrice", 5));
        // A draft of 4 units on a product with stock 7, so the audit should give 11.
        seed("enterBill", J.obj("enterBillCode", "TSB2", "companyCode", "M001", "status", "0", "ts", System.currentTimeMillis(), "purchaseEnterBillDetailList", lines));
        StockInActivity a = open("扫码入库", StockInActivity.class);
        waitText(screen(a), "测试审核品");
        tap(screen(a), "审核入库");
        tap(dialog(), "确定");
        AppTestSupport.waitFor(() -> showing("审核成功"));
        assertEquals(11, stock("TS2-0"), 0);

        // Sends the same audit again straight through the app's network service, skipping the UI,
        // to see how the server treats a repeat.
        TestObserver<StockInBean> again = NetWorkUtils.getService().purchaseEnterBillAudit(ParamsUtils.getInstance()
                .params("companyCode", "M001").params("enterBillCode", "TSB2").getRequestBody())
                .compose(ResponseTransFormer.handleResult()).test();
        // Blocks until the request ends; the transformer turns the server's refusal into an
        // ApiException whose display message is checked.
        again.awaitTerminalEvent();
        assertEquals("入库单已审核", ((ApiException) again.errors().get(0)).getDisplayMessage());
        // Stock stays at 11, so the second audit added nothing.
        assertEquals(11, stock("TS2-0"), 0);
    }

    /**
     * Builds one sales order for TS3-0 at price 5; ts is the start of today minus daysAgo days
     * plus one hour, so the order falls on that day.
     */
    private static JsonObject sale(String number, int daysAgo, int isCheckOut, int num) {
        JsonArray items = new JsonArray();
        items.add(J.obj("productCode", "TS3-0", "productName", "测试明细品", "num", num, "productPrice", 5));
        JsonObject o = J.obj("merchantCode", "M001", "orderNumber", number, "orderType", "offline", "sourceCode", "cashier", "payType", "cashier",
                "isCheckOut", isCheckOut, "tableName", "测试桌", "ts", J.today0() - daysAgo * J.DAY + 3600000, "items", items);
        OrderApi.fill(o);
        return o;
    }

    /** Sets the date wheels of the open picker and confirms. */
    static void pick(Calendar date) {
        // Wheels are gathered depth-first from the open dialog, and the first three are taken as
        // year, month and day.
        List<View> wheels = new java.util.ArrayList<>();
        collect(dialog(), wheels);
        ((NumberPicker) wheels.get(0)).setValue(date.get(Calendar.YEAR));
        ((NumberPicker) wheels.get(1)).setValue(date.get(Calendar.MONTH) + 1);
        ((NumberPicker) wheels.get(2)).setValue(date.get(Calendar.DAY_OF_MONTH));
        tap(dialog(), "确定");
    }

    /**
     * Depth-first walk that adds every NumberPicker under v to out, in view order.
     */
    private static void collect(View v, List<View> out) {
        if (v instanceof NumberPicker) {
            out.add(v);
        }
        // The instanceof test in the loop condition makes non-group views run zero iterations.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void stockDetailsListTodayAndEarlierMovements() {
        category("TS3", "测试明细类");
        seed("product", product("TS3-0", "测试明细品", "TS3", 5, 30));
        // Today: TSO1 with 2 units and TSO2 with 1 unit marked as a return; three days ago: TSO3
        // with 4 units.
        seed("order", sale("TSO1", 0, 1, 2), sale("TSO2", 0, 2, 1), sale("TSO3", 3, 1, 4));
        StockDetailsQueryActivity a = open("库存明细查询", StockDetailsQueryActivity.class);
        // The first fragment is the today tab, whose view is searched directly.
        View today = a.getSupportFragmentManager().getFragments().get(0).getView();
        // each list's first (unfiltered) answer is awaited before a search: coming after the search's, it would replace it
        AppTestSupport.waitFor(() -> !AppTestSupport.texts(today).contains("合计：0"));
        type(today, R.id.et_purchase_name, "测试明细品");
        tap(today, "搜索");
        waitText(today, "合计：2");
        // Two rows, with the returned order shown as 1(退); the total 1.0 is 2 − 1.
        assertTrue(AppTestSupport.texts(today).containsAll(java.util.Arrays.asList("1(退)", "2", "测试桌", "总订单数量：1.0")));

        tap(screen(a), "往期明细");
        View history = null;
        // After switching tabs the history fragment is found by type among all fragments, not by
        // position.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            history = f instanceof HistoryStockDetailFragment ? f.getView() : history;
        }
        // Copied into a variable that is never reassigned so the wait's lambda can capture it.
        View past = history;
        AppTestSupport.waitFor(() -> !AppTestSupport.texts(past).contains("合计：0"));
        type(history, R.id.et_purchase_name, "测试明细品");
        // Opens the start-date picker; pick sets it to three days ago and confirms, which reloads
        // the list.
        click(history.findViewById(R.id.ll_start_time));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, -3);
        pick(start);
        waitText(history, "合计：3");
        // Three rows since TSO3 is now in range; 2 + 4 − 1 = 5.0 with the returned unit taken off.
        assertTrue(AppTestSupport.texts(history).contains("总订单数量：5.0"));
    }
}
