// Stand-in for BGA-QRCode's QRCodeView (cn.bingoogolapple.qrcode.core): a plain view, as this
// device has no camera. Opening the camera reports the error to the delegate; the scan frame
// (square for QR codes, wide for barcodes) is drawn once shown. Pictures are decoded by ZXingView.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {
    protected Delegate delegate;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showRect;
    private boolean barcodeStyle;

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void stopCamera() {
    }

    /** Without a preview there are no frames to recognise. */
    public void startSpot() {
    }

    public void showScanRect() {
        showRect = true;
        invalidate();
    }

    public void startSpotAndShowRect() {
        startSpot();
        showScanRect();
    }

    public void changeToScanQRCodeStyle() {
        barcodeStyle = false;
        invalidate();
    }

    public void changeToScanBarcodeStyle() {
        barcodeStyle = true;
        invalidate();
    }

    public void onDestroy() {
        delegate = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (showRect) {
            float w = Math.min(getWidth(), getHeight()) * 0.7f;
            float h = barcodeStyle ? w / 2 : w;
            canvas.drawRect((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2, paint);
        }
    }
}
