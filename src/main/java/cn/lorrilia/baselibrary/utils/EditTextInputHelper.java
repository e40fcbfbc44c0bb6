/*
 * Each field gets this helper as its TextWatcher. afterTextChanged ignores which field changed and
 * rechecks all of them, so a single answer covers every field. The constructor may pass null
 * because the Editable argument is never read.
 */
package cn.lorrilia.baselibrary.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tells the listener, on every change, whether all the given fields hold text; the state at
 * creation is reported at once.
 */
public class EditTextInputHelper implements TextWatcher {
    public interface OnInputListener {
        void onInput(boolean isEnabled);
    }

    private final OnInputListener listener;
    private final EditText[] editTexts;

    public EditTextInputHelper(Object owner, OnInputListener listener, EditText... editTexts) {
        this.listener = listener;
        this.editTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
        afterTextChanged(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        boolean enabled = true;
        // Example: fields "abc" and "" give true && false = false. With no fields at all, the loop
        // is skipped and true is reported.
        for (EditText editText : editTexts) {
            enabled &= !TextUtils.isEmpty(editText.getText());
        }
        listener.onInput(enabled);
    }
}
