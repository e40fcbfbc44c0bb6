/*
 * Drives the agent ordering screens against the StubServer. It lists and filters orders, approves
 * one on its web page, builds a cart and places an order with an attached picture, then checks the
 * stored order. setUp fetches the server and resets the app before each test, and each test adds
 * the orders or products it needs to the server's db first. agentOrder, choose and picture prepare
 * data, pick goods through the add window and write the image files the picker returns.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.mine.AssistantTest.open;
import static cn.lorrilia.aijia.newui.mine.AssistantTest.row;
import static cn.lorrilia.aijia.newui.mine.AssistantTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.OrderGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.add_goods.AddPurchaseOrderActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.already_choose.AlreadyChooseActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_goods.ChooseGoodsActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.choose_person.ChoosePersonActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.PlaceOrderActivity;
import cn.lorrilia.aijia.newui.mine.order_goods_manage.place_order.PlaceOrderPresenter;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.J;
import stubs.server.StubServer;

/** P1 purchase orders to the agent from the "订货管理" menu entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class PurchaseOrderTest {
    /**
     * Set by setUp from the shared server, so helpers and assertions read and write the same db
     * the app talks to.
     */
    private StubServer server;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    /** An order the test gives the server, placed today with the agent of the store. */
    private void agentOrder(String number, String status, String product) {
        // orderCount 3 and sumToPay 99 stay fixed. Only the number, the status and the one item's
        // product name vary, and these are what the list test looks for.
        server.db().add("agentOrder", J.obj("merchantCode", "M001", "merchantName", "示例餐厅(一店)", "orderNumber", number,
                "agentCode", "AG01", "agentName", "示例供应链", "orderStatus", status, "orderCount", 3, "sumToPay", 99,
                "ts", System.currentTimeMillis(), "orderItemList", J.arr(Arrays.asList(J.obj("productName", product, "num", 3)))));
    }

    /** Taps a goods row and commits the quantity in the add window. */
    private static void choose(ChooseGoodsActivity a, String goods, int count) {
        click(row(a, goods));
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The add window starts at one piece, so count - 1 taps on plus reach count; a count of 1
        // commits with no tap.
        for (int i = 1; i < count; i++) {
            window.getContentView().findViewById(R.id.plus_tv).performClick();
        }
        window.getContentView().findViewById(R.id.commit_btn).performClick();
        // Waiting for the window to close keeps a later choose() from taking this same window as
        // the latest popup.
        waitFor(() -> !window.isShowing());
    }

    @Test
    public void listFiltersByStatusAndAnUnapprovedOrderIsApprovedOnItsPage() {
        // Status "0" is expected to read 未审核. CG0001 and CG0002 come from the server's own data,
        // not from this test.
        agentOrder("CGT100", "0", "面粉 25kg");
        OrderGoodsManageActivity list = open("订货管理", OrderGoodsManageActivity.class);
        waitFor(() -> shown(list).containsAll(Arrays.asList("CGT100", "CG0001", "CG0002")));
        assertTrue(shown(list).containsAll(Arrays.asList("面粉 25kg", "未审核", "已配送", "示例供应链")));

        click(list.findViewById(R.id.filter_ll));
        click(list.findViewById(R.id.filter_dealer_status_rl));
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The third status choice, index 2, keeps CG0001 only and drops both the unapproved CGT100
        // and CG0002.
        choices.performItemClick(choices.getChildAt(2), 2, 2);
        click(list.findViewById(R.id.commit_btn));
        waitFor(() -> !shown(list).contains("CGT100"));
        assertTrue(shown(list).contains("CG0001"));
        assertFalse(shown(list).contains("CG0002"));

        // Clearing the conditions and committing again must bring the orders back before the scan
        // narrows the list.
        click(list.findViewById(R.id.clear_condition_btn));
        click(list.findViewById(R.id.commit_btn));
        waitFor(() -> shown(list).containsAll(Arrays.asList("CGT100", "CG0002")));
        // A scanned order number is searched.
        click(list.findViewById(R.id.scan_iv));
        Intent scan = shadowOf(list).getNextStartedActivity();
        // The scan result comes back under request code 1000 with the scanned text in the "url"
        // extra, which the list searches as an order number.
        shadowOf(list).receiveResult(scan, 1000, new Intent().putExtra("url", "CGT100"));
        waitFor(() -> shown(list).contains("CGT100") && !shown(list).contains("CG0001"));
        click(row(list, "CGT100"));
        WebActivity page = AppTestSupport.next(list, WebActivity.class);
        // The order's page is a web view whose loaded URL ends with its order number. Tapping the
        // right title button approves the order, seen as orderStatus turning "1" in the server's
        // db.
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().endsWith("orderNumber=CGT100"));
        click(page.findViewById(R.id.tv_right));
        waitFor(() -> "1".equals(J.s(server.db().one("agentOrder", "orderNumber", "CGT100"), "orderStatus")));
    }

    @Test
    public void placesAnOrderWithAPictureEndToEndAndFindsItInTheList() throws Exception {
        // An extra agent product priced 12.5 in category 粮油, the one the search for 酱油 must find.
        server.db().add("agentProduct", J.obj("agentCode", "AG01", "productCode", "AP900", "productName", "测试酱油 1L",
                "categoryCode", "AC01", "categoryName", "粮油", "unit", "瓶", "normalPrice", 12.5, "stock", 99));
        OrderGoodsManageActivity list = open("订货管理", OrderGoodsManageActivity.class);
        click(list.findViewById(R.id.add_purchase_order_iv));
        AddPurchaseOrderActivity add = AppTestSupport.next(list, AddPurchaseOrderActivity.class);
        // The add page fills Global.orderNumber and shows it. The number is kept to find the
        // placed order on the server and in the list later.
        waitFor(() -> Global.orderNumber != null && shown(add).contains(Global.orderNumber));
        String number = Global.orderNumber;
        assertTrue(shown(add).contains("示例供应链"));
        click(add.findViewById(R.id.choose_goods_rl));
        ChooseGoodsActivity choose = AppTestSupport.next(add, ChooseGoodsActivity.class);
        // Finding 大米 25kg before searching shows the unsearched goods have loaded, so its later
        // absence marks the search's answer.
        row(choose, "大米 25kg");
        ((android.widget.EditText) choose.findViewById(R.id.search_condition_et)).setText("酱油");
        click(choose.findViewById(R.id.search_goods_iv));
        waitFor(() -> shown(choose).contains("测试酱油 1L") && !shown(choose).contains("大米 25kg"));
        choose(choose, "测试酱油 1L", 1);
        choose(choose, "大米 25kg", 2);
        // One cart entry per product (not per category), both in category 粮油.
        assertEquals(2, Global.mMap.get("AP001").size());
        assertEquals(1, Global.mMap.get("AP900").size());
        // 1 + 2 pieces give the cart count of 3.
        waitFor(() -> shown(choose).contains("3"));

        click(choose.findViewById(R.id.already_choose_rl));
        AlreadyChooseActivity chosen = AppTestSupport.next(choose, AlreadyChooseActivity.class);
        // Two products and three pieces: 12.5 for the sauce plus 300 for two of 大米 25kg makes
        // ￥312.50, which puts that rice at 150 each.
        assertTrue(shown(chosen).contains("2种3件 ￥312.50元"));
        click(chosen.findViewById(R.id.place_order_btn));
        PlaceOrderActivity place = AppTestSupport.next(chosen, PlaceOrderActivity.class);
        assertTrue(shown(place).containsAll(Arrays.asList(number, "示例供应链", "¥312.50", "共3件")));

        // Two pictures picked, uploaded, and the first removed again: only one is sent.
        click(place.findViewById(R.id.more_func_rl));
        GridView pictures = place.findViewById(R.id.m_pic_gv);
        // Tapping the first, empty picture cell raises a permission request. grant() answers it so
        // the picker intent follows.
        click(pictures.getChildAt(0).findViewById(R.id.m_pic_iv));
        AppTestSupport.grant(place);
        Intent picker = shadowOf(place).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Both files come back in one ClipData, the way a multi-select picker returns them.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("b.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(place).receiveResult(picker, Activity.RESULT_OK, picked);
        // Reflection reads BaseMvpActivity's mPresenter field to reach the presenter's imageUrl
        // list, which holds two entries once both uploads have answered.
        java.lang.reflect.Field presenter = cn.lorrilia.baselibrary.base.BaseMvpActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        PlaceOrderPresenter uploads = (PlaceOrderPresenter) presenter.get(place);
        waitFor(() -> uploads.imageUrl.size() == 2 && pictures.getChildAt(0).findViewById(R.id.m_close_iv).isShown());
        // Removing the first picture after both uploads leaves one attachment, checked on the
        // server below.
        pictures.getChildAt(0).findViewById(R.id.m_close_iv).performClick();
        ((android.widget.EditText) place.findViewById(R.id.other_fee_et)).setText(".");
        ((android.widget.EditText) place.findViewById(R.id.other_fee_et)).setText("7.5");
        assertTrue(shown(place).contains("¥320.00"));

        click(place.findViewById(R.id.confirm_place_order_btn));
        // The permission request is still among the started intents, so this waits for the close.
        waitFor(place::isFinishing);
        // The order is stored under the kept number with status "0", two items, a sum of 320 and
        // one attachment whose path contains "/files/".
        JsonObject order = server.db().one("agentOrder", "orderNumber", number);
        assertEquals("0", J.s(order, "orderStatus"));
        assertEquals(2, J.list(order, "orderItemList").size());
        assertEquals(320.0, J.d(order, "sumToPay"), 0.001);
        assertEquals(1, J.list(order, "attachFileList").size());
        assertTrue(J.s(J.list(order, "attachFileList").get(0), "filePath").contains("/files/"));
        // Placing the order leads back to the order list, where the new number shows, and the
        // global item list is left empty.
        OrderGoodsManageActivity after = AppTestSupport.next(place, OrderGoodsManageActivity.class);
        waitFor(() -> shown(after).contains(number));
        assertTrue(Global.orderItemList.isEmpty());
    }

    @Test
    public void choosePersonShowsItsTitleAndTheEmptyView() {
        // Started directly rather than through a menu, with the "from" extra set to "1".
        ChoosePersonActivity a = AppTestSupport.start(ChoosePersonActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChoosePersonActivity.class).putExtra("from", "1"));
        assertTrue(shown(a).containsAll(Arrays.asList("选择经手人", "暂无数据")));
    }

    private static File picture(String name) throws Exception {
        // A 40 × 30 JPEG in external storage gives the picker result a real file to upload.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }
}
