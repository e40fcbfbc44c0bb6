/*
 * Shows a merchant's sales history web page in an X5WebView. All setup happens in initTitleBar: it
 * reads the "history" and "merchantCode" extras and applies zoom and single-column layout
 * settings. It then loads one of two history pages with the merchant code appended as a query
 * parameter. The back icon closes the screen.
 */
package cn.lorrilia.aijia.newui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lorrilia.aijia.R;
import cn.lorrilia.aijia.widget.X5WebView;
import cn.lorrilia.baselibrary.base.BaseActivity;

public class WebHistoryActivity extends BaseActivity {

    @BindView(R.id.webview)
    X5WebView webView;
    @BindView(R.id.m_back_iv)
    ImageView mBackIv;
    @BindView(R.id.relative_layout)
    RelativeLayout mRootCl;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    private String merchantCode;
    private String history;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_history;
    }

    @Override
    protected void initTitleBar() {
        setTitle("历史记录");
        Intent intent = getIntent();
        // The "history" extra must be present, because equals is called on it below. A value other
        // than the two known keys loads no page.
        history = intent.getStringExtra("history");
        merchantCode = intent.getStringExtra("merchantCode");
        webView.initWebViewSettings();
        webView.setWebViewClient(webView.client);
        webView.getSettings().setSupportZoom(true); //支持缩放
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置自适应屏幕
        webView.getSettings().setLoadWithOverviewMode(true);//基于桌面站点的超范围加载
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setHorizontalScrollBarEnabled(false); //水平滚动条
        webView.setVerticalScrollBarEnabled(false); //垂直滚动条
        // One key opens the day statistics page and the other opens the sale list page. The
        // merchant code is appended as it stands.
        if (history.equals("zonglan")) {
            webView.loadUrl("https://pos.shop.example/wap/history!dayStatistic.do?merchantCode="+merchantCode);
        } else if (history.equals("quanbudingdan")) {
            webView.loadUrl("https://pos.shop.example/wap/history!saleList.do?merchantCode="+merchantCode);
        }

        // This client replaces the webView.client set above. Its overrides only call the
        // superclass, so page loads keep the default handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    @OnClick(R.id.m_back_iv)
    public void onViewClicked() {
        finish();
    }

}
