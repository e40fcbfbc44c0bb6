/*
 * Tests the product editors opened from the 品项录入 entry, using GoodsManageTest's helpers for
 * seeding, typing, tapping by text and passing activity results. openWith seeds a category of the
 * test's own with products coded code-0, code-1 and so on, opens the goods screen and waits for
 * the category name. Each test then opens an editor through child, fills it, saves, and checks the
 * product record the server stored. The editor's result goes back to the goods screen through
 * result, after which its list is checked for the change.
 */
package cn.lorrilia.aijia.newui.mine;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.tap;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.category;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.child;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.db;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.dialog;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.list;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.open;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.product;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.result;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.row;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.screen;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.seed;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.toast;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.type;
import static cn.lorrilia.aijia.newui.mine.GoodsManageTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.goods_manage.IGoodsManageActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.PreviewActivity;
import cn.lorrilia.aijia.newui.mine.bean.GoodsCategoryBean;
import cn.lorrilia.aijia.newui.mine.goods_manage.goods.GoodsActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.goods.IGoodsActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.goods.export.IGoodsImportAndExportActivity;
import cn.lorrilia.aijia.newui.mine.goods_manage.goods.export.SelectPhotoActivity;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.J;

/** G2: the product editor. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class GoodsEditTest {

    @BeforeClass
    public static void server() {
        AppTestSupport.server();
    }

    /**
     * The id must name a TextView or one of its subclasses such as EditText.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The goods screen with a category of the test's own shown first. */
    private static IGoodsManageActivity openWith(String code, String name, String... goods) {
        category(code, name);
        for (int i = 0; i < goods.length; i++) {
            // Products are coded code-i in the order given, so the single product of TE2 is TE2-0.
            seed("product", product(code + "-" + i, goods[i], code, 10, 12));
        }
        IGoodsManageActivity a = open("品项录入", IGoodsManageActivity.class);
        // The goods screen is ready once the new category's name is shown.
        waitText(screen(a), name);
        return a;
    }

    @Test
    public void addsAProductWithPictureAndPractice() throws Exception {
        IGoodsManageActivity a = openWith("TE1", "测试新品类");
        tap(screen(a), "添加商品");
        GoodsActivity g = child(a, GoodsActivity.class);
        assertEquals("测试新品类", text(g, R.id.m_goods_type_tv));
        // Saving validates in order: first a missing code is reported, then, once 生成 fills a code
        // starting with p, a missing name.
        tap(screen(g), "保存");
        assertEquals("请输入商品编码", toast());
        tap(screen(g), "生成");
        assertTrue(text(g, R.id.m_good_num_et).startsWith("p"));
        tap(screen(g), "保存");
        assertEquals("请输入商品名称", toast());

        type(screen(g), R.id.m_good_name_et, "香辣鸡翅");
        // Typing the name fills the pinyin initials, and the selling price is copied into the
        // member price.
        assertEquals("XLJC", text(g, R.id.m_pinyin_et));
        type(screen(g), R.id.m_selling_price_et, "18");
        assertEquals("18", text(g, R.id.m_member_price_et));
        type(screen(g), R.id.m_purchase_price_et, "8");
        type(screen(g), R.id.m_goods_sku_et, "30");

        tap(screen(g), "添加做法");
        type(screen(g), R.id.etPracticeName, "加辣");
        type(screen(g), R.id.etPracticePrice, "2");
        tap(screen(g), "确定");
        waitText(screen(g), "加辣");

        // main picture: the gallery (system picker) gives a photo, which is compressed and uploaded
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The file count is taken before the upload, so the new file is the one at index files.
        int files = db().table("file").size();
        click(g.findViewById(R.id.m_pic_iv));
        // A notice must be acknowledged and permissions granted before the picker starts.
        tap(dialog(), "我已明白");
        AppTestSupport.grant(g);
        AppTestSupport.waitFor(() -> shadowOf(g).peekNextStartedActivityForResult() != null);
        ImageGridActivity grid = child(g, ImageGridActivity.class);
        // The photo's file Uri is fed back to the grid as the system picker's answer, and the
        // grid's result is then passed on to the editor.
        shadowOf(grid).receiveResult(shadowOf(grid).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        result(g, grid);
        // One more file on the server means the compressed photo has been uploaded.
        AppTestSupport.waitFor(() -> db().table("file").size() == files + 1);
        // the loading dialog closes once the photo is compressed, before the upload answers: wait for the answer
        AppTestSupport.waitFor(() -> ReflectionHelpers.getField(g, "smallImg") != null);
        // The saved smallImg must end in /files/ followed by this file's name.
        String url = J.s(db().table("file").get(files), "name");

        tap(screen(g), "保存");
        // The editor finishes once the save has gone through.
        AppTestSupport.waitFor(g::isFinishing);
        JsonObject p = db().one("product", "productName", "香辣鸡翅");
        assertEquals("TE1", J.s(p, "categoryCode"));
        assertEquals(30, J.d(p, "stock"), 0);
        assertEquals(8, J.d(p, "purchasePrice"), 0);
        assertTrue(J.s(p, "smallImg").endsWith("/files/" + url));
        assertEquals("加辣", J.s(J.list(p, "practicesList").get(0), "practicesName"));
        // Passing the editor's result back makes the list reload and show the new product.
        result(a, g);
        waitText(screen(a), "香辣鸡翅");
    }

    @Test
    public void editsAProductAndMovesItToAnotherCategory() {
        IGoodsManageActivity a = openWith("TE2", "测试改品类", "测试改价");
        waitText(screen(a), "测试改价");
        click(row(screen(a), "测试改价"));
        GoodsActivity g = child(a, GoodsActivity.class);
        AppTestSupport.waitFor(() -> text(g, R.id.m_good_name_et).equals("测试改价"));
        // The editor is filled from the seeded product: purchase price 5.0 and stock 12.
        assertEquals("5.0", text(g, R.id.m_purchase_price_et));
        assertEquals("12", text(g, R.id.m_goods_sku_et));
        type(screen(g), R.id.m_selling_price_et, "11");
        // Tapping the current category name opens a picker, where 凉菜 moves the product to category
        // C02.
        tap(screen(g), "测试改品类");
        tap(dialog(), "凉菜");
        tap(screen(g), "保存");
        AppTestSupport.waitFor(g::isFinishing);
        JsonObject p = db().one("product", "productCode", "TE2-0");
        assertEquals(11, J.d(p, "normalPrice"), 0);
        assertEquals(5, J.d(p, "purchasePrice"), 0);
        assertEquals(12, J.d(p, "stock"), 0);
        assertEquals("C02", J.s(p, "categoryCode"));
        result(a, g);
        // Once moved, the product no longer appears in the test category's list.
        AppTestSupport.waitFor(() -> !AppTestSupport.texts(screen(a)).contains("测试改价"));
    }

    @Test
    public void choosesStoredPicturesAndPreviewsThem() {
        IGoodsManageActivity a = openWith("TE3", "测试图片类");
        tap(screen(a), "添加商品");
        GoodsActivity g = child(a, GoodsActivity.class);
        click(g.findViewById(R.id.m_select_banner_tv));
        SelectPhotoActivity photos = child(g, SelectPhotoActivity.class);
        // The first stored picture's checkbox is ticked and confirmed, and the choice is passed to
        // the editor.
        click(list(photos.findViewById(R.id.recyclerview), 2).getChildAt(0).findViewById(R.id.m_status_cb));
        tap(screen(photos), "确定");
        result(g, photos);
        // Tapping banner cell 1 opens the preview, with the picture's address first in its list
        // extra.
        click(list(g.findViewById(R.id.rv_banner), 2).getChildAt(1).findViewById(R.id.iv_pic));
        PreviewActivity preview = AppTestSupport.next(g, PreviewActivity.class);
        assertEquals("https://img.example/gbjd-banner.jpg", preview.getIntent().getStringArrayListExtra("list").get(0));
        assertFalse(preview.isFinishing());
    }

    @Test
    public void theOtherEditorSavesAProductAndTheImportScreenOpens() {
        IGoodsManageActivity a = openWith("TE4", "测试旧编辑类");
        GoodsCategoryBean c = new GoodsCategoryBean();
        c.setCategoryCode("TE4");
        c.setCategoryName("测试旧编辑类");
        // IGoodsActivity is started directly with a category bean and request code 1, not through
        // a menu tap.
        IGoodsActivity.startActivityForResult(a, c, 1);
        IGoodsActivity g = child(a, IGoodsActivity.class);
        type(screen(g), R.id.et_goods_name, "测试旧品");
        tap(screen(g), "保存");
        // A missing code is still reported after the name is typed, and by then the name has
        // filled the pinyin.
        assertEquals("请输入商品编码", toast());
        assertEquals("CSJP", text(g, R.id.et_pinyin));
        tap(screen(g), "生成");
        // ids and values pair by index: unit 份, sale price 12, purchase price 6, member price 11,
        // stock 9, sort number 1.
        int[] ids = {R.id.et_goods_unit, R.id.et_goods_sale_price, R.id.et_goods_purchase_price, R.id.et_goods_mem_price, R.id.et_goods_inventory, R.id.et_goods_sort_num};
        String[] values = {"份", "12", "6", "11", "9", "1"};
        for (int i = 0; i < ids.length; i++) {
            type(screen(g), ids[i], values[i]);
        }
        tap(screen(g), "保存");
        AppTestSupport.waitFor(g::isFinishing);
        JsonObject p = db().one("product", "productName", "测试旧品");
        assertEquals("TE4", J.s(p, "categoryCode"));
        assertEquals(9, J.d(p, "stock"), 0);
        // The code 生成 produced stays in the serial field and becomes the saved productCode.
        assertEquals(text(g, R.id.et_goods_serial_num), J.s(p, "productCode"));

        IGoodsImportAndExportActivity io = AppTestSupport.start(IGoodsImportAndExportActivity.class);
        // Saving the import screen with nothing chosen leaves it open.
        tap(screen(io), "保存");
        assertFalse(io.isFinishing());
    }
}
