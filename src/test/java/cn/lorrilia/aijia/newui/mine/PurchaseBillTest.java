/*
 * Checks the purchase bill query and the purchase line query against bills seeded into the
 * StubServer. Each test seeds bills through bill(), opens the screen from its menu entry, narrows
 * it with the search field and reads the texts shown. The checks therefore rest on the counts and
 * amounts the screens derive from each line's count and price, worked out in the numbers below.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.tap;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.open;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.row;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.screen;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.seed;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.type;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.inventory_management.purchase_details_query.PurchaseDetailsQueryActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.PurchaseOrderQueryActivity;
import cn.lorrilia.aijia.newui.mine.inventory_management.purchase_order_query.details.PurchaseOrderQueryDetailsActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.J;

/** G5: purchase bills with their lines, and purchase lines with their totals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class PurchaseBillTest {

    @BeforeClass
    public static void server() {
        // Readies the shared StubServer before any test runs, so bill() has a server to seed into.
        AppTestSupport.server();
    }

    /** An audited bill of today from the given supplier, one line per (name, count, price). */
    private static void bill(String code, String supplier, Object... lines) {
        JsonArray a = new JsonArray();
        // Lines are read in triples, so their number must be a multiple of three or lines[i + 1]
        // or lines[i + 2] runs past the end. Each line's product code is the bill code plus the
        // triple's start index, e.g. TPB10 and TPB13 for TPB1's two lines.
        for (int i = 0; i < lines.length; i += 3) {
            a.add(J.obj("productCode", code + i, "productName", lines[i], "num", lines[i + 1], "purchasePrice", lines[i + 2], "remainStockNum", "20"));
        }
        // Status "1" and a ts of now make this the audited bill of today that each screen's first,
        // unsearched load picks up.
        JsonObject b = J.obj("enterBillCode", code, "companyCode", "M001", "contactOrganName", supplier, "hander", "测试采购员",
                "status", "1", "ts", System.currentTimeMillis(), "purchaseEnterBillDetailList", a);
        seed("enterBill", b);
    }

    @Test
    public void billsOfTheDayListAndOpenWithTheirLines() {
        // TPB1 works out as 3 × 2.5 = 7.5 and 2 × 4 = 8, so 5 pieces and 15.5 in all. Its row is
        // expected to show "5" and "16", and the detail page "¥ 15.5" with subtotals "¥ 7.5" and
        // "¥ 8".
        bill("TPB1", "测试货源甲", "测试采购品一", 3, 2.5, "测试采购品二", 2, 4);
        bill("TPB2", "测试货源乙", "测试采购品三", 1, 9);
        PurchaseOrderQueryActivity a = open("进货单查询", PurchaseOrderQueryActivity.class);
        // Seeing TPB2 first shows the unfiltered list has loaded before the supplier search
        // narrows it.
        waitText(screen(a), "TPB2");
        type(screen(a), R.id.et_supplier, "测试货源甲");
        tap(screen(a), "搜索");
        AppTestSupport.waitFor(() -> !AppTestSupport.texts(screen(a)).contains("TPB2"));
        List<String> shown = AppTestSupport.texts(row(screen(a), "TPB1"));
        assertTrue(shown.containsAll(Arrays.asList("测试货源甲", "测试采购员", "5", "16", "已入库")));

        click(row(screen(a), "TPB1"));
        PurchaseOrderQueryDetailsActivity d = AppTestSupport.next(a, PurchaseOrderQueryDetailsActivity.class);
        waitText(screen(d), "测试采购品二");
        assertEquals("测试货源甲", ((android.widget.TextView) d.findViewById(R.id.tv_supplier)).getText().toString());
        // "合计：2" counts TPB1's two lines.
        assertTrue(AppTestSupport.texts(screen(d)).containsAll(Arrays.asList("合计：2", "¥ 15.5", "¥ 7.5", "17.0", "¥ 8")));
    }

    @Test
    public void purchaseLinesListWithRowCountAndSubtotalSum() {
        // Only TPB3's first line and TPB4's line match the searched name: 4 × 1.5 = 6.0 and 2 × 2
        // = 4.0, summed to "¥ 10". TPB3's other line must drop out.
        bill("TPB3", "测试货源丙", "测试明细采购品", 4, 1.5, "测试其他品", 1, 1);
        bill("TPB4", "测试货源丙", "测试明细采购品", 2, 2);
        PurchaseDetailsQueryActivity a = open("进货明细查询", PurchaseDetailsQueryActivity.class);
        // the day's lines are awaited before the search: coming after the search's answer, they would replace it
        AppTestSupport.waitFor(() -> ((android.widget.TextView) a.findViewById(R.id.tv_all_price)).length() > 0);
        type(screen(a), R.id.et_purchase_name, "测试明细采购品");
        tap(screen(a), "搜索");
        waitText(screen(a), "合计：2");
        assertFalse(AppTestSupport.texts(screen(a)).contains("测试其他品"));
        assertTrue(AppTestSupport.texts(screen(a)).containsAll(Arrays.asList("6.0", "4.0", "¥ 10")));
    }
}
