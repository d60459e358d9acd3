/*
 * Builds a confirmation dialog from the dialog_confirm layout, hiding the title or content view
 * when its text is empty and sending confirm clicks to the confirm button.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.solvoza.passenger.R;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;

public class ConfirmDialog extends ExSweetAlertDialog {

  public ConfirmDialog(Context context, String title, String content, String confirmText) {
    super(context, R.layout.dialog_confirm);
    // Both sizes derive from the screen width: on a 1080-pixel-wide screen the dialog is 864 by
    // 540.
    setWidth((int) (DisplayUtil.getScreenW(context) * 0.8));
    setHeight((int) (DisplayUtil.getScreenW(context) * 0.5));
    findViewById(R.id.dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    if (!TextUtils.isEmpty(title)) {
      setText(R.id.dialog_title, title);
    }
    findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    if (!TextUtils.isEmpty(content)) {
      setText(R.id.dialog_content, content);
    }
    // An empty confirmText keeps the button label from the layout.
    if (!TextUtils.isEmpty(confirmText)) {
      setText(R.id.dialog_confirm_button, confirmText);
    }
  }

  /**
   * Returns this so calls can be chained.
   */
  @Override public ExSweetAlertDialog setConfirmClickListener(
      OnSweetClickListener onSweetClickListener) {
    setListener(R.id.dialog_confirm_button, onSweetClickListener);
    return this;
  }
}
