/*
 * Shows a given rating read-only in a full-height dialog: the star count, up to four selected tag
 * labels, and an optional comment. The constructor binds the layout's views through ButterKnife
 * and then styles them, so the bind must come first. setEvaluatedItems fills the views in
 * afterwards, and the cancel label dismisses the dialog.
 */
package com.solvoza.passenger.view.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;

import java.util.List;

public class EvaluatedDialog extends ExSweetAlertDialog {

  @BindView(R.id.rb_evaluated_stars) RatingBar mRbEvaluatedStars;
  @BindViews({
      R.id.tv_evaluated_item1, R.id.tv_evaluated_item2, R.id.tv_evaluated_item3,
      R.id.tv_evaluated_item4
  }) List<TextView> mTvEvaluatedItems;
  @BindView(R.id.tv_evaluated_content) TextView mTvEvaluatedContent;

  public EvaluatedDialog(Context context) {
    super(context, R.layout.dialog_evaluated);
    ButterKnife.bind(this, mContentView);
    initView(context);
  }

  /**
   * Tags fill the bound labels in order, and only those labels are made visible, so the list must
   * not hold more than four entries. An empty content leaves the comment view unchanged.
   */
  public void setEvaluatedItems(int numStar, List<TagVO> tvEvaluatedItems, String content) {
    mRbEvaluatedStars.setRating(numStar);
    mRbEvaluatedStars.setIsIndicator(true);
    for (int i = 0; i < tvEvaluatedItems.size(); i++) {
      mTvEvaluatedItems.get(i).setText(tvEvaluatedItems.get(i).getTagName());
      mTvEvaluatedItems.get(i).setSelected(true);
      mTvEvaluatedItems.get(i).setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(content)) {
      mTvEvaluatedContent.setText(content);
    }
  }

  private void initView(Context context) {
    setWidth(DisplayUtil.getScreenW(context));
    setHeight(DisplayUtil.getScreenH(context) - DisplayUtil.getStatusHeight(context));
    setAnimIn(R.anim.dialog_selecter_in);
    setAnimOut(R.anim.dialog_selecter_out);
    // Layers 1 and 2 of the rating bar's progress drawable get the aid_minor color and layer 0
    // gets divide_line. The cast expects a layered drawable with at least three layers.
    LayerDrawable ratingStar = (LayerDrawable) mRbEvaluatedStars.getProgressDrawable();
    setRatingStarColor(ratingStar.getDrawable(2),
        ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
    setRatingStarColor(ratingStar.getDrawable(1),
        ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.aid_minor));
    setRatingStarColor(ratingStar.getDrawable(0),
        ContextCompat.getColor(mRbEvaluatedStars.getContext(), R.color.divide_line));
  }

  /**
   * From API 21 the drawable is tinted; older versions get a SRC_IN color filter, which paints the
   * color over the drawable's opaque pixels.
   */
  private void setRatingStarColor(Drawable drawable, @ColorInt int color) {
    if (Build.VERSION.SDK_INT >= 21) {
      DrawableCompat.setTint(drawable, color);
    } else {
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
  }

  @OnClick(R.id.tv_evaluated_cancel) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_evaluated_cancel:
        dismissWithAnimation();
        break;
    }
  }
}
