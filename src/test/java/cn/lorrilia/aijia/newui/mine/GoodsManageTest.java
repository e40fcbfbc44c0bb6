/*
 * Robolectric tests for the goods screen: listing products by category, deleting one with a long
 * press, and adding, editing and deleting a category. The class also holds static helpers that
 * InventoryQueryTest and ProfitAnalysisTest import. The helpers seed rows into the stub server's
 * Db before a screen loads, then open the screen by logging in and tapping a "我的" menu entry. They
 * drive each child activity by hand: the starter is paused when the child opens, and the child's
 * result is fed back before the starter resumes. Every wait polls the view texts or the Db,
 * because the screens load their data asynchronously. Nothing here removes seeded rows, so each
 * test uses codes and names of its own.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.category.IAddGoodsCategoryActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.category.IEditCategoryActivity;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Db;
import stubs.server.J;

/** G1, and the helpers the other goods and stock tests use. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsManageTest {

    /**
     * Gets the shared stub server through AppTestSupport before any test opens a screen that sends
     * requests to it.
     */
    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * Each call asks AppTestSupport.server() again, and tests both seed this Db and read it back
     * to check what the screens saved.
     */
    static Db db() {
        return AppTestSupport.server().db();
    }

    /** Adds rows to a server table (before the screens ask for them). */
    static void seed(String table, JsonObject... rows) {
        // Holds the Db's monitor while the whole batch is added, so any code that also
        // synchronizes on this Db sees all the rows or none of them.
        synchronized (db()) {
            for (JsonObject r : rows) {
                db().add(table, r);
            }
        }
    }

    /** A category of the test's own, listed before all others. */
    static void category(String code, String name) {
        // seq is minus the current table size, so each new test category sorts lower than the ones
        // before it: with 5 rows it gets -5, and the next call gets -6.
        seed("category", J.obj("merchantCode", "M001", "categoryCode", code, "categoryName", name, "seq", -db().table("category").size()));
    }

    /**
     * Builds the row without seeding it. The category must already be in the Db, because its name
     * is copied from that row. purchasePrice is half the price, so price 10 gives 5, which
     * InventoryQueryTest checks after a stock edit.
     */
    static JsonObject product(String code, String name, String category, double price, double stock) {
        return J.obj("merchantCode", "M001", "productCode", code, "productName", name, "categoryCode", category,
                "categoryName", J.s(db().one("category", "categoryCode", category), "categoryName"),
                "normalPrice", price, "purchasePrice", price / 2, "stock", stock, "isVisible", 1);
    }

    /** Logs in through LoginActivity, then taps the "我的" menu entry and returns the screen it opens. */
    static <T extends Activity> T open(String menu, Class<T> screen) {
        // Resets the app first, so every screen opens from a fresh login and not on top of state
        // left by an earlier test.
        AppTestSupport.resetApp();
        MainActivity main = AppTestSupport.login();
        tap(main.getWindow().getDecorView(), menu);
        // child() pauses the main screen before building the one it started, so only the new
        // screen is resumed.
        return child(main, screen);
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        View v = find(root, text);
        // Climbs from the matched text view up to the view whose parent is the RecyclerView, so
        // the caller gets the whole row to click or long-press. The text must lie inside a list
        // row.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list once it shows at least n rows. */
    static RecyclerView list(View v, int n) {
        RecyclerView rv = (RecyclerView) v;
        // getChildCount counts only rows that are laid out, not adapter items, so n must fit on
        // the screen. The tall size in @Config leaves room for many rows.
        AppTestSupport.waitFor(() -> rv.getChildCount() >= n);
        return rv;
    }

    static View screen(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        // Works only after a dialog has been shown. Every call goes to the newest dialog, so a
        // newer one replaces an older one here.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void waitText(View root, String text) {
        AppTestSupport.waitFor(() -> AppTestSupport.texts(root).contains(text));
    }

    /**
     * Sets the text directly with no key events, so only listeners that react to a text change
     * run.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The screen the activity started, built and resumed; the starter pauses, as on a device. */
    static <T extends Activity> T child(Activity from, Class<T> screen) {
        // Pauses the starter before AppTestSupport.next builds and resumes the child. Dialogs and
        // lifecycle then follow the top screen, as on a device.
        ActivityThread.currentActivityThread().getInstrumentation().callActivityOnPause(from);
        return AppTestSupport.next(from, screen);
    }

    /** Hands the finished child's result back to the activity that started it, which resumes. */
    static void result(Activity from, Activity child) {
        // Called only for a child that has already finished. The assertion stops the test if the
        // child is still open.
        assertTrue(child.isFinishing());
        // The request is matched by the child's own intent, so the result goes back under the
        // request code the starter used.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Resumes the starter and then idles the main looper, so the reload the starter runs on
        // its result has happened before the next wait.
        ActivityThread.currentActivityThread().getInstrumentation().callActivityOnResume(from);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (blankj toasts carry their own view). */
    /** Whether the latest dialog shows and holds the text. */
    static boolean showing(String text) {
        // False when no dialog has been shown yet or the latest one is dismissed, so tests can
        // check the text without a null check first.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppTestSupport.texts(dialog()).contains(text);
    }

    static String toast() {
        // Idles first, so a toast posted to the main looper has been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast with its own view gives its visible texts joined with no separator. A plain
        // toast gives its text, and no toast at all gives null.
        return t == null ? null : t.getView() != null ? String.join("", AppTestSupport.texts(t.getView())) : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsGoodsByCategoryAndDeletesOnLongPress() {
        // The category and its two products are seeded before open(), because the screen loads
        // them when it opens.
        category("TG1", "测试分类");
        seed("product", product("TG1-1", "测试甲", "TG1", 9, 5), product("TG1-2", "测试乙", "TG1", 7, 3));
        IGoodsManageActivity a = open("品项录入", IGoodsManageActivity.class);
        waitText(screen(a), "测试乙");
        // The screen first shows the test category, since its seq is the lowest. Stock 5 appears
        // as "库存：5.0", the double printed as it is.
        assertTrue(AppTestSupport.texts(screen(a)).containsAll(java.util.Arrays.asList("测试分类", "热菜", "库存：5.0")));
        // Switching to another category and back makes sure the long press hits a row loaded for
        // the test category.
        tap(screen(a), "热菜");
        waitText(screen(a), "宫保鸡丁");

        tap(screen(a), "测试分类");
        row(screen(a), "测试甲").performLongClick();
        tap(dialog(), "确认删除");
        // Waits until the row is gone from both the server and the list, so the delete has gone
        // through the server and the list has reloaded.
        AppTestSupport.waitFor(() -> db().one("product", "productCode", "TG1-1") == null && !AppTestSupport.texts(screen(a)).contains("测试甲"));
        assertTrue(AppTestSupport.texts(screen(a)).contains("测试乙"));
    }

    @Test
    public void addsAndDeletesACategory() {
        // Walks the chain goods screen → category editor → add screen, then back with results at
        // each step.
        IGoodsManageActivity a = open("品项录入", IGoodsManageActivity.class);
        waitText(screen(a), "热菜");
        tap(screen(a), "编辑分类");
        IEditCategoryActivity edit = child(a, IEditCategoryActivity.class);
        waitText(screen(edit), "凉菜");
        tap(screen(edit), "新增分类");
        IAddGoodsCategoryActivity add = child(edit, IAddGoodsCategoryActivity.class);
        // Saving with an empty name must only show a toast and leave the add screen open.
        tap(screen(add), "保存");
        assertEquals("请输入分类名称", toast());
        type(screen(add), R.id.et_category_name, "汤品");
        type(screen(add), R.id.et_category_serial_num, "9");
        tap(screen(add), "保存");
        AppTestSupport.waitFor(add::isFinishing);
        // J.s reads seq as a string, so the typed "9" must be stored as 9.
        assertEquals("9", J.s(db().one("category", "categoryName", "汤品"), "seq"));
        // Without this step the editor never receives the add screen's result, and the new
        // category never appears.
        result(edit, add);
        waitText(screen(edit), "汤品");

        // The edit icon opens the same add screen, filled in from the row; the next assertion
        // checks that the seq 9 carried over.
        click(row(screen(edit), "汤品").findViewById(R.id.iv_edit));
        IAddGoodsCategoryActivity change = child(edit, IAddGoodsCategoryActivity.class);
        assertEquals("9", ((TextView) change.findViewById(R.id.et_category_serial_num)).getText().toString());
        type(screen(change), R.id.et_category_name, "汤羹");
        tap(screen(change), "保存");
        AppTestSupport.waitFor(change::isFinishing);
        result(edit, change);
        waitText(screen(edit), "汤羹");

        click(row(screen(edit), "汤羹").findViewById(R.id.iv_delete));
        tap(dialog(), "确认删除");
        AppTestSupport.waitFor(() -> db().one("category", "categoryName", "汤羹") == null && !AppTestSupport.texts(screen(edit)).contains("汤羹"));
        // Going back finishes the editor, so result() can deliver it to the goods screen, which
        // must then drop the deleted category too.
        edit.onBackPressed();
        result(a, edit);
        assertFalse(AppTestSupport.texts(screen(a)).contains("汤羹"));
    }
}
