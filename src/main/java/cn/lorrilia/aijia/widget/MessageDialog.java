/*
 * A confirmation dialog with a title, a message and two buttons, assembled by Builder and sized to
 * 80% of the screen width when it is created. Builder starts with a default title, default button
 * labels and both cancel flags on, and callers can override any of these. create inflates the
 * fixed layout, fills in the texts and binds the buttons. Either button closes the dialog before
 * calling its optional listener. create does not show the dialog, so the caller must call show.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import cn.lorrilia.aijia.R;

public class MessageDialog extends AppCompatDialog {
    private Context mContext;

    public MessageDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // For a 720 px screen the width is 576 px, and the height follows the content.
        lp.width = (int) (screenWidth * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public interface OnNegativeListener {
        void onNegativeClick();
    }

    public interface OnPositiveListener {
        void onPositiveClick();
    }

    public static class Builder {
        private Context context;
        private String title;
        private String msg;
        private OnNegativeListener mOnNegativeListener;
        private OnPositiveListener mOnPositiveListener;
        private boolean cancelable;
        private boolean canceledOnTouchOutside;
        private String negativeMsg, positiveMsg;

        /**
         * The defaults are a prompt title, cancel and confirm labels, and a dialog that the back
         * key and outside taps can close. No message or listeners are set, so a dialog built from
         * defaults alone has buttons that only dismiss.
         */
        public Builder(Context context) {
            this.title = "提示";
            this.negativeMsg = "取消";
            this.positiveMsg = "确定";
            this.cancelable = true;
            this.canceledOnTouchOutside = true;
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder addNegativeAction(OnNegativeListener onNegativeListener) {
            this.mOnNegativeListener = onNegativeListener;
            return this;
        }

        public Builder addPositiveAction(OnPositiveListener onPositiveListener) {
            this.mOnPositiveListener = onPositiveListener;
            return this;
        }

        public Builder setNegativeMessage(String negativeMsg) {
            this.negativeMsg = negativeMsg;
            return this;
        }

        public Builder setPositiveMessage(String positiveMsg) {
            this.positiveMsg = positiveMsg;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public MessageDialog create() {
            final MessageDialog tipDialog = new MessageDialog(context, R.style.Dialog_Show_Normal);
            // It is inflated with a null parent, so the root's own size is replaced by the
            // MATCH_PARENT width and WRAP_CONTENT height passed to addContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.message_dialog_layout, null);
            tipDialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) view.findViewById(R.id.tv_title)).setText(title);
            TextView tvNegative = view.findViewById(R.id.tv_negative);
            tvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes first, so the dialog closes even when no negative listener
                    // was added.
                    tipDialog.dismiss();
                    if (mOnNegativeListener != null)
                        mOnNegativeListener.onNegativeClick();
                }
            });
            tvNegative.setText(negativeMsg);
            TextView tvPositive = view.findViewById(R.id.tv_positive);
            tvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    if (mOnPositiveListener != null)
                        mOnPositiveListener.onPositiveClick();
                }
            });
            tvPositive.setText(positiveMsg);
            ((TextView) view.findViewById(R.id.tv_message)).setText(msg);
            // Both flags come from the builder, which defaults them to true unless the setters
            // changed them.
            tipDialog.setCancelable(cancelable);
            tipDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return tipDialog;
        }
    }
}
