/*
 * Binds each order evaluation to an item_driver row, showing its score on a star rating bar and
 * its text, with a default evaluation string when the text is empty.
 */
package com.solvoza.passenger.module.driverdetail.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.solvoza.adapter.SuperAdapter;
import com.solvoza.adapter.internal.SuperViewHolder;
import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.OrderEvaluationVO;

import java.util.ArrayList;

public class EvaluationAdapter extends SuperAdapter<OrderEvaluationVO> {

    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_driver);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderEvaluationVO data) {
        RatingBar ratingBar = holder.getView(R.id.rb_driver);

        // The score is cast to float for the RatingBar, so a score of 4 is set as 4.0f.
        ratingBar.setRating((float) data.getScore());
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // default evaluation string.
        if (TextUtils.isEmpty(data.getContent())) {
            holder.setText(R.id.tv_content, mContext.getString(R.string.default_evaluation));
        } else {
            holder.setText(R.id.tv_content, data.getContent());
        }
    }

}
