/*
 * Tests table ordering reached from the 我的 tab. open logs in and taps a menu entry. row climbs
 * from a shown text to the RecyclerView child that holds it. openTable taps a table card and, for
 * a free table, fills the head-count dialog before the goods screen opens. Tests add their own
 * tables and orders to the server database, step through the goods, commit and success screens,
 * and check the records the order wrote. ShopCartManager holds one cart for the process, so setUp
 * empties it as well as resetting the app; a handler a test replaces is put back in finally.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.mine.assistant.IAssistantActivity;
import cn.lorrilia.aijia.newui.mine.assistant.NewHandEnterDoorActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.IBookGoodsActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.ICommitOrderActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.IOrderCommittedActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.ITableOrderDetailActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.ShopCartManager;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.J;
import stubs.server.StubServer;

/** A1 table ordering from the "app下单" and "新手入门" menu entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AssistantTest {
    /**
     * Taken from AppTestSupport in each setUp; tests seed tables and orders through its db().
     */
    private StubServer server;

    /** Before App.onCreate of the first test, so that the app talks to the stand-in server. */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetApp();
        // The process-wide cart; a closed ordering screen empties it in onDestroy.
        ShopCartManager.instance().getList().clear();
    }

    /** Logs in on the launcher screen, taps the menu entry on the "我的" tab, returns its screen. */
    static <T extends Activity> T open(String menu, Class<T> screen) {
        MainActivity main = AppTestSupport.login();
        // Waits until a view with the menu text is in MainActivity's window before clicking it.
        waitFor(() -> find(main.getWindow().getDecorView(), menu) != null);
        click(find(main.getWindow().getDecorView(), menu));
        return AppTestSupport.next(main, screen);
    }

    static View row(Activity a, String text) {
        waitFor(() -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        // Walks up from the matched text to the direct child of its RecyclerView, so findViewById
        // on the result reaches that row's other views. The text must sit inside a RecyclerView
        // row.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Taps a table card; a free table first asks for the head count. */
    private IBookGoodsActivity openTable(IAssistantActivity board, String table, String people) {
        click(row(board, table));
        // A null people means an already open table, where no dialog appears.
        if (people != null) {
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // The first positive click, with no count typed, leaves the dialog open, as the next
            // assertion checks; only the second click, after the count is typed, goes on to the
            // goods screen.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            assertTrue(dialog.isShowing());
            editText(dialog).setText(people);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        return AppTestSupport.next(board, IBookGoodsActivity.class);
    }

    private static EditText editText(Dialog dialog) {
        return firstEditText(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search in child order. It returns the first EditText found, or null when the
     * tree holds none.
     */
    private static EditText firstEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEditText(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    private void addDish(IBookGoodsActivity book, String dish) {
        // Taps the add button in the dish's row; each tap puts one more portion in the cart.
        click(row(book, dish).findViewById(R.id.iv_add));
    }

    @Test
    public void boardShowsEveryAreaWithItsTablesAndStates() {
        // Adds a free two-seat table in a second area, 包间, so the board must show more areas than
        // the hall.
        table("T09", "露台1号", "tableAreaCode", "A02", "tableAreaName", "包间", "allowPeople", 2);
        IAssistantActivity board = open("app下单", IAssistantActivity.class);
        waitFor(() -> shown(board).contains("露台1号"));
        List<String> texts = shown(board);
        assertTrue(texts.containsAll(java.util.Arrays.asList("全部", "大厅", "包间", "大厅1号", "大厅2号", "包间牡丹")));
        TextView open = row(board, "大厅2号").findViewById(R.id.tv_table_status);
        assertEquals("已开桌", open.getText().toString());
        // The seeded open table 大厅2号 shows 3/4 in tv_seat_rate.
        assertEquals("3/4", ((TextView) row(board, "大厅2号").findViewById(R.id.tv_seat_rate)).getText().toString());
        assertEquals("空闲", ((TextView) row(board, "露台1号").findViewById(R.id.tv_table_status)).getText().toString());
    }

    /** A table the test gives the server in the hall (A01). */
    private JsonObject table(String code, String name, Object... more) {
        // Hall defaults: merchant M001, area A01, four seats, status free. The pairs in more are
        // merged over them; the board test sets another area and seat count this way.
        return server.db().add("table", J.merge(J.obj("merchantCode", "M001", "tableCode", code, "tableName", name,
                "tableAreaCode", "A01", "tableAreaName", "大厅", "allowPeople", 4, "tableStatus", "free"), J.obj(more)));
    }

    @Test
    public void ordersTwoDishesForAFreeTableEndToEnd() {
        table("T08", "露台2号");
        IAssistantActivity board = open("app下单", IAssistantActivity.class);
        // 露台2号 is free, so openTable answers the head-count dialog with 2.
        IBookGoodsActivity book = openTable(board, "露台2号", "2");
        addDish(book, "宫保鸡丁");
        addDish(book, "鱼香肉丝");
        addDish(book, "鱼香肉丝");
        // Three portions are in the cart: one 宫保鸡丁 and two 鱼香肉丝, together ￥102.0 at the seeded
        // prices.
        assertEquals("3", ((TextView) book.findViewById(R.id.tv_cart_num)).getText().toString());
        assertEquals("￥102.0", ((TextView) book.findViewById(R.id.tv_cart_amount)).getText().toString());
        click(book.findViewById(R.id.tv_go_order));
        ICommitOrderActivity commit = AppTestSupport.next(book, ICommitOrderActivity.class);
        // The commit screen repeats the table, the head count, x2 for the doubled dish and the
        // total.
        assertTrue(shown(commit).containsAll(java.util.Arrays.asList("桌号：露台2号", "人数：2", "x2", "￥102.0")));
        click(commit.findViewById(R.id.tv_commit_order));
        // A started activity means the commit call returned and the success screen was launched.
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);

        // The table is taken by the new order, whose number is sent without its "订单号：" label.
        JsonObject table = server.db().one("table", "tableCode", "T08");
        // The table moves from free to open.
        assertEquals("open", J.s(table, "tableStatus"));
        assertTrue(J.s(table, "currOrderNumber").matches("\\d+"));
        JsonObject order = server.db().one("order", "orderNumber", J.s(table, "currOrderNumber"));
        // Two items, not three: the doubled dish is one line carrying its count.
        assertEquals(2, J.list(order, "items").size());
        assertEquals(2, J.i(order, "peopleCount"));
        assertEquals(102.0, J.d(order, "sumToPay"), 0.001);

        // The success page counts down, closes the ordering screens on its way out and the board reloads.
        ActivityController<IOrderCommittedActivity> done = Robolectric.buildActivity(IOrderCommittedActivity.class,
                shadowOf(commit).getNextStartedActivity()).setup();
        // The success page is built from the intent the commit screen started, because Robolectric
        // only records that start.
        assertTrue(shown(done.get()).contains("3秒后自动跳转到主页面"));
        // Idling the main looper for four seconds lets the three-second countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(done.get().isFinishing());
        done.destroy();
        // The board reloads its tables, and 露台2号 now reads 已开桌.
        waitFor(() -> "已开桌".equals(((TextView) row(board, "露台2号").findViewById(R.id.tv_table_status)).getText().toString()));
        assertTrue(book.isFinishing());
        assertTrue(commit.isFinishing());
    }

    @Test
    public void searchOnAStoreWithoutGoodsCategoriesKeepsTheOrderScreen() {
        table("T10", "露台4号");
        // The category handler is saved so that finally puts it back, and later tests get the
        // seeded categories again.
        StubServer.Handler categories = server.handlers.get("queryMerchantProductCategory");
        // An empty JSON array gives the store no goods categories.
        server.on("queryMerchantProductCategory", req -> new com.google.gson.JsonArray());
        try {
            IAssistantActivity board = open("app下单", IAssistantActivity.class);
            IBookGoodsActivity book = openTable(board, "露台4号", "2");
            ((EditText) book.findViewById(R.id.et_search)).setText("宫保");
            // Typing still shows the clear button, so the goods screen keeps running after a
            // search with no categories.
            assertTrue(book.findViewById(R.id.iv_clear_search).getVisibility() == View.VISIBLE);
        } finally {
            server.on("queryMerchantProductCategory", categories);
        }
    }

    @Test
    public void openTableShowsItsOrderAndTakesMoreDishesWithoutAskingHeadCount() {
        // A taken table whose head count the server does not give; ordering must not need one.
        table("T07", "露台3号", "tableStatus", "open", "currOrderNumber", "XS90001", "currSumToPay", "28.0");
        // The order holds peopleCount 3 while the table omits it. Its items are one 麻婆豆腐 at 22 and
        // three 米饭 at 2, which add up to the 28.0 the table reports.
        server.db().add("order", J.obj("merchantCode", "M001", "orderNumber", "XS90001", "tableCode", "T07", "peopleCount", 3,
                "items", J.arr(java.util.Arrays.asList(J.obj("productCode", "6900000000035", "productName", "麻婆豆腐", "num", 1, "normalPrice", 22),
                        J.obj("productCode", "6900000000080", "productName", "米饭", "num", 3, "normalPrice", 2)))));
        IAssistantActivity board = open("app下单", IAssistantActivity.class);
        // An open table goes to the goods screen without the head-count dialog.
        IBookGoodsActivity book = openTable(board, "露台3号", null);
        click(book.findViewById(R.id.tv_order_details));
        ITableOrderDetailActivity detail = AppTestSupport.next(book, ITableOrderDetailActivity.class);
        // The detail screen loads the order from the server and shows its number after the 订单号：
        // label.
        waitFor(() -> shown(detail).contains("订单号：XS90001"));
        // Counts show as decimals, x3.0 for the rice.
        assertTrue(shown(detail).containsAll(java.util.Arrays.asList("麻婆豆腐", "米饭", "x3.0", "￥28.0")));

        // Back on the goods screen, one more dish is added to the existing order.
        addDish(book, "宫保鸡丁");
        click(book.findViewById(R.id.tv_go_order));
        ICommitOrderActivity commit = AppTestSupport.next(book, ICommitOrderActivity.class);
        click(commit.findViewById(R.id.tv_commit_order));
        waitFor(() -> shadowOf(commit).peekNextStartedActivity() != null);
        JsonObject order = server.db().one("order", "orderNumber", "XS90001");
        // The new dish is added to XS90001 as a third item, and the head count stays 3 even though
        // the table never gave one.
        assertEquals(3, J.list(order, "items").size());
        assertEquals(3, J.i(order, "peopleCount"));
    }

    @Test
    public void guidePageLoadsTheTrainingSite() {
        NewHandEnterDoorActivity guide = open("新手入门", NewHandEnterDoorActivity.class);
        android.webkit.WebView web = guide.findViewById(R.id.webview);
        assertEquals("https://train.example/#/windows", shadowOf(web).getLastLoadedUrl());
        click(guide.findViewById(R.id.back_iv));
        // The back icon finishes the guide screen.
        assertTrue(guide.isFinishing());
    }
}
