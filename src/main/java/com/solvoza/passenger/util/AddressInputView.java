/*
 * Search bar for picking an address. It inflates a layout with an icon, a city label, a text
 * field, a loading spinner, a clear button and a cancel label, and turns their events into calls
 * on one OnActionListener. Typing reports the trimmed text on every change, and the clear button
 * empties the field and reports a delete. Cancel reports a cancel, and the city label reports only
 * while clicks are enabled. Callers show and hide the spinner themselves around their own
 * searches.
 */
package com.solvoza.passenger.util;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.utils.DisplayUtil;

public class AddressInputView extends LinearLayout implements TextWatcher, View.OnClickListener {

    private OnActionListener mActionListener;

    private ImageView imgIcon;
    private TextView tvCity;
    private EditText edInput;
    private View loadingBar;
    private View imgDelete;
    /**
     * Gates only the city label; clear and cancel still fire when this is false.
     */
    private boolean isClick = true;
    public AddressInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }
    public void setClick(boolean click) {
        isClick = click;
    }

    public void setOnActionListener(OnActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    private void initUI(Context context) {
        // Inflating with this view as root attaches the layout to it, so v is this view and the
        // lookups below search its new children.
        View v = LayoutInflater.from(context).inflate(R.layout.lay_select_address_input, this);
        imgIcon = v.findViewById(R.id.iv_select_address_icon);
        tvCity = v.findViewById(R.id.tv_select_address_city);
        edInput = v.findViewById(R.id.et_select_address_input);
        loadingBar = v.findViewById(R.id.pb_select_address_loading);
        imgDelete = v.findViewById(R.id.iv_select_address_clean_input);
        TextView tvCancel = v.findViewById(R.id.tv_select_address_cancel);

        edInput.addTextChangedListener(this);
        imgDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvCity.setOnClickListener(this);

        // Replaces any filters set in the layout XML with the emoji filter alone.
        edInput.setFilters(new InputFilter[]{new EmojiFilter()});
        setBackgroundColor(0xFFffffff);
        // Elevation and translationZ are each raised by 3dp. Z is their sum, so the shadow sits at
        // 6dp on platforms that support it.
        ViewCompat.setElevation(this, DisplayUtil.dp2px(context, 3));
        ViewCompat.setTranslationZ(this, DisplayUtil.dp2px(context, 3));
    }

    public void setHint(int strRes) {
        edInput.setHint(strRes);
    }

    public void setImgIcon(int strRes) {
        imgIcon.setImageResource(strRes);
    }

    public void setCity(String city, boolean arrows) {
        tvCity.setText(city);
        // Passing false does not remove an arrow set by an earlier call; it only skips adding one.
        if (arrows)
            tvCity.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.kefu_arrow_icon_down, 0);
    }

    public String getCity() {
        return tvCity.getText().toString();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so input of only spaces counts as empty: "  " hides the clear button and the
        // listener receives "".
        String text = s.toString().trim();
        if (text.length() == 0) {
            // INVISIBLE rather than GONE keeps the button's space reserved in the layout.
            imgDelete.setVisibility(INVISIBLE);
            onChange(text);
        } else {
            imgDelete.setVisibility(VISIBLE);
            onChange(text);
        }
    }

    public void hideLoading() {
        loadingBar.setVisibility(GONE);
    }

    public void showLoading() {
        loadingBar.setVisibility(VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_select_address_clean_input) {
            // Clearing the text fires afterTextChanged first, so the listener gets onChange with
            // an empty string before onDelete.
            edInput.getEditableText().clear();
            onDelete();
        } else if (v.getId() == R.id.tv_select_address_cancel) {
            onCancel();
        } else if (v.getId() == R.id.tv_select_address_city) {
            if(isClick)
                onCity();
        }
    }

    private void onCity() {
        if (mActionListener != null)
            mActionListener.onCity();
    }

    private void onChange(String text) {
        if (mActionListener != null)
            mActionListener.onChange(text);
    }

    private void onCancel() {
        if (mActionListener != null)
            mActionListener.onCancel();
    }

    private void onDelete() {
        if (mActionListener != null)
            mActionListener.onDelete();
    }

    public interface OnActionListener {
        void onCity();

        void onChange(String text);

        void onCancel();

        void onDelete();
    }
}
