/*
 * A modal loading dialog that shows a circular progress spinner with a text line, and can later
 * switch to a finish or error icon with a message. Views exist only after onCreate, which runs on
 * the first show(). Text set before then is kept in fields and applied in onCreate; the show and
 * hide helpers check isShowing() so repeated calls do nothing.
 */
package cn.lorrilia.baselibrary.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;

import cn.lorrilia.baselibrary.R;

import me.zhanghai.android.materialprogressbar.IndeterminateCircularProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class LoadingDialog extends AlertDialog {

    private ImageView mImageView;
    private TextView mTextView;
    private MaterialProgressBar mProgressView;
    /**
     * Read only in onCreate, so setTextGone has an effect only if it is called before the dialog
     * is shown for the first time.
     */
    private boolean isShowText = true;
    /**
     * Default label shown under the spinner when no text is passed to the constructor or to
     * showDialogWithText.
     */
    private String mText = "加载中...";
    private LifecycleOwner mLifecycleOwner;

    public LoadingDialog(Context context, LifecycleOwner owner) {
        // Both constructors apply the Loading_Layout style; the owner argument is not stored.
        super(context, R.style.Loading_Layout);
    }

    public LoadingDialog(Context context, String text, LifecycleOwner owner) {
        super(context, R.style.Loading_Layout);
        mText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the user cancel the dialog with back or outside touches.
        setCancelable(true);
        Window window = getWindow();
        if (null != window) {
            // The layout goes on the window rather than through setView, so the views below have
            // to be looked up on the window.
            window.setContentView(R.layout.dialog_loading);
            mProgressView = window.findViewById(R.id.progress_bar);
            // Replaces the bar's default spinner drawable with a new indeterminate circular
            // drawable built from the dialog's context.
            mProgressView.setIndeterminateDrawable(new IndeterminateCircularProgressDrawable(getContext()));
            mTextView = window.findViewById(R.id.txt_info);
            mImageView = window.findViewById(R.id.imageView);
            if (!isShowText) {
                mTextView.setVisibility(View.GONE);
            }
            // Applies the text kept before creation, either the default, the constructor text or
            // the text from showDialogWithText.
            mTextView.setText(mText);
        }
    }

    public void showDialogWithText(String text) {
        // Before the first show the view is null, so the text is kept and applied in onCreate.
        mText = text;
        if (null != mTextView) {
            mTextView.setText(text);
        }

        // Guards against calling show() on a dialog that is already visible, so this method can be
        // called many times.
        if (!isShowing()) {
            show();
        }
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void hideDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void setTextGone() {
        isShowText = false;
    }

    private void hideDialogDelay() {
    }

    public void showFinish() {
        hideDialogDelay();
        // The view fields are set only in onCreate, so these three status methods need the dialog
        // to have been shown at least once; each hides the spinner and shows an icon in its place.
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mImageView.setBackgroundResource(R.drawable.img_finish);
        mTextView.setText("完成");
    }

    public void showFinish(String message) {
        hideDialogDelay();
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mImageView.setBackgroundResource(R.drawable.img_finish);
        mTextView.setText(message);
    }

    public void showError(String message) {
        hideDialogDelay();
        mImageView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        // Same steps as showFinish, but with the error image and a message from the caller.
        mImageView.setBackgroundResource(R.drawable.img_error);
        mTextView.setText(message);
    }
}
