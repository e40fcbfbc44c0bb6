// Stand-in for ezy LoadingLayout: a layout that can replace its content with an error page (a
// message and a retry button).
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private final LinearLayout errorPage;
    private final TextView errorText;
    private final Button retry;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        errorPage = new LinearLayout(context);
        errorPage.setOrientation(LinearLayout.VERTICAL);
        errorPage.setGravity(Gravity.CENTER);
        errorPage.setBackgroundColor(Color.WHITE);
        errorPage.setVisibility(GONE);
        errorText = new TextView(context);
        retry = new Button(context);
        retry.setText("重试");
        errorPage.addView(errorText);
        errorPage.addView(retry);
        addView(errorPage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public LoadingLayout setRetryListener(View.OnClickListener listener) {
        retry.setOnClickListener(listener);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText.setText(text);
        return this;
    }

    public void showError() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == errorPage ? VISIBLE : GONE);
        }
    }
}
