/*
 * Tests of the stock query screen: editing a product's stock from its list row and from a scanned
 * code, searching, and the camera permission step before scanning. openWith seeds a category and
 * one product named after a per-test code, so rows added by other tests in the shared Db do not
 * clash. Stock is always read back from the server to check what was saved. scan() replaces the
 * real scanner by answering the screen's request itself.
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
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.row;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.screen;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.seed;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.showing;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.toast;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.type;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.inventory_query.InvenrotyQueryActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;

/** G3: inventory query, stock editing by list row and by scanned code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class InventoryQueryTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    private static InvenrotyQueryActivity openWith(String code) {
        // The code is used both as the category code and as the prefix of the product code, so
        // "TI1" gives the product "TI1-0".
        category(code, "测试库存类" + code);
        // Price 10 and stock 12. Through product() this also gives purchasePrice 5.
        seed("product", product(code + "-0", "测试库存品" + code, code, 10, 12));
        InvenrotyQueryActivity a = open("库存查询", InvenrotyQueryActivity.class);
        waitText(screen(a), "测试库存品" + code);
        return a;
    }

    private static double stock(String code) {
        return J.d(db().one("product", "productCode", code), "stock");
    }

    /** The scanner answers the screen's request with the code it read. */
    private static void scan(InvenrotyQueryActivity a, String code) {
        tap(screen(a), "扫码");
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Result code 1000 and a "url" extra carry the scanned code back, as the scanner would
        // send them. ScanActivity itself never runs.
        shadowOf(a).receiveResult(scan.intent, 1000, new Intent().putExtra("url", code));
        // Waits until the stock dialog is showing and its bar-code field holds the scanned code,
        // so the dialog belongs to this scan.
        AppTestSupport.waitFor(() -> dialog().isShown() && ((TextView) dialog().findViewById(R.id.tv_bar_code)).getText().toString().equals(code));
    }

    @Test
    public void searchesAndEditsStockByRowAndByScan() {
        InvenrotyQueryActivity a = openWith("TI1");
        click(row(screen(a), "测试库存品TI1"));
        // The dialog starts with the current stock, 12 printed as "12.0".
        assertEquals("12.0", ((TextView) dialog().findViewById(R.id.et_currt_stock)).getText().toString());
        type(dialog(), R.id.et_currt_stock, "40");
        tap(dialog(), "确定");
        // Waits for both the saved stock and the success toast, since the save reaches the server
        // asynchronously.
        AppTestSupport.waitFor(() -> stock("TI1-0") == 40 && "保存成功".equals(toast()));
        waitText(screen(a), "库存：40.0");

        scan(a, "TI1-0");
        assertEquals("40.0", ((TextView) dialog().findViewById(R.id.et_currt_stock)).getText().toString());
        type(dialog(), R.id.et_currt_stock, "41");
        tap(dialog(), "确定");
        AppTestSupport.waitFor(() -> stock("TI1-0") == 41);
        // Changing the stock leaves purchasePrice at 5 (half of the seeded price 10).
        assertEquals(5, J.d(db().one("product", "productCode", "TI1-0"), "purchasePrice"), 0);
        waitText(screen(a), "库存：41.0");

        EditText search = a.findViewById(R.id.et_search);
        search.setText("宫保");
        // The search runs on the keyboard's search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitText(screen(a), "宫保鸡丁");
        assertFalse(AppTestSupport.texts(screen(a)).contains("测试库存品TI1"));
    }

    @Test
    public void scanAsksForTheCameraFirst() {
        // Opens the screen with no seeded product, since only the scan button is needed.
        InvenrotyQueryActivity a = open("库存查询", InvenrotyQueryActivity.class);
        tap(screen(a), "扫码");
        // Here the scan runs for real, so child() builds ScanActivity and it asks for the camera
        // permission.
        ScanActivity scan = child(a, ScanActivity.class);
        assertTrue(showing("相机权限使用说明：\n用于扫描二维码、条形码等场景"));
        tap(dialog(), "我已明白");
        AppTestSupport.grant(scan);
        // the scan starts: this device has no camera to open
        assertEquals("相机打开失败", ShadowToast.getTextOfLatestToast());
        // A failed camera open leaves the scan screen open, with only the toast.
        assertFalse(scan.isFinishing());
    }
}
