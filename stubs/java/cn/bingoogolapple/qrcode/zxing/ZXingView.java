// Stand-in for BGA-QRCode's ZXingView (cn.bingoogolapple.qrcode.zxing): decodeQRCode reads a
// picture file with zxing's core and hands the text to the delegate's onScanQRCodeSuccess; a
// picture without a code is only logged.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.Map;

public class ZXingView extends QRCodeView {
    private static final Map<DecodeHintType, Object> DEFAULT_HINTS =
            Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    private Map<DecodeHintType, Object> hints = DEFAULT_HINTS;

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** BarcodeType.ALL leaves zxing to try every format; null hints mean the default ones. */
    public void setType(BarcodeType type, Map<DecodeHintType, Object> hints) {
        this.hints = hints != null ? hints : DEFAULT_HINTS;
    }

    public void decodeQRCode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            Log.w("ZXingView", "not a picture: " + path);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        } catch (NotFoundException e) {
            Log.w("ZXingView", "no code in " + path);
        }
    }
}
