/*
 * Camera screen that reads QR codes and barcodes, either live from the preview or from one image
 * picked from the gallery, and passes the decoded text on. Each onStart asks for camera permission
 * and, once it is granted, starts the preview and recognition. onStop stops the camera. A decoded
 * string arrives in onScanQRCodeSuccess, which acts on the "from" extra given to start. For "home"
 * it opens WebActivity with the text as its url. For any other value, including none, it returns
 * the text to the caller under "url" with result code 1000. The screen closes in both cases. The
 * bottom mode bar is shown only for "goods", and its current mode is kept in status.
 */
package cn.lorrilia.aijia.newui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;
import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.newui.mine.market_tools.WebActivity;
import cn.lorrilia.aijia.widget.GlideImageLoader;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;

/**
 * Implements QRCodeView.Delegate so that zxingview reports decode results and camera errors back
 * to this activity.
 */
public class ScanActivity extends BaseSimpleActivity implements QRCodeView.Delegate {

    private static final String TAG = "ScanActivity";
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.zxingview)
    ZXingView zxingview;
    @BindView(R.id.m_bottom_ll)
    LinearLayout mBottomLl;
    @BindView(R.id.m_qr_code_iv)
    ImageView mQrCodeIv;
    @BindView(R.id.m_qr_code_tv)
    TextView mQrCodeTv;
    @BindView(R.id.m_bar_code_iv)
    ImageView mBarCodeIv;
    @BindView(R.id.m_bar_code_tv)
    TextView mBarCodeTv;
    private ImagePicker imagePicker;
    /**
     * Launch mode read from the intent in initView. It is compared by value, so any value other
     * than "goods" or "home" behaves like null.
     */
    private String from;

    /**
     * Because the activity is started for a result, a caller that passes anything but "home" gets
     * result code 1000 and the decoded text under "url" in its onActivityResult for requestCode.
     */
    public static void start(Activity activity, String from, int requestCode) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra("from", from);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTitleBar() {
        setTitle("扫码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("相册");
        from = getIntent().getStringExtra("from");
        // The null check comes first, so launching without the extra leaves the mode bar hidden
        // instead of throwing.
        if (from != null && from.equals("goods")) {
            mBottomLl.setVisibility(View.VISIBLE);
        }
        // Configures the shared picker instance for one image with a camera entry and no cropping,
        // so the picked file's path is decoded as it is. The focus sizes only come into play when
        // cropping is on.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setMultiMode(false);//设置图片单选/多选一张
        imagePicker.setShowCamera(true);//设置图片显示相机
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//设置裁剪框样式
        imagePicker.setCrop(false);
        // Converts 280 dp to pixels for the current screen, e.g. at density 3.0 it gives 840; the
        // cast drops any fraction.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280, getResources().getDisplayMetrics());
        imagePicker.setFocusWidth(width);//设置裁剪框的宽度
        imagePicker.setFocusHeight(height);//设置裁剪框的高度
        // Starts in QR mode. onViewClicked compares this string on every toggle tap, so it must be
        // set before the first click.
        status = "scan";
        zxingview.setDelegate(this);
    }

    /**
     * Gives a 100 ms buzz as feedback when a code is read.
     */
    private void vibrator() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * The last selection from the picker. It is sent back to the picker under "IMAGES" the next
     * time the album is opened.
     */
    ArrayList<ImageItem> images = null;
    String status;
    String result;

    @OnClick({R.id.tv_right, R.id.ll_back, R.id.m_qr_code_ll, R.id.m_bar_code_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The album button opens the image grid under request code 900, and the picked image
            // is decoded in onActivityResult.
            case R.id.tv_right:
                Intent intent = new Intent();
                intent.setClass(ScanActivity.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, 900);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.m_qr_code_ll:
                // Acts only when the mode actually changes, so tapping the current mode again does
                // nothing. Both modes set BarcodeType.ALL, so what changes here is the scan style
                // and the highlighted icon and text. Recognition is restarted after the style
                // switch.
                if (!status.equals("scan")) {
                    status = "scan";
                    mQrCodeIv.setImageResource(R.mipmap.icon_scancode_check);
                    mQrCodeTv.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    mBarCodeIv.setImageResource(R.mipmap.icon_barcode_normal);
                    mBarCodeTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    zxingview.changeToScanQRCodeStyle();
                    zxingview.setType(BarcodeType.ALL, null);
                    zxingview.startSpotAndShowRect();
                }
                break;
            case R.id.m_bar_code_ll:
                if (!status.equals("bar")) {
                    status = "bar";
                    mQrCodeIv.setImageResource(R.mipmap.icon_scancode_normal);
                    mQrCodeTv.setTextColor(ContextCompat.getColor(this, R.color.white));
                    mBarCodeIv.setImageResource(R.mipmap.icon_barcode_check);
                    mBarCodeTv.setTextColor(ContextCompat.getColor(this, R.color.blue));
                    zxingview.changeToScanBarcodeStyle();
                    zxingview.setType(BarcodeType.ALL, null);
                    zxingview.startSpotAndShowRect();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Turns recognition back on after any returned activity, including a cancelled pick.
        zxingview.startSpotAndShowRect();
        // data is null when the picker is left without a choice. Otherwise the first picked path
        // is decoded, and its result goes through onScanQRCodeSuccess just like a live scan.
        if (requestCode == 900 && data != null) {
            //添加图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            zxingview.decodeQRCode(images.get(0).path);
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.d(TAG, "onScanQRCodeSuccess: 扫描成功");
        Log.e("##########", "result:" + result);
        vibrator();
        // Only "home" opens the web page itself; every other caller receives the text as a result.
        // finish() runs on both branches, so the scanner closes after its first read.
        if (from != null && from.equals("home")) {
            Log.d(TAG, "onScanQRCodeSuccess: 111111111111111111");
            Intent intent1 = new Intent(getApplicationContext(), WebActivity.class);
            intent1.putExtra("url", result);
            intent1.putExtra("from", "scan");
            startActivity(intent1);
        } else {
            Log.d(TAG, "onScanQRCodeSuccess: 222222222222222222");
            Intent intent = new Intent();
            intent.putExtra("url", result);
            setResult(1000, intent);
        }
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Asking again on every start means that coming back to this screen after onStop restarts
        // the camera through startScan.
        requestPermission();
    }

    @Override
    protected void onStop() {
        // Releases the camera whenever the screen is no longer visible; onStart turns it back on.
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Shows an explanation dialog before the system prompt. If the permission is refused, it shows
     * a dialog that cannot be dismissed by touching outside or pressing back, and its close button
     * ends the activity. The camera is only started once permission is granted.
     */
    private void requestPermission() {
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(deniedList,
                        "相机权限使用说明：\n用于扫描二维码、条形码等场景",
                        "我已明白"))
                .request((allGranted, g, d) -> {
                    if (!allGranted) {
                        AnyLayer.dialog()
                                .backgroundDimDefault()
                                .cancelableOnTouchOutside(false)
                                .cancelableOnClickKeyBack(false)
                                .contentView(R.layout.dialog_permission_tips)
                                .onClick((layer, v) -> {
                                    layer.dismiss();
                                    finish();
                                }, R.id.iv_close)
                                .show();
                    } else {
                        startScan();
                    }
                });
    }

    /**
     * Runs only after camera permission is granted. Recognition works on preview frames, so the
     * camera is opened before spotting starts.
     */
    private void startScan() {
        zxingview.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.showScanRect(); // 显示扫描框
        zxingview.startSpot(); // 开始识别
    }
}
