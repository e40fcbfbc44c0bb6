/*
 * Exercises the login screen against the test server. Each test starts from a reset app and a
 * fresh LoginActivity with its phone, password and login views looked up. Tests fill the fields,
 * tick the privacy box and click login through logIn, then poll until the activity finishes or a
 * toast appears. A successful login is checked through what it leaves behind: the stored store
 * info, menu rows saved in LitePal, the shared preferences and the MainActivity that follows.
 */
package cn.lorrilia.aijia.newui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import cn.lorrilia.aijia.App;
import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.model.MenuBean;
import cn.lorrilia.aijia.newui.MainActivity;

import android.content.Intent;
import android.view.View;

import org.litepal.LitePal;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private LoginActivity activity;
    private EditText phone;
    private EditText password;
    private TextView login;

    @Before
    public void setUp() {
        // The server has to exist before the app is reset and the screen started.
        AppTestSupport.server();
        AppTestSupport.resetApp();
        activity = AppTestSupport.start(LoginActivity.class);
        phone = activity.findViewById(R.id.et_phone_num);
        password = activity.findViewById(R.id.et_password);
        login = activity.findViewById(R.id.tv_login);
    }

    @Test
    public void startsWithAppAndShowsItsFields() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(phone);
        assertNotNull(password);
        // With both fields empty, the login button starts disabled.
        assertFalse(login.isEnabled());
    }

    @Test
    public void loginIsEnabledOnlyWhenBothFieldsHoldText() {
        phone.setText(AppTestSupport.PHONE);
        assertFalse(login.isEnabled());
        password.setText(AppTestSupport.PASSWORD);
        assertTrue(login.isEnabled());
        // Clearing either field disables the button again.
        phone.setText("");
        assertFalse(login.isEnabled());
        assertEquals("", phone.getText().toString());
    }

    private void logIn(String pwd) {
        phone.setText(AppTestSupport.PHONE);
        password.setText(pwd);
        // The privacy tick comes before the login click; without it the screen only shows a toast,
        // as loginNeedsThePrivacyTick checks.
        AppTestSupport.click(activity.findViewById(R.id.iv_privacy));
        AppTestSupport.click(login);
    }

    @Test
    public void logsInStoresMenuAndStoreThenOpensMain() {
        logIn(AppTestSupport.PASSWORD);
        // Finishing the login screen is the sign that the asynchronous login has completed.
        AppTestSupport.waitFor(() -> activity.isFinishing());
        assertEquals("M001", StoreHelper.instance(activity).getStoreInfo().getMerchantCode());
        assertFalse(LitePal.findAll(MenuBean.class).isEmpty());
        // No value saved under the store_list preferences may equal the password.
        assertFalse(activity.getSharedPreferences("store_list", 0).getAll().containsValue(AppTestSupport.PASSWORD));
        AppTestSupport.next(activity, MainActivity.class);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        logIn("wrong");
        // The server rejects the password and the toast text comes from its answer, so only a
        // non-empty message is required.
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginNeedsThePrivacyTick() {
        phone.setText(AppTestSupport.PHONE);
        password.setText(AppTestSupport.PASSWORD);
        AppTestSupport.click(login);
        assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void chainPickerListsTheGroupsStoresAfterALogin() {
        logIn(AppTestSupport.PASSWORD);
        AppTestSupport.waitFor(() -> activity.isFinishing());
        // A second login screen is opened after a successful login, because the chain picker lists
        // the stores that login made known.
        activity = AppTestSupport.start(LoginActivity.class);
        AppTestSupport.click(activity.findViewById(R.id.tv_chain_login));
        // The shop name row is clicked on every poll until the picker's tvShopName view appears,
        // since its list may still be loading.
        AppTestSupport.waitFor(() -> {
            AppTestSupport.click(activity.findViewById(R.id.ll_shop_name));
            return activity.findViewById(R.id.tvShopName) != null;
        });
        // More than two texts in the window is taken as stores being listed.
        assertTrue(AppTestSupport.texts(activity.getWindow().getDecorView()).size() > 2);
    }

    @Test
    public void loggedElsewhereNoticeShowsTheDevice() {
        // The extras ask the screen to show the notice for an account logged in elsewhere, naming
        // the device PhoneX.
        Intent intent = new Intent(activity, LoginActivity.class).putExtra("showOtherLogin", true).putExtra("deviceDesc", "PhoneX");
        activity = AppTestSupport.start(LoginActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        assertTrue(String.join("", AppTestSupport.texts(root)).contains("你的账号已在PhoneX上登录"));
    }

    @Test
    public void forgotPasswordOffersTheSupportCall() {
        AppTestSupport.click(activity.findViewById(R.id.tv_forget_psw));
        AppTestSupport.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
