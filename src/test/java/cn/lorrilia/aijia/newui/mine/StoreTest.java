/*
 * A Robolectric test opens the store screen by tapping the store's name on the 我的 tab. It checks
 * that the screen shows the fields of the stub server's merchant row and that the edit form
 * rejects an empty store name. The merchant row is given an industryName before opening and the
 * field is removed in finally, because the row lives in the shared server db.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.texts;
import static cn.lorrilia.aijia.AppTestSupport.waitFor;
import static cn.lorrilia.aijia.newui.mine.MineTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.store_manage.IStoreEditActivity;
import cn.lorrilia.aijia.newui.mine.store_manage.IStoreManageActivity;

import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** C3: the store header of the "我的" tab opens the store's information and its edit form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StoreTest {
    /**
     * Reassigned in setUp so the test can patch the merchant row directly.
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

    @Test
    public void storeHeaderShowsServerStoreInfoAndOpensEditForm() {
        JsonObject merchant = server.db().one("merchant", "merchantCode", "M001");
        merchant.addProperty("industryName", "中式正餐");
        try {
            IStoreManageActivity store = MineTest.open("示例餐厅(一店)", IStoreManageActivity.class);
            // industryName is only on the server row, so seeing it proves the server's answer has
            // been rendered before the other fields are checked.
            waitFor(() -> shows(store, "中式正餐"));
            assertTrue(texts(store.getWindow().getDecorView()).containsAll(Arrays.asList("门店信息", "示例餐厅(一店)",
                    "13800000000", "张店长", "示例市示例区示例路1号", "2021-01-01 10:00:00")));
            click(store.findViewById(R.id.ll_edit_store));
            IStoreEditActivity edit = AppTestSupport.next(store, IStoreEditActivity.class);
            click(edit.findViewById(R.id.ll_save));
            // Saving the untouched edit form is expected to fail on the store name check.
            assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        } finally {
            merchant.remove("industryName");
        }
    }
}
