/*
 * Exercises the reservation screens against the StubServer. It covers the week view with per-day
 * counts, a day's list, details with a cancel reason, adding a reservation with table, dishes and
 * deposit, the checks on missing fields, and editing and taking a deposit. setUp resets the app
 * and empties the ShopCartManager cart before each test. reserve() seeds a reservation for TODAY,
 * details() opens one through the week strip, and layer() finds views of dialogs outside the
 * activity the test holds. Tests count the server's rows for TODAY first, so reservations already
 * there don't upset the expected "单" counts.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.mine.AssistantTest.open;
import static cn.lorrilia.aijia.newui.mine.AssistantTest.row;
import static cn.lorrilia.aijia.newui.mine.AssistantTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.assistant.IAssistantActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.IBookGoodsActivity;
import cn.lorrilia.aijia.newui.mine.assistant.book.ShopCartManager;
import cn.lorrilia.aijia.newui.mine.reserve.AddReserveActivity;
import cn.lorrilia.aijia.newui.mine.reserve.DepositManageActivity;
import cn.lorrilia.aijia.newui.mine.reserve.ReserveDepositActivity;
import cn.lorrilia.aijia.newui.mine.reserve.ReserveDetailsActivity;
import cn.lorrilia.aijia.newui.mine.reserve.ReserveManageActivity;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.J;
import stubs.server.StubServer;

/** C5 reservations from the "预定管理" menu entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ReserveTest {
    /**
     * Uses the same yyyy-MM-dd form as reserveDay, so the server's rows for today can be matched
     * by it.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private StubServer server;

    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        AppTestSupport.resetApp();
        // ShopCartManager.instance() hands out one shared cart, so dishes chosen in an earlier
        // test are cleared here.
        ShopCartManager.instance().getList().clear();
    }

    /** A reservation for today at 19:30 that the test gives the server; returns its id. */
    private int reserve(String booker, String phone) {
        // The record gets reserveNo "RT" plus the phone, state 0 and no dishes or deposit. The id
        // the db assigns is returned so tests can read the row back after the app changes it.
        return J.i(server.db().add("reserve", J.obj("merchantCode", "M001", "merchantName", "示例餐厅(一店)", "reserveNo", "RT" + phone,
                "booker", booker, "bookerType", "1", "phone", phone, "personNum", "4", "tableNum", "1", "tableAreaCode", "A01",
                "tableAreaName", "大厅", "tableCode", "T01", "tableName", "大厅1号", "isOrderDishes", 0, "isDeposit", 0, "state", 0,
                "reserveDay", TODAY, "reserveHourMinute", "19:30", "reserveTime", TODAY + " 19:30", "reserveWeek", "周二",
                "createDt", System.currentTimeMillis())), "id");
    }

    /** A view of an AnyLayer dialog, which the library puts on the decor of a resumed activity. */
    static View layer(int id) throws ReflectiveOperationException {
        // Reflection walks every activity record ActivityThread holds and returns the first view
        // with this id that is shown, or null if there is none. Searching all activities finds a
        // layer whatever page it was put on.
        Class<?> at = Class.forName("android.app.ActivityThread");
        java.lang.reflect.Field records = at.getDeclaredField("mActivities");
        records.setAccessible(true);
        for (Object record : ((java.util.Map<?, ?>) records.get(at.getMethod("currentActivityThread").invoke(null))).values()) {
            java.lang.reflect.Field f = record.getClass().getDeclaredField("activity");
            f.setAccessible(true);
            View v = ((Activity) f.get(record)).findViewById(id);
            // Only a visible view counts, so a hidden view with the same id in another activity is
            // passed over.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps today in the week strip and opens the reservation of this booker. */
    private static ReserveDetailsActivity details(ReserveManageActivity week, String bookerPhone) {
        click(row(week, "今天")); // the week strip shows once the counts come
        click(row(week, bookerPhone));
        ReserveDetailsActivity d = AppTestSupport.next(week, ReserveDetailsActivity.class);
        // The state label, 未到店 or 已取消, appears once the details have loaded, so callers can read
        // the page right away.
        waitFor(() -> shown(d).contains("未到店") || shown(d).contains("已取消"));
        return d;
    }

    @Test
    public void weekCountsDayListDetailsAndCancelWithReason() throws Exception {
        // Reservations already on the server for today are counted first, so the expected count is
        // that number plus the one added.
        int before = server.db().where("reserve", "reserveDay", TODAY).size();
        int id = reserve("王测试", "13911110001");
        ReserveManageActivity week = open("预定管理", ReserveManageActivity.class);
        waitFor(() -> shown(week).contains((before + 1) + "单"));
        click(week.findViewById(R.id.iv_next_week));
        waitFor(() -> !shown(week).contains("今天"));
        // Moving a week ahead hides 今天. The count must show again after moving back to the current
        // week.
        click(week.findViewById(R.id.iv_up_week));
        waitFor(() -> shown(week).contains((before + 1) + "单"));
        ReserveDetailsActivity d = details(week, "王测试 13911110001");
        // bookerType "1" is expected to read 先生, and personNum "4" to read 4人.
        assertTrue(shown(d).containsAll(Arrays.asList("王测试", "先生", "13911110001", "4人", "大厅1号", "未到店")));

        click(d.findViewById(R.id.tvCancelReserve));
        // The second reason is saved as cancelReason "顾客要求退订" with state 2. The bottom buttons are
        // gone afterwards.
        click(layer(R.id.tv_reason2));
        click(layer(R.id.tvConfirm));
        waitFor(() -> shown(d).contains("已取消"));
        assertEquals("取消预订成功！", ShadowToast.getTextOfLatestToast());
        JsonObject r = server.db().one("reserve", "id", String.valueOf(id));
        assertEquals(2, J.i(r, "state"));
        assertEquals("顾客要求退订", J.s(r, "cancelReason"));
        assertEquals(View.GONE, d.findViewById(R.id.llBottom).getVisibility());
    }

    @Test
    public void addsReservationWithBoardTableCartDishesAndDeposit() {
        int before = server.db().where("reserve", "reserveDay", TODAY).size();
        ReserveManageActivity week = open("预定管理", ReserveManageActivity.class);
        // When before is 0 the wait ends at once instead of looking for a "0单" label.
        waitFor(() -> shown(week).contains(before + "单") || before == 0);
        click(week.findViewById(R.id.tv_right));
        AddReserveActivity add = AppTestSupport.next(week, AddReserveActivity.class);

        click(add.findViewById(R.id.ll_date));
        // Confirming the date dialog unchanged picks today, as reserveDay equal to TODAY shows
        // below.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.ll_table));
        IAssistantActivity board = AppTestSupport.next(add, IAssistantActivity.class);
        // Picking 包间芙蓉 closes the board and sets the table, stored by the server as tableCode T12.
        click(row(board, "包间芙蓉"));
        assertTrue(board.isFinishing());
        click(add.findViewById(R.id.ll_check_product));
        IBookGoodsActivity book = AppTestSupport.next(add, IBookGoodsActivity.class);
        // Two taps on add give one cart product with num 2, as productList confirms below.
        click(row(book, "宫保鸡丁").findViewById(R.id.iv_add));
        click(row(book, "宫保鸡丁").findViewById(R.id.iv_add));
        click(book.findViewById(R.id.tv_go_order));
        type(add, R.id.et_people_count, "10");
        type(add, R.id.et_name, "赵女士");
        // Checking the woman option saves bookerType "2".
        click(add.findViewById(R.id.fl_check_woman));
        type(add, R.id.et_phone, "13911110002");
        click(add.findViewById(R.id.ll_reserve_deposit));
        ReserveDepositActivity deposit = AppTestSupport.next(add, ReserveDepositActivity.class);
        assertEquals("13911110002", ((EditText) deposit.findViewById(R.id.et_phone)).getText().toString());
        // A lone "." is refused with the 输入正确金额 toast. 88 is then accepted and shown on the add
        // page as 88.0.
        type(deposit, R.id.et_deposit_amount, ".");
        click(deposit.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> ShadowToast.getLatestToast() != null && AppTestSupport.texts(ShadowToast.getLatestToast().getView()).contains("输入正确金额"));
        type(deposit, R.id.et_deposit_amount, "88");
        click(deposit.findViewById(R.id.tv_confirm_pay));
        assertTrue(shown(add).containsAll(Arrays.asList("包间芙蓉", "已点餐", "88.0")));

        click(add.findViewById(R.id.tv_confirm_reserve));
        waitFor(add::isFinishing);
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
        JsonObject r = server.db().one("reserve", "phone", "13911110002");
        assertEquals("T12", J.s(r, "tableCode"));
        assertEquals(TODAY, J.s(r, "reserveDay"));
        assertEquals("2", J.s(r, "bookerType"));
        assertEquals(88.0, J.d(r, "depositAmount"), 0.001);
        assertEquals(1, J.list(r, "productList").size());
        assertEquals(2, J.i(J.list(r, "productList").get(0), "num"));
        // The week view hears of it and counts it; the day's list shows it.
        waitFor(() -> shown(week).contains((before + 1) + "单"));
        click(find(week.getWindow().getDecorView(), "今天"));
        row(week, "赵女士 13911110002");
    }

    @Test
    public void missingNameOrPhoneShowsTheCodesOwnMessage() {
        ReserveManageActivity week = open("预定管理", ReserveManageActivity.class);
        click(week.findViewById(R.id.tv_right));
        AddReserveActivity add = AppTestSupport.next(week, AddReserveActivity.class);
        // Fields are checked in order: date, then name, then phone. Each failure only shows a
        // toast, so the page stays open and nothing reaches the server.
        click(add.findViewById(R.id.tv_confirm_reserve));
        assertEquals("请选择用餐日期", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.ll_date));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        click(add.findViewById(R.id.ll_table));
        click(row(AppTestSupport.next(add, IAssistantActivity.class), "大厅1号"));
        type(add, R.id.et_people_count, "2");
        click(add.findViewById(R.id.tv_confirm_reserve));
        assertEquals("请输入预订人姓名", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_name, "钱先生");
        click(add.findViewById(R.id.tv_confirm_reserve));
        assertEquals("请输入预订电话", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing() && server.db().one("reserve", "booker", "钱先生") == null);
    }

    @Test
    public void editFromDetailsSavesTheSameReservationAndDepositIsTaken() {
        int id = reserve("孙测试", "13911110003");
        // Counting all rows before the edit shows that saving updates this reservation rather than
        // adding another.
        int count = server.db().table("reserve").size();
        ReserveManageActivity week = open("预定管理", ReserveManageActivity.class);
        ReserveDetailsActivity d = details(week, "孙测试 13911110003");

        click(d.findViewById(R.id.tvEdit));
        AddReserveActivity edit = AppTestSupport.next(d, AddReserveActivity.class);
        assertTrue(shown(edit).containsAll(Arrays.asList("编辑预订订单", "大厅1号", "孙测试", "13911110003")));
        type(edit, R.id.et_people_count, "8");
        click(edit.findViewById(R.id.tv_confirm_reserve));
        waitFor(edit::isFinishing);
        assertEquals("编辑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(count, server.db().table("reserve").size());
        assertEquals("8", J.s(server.db().one("reserve", "id", String.valueOf(id)), "personNum"));

        click(d.findViewById(R.id.tvDeposit));
        DepositManageActivity manage = AppTestSupport.next(d, DepositManageActivity.class);
        // The booker's name is shown with 先生 because the seeded bookerType is "1".
        assertTrue(shown(manage).contains("孙测试先生 13911110003"));
        click(manage.findViewById(R.id.tv_receive_deposit));
        ReserveDepositActivity take = AppTestSupport.next(manage, ReserveDepositActivity.class);
        type(take, R.id.et_deposit_amount, "100");
        // Paying in cash saves amount 100 with payType "cash" under the reservation's
        // merchantReserveDeposit. The deposit page shows 订金已收取：¥100.0 with 现金.
        click(take.findViewById(R.id.ll_pay_cash));
        click(take.findViewById(R.id.tv_confirm_pay));
        waitFor(take::isFinishing);
        assertTrue(shown(manage).containsAll(Arrays.asList("订金已收取：¥100.0", "现金")));
        JsonObject dep = server.db().one("reserve", "id", String.valueOf(id)).getAsJsonObject("merchantReserveDeposit");
        assertEquals(100.0, J.d(dep, "amount"), 0.001);
        assertEquals("cash", J.s(dep, "payType"));
    }
}
