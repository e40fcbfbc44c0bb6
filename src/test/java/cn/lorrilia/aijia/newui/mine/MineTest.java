/*
 * Tests of the "我的" tab after login: its header and menu sections, the screens its entries open,
 * how the menu follows the chosen store, sign out, and entries that have no screen. mineTab() and
 * open() log in and switch to the tab, and open() also pauses the main screen once the child
 * starts. MemberTest reuses these helpers. The menu tests change the server's live "menu" table
 * and put it back in a finally block.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;
import cn.lorrilia.aijia.newui.mine.mem_manage.IMemCenterActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.table.ITableManageActivity;
import cn.lorrilia.aijia.utils.MenuUtils;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;

/** M1: the "我的" tab after login: store header, menu sections, menu routes, sign out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MineTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * Resets the app before every test, so each one logs in from a fresh state.
     */
    @Before
    public void setUp() {
        AppTestSupport.server();
        AppTestSupport.resetApp();
    }

    /** Logs in on the launcher screen and opens the 4th tab "我的" of the main screen. */
    static MainActivity mineTab() {
        MainActivity main = AppTestSupport.login();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0)).getChildAt(3).performClick();
        idle();
        return main;
    }

    /** Logs in, taps the entry showing text on the "我的" tab and returns the screen it opens. */
    static <T extends Activity> T open(String text, Class<T> screen) {
        MainActivity main = mineTab();
        click(find(tab(main), text));
        T next = AppTestSupport.next(main, screen);
        // Only the top screen stays resumed, as on a device (dialogs go to the resumed one).
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        return next;
    }

    /** The view of the "我的" tab. */
    static View tab(MainActivity main) {
        // Looks the fragment up by type, not by position, and fails the test if the tab was never
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IMineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no IMineFragment");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean shows(Activity a, String text) {
        return AppTestSupport.texts(a.getWindow().getDecorView()).contains(text);
    }

    /** Text of the latest toast, also when it is shown through a custom view (blankj ToastUtils). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Prefers Robolectric's toast text when it is non-empty. A toast with an empty text but
        // its own view (as ToastUtils shows them) gives the joined texts of that view. When no
        // toast was shown, the result is null.
        return t == null || t.getView() == null || (text != null && !text.isEmpty()) ? text : String.join("", texts(t.getView()));
    }

    /** Hands a finished child's result back to the activity that started it for a result. */
    static void returnResult(Activity parent, Activity child) {
        // Unlike GoodsManageTest.result, this neither checks that the child is finishing nor
        // resumes the parent. It only delivers the result and idles.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    @Test
    public void mineTabShowsStoreAndMenuAndOpensItsScreens() {
        MainActivity main = mineTab();
        View tab = tab(main);
        assertTrue(texts(tab).containsAll(java.util.Arrays.asList("示例餐厅(一店)", "绑定账号: 13800000000",
                "门店管理", "会员列表", "库存管理", "营销工具", "热门活动-小程序", "退出登录")));
        click(find(tab, "会员列表"));
        // Each next() takes the activity the click started, so the following click's start is
        // checked on its own.
        AppTestSupport.next(main, IMemCenterActivity.class);
        click(find(tab, "桌台管理"));
        AppTestSupport.next(main, ITableManageActivity.class);
        click(find(tab, "热门活动-小程序"));
        Intent web = shadowOf(main).peekNextStartedActivity();
        // The link carries the store's merchantCode M001, and the WebView must load exactly that
        // URL.
        assertEquals("https://web.example/wap/setting/hotProduct?merchantCode=M001", web.getStringExtra("url"));
        WebActivity page = AppTestSupport.next(main, WebActivity.class);
        assertTrue(shows(page, "营销活动"));
        assertEquals(web.getStringExtra("url"), shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aSectionWithoutEntriesInTheOtherStoresMenuShowsNoneOfTheFirstStores() {
        // This is the server's live list, so the changes below affect every later request until
        // the finally block puts them back.
        List<JsonObject> menu = AppTestSupport.server().db().table("menu");
        List<JsonObject> marketing = new ArrayList<>();
        for (JsonObject m : menu) {
            // Entries whose parent is "mine4" are the marketing section's items. Removing them
            // leaves that section with no entries.
            if ("mine4".equals(J.s(m, "parentMenuCode"))) {
                marketing.add(m);
            }
        }
        try {
            MainActivity main = mineTab();
            assertTrue(texts(tab(main)).contains("限时抢购-小程序"));
            // The second store's menu has the marketing section without entries.
            menu.removeAll(marketing);
            RecyclerView stores = main.findViewById(R.id.rv_store_list);
            // Waits until both stores are in the switcher's list, then lets 300 ms of main-looper
            // time pass before tapping the second one.
            AppTestSupport.waitFor(() -> stores.getAdapter().getItemCount() == 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            click(stores.findViewHolderForAdapterPosition(1).itemView);
            // Waits until MenuUtils has dropped the first store's entry, which shows the new
            // store's menu has loaded.
            AppTestSupport.waitFor(() -> !MenuUtils.getInstance().isExistName("限时抢购-小程序"));
            ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0);
            // Switching to the first tab and back to the fourth makes the "我的" tab show the new
            // store's menu.
            tabs.getChildAt(0).performClick();
            tabs.getChildAt(3).performClick();
            idle();
            // The section title is still shown, but none of the first store's entries remain under
            // it.
            assertTrue(texts(tab(main)).contains("营销工具"));
            assertFalse(texts(tab(main)).contains("限时抢购-小程序"));
        } finally {
            menu.addAll(marketing);
        }
    }

    @Test
    public void signOutAsksFirstThenForgetsStoreAndOpensLogin() {
        MainActivity main = mineTab();
        click(find(tab(main), "退出登录"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("提示", "确认退出登录？")));
        click(find(dialog.getWindow().getDecorView(), "取消"));
        // Cancelling keeps the stored store and starts nothing.
        assertTrue(StoreHelper.instance(main).getStoreInfo() != null);
        assertNull(shadowOf(main).peekNextStartedActivity());

        click(find(tab(main), "退出登录"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出登录"));
        // Confirming clears the stored store, finishes the main screen and starts LoginActivity.
        assertNull(StoreHelper.instance(main).getStoreInfo());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuNameWithoutScreenOnlySaysNotOpenYet() {
        List<JsonObject> menu = AppTestSupport.server().db().table("menu");
        // An entry under "mine1" whose description is empty. It has a name, but the test expects
        // it to open nothing.
        JsonObject extra = J.obj("menuCode", "mine107", "parentMenuCode", "mine1", "name", "积分商城", "description", "");
        menu.add(extra);
        try {
            MainActivity main = mineTab();
            click(find(tab(main), "积分商城"));
            // Only the toast appears, and no activity is started.
            assertEquals("此功能暂未开通", toast());
            assertNull(shadowOf(main).peekNextStartedActivity());
        } finally {
            menu.remove(extra);
        }
    }
}
