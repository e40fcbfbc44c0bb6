/*
 * Checks that a QR code read from an album picture drives the scanner screen. From the old home,
 * the scanner opens the decoded address in WebActivity. When started for goods, it finishes with
 * the decoded text as its result. qrPicture renders real pixels to a PNG in the cache folder. pick
 * hands that path back as the image picker's answer, so it must come after the click that starts
 * the picker.
 */
package cn.lorrilia.aijia.newui;

import static cn.lorrilia.aijia.AppTestSupport.click;
import static cn.lorrilia.aijia.AppTestSupport.login;
import static cn.lorrilia.aijia.newui.MainActivityTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import cn.lorrilia.aijia.AppTestSupport;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.alex.StoreHelper;
import cn.lorrilia.aijia.newui.home.IHomeFragment;
import cn.lorrilia.aijia.newui.home.ScanActivity;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** H4: a code read from a picked picture (real pixels, so native graphics). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScanTest {
    @BeforeClass
    public static void startServer() {
        AppTestSupport.server();
    }

    @Before
    public void setUp() {
        AppTestSupport.resetApp();
    }

    /** A picture of a QR code, as the album would give it. */
    private String qrPicture(String text) throws Exception {
        // The 200 by 200 matrix matches the bitmap below cell for cell, so x and y index both in
        // the same way.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // Every call writes the same qr.png, so a later picture overwrites the earlier one; each
        // is picked before the next is made.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the decoder sees exactly the black
            // and white cells.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void pick(ScanActivity scan, String path) {
        click(scan.findViewById(R.id.tv_right));
        // The click above must already have started the picker for a result; receiveResult needs
        // that intent to route the answer back to the scanner.
        Intent grid = shadowOf(scan).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        item.path = path;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(scan).receiveResult(grid, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
    }

    @Test
    public void scanFromOldHomeOpensTheCodesPageAndGoodsScanAnswersTheCaller() throws Exception {
        // Saved before login, the switch flag makes the main screen host IHomeFragment, which
        // fragment() below requires.
        StoreHelper.instance(RuntimeEnvironment.getApplication()).saveSwitchVersion(true);
        MainActivity main = login();
        click(fragment(main, IHomeFragment.class).getView().findViewById(R.id.ll_scan));
        ScanActivity scan = AppTestSupport.next(main, ScanActivity.class);
        // The dialog shown when the scanner opens is closed by tapping the text 我已明白 before
        // anything is picked.
        AppTestSupport.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我已明白");
        AppTestSupport.grant(scan);
        pick(scan, qrPicture("https://m.example/menu"));
        Intent web = shadowOf(scan).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.example/menu", web.getStringExtra("url"));

        // A bare activity acts as the caller, so what the scanner answers can be read back through
        // the scanner's own shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ScanActivity.start(caller, "goods", 3000);
        scan = AppTestSupport.start(ScanActivity.class, shadowOf(caller).getNextStartedActivity());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.m_bottom_ll).getVisibility());
        // A digits-only payload: in goods mode the text is not opened as a page but returned under
        // the url extra, with result code 1000.
        pick(scan, qrPicture("6900000000011"));
        assertTrue(scan.isFinishing());
        assertEquals(1000, shadowOf(scan).getResultCode());
        assertEquals("6900000000011", shadowOf(scan).getResultIntent().getStringExtra("url"));
    }
}
