/*
 * The constructor configures nothing. JavaScript, DOM storage and wide viewport apply only after
 * initWebViewSettings is called, and client takes effect only once a caller passes it to
 * setWebViewClient.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView for the H5 pages. Links open inside the view through {@link #client}.
 */
public class X5WebView extends WebView {

    public WebViewClient client = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url in this same view and returning true keeps link navigation inside
            // the view.
            view.loadUrl(url);
            return true;
        }
    };

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
    }
}
