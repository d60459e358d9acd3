/*
 * Wraps an Android Dialog that shows one image, one line of text and a single button. Builder
 * inflates the layout, creates a dialog that touches outside cannot cancel, fills the views and
 * wires the button. show only displays it, so Builder must run first or dialog is still null. The
 * button dismisses the dialog and then calls the listener if one is set. The listener is read at
 * click time, so setExchangeListener works before or after Builder, and each method returns this
 * for chaining.
 */
package com.solvoza.passenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvoza.passenger.R;

public class ExchangeDialog {
    private Context mContext;
    private Dialog dialog;
    private ImageView mImageView;
    private TextView mTextView;
    private TextView mBtn;



    public ExchangeDialog(Context context){
        this.mContext=context;
    }

    public interface ExchangeListener{
         void onExchange();
    }

    private ExchangeListener mExchangeListener;

    public ExchangeDialog show(){
        dialog.show();
        return this;
    }

    /**
     * img is a resource id set as the image's background, not its source; each call builds a new
     * Dialog and replaces the previous reference.
     */
    public ExchangeDialog Builder(int img,String text){
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_exchange, null);
        dialog = new Dialog(mContext, R.style.CustomizeDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        mImageView = dialog.findViewById(R.id.img_exchange);
        mTextView = dialog.findViewById(R.id.tv_exchange);
        mBtn = dialog.findViewById(R.id.btn_exchange);

        mImageView.setBackgroundResource(img);
        mTextView.setText(text);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the listener runs with the dialog already
                // closing.
                dialog.dismiss();
                if(mExchangeListener!=null){
                    mExchangeListener.onExchange();
                }
            }
        });

        return this;
    }

    public ExchangeDialog setExchangeListener(ExchangeListener exchangeListener){
        this.mExchangeListener=exchangeListener;
        return this;
    }
}
