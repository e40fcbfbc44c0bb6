package cn.lorrilia.aijia.alex.widgets;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lorrilia.aijia.R;

/**
 * Only the Builder creates instances, because the constructor is private.
 */
public class MaterialDialog extends Dialog {

    private MaterialDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public interface OnClickListener{
        void onClick(Dialog dialog);
    }

    public static class Builder{

        private Context mContext;
        private CharSequence mContentText;
        private CharSequence mPositiveButtonText;
        private OnClickListener mPositiveButtonListener;
        private CharSequence mNegativeButtonText;
        private OnClickListener mNegativeButtonListener;
        private MaterialDialog mDialog;
        private boolean mIsCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentText(CharSequence text){
            mContentText = text;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener){
            mPositiveButtonText = text;
            mPositiveButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener){
            mNegativeButtonText = text;
            mNegativeButtonListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable){
            mIsCancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new dialog and stores it in mDialog. Button listeners read mDialog
         * when clicked, so they get the dialog from the most recent build().
         */
        public MaterialDialog build(){
            mDialog = new MaterialDialog(mContext, R.style.CustomDialog);
            // Defaults to true unless setCancelable(false) was called.
            mDialog.setCancelable(mIsCancelable);
            mDialog.setContentView(R.layout.layout_material_dialog);
            TextView contentTV = mDialog.findViewById(R.id.tv_content);
            contentTV.setText(mContentText);
            TextView confirmBtn = mDialog.findViewById(R.id.tv_confirm);
            setupButton(confirmBtn, mPositiveButtonText, mPositiveButtonListener);
            TextView cancelBtn = mDialog.findViewById(R.id.tv_cancel);
            setupButton(cancelBtn, mNegativeButtonText, mNegativeButtonListener);
            return mDialog;
        }

        public MaterialDialog show(){
            MaterialDialog dialog = build();
            dialog.show();
            // Same object as dialog, since build() has just assigned it to mDialog.
            return mDialog;
        }

        private void setupButton(TextView confirmBtn, CharSequence text, OnClickListener listener) {
            // Null or empty text hides the button, and any listener passed with it is never
            // attached.
            if (!TextUtils.isEmpty(text)){
                confirmBtn.setVisibility(View.VISIBLE);
                confirmBtn.setText(text);
                confirmBtn.setOnClickListener(v -> {
                    if (listener != null){
                        // The dialog is not dismissed automatically; the listener must call
                        // dismiss() if it should close.
                        listener.onClick(mDialog);
                    }
                });
            }else {
                confirmBtn.setVisibility(View.GONE);
            }
        }
    }
}
