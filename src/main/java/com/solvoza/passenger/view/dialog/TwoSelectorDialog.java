/*
 * Shows a two-button alert built on ExSweetAlertDialog from the dialog_two_selector layout. Its
 * size comes from the screen width: 80% of it for width and 50% of it for height, so a
 * 1080-pixel-wide screen gives 864 by 540. Title and message views are hidden when their text is
 * null or empty. Button labels are replaced only when non-empty; otherwise the layout's text
 * stays. The overrides point the base class's listener and text setters at this layout's confirm
 * and cancel button ids.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvoza.passenger.R;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;

public class TwoSelectorDialog extends ExSweetAlertDialog {
    public TwoSelectorDialog(Context context, String title, String message) {
        // Null button labels keep the layout's default button text.
        this(context, title, message, null, null);
    }

    public TwoSelectorDialog(Context context, String title, String message, String cancelString, String confirmString) {
        super(context, R.layout.dialog_two_selector);

        setWidth((int) (DisplayUtil.getScreenW(context) * .8));
        setHeight((int) (DisplayUtil.getScreenW(context) * .5));

        // The view is hidden and left unset when the text is empty, so no blank row takes space.
        findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(title)) {
            setText(R.id.dialog_title, title);
        }
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(message)) {
            setText(R.id.dialog_content, message);
        }
        if (!TextUtils.isEmpty(cancelString)) {
            setText(R.id.dialog_cancel_button, cancelString);
        }
        if (!TextUtils.isEmpty(confirmString)) {
            setText(R.id.dialog_confirm_button, confirmString);
        }
    }

    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        // The listener is bound to the layout's confirm button, and the method returns this so
        // calls can be chained.
        setListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        // The listener is bound to the layout's cancel button.
        setListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmText(String text) {
        // Unlike the constructor, this writes the text even when it is empty.
        setText(R.id.dialog_confirm_button, text);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        return this;
    }
}
