/*
 * Builds and optionally shows a themed dialog with a title, a message and up to two text buttons,
 * all taken from a fixed layout. Callers chain Builder setters in any order, then call build or
 * show; the private constructor leaves the Builder as the only way to create one. A title or
 * button whose text is null or empty is hidden, while the message is set as given. Button taps
 * hand the dialog to the caller's listener without closing it, so a listener that wants it gone
 * must dismiss it.
 */
package cn.lorrilia.aijia.alex.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lorrilia.aijia.R;

public class GeneralDialog extends Dialog {

    private GeneralDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Callback for a button tap; it receives the dialog so the handler can dismiss it or read from
     * it.
     */
    public interface OnButtonClickListener{
        void onClick(Dialog dialog);
    }

    public static class Builder{

        private Context mContext;
        private CharSequence mTitleText;
        private CharSequence mContentText;
        private CharSequence mPositiveButtonText;
        private OnButtonClickListener mPositiveButtonListener;
        private CharSequence mNegativeButtonText;
        private OnButtonClickListener mNegativeButtonListener;
        /**
         * Holds the dialog most recently built; click handlers read it when tapped, so buttons
         * pass the latest dialog made by this builder.
         */
        private GeneralDialog mDialog;
        /**
         * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
         * called before building.
         */
        private boolean mIsCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitleText(CharSequence text){
            mTitleText = text;
            return this;
        }

        public Builder setContentText(CharSequence text){
            mContentText = text;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnButtonClickListener listener){
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnButtonClickListener listener){
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            mIsCancelable = cancelable;
            return this;
        }

        public GeneralDialog build(){
            // Each call makes a fresh dialog with the CustomDialog style, so setters called
            // afterwards only affect later builds.
            mDialog = new GeneralDialog(mContext, R.style.CustomDialog);
            mDialog.setCancelable(mIsCancelable);
            mDialog.setContentView(R.layout.layout_material_dialog);
            TextView titleTV = mDialog.findViewById(R.id.tv_title);
            titleTV.setText(mTitleText);
            titleTV.setVisibility(TextUtils.isEmpty(mTitleText) ? View.GONE : View.VISIBLE);
            TextView contentTV = mDialog.findViewById(R.id.tv_content);
            contentTV.setText(mContentText);
            TextView confirmBtn = mDialog.findViewById(R.id.tv_confirm);
            setupButton(confirmBtn, mPositiveButtonText, mPositiveButtonListener);
            TextView cancelBtn = mDialog.findViewById(R.id.tv_cancel);
            setupButton(cancelBtn, mNegativeButtonText, mNegativeButtonListener);
            return mDialog;
        }

        public GeneralDialog show(){
            GeneralDialog dialog = build();
            dialog.show();
            // Same instance as the local dialog, since build stores it in mDialog.
            return mDialog;
        }

        /**
         * Shared by both buttons. With text, the view is shown and a tap passes mDialog to the
         * listener, a null listener making the tap do nothing; without text, the view is set GONE
         * and takes no space.
         */
        private void setupButton(TextView confirmBtn, CharSequence text, OnButtonClickListener listener) {
            if (!TextUtils.isEmpty(text)){
                confirmBtn.setVisibility(View.VISIBLE);
                confirmBtn.setText(text);
                confirmBtn.setOnClickListener(v -> {
                    if (listener != null){
                        listener.onClick(mDialog);
                    }
                });
            }else {
                confirmBtn.setVisibility(View.GONE);
            }
        }
    }
}
