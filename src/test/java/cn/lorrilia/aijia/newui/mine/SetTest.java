/*
 * Robolectric tests drive the settings screen reached from the 我的 tab against the stub server.
 * They check that each switch writes its StoreHelper flag, that password change and account
 * cancellation change the server's user row, and that the about, privacy and purchase-order web
 * screens react to taps. setUp fetches the server and resets the app before every test. The rows
 * these tests change (password, status, orderStatus) are the live JsonObjects the server answers
 * from, so each test puts the old value back in a finally block.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.find;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.mine.MineTest.mineTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.global.Global;
import cn.lorrilia.aijia.newui.MainActivity;
import cn.lorrilia.aijia.newui.activate.ActivateActivity;
import cn.lorrilia.aijia.newui.home.IHomeFragment;
import cn.lorrilia.aijia.newui.login.LoginActivity;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;
import cn.lorrilia.aijia.newui.mine.password.IUpdatePwdActivity;
import cn.lorrilia.aijia.newui.mine.set.SetActivity;
import cn.lorrilia.aijia.newui.mine.set.about.IAboutUsActivity;
import cn.lorrilia.aijia.newui.mine.set.cancel.CancelAccountActivity;
import cn.lorrilia.aijia.newui.mine.set.modifypwd.ModifyPwdActivity;
import cn.lorrilia.aijia.newui.mine.set.privacy.PrivacyActivity;
import cn.lorrilia.aijia.service.MessageService;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** M2: settings from the "我的" tab: switches, password, cancel account, about, privacy, web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class SetTest {
    /**
     * Reassigned in setUp so each test can read and patch rows of the server's db directly.
     */
    private StubServer server;

    @BeforeClass
    public static void startServer() {
        // Runs once before the class's tests; setUp calls the same method again to keep a per-test
        // reference.
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        server = AppTestSupport.server();
        // Runs after the server is fetched so each test starts from a reset app, whatever earlier
        // tests switched or stored.
        AppTestSupport.resetApp();
    }

    /**
     * Goes through MineTest.open with the 设置 row label and returns the settings screen it opened.
     */
    private static SetActivity settings() {
        return MineTest.open("设置", SetActivity.class);
    }

    @Test
    public void switchesStoreTheirSettingVoiceRunsServiceAndOldHomeNeedsNewLogin() {
        SetActivity set = settings();
        StoreHelper store = StoreHelper.instance(set);
        ((Switch) set.findViewById(R.id.swVoice)).setChecked(true);
        // Checking the voice switch stores true and starts MessageService; unchecking stores false
        // and stops it, so the started and stopped service intents are read in that order.
        assertTrue(store.getVoicePlayer());
        assertEquals(MessageService.class.getName(), shadowOf(set).getNextStartedService().getComponent().getClassName());
        ((Switch) set.findViewById(R.id.swVoice)).setChecked(false);
        assertFalse(store.getVoicePlayer());
        assertEquals(MessageService.class.getName(), shadowOf(set).getNextStoppedService().getComponent().getClassName());
        ((Switch) set.findViewById(R.id.swReturnAmountVerify)).setChecked(true);
        // This switch only stores its flag; no service is started or stopped for it.
        assertTrue(store.getReturnAmount());

        ((Switch) set.findViewById(R.id.swOldVersion)).setChecked(true);
        assertTrue(store.getSwitchVersion());
        // Turning on the old-version switch raises a confirm dialog; confirming clears the stored
        // store info and starts LoginActivity.
        click(set.findViewById(R.id.tv_confirm));
        assertNull(store.getStoreInfo());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // With the old-version flag still stored, the reopened main screen is expected to put
        // IHomeFragment first.
        MainActivity main = mineTab();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof IHomeFragment);
    }

    @Test
    public void changePasswordChecksOldOneOnServer() {
        // user is the live server row: the server's password change shows up on it, so the
        // original value is kept for the finally block.
        JsonObject user = server.db().one("user", "loginName", AppTestSupport.PHONE);
        String old = user.get("password").getAsString();
        try {
            ModifyPwdActivity pwd = AppTestSupport.next(settingsClick("修改密码"), ModifyPwdActivity.class);
            // The wrong old password is only rejected by the server, so the toast arrives
            // asynchronously and the form must stay open.
            fill(pwd, "000000", "654321", "654321");
            waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(pwd.isFinishing());
            // A new/confirm mismatch (654321 vs 654320) is caught locally, so the toast is checked
            // at once without waiting.
            fill(pwd, AppTestSupport.PASSWORD, "654321", "654320");
            assertEquals("2次密码输入的不正确，请重新输入", ShadowToast.getTextOfLatestToast());
            fill(pwd, AppTestSupport.PASSWORD, "654321", "654321");
            waitFor(pwd::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // The server is expected to store the MD5 hex string of the new password, not the
            // plain text.
            assertEquals(EncryptUtils.encryptMD5ToString("654321"), user.get("password").getAsString());

            IUpdatePwdActivity form = AppTestSupport.start(IUpdatePwdActivity.class);
            // Each field gets "pw" plus its own view id, so the three values all differ and the
            // new and confirm fields can never match.
            for (int id : new int[]{R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_confirm_pwd}) {
                ((TextView) form.findViewById(id)).setText("pw" + id);
            }
            click(form.findViewById(R.id.btn_commit));
            assertEquals("两次输入的新密码不一致", MineTest.toast());
        } finally {
            user.addProperty("password", old);
        }
    }

    /**
     * Taps the row whose text equals row and returns the settings activity, so callers can fetch
     * the screen it started.
     */
    private static SetActivity settingsClick(String row) {
        SetActivity set = settings();
        click(find(set.getWindow().getDecorView(), row));
        return set;
    }

    private static void fill(ModifyPwdActivity pwd, String old, String pw, String confirm) {
        ((TextView) pwd.findViewById(R.id.et_old_pwd)).setText(old);
        ((TextView) pwd.findViewById(R.id.et_new_pwd)).setText(pw);
        ((TextView) pwd.findViewById(R.id.et_confirm_pwd)).setText(confirm);
        // On this form btn_sign_out is the submit button; every call submits, whatever the field
        // values.
        click(pwd.findViewById(R.id.btn_sign_out));
    }

    @Test
    public void cancelAccountClosesItOnServerAndLeadsToActivationThenLogin() {
        // The status field of this live row is overwritten by the server on cancellation and reset
        // to "1" in finally.
        JsonObject user = server.db().one("user", "loginName", AppTestSupport.PHONE);
        try {
            CancelAccountActivity cancel = AppTestSupport.next(settingsClick("注销账户"), CancelAccountActivity.class);
            click(cancel.findViewById(R.id.btn_cancel));
            // Cancellation is asynchronous; the activity starting the next screen is the signal
            // that the server answered.
            waitFor(() -> shadowOf(cancel).peekNextStartedActivity() != null);
            assertEquals("0", user.get("status").getAsString());
            assertNull(StoreHelper.instance(cancel).getStoreInfo());
            ActivateActivity activate = AppTestSupport.next(cancel, ActivateActivity.class);
            click(activate.findViewById(R.id.btn_commit));
            // Committing on the activation screen leads to login, closing the cancel, activate,
            // login chain.
            assertEquals(LoginActivity.class.getName(), shadowOf(activate).getNextStartedActivity().getComponent().getClassName());
        } finally {
            user.addProperty("status", "1");
        }
    }

    @Test
    public void aboutUsDialsCopiesAndPrivacyLoadsItsPage() {
        SetActivity set = settingsClick("关于我们");
        IAboutUsActivity about = AppTestSupport.next(set, IAboutUsActivity.class);
        // The about screen lists the contact phone and the service account name under their
        // headings.
        assertTrue(texts(about.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("联系方式", "400-000-0000", "微信公众号", "示例服务号")));
        // Tapping the account name copies that same text to the clipboard.
        click(find(about.getWindow().getDecorView(), "示例服务号"));
        ClipboardManager cm = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("示例服务号", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the phone number opens the dialer rather than calling directly.
        click(find(about.getWindow().getDecorView(), "400-000-0000"));
        assertEquals(Intent.ACTION_DIAL, shadowOf(about).getNextStartedActivity().getAction());

        // set is still the settings screen opened above, so its privacy row can be tapped after
        // the about screen.
        click(find(set.getWindow().getDecorView(), "隐私政策"));
        PrivacyActivity privacy = AppTestSupport.next(set, PrivacyActivity.class);
        assertEquals("https://pos.example/resources/h5/index.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void purchaseOrderPageApprovesOnServer() {
        // The live agentOrder row; the approval sets its orderStatus to "1", and finally puts back
        // "0".
        JsonObject order = server.db().one("agentOrder", "orderNumber", "CG0002");
        try {
            // Global.agentCode is set before the screen starts, since WebActivity is launched
            // directly rather than through the menu.
            Global.agentCode = "AG01";
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                    .putExtra("url", Global.webUrl + "wap/agentOrder/agentOrderDetail?orderNumber=CG0002")
                    .putExtra("from", "orderGoodsManage").putExtra("status", "0").putExtra("orderNumber", "CG0002");
            WebActivity web = AppTestSupport.start(WebActivity.class, intent);
            assertTrue(texts(web.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("进货订单详情", "审核")));
            // The right-hand 审核 label doubles as the approve button and changes to 已审核 once the
            // server answers.
            click(web.findViewById(R.id.tv_right));
            waitFor(() -> "已审核".contentEquals(((TextView) web.findViewById(R.id.tv_right)).getText()));
            assertEquals("1", order.get("orderStatus").getAsString());
            // Calling returnOrderList directly finishes the web screen.
            web.returnOrderList();
            assertTrue(web.isFinishing());
        } finally {
            order.addProperty("orderStatus", "0");
        }
    }
}
