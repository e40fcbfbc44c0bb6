package cn.lorrilia.baselibrary.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import cn.lorrilia.baselibrary.R;

/**
 * Root of every screen: sets the layout from getLayoutResId (with a stub for the error page),
 * binds its views, then lets the subclass set up its title bar.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The title bar, when a screen has one; null leaves the status bar padding alone. */
    protected View mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // The error page that BaseMvpActivity shows over the content when offline.
        ViewStub errorStub = new ViewStub(this, R.layout.layout_error_page);
        errorStub.setId(R.id.viewStub);
        ((ViewGroup) findViewById(android.R.id.content)).addView(errorStub, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ButterKnife.bind(this);
        initTitleBar();
    }

    protected abstract int getLayoutResId();

    protected void initTitleBar() {
    }

    protected boolean showTitleBar() {
        return true;
    }

    protected boolean isHideLeft() {
        return false;
    }

    /** The title bar's back action. */
    public void finishPage(View view) {
        finish();
    }
}
