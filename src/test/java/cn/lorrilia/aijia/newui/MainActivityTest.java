/*
 * Tests the main screen shell: its four tabs and menu sync, the side menu's store search and
 * switch, the token check on resume, the self-update dialog and download, and the web history
 * page. It also holds static helpers that the home tests import. frames and settle drive the main
 * looper, fragment finds a fragment of a class in the main screen, and text reads a TextView by id
 * outside any RecyclerView. Tests that add appVersion or file rows remove them in finally, so
 * later tests find no newer version.
 */
package cn.lorrilia.aijia.newui;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.login;
import static cn.lorrilia.aijia.AppTestSupport.loginIntent;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.newui.home.NewHomeFragment;
import cn.lorrilia.aijia.newui.login.LoginActivity;

import com.google.gson.JsonObject;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Base64;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;
import stubs.server.StubServer;

/** S3 main shell, S4 self-update, S5 web history page; rules: token check and store switch. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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

    /** Runs the frames (layout, animations) due in the next 300 ms. */
    static void frames() {
        // Advances the paused main looper by 300 ms of simulated time, running everything due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Only fragments added directly to the main screen's manager are searched, not child
     * fragments. The first of the class wins, and if there is none the test fails with an
     * AssertionError naming the class.
     */
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The text of the screen's own view with this id (list rows reuse ids, so they are skipped). */
    static String text(View root, int id) {
        // An id found nowhere gives null from find, so this throws a NullPointerException; a view
        // that is not a TextView fails the cast.
        return ((TextView) find(root, id)).getText().toString();
    }

    private static View find(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        // A RecyclerView can still match by its own id, but its rows are not searched, so a row's
        // reused id never shadows the screen's view.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null tells the caller to go on to the next sibling.
        return null;
    }

    /** Lets answers that should not come, come (io threads, then the main looper). */
    static void settle() {
        // Twenty rounds of 50 ms looper time and 20 ms real sleep, about 1 s simulated and 400 ms
        // real. The sleep gives io threads time to post, and the idle runs what they posted. Tests
        // call this before asserting that something did not happen.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void mainShowsFourTabsSyncsMenuAndExitsOnSecondBack() {
        MainActivity main = login();
        assertEquals(Arrays.asList("首页", "销量", "订单", "我的"), texts(main.findViewById(R.id.bottom_tab)));
        // After login, the local LitePal menu table holds as many rows as the server's menu table.
        assertEquals(server.db().table("menu").size(), LitePal.findAll(MenuBean.class).size());
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The third child of the tab bar's first child is the 订单 tab, page 2.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.bottom_tab)).getChildAt(0)).getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        // Gives a late update answer time to show before checking that no update dialog appeared.
        settle();
        assertFalse(texts(main.getWindow().getDecorView()).toString().contains("更新到最新版本"));

        // The first back press only warns by toast; the second finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void sideMenuSearchesAndSwitchesStore() {
        MainActivity main = login();
        RecyclerView stores = main.findViewById(R.id.rv_store_list);
        waitFor(() -> stores.getAdapter().getItemCount() == 2);
        EditText search = main.findViewById(R.id.etSearch);
        search.setText("二店");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search runs straight from the editor action, and only one of the two stores matches.
        assertEquals(1, stores.getAdapter().getItemCount());

        click(fragment(main, NewHomeFragment.class).getView().findViewById(R.id.tv_title));
        frames();
        // Tapping the title slides the side menu fully in; frames() runs the slide.
        assertEquals(0f, main.findViewById(R.id.ll_side_menu).getTranslationX(), 0f);
        click(stores.findViewHolderForAdapterPosition(0).itemView);
        // After filtering, position 0 is the one matching store, M002, which becomes the saved
        // store.
        assertEquals("M002", StoreHelper.instance(main).getStoreInfo().getMerchantCode());
        assertEquals("当前店铺：示例餐厅(二店)", text(main.getWindow().getDecorView(), R.id.tv_current_store));
        frames();
        // A negative offset after the next frames means the menu slid back out.
        assertTrue(main.findViewById(R.id.ll_side_menu).getTranslationX() < 0);
    }

    @Test
    public void serverTokenOfAnotherLoginSendsUserBackToLoginOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, loginIntent()).setup();
        MainActivity main = controller.get();
        // A first resume, with the token still matching, leaves the screen open.
        controller.pause().resume();
        settle();
        assertFalse(main.isFinishing());

        // Editing the stored user row makes the server report another device's token, which the
        // next resume acts on.
        JsonObject user = server.db().one("user", "loginName", AppTestSupport.PHONE);
        user.addProperty("token", "other-device-token");
        user.addProperty("deviceDesc", "另一台手机");
        controller.pause().resume();
        waitFor(main::isFinishing);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("另一台手机", next.getStringExtra("deviceDesc"));
        // Going back to login also clears the saved store.
        assertNull(StoreHelper.instance(main).getStoreInfo());
    }

    @Test
    public void newerVersionOnServerShowsDialogAndDownloadsFromIt() {
        byte[] apk = "not really an apk".getBytes();
        // The file row holds the download's bytes Base64-encoded; the appVersion row with
        // versionCode 2 is the newer version the check finds.
        JsonObject file = server.db().add("file", J.obj("name", "aijia-2.0.0.apk",
                "contentType", "application/vnd.android.package-archive", "content", Base64.getEncoder().encodeToString(apk)));
        JsonObject version = server.db().add("appVersion", J.obj("versionCode", "2", "version", "2.0.0",
                "fileName", "aijia-2.0.0.apk"));
        try {
            List<View> shown = new ArrayList<>();
            MainActivity main = startMain(shown);
            File apkFile = new File(Environment.getExternalStorageDirectory(), "norravio/aijia-2.0.0.apk");
            // Exactly one view is added over the screen, and it is taken off again once the
            // download ends.
            waitFor(() -> shown.size() == 1 && shown.get(0).getParent() == null);
            assertTrue(texts(shown.get(0)).containsAll(Arrays.asList("更新到最新版本：V 2.0.0", "100%")));
            assertEquals(apk.length, apkFile.length());
            // Not an APK signed like this app: the installer is not started.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // Removing both rows keeps later tests from seeing a newer version.
            server.db().table("file").remove(file);
            server.db().table("appVersion").remove(version);
        }
    }

    /** Starts the main screen. The local download is quick: what shows over it is kept in shown. */
    private static MainActivity startMain(List<View> shown) {
        // Only created here, so the decor view exists and the listener is in place before start
        // and resume can add anything.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, loginIntent()).create();
        ((ViewGroup) controller.get().getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Removals are not recorded; callers check by a null parent that the added view
                // has been taken off.
                shown.add(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return controller.start().postCreate(null).resume().visible().get();
    }

    @Test
    public void failedDownloadClosesTheUpdateDialog() throws Exception {
        int closedPort;
        // Binding port 0 picks a free loopback port; closing the socket at once leaves nothing
        // listening there, so connecting to it fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        JsonObject version = server.db().add("appVersion", J.obj("versionCode", "2", "version", "2.0.0",
                "downloadUrl", "http://127.0.0.1:" + closedPort + "/aijia-2.0.0.apk"));
        JsonObject file = server.db().add("file", J.obj("name", "aijia-2.0.0.apk",
                "contentType", "application/vnd.android.package-archive", "content", "AA=="));
        try {
            // Nothing listens at the download address.
            List<View> shown = new ArrayList<>();
            startMain(shown);
            waitFor(() -> shown.size() == 1 && shown.get(0).getParent() == null);

            // The download is there, but a file stands where its folder should be made.
            version.addProperty("fileName", "aijia-2.0.0.apk");
            // createNewFile returns true only if nothing stood at that path, so the assertion also
            // proves the plain file now blocks the folder.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "norravio").createNewFile());
            List<View> again = new ArrayList<>();
            startMain(again);
            // Both failures end the same way: the one added view is taken off again.
            waitFor(() -> again.size() == 1 && again.get(0).getParent() == null);
        } finally {
            server.db().table("file").remove(file);
            server.db().table("appVersion").remove(version);
        }
    }

    @Test
    public void webHistoryLoadsTheChosenPageAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebHistoryActivity.class)
                .putExtra("history", "quanbudingdan").putExtra("merchantCode", "M001");
        WebHistoryActivity web = AppTestSupport.start(WebHistoryActivity.class, intent);
        // The history key and the merchant code decide which page is loaded into the web view.
        assertEquals("https://pos.shop.example/wap/history!saleList.do?merchantCode=M001",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        click(web.findViewById(R.id.m_back_iv));
        assertTrue(web.isFinishing());
    }
}
