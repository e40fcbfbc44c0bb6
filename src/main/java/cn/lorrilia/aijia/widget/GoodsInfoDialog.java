/*
 * A dialog that wraps a view supplied by the caller through Builder, and is sized to 80% of the
 * screen width when it is created. The builder wires a cancel control that hides the soft keyboard
 * and dismisses, and a submit control that only hands the dialog to the positive listener.
 */
package cn.lorrilia.aijia.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;

import cn.lorrilia.aijia.R;

import com.blankj.utilcode.util.KeyboardUtils;

public class GoodsInfoDialog extends AppCompatDialog {
    private Context context;

    public GoodsInfoDialog(Context context, int theme) {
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
        // Without a window there is nothing to size, so the default layout is kept.
        if (dialogWindow == null) {
            return;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen the width becomes 864 px. The cast drops any fraction.
        lp.width = (int) (screenWidth * 0.8);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public interface OnPositiveListener {
        void onPositiveClick(GoodsInfoDialog dialog);
    }

    public static class Builder {
        private View mView;
        private Context context;

        private OnPositiveListener onPositiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Must be called before create. The view has to contain tv_cancel and tv_sumbit, because
         * create looks both up and attaches click handlers to them.
         */
        public Builder setView(View mView) {
            this.mView = mView;
            return this;
        }

        public Builder setOnPositiveListener(OnPositiveListener onPositiveListener) {
            this.onPositiveListener = onPositiveListener;
            return this;
        }

        public GoodsInfoDialog create() {
            GoodsInfoDialog dialog = new GoodsInfoDialog(context, R.style.Dialog_Show_Normal);
            dialog.addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                // The context is cast to Activity here, so the builder must be given an Activity.
                KeyboardUtils.hideSoftInputByToggle((Activity) context);
                dialog.dismiss();
            });
            mView.findViewById(R.id.tv_sumbit).setOnClickListener(v -> {
                // Submit does not dismiss. The listener receives the dialog so that it can close
                // it itself.
                if (onPositiveListener != null) {
                    onPositiveListener.onPositiveClick(dialog);
                }
            });
            return dialog;
        }

        public GoodsInfoDialog show() {
            GoodsInfoDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
