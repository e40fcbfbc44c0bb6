/*
 * Shows a web page inside a WebView. The layout supplies the view, and initData styles the status
 * bar with dark icons on a white background. initView loads a fixed page address and turns on
 * JavaScript. Callers open the screen through start, which needs only a Context and attaches no
 * extras.
 */
package cn.lorrilia.aijia.newui.mine.set.privacy;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;

import cn.lorrilia.aijia.R;
import cn.lorrilia.baselibrary.base.BaseSimpleActivity;

import com.gyf.barlibrary.ImmersionBar;

public class PrivacyActivity extends BaseSimpleActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacyActivity.class));
    }

    @BindView(R.id.webview)
    WebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData() {
        // Dark status bar icons stay readable against the white bar color set on the next line.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    protected void initTitleBar() {

    }

    @Override
    protected void initView() {
        webView.loadUrl("https://pos.example/resources/h5/index.html");
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initListener() {

    }
}
