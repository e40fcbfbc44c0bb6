/*
 * A fixed-layout purchase prompt dialog, built through Builder and sized to 80% of the screen
 * width when it is created. Cancel only dismisses it. Submit dismisses it and then calls the
 * optional positive listener, which takes no arguments because the dialog is already closing.
 */
package cn.lorrilia.aijia.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import cn.lorrilia.aijia.R;

public class PurchaseTipDialog extends AppCompatDialog {
    private Context context;
    public PurchaseTipDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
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
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // A 1080 px screen gives a width of 864 px, and the height follows the content.
        lp.width = (int) (screenWidth * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public interface OnPositiveListener {
        void onPositiveClick();
    }

    public static class Builder {
        private Context context;

        private OnPositiveListener onPositiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnPositiveListener(OnPositiveListener onPositiveListener) {
            this.onPositiveListener = onPositiveListener;
            return this;
        }

        /**
         * The dialog is returned without being shown, so the caller must call show.
         */
        public PurchaseTipDialog create() {
            final PurchaseTipDialog dialog = new PurchaseTipDialog(context, R.style.Dialog_Show_Normal);

            // It is inflated with a null parent, so the root's own size is replaced by the layout
            // params passed to addContentView.
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_purchase_tip, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.tv_sumbit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes before the callback, so submit closes the dialog even when
                    // no listener is set.
                    dialog.dismiss();
                    if (onPositiveListener != null) {
                        onPositiveListener.onPositiveClick();
                    }
                }
            });
            return dialog;
        }
    }
}
