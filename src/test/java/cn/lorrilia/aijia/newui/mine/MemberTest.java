/*
 * Robolectric tests of the member screens: the member list with its count, pull to refresh and
 * pull to load more, phone search, the detail page with its record tabs, and adding and editing
 * member levels with the discount check. The tests use MineTest's open, shows and returnResult
 * helpers, and reset the app before each test. Rows a test adds to the shared Db are removed in a
 * finally block, so other tests see the original data.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.mine.MineTest.returnResult;
import static cn.lorrilia.aijia.newui.mine.MineTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.mem_manage.IMemCenterActivity;
import cn.lorrilia.aijia.newui.mine.mem_manage.IMemberInfoActivity;
import cn.lorrilia.aijia.newui.mine.member_manager.MemberLevelActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.IAddMemberLevelActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;
import stubs.server.StubServer;

/** C1 member list, detail and record tabs; C2 member levels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class MemberTest {
    /**
     * Set again in setUp, so each test reaches the Db through the server object that
     * AppTestSupport returns.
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

    /** Drags a finger over v from y to y (pull down or pull up). */
    static void drag(View v, float from, float to) {
        // All four events share one down time and x = 100. The middle move sits halfway between
        // from and to, so the gesture travels in steps as a finger would.
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, (from + to) / 2},
                {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        // Idles the main looper, so the refresh or load-more work the gesture posts has run.
        MineTest.idle();
    }

    @Test
    public void membersPageSearchAndOpenDetailWithRecordTabs() {
        // Nine extra cards are added, enough that a second page exists. The header count goes from
        // 10 after the first page to 12 after pulling up.
        for (int i = 0; i < 9; i++) {
            // The phone is "1370000000" plus i, so i = 3 gives "13700000003", which the search
            // below matches exactly.
            server.db().add("memberCard", J.obj("merchantCode", "M001", "userCode", "TU" + i, "userName", "测试" + i,
                    "phone", "1370000000" + i, "levelCode", "L01", "remaining", 0, "usableScore", 0, "ts", System.currentTimeMillis()));
        }
        try {
            IMemCenterActivity list = MineTest.open("会员列表", IMemCenterActivity.class);
            waitFor(() -> shows(list, "共有10位会员"));
            // Dragging from 600 up to 100 is a pull up at the list's end, which loads the next
            // page.
            drag(list.findViewById(R.id.sr_refresh), 600, 100);
            waitFor(() -> shows(list, "共有12位会员"));
            ((TextView) list.findViewById(R.id.et_search)).setText("13700000003");
            MineTest.idle();
            // The filter is checked after one main-looper idle, with no wait. One match shows, and
            // a member from the first page is no longer listed.
            assertTrue(shows(list, "共有1位会员") && shows(list, "测试3") && !shows(list, "李娜"));
            ((TextView) list.findViewById(R.id.et_search)).setText("");
            // Clearing the search and dragging down from 100 to 600 refreshes the list back to its
            // first page.
            drag(list.findViewById(R.id.sr_refresh), 100, 600);
            waitFor(() -> shows(list, "共有10位会员"));

            click(find(list.getWindow().getDecorView(), "李娜"));
            IMemberInfoActivity info = AppTestSupport.next(list, IMemberInfoActivity.class);
            waitFor(() -> shows(info, "-￥76"));
            // The load-failed view stays invisible only when the detail request succeeded.
            assertEquals(View.INVISIBLE, info.findViewById(R.id.ll_load_failed).getVisibility());
            assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("李娜", "NO:VIP0001", "金卡会员 8.8折",
                    "余额：320", "积分：560", "消费记录", "充值记录", "积分记录", "人脸信息", "+￥500", "￥76", "+76 当前积分560")));
        } finally {
            // Removes only the cards whose userCode starts with "TU", the ones this test added,
            // even if an assertion failed.
            server.db().table("memberCard").removeIf(c -> c.get("userCode").getAsString().startsWith("TU"));
        }
    }

    @Test
    public void levelsAreListedAddedAndEditedOnServer() {
        try {
            MemberLevelActivity levels = MineTest.open("会员等级设置", MemberLevelActivity.class);
            waitFor(() -> shows(levels, "金卡会员"));
            assertTrue(texts(levels.getWindow().getDecorView()).containsAll(Arrays.asList("普通会员", "10折", "银卡会员", "9.5折", "8.8折")));

            click(levels.findViewById(R.id.tv_right));
            IAddMemberLevelActivity add = AppTestSupport.next(levels, IAddMemberLevelActivity.class);
            ((TextView) add.findViewById(R.id.et_level_name)).setText("钻石会员");
            // Both "10.5", which is above 10, and ".", which is no number, must give the same
            // range toast and keep the screen open.
            for (String wrong : new String[]{"10.5", "."}) {
                ((TextView) add.findViewById(R.id.et_mem_count)).setText(wrong);
                click(add.findViewById(R.id.ll_save));
                assertEquals("折扣只能取0-10", ShadowToast.getTextOfLatestToast());
            }
            ((TextView) add.findViewById(R.id.et_mem_count)).setText("7.5");
            click(add.findViewById(R.id.ll_save));
            waitFor(add::isFinishing);
            // The level list reloads only after the add screen's result comes back, so this step
            // must come before waiting for the new level.
            returnResult(levels, add);
            waitFor(() -> shows(levels, "钻石会员") && shows(levels, "7.5折"));

            // Tapping an existing level opens the same add screen in edit mode, filled with its
            // current discount.
            click(find(levels.getWindow().getDecorView(), "钻石会员"));
            IAddMemberLevelActivity edit = AppTestSupport.next(levels, IAddMemberLevelActivity.class);
            assertEquals("7.5", ((TextView) edit.findViewById(R.id.et_mem_count)).getText().toString());
            ((TextView) edit.findViewById(R.id.et_mem_count)).setText("7");
            click(edit.findViewById(R.id.ll_save));
            waitFor(edit::isFinishing);
            returnResult(levels, edit);
            waitFor(() -> shows(levels, "7折"));
            assertFalse(shows(levels, "7.5折"));
            // The edit must change the stored level and not add a new one. Its discount is saved
            // as the string "7".
            JsonObject saved = server.db().one("memberLevel", "merchantCode", "M001", "levelName", "钻石会员");
            assertEquals("7", saved.get("discounts").getAsString());
        } finally {
            // Removes the level by name even when the test failed, so a later run can add it
            // again.
            server.db().table("memberLevel").removeIf(l -> "钻石会员".equals(l.get("levelName").getAsString()));
        }
    }
}
