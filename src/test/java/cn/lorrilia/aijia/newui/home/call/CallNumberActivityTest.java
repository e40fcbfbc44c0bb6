/*
 * Drives the queue screen end to end against the test server. setUp restores each queue record's
 * status from the seed file, logs in, taps the home call icon and waits until the tabs and the
 * first list hold the seeded rows. The helpers read the screen through the fragment manager: list
 * takes a page's RecyclerView by position, rows flattens its texts, row finds the child whose
 * number view matches, and status reads a record back from the server database. Each test taps row
 * buttons, then polls both the server status and the refreshed tab counts.
 */
package cn.lorrilia.aijia.newui.home.call;

import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.MainActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubs.server.Db;
import stubs.server.StubServer;

/** Q1: the queue screen opened from the home call icon; call speaks, seat and pass reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // tall enough to lay out every queue row
public class CallNumberActivityTest {
    /**
     * Taken from AppTestSupport.server() in each setUp; a record changed by one test stays changed
     * in its database until setUp copies the seeded statuses back.
     */
    private StubServer server;
    private CallNumberActivity activity;
    private TabLayout tabs;

    /** Before the first App.onCreate of this JVM reads Global.BASE_URL. */
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() throws IOException {
        server = AppTestSupport.server();
        // The tests here call, seat and pass records: each starts from the seeded statuses.
        for (JsonObject seed : Db.load(new File("stubs/server/seed.json")).table("lineRecord")) {
            // Only status is restored, matched by orderNumber. Gson's add replaces an existing
            // member, so a record that was called, seated or passed earlier goes back to its
            // seeded status.
            server.db().one("lineRecord", "orderNumber", seed.get("orderNumber").getAsString()).add("status", seed.get("status"));
        }
        AppTestSupport.resetApp();
        MainActivity main = AppTestSupport.login();
        // The call icon may not exist or be visible right after login, so the click waits until it
        // is shown.
        waitFor(() -> main.findViewById(R.id.iv_call_number) != null && main.findViewById(R.id.iv_call_number).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.iv_call_number).performClick();
        activity = AppTestSupport.next(main, CallNumberActivity.class);
        tabs = activity.findViewById(R.id.tab_layout);
        // Five tabs means the tab with index 4, the history tab used later, is built. C001 on the
        // first page means the queue data has arrived, not just the tabs.
        waitFor(() -> tabs.getTabCount() == 5 && rows(0).contains("C001"));
    }

    /**
     * Joins every text in the tab's custom view, so a title and its count read as one string such
     * as 全部(4).
     */
    private String tab(int i) {
        return String.join("", texts(tabs.getTabAt(i).getCustomView()));
    }

    private RecyclerView list(int page) {
        // The page index is the fragment's position in the manager's list, which these tests treat
        // as tab order. A page that is not yet created or has no view cannot be read.
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(page).getView().findViewById(R.id.rv_call_item);
    }

    private List<String> rows(int page) {
        return texts(list(page));
    }

    /** The row showing the queue number. */
    private View row(int page, String number) {
        RecyclerView rv = list(page);
        // Only attached children are searched, so a row outside the laid-out area counts as not
        // shown.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView no = row.findViewById(R.id.tv_call_no);
            // Children without tv_call_no are skipped.
            if (no != null && number.contentEquals(no.getText())) {
                return row;
            }
        }
        throw new AssertionError(number + " not shown");
    }

    /** Clicks the button of the row showing the queue number. */
    private void click(int page, String number, int button) {
        row(page, number).findViewById(button).performClick();
    }

    /**
     * Reads the current status straight from the server database. Tests compare it as a string:
     * "1" after a call, "2" after seating, "4" after a pass.
     */
    private String status(String orderNumber) {
        return server.db().one("lineRecord", "orderNumber", orderNumber).get("status").getAsString();
    }

    @Test
    public void tabsCountTheWaitingPerAreaAndTheListIsGrouped() {
        // 4 are waiting in total and 2 in the small-table area. The filter keeps only queue
        // numbers and the titles ending in 顾客, so A002 and A003 sit under 即将叫号顾客, and B001 and
        // C001 under 其他排队顾客.
        assertEquals("全部(4)", tab(0));
        assertEquals("小桌(1-2人)(2)", tab(1));
        assertEquals("历史订单", tab(4));
        assertEquals(List.of("即将叫号顾客", "A002", "A003", "其他排队顾客", "B001", "C001"),
                rows(0).stream().filter(t -> t.matches("[ABC]\\d+|.*顾客")).collect(Collectors.toList()));
    }

    @Test
    public void callSpeaksTheNumberWithTheStoreText() {
        // Calling A003 speaks the number through TextToSpeech and sets LQ0003 to status 1. The
        // speech is checked at once, while the server update is polled.
        click(0, "A003", R.id.tv_call);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("A003号顾客请到前台就餐", tts.getLastSpokenText());
        waitFor(() -> "1".equals(status("LQ0003")));
    }

    @Test
    public void seatAndPassChangeTheRecordAndTheCountsFollow() {
        // Seating A002 sets LQ0002 to 2, removes the row, and lowers 全部 from 4 to 3 and the
        // small-table tab from 2 to 1.
        click(0, "A002", R.id.tv_repast);
        waitFor(() -> "2".equals(status("LQ0002")) && !rows(0).contains("A002") && tab(0).equals("全部(3)"));
        assertEquals("小桌(1-2人)(1)", tab(1));
        // Passing B001 sets LQ0004 to 4 and brings 全部 down to 2.
        click(0, "B001", R.id.tv_pass_no);
        waitFor(() -> "4".equals(status("LQ0004")) && tab(0).equals("全部(2)"));
        tabs.getTabAt(4).select();
        // The history page loads after it is selected, so its rows are polled.
        waitFor(() -> rows(4).contains("B001"));
        List<String> history = rows(4);
        // A width above zero shows the history row is laid out, not just attached.
        assertTrue(row(4, "B001").findViewById(R.id.tv_call_no).getWidth() > 0);
        assertTrue(history.contains("已过号"));
        assertTrue(history.contains("已就餐"));
        assertFalse(rows(0).contains("B001"));
    }
}
