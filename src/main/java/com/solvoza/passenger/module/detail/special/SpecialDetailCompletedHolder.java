/*
 * Drives the completed-order panel of the special-car detail screen: it shows the paid fare, the
 * driver info and a star rating, and runs the passenger's evaluation. The fragment passes order
 * data to setOrderInfo. On an EVALUATING sub-status that method creates an EvaluatingDialog and
 * asks the presenter for tags and ads, which come back through setTag and showAd to fill and show
 * that dialog. A submit sends the score, text and comma-joined tags to the presenter. evaSuccess,
 * or an order already COMPLETED, locks the rating bar and caches the score, tags and text for the
 * read-only EvaluatedDialog opened from the star row. setOrderInfo must run before setDriverInfo,
 * which reads the stored order's sub-status.
 */
package com.solvoza.passenger.module.detail.special;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.OrderSubStatus;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.detail.DriverInfoHolder;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.passenger.view.dialog.EvaluatedDialog;
import com.solvoza.passenger.view.dialog.EvaluatingDialog;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.view.admanager.AdFixedVO;
import com.ta.utdid2.android.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SpecialDetailCompletedHolder {

    @BindView(R.id.rb_completed_stars)
    RatingBar mRbCompletedStars;
    @BindView(R.id.tv_completed_money)
    TextView mTvCompletedMoney;

    private final View mView;
    private final SpecialDetailPresenter mPresenter;
    private final SpecialDetailFragment mFragment;

    private DriverVO mDriverInfo;
    private OrderVO mOrderInfo;
    /**
     * mScore, mContent and mEvaluateTag are filled either from a COMPLETED order or from
     * evaSuccess, and only feed the EvaluatedDialog built in onClick.
     */
    private int mScore;
    private String mContent;
    private String mEvaluateTag;
    private DriverInfoHolder mDriverInfoHolder;

    public SpecialDetailCompletedHolder(View view,
                                 SpecialDetailPresenter presenter,
                                 SpecialDetailFragment fragment) {
        this.mView = view;
        this.mPresenter = presenter;
        this.mFragment = fragment;
        ButterKnife.bind(this, view);
        // The driver block sits inside this panel's own view, so its holder is built from that
        // subtree rather than from the whole fragment layout.
        mDriverInfoHolder = new DriverInfoHolder(view.findViewById(R.id.ll_detail_driver_info));
        initView();
    }

    private void initView() {
        // In the standard RatingBar layer list, layer 0 is the background (empty stars), 1 the
        // secondary progress and 2 the filled progress. Filled stars get aid_minor and empty stars
        // get divide_line.
        LayerDrawable stars = (LayerDrawable) mRbCompletedStars.getProgressDrawable();
        setRatingStarColor(stars.getDrawable(2),
                ContextCompat.getColor(mFragment.getContext(), R.color.aid_minor));
        setRatingStarColor(stars.getDrawable(1),
                ContextCompat.getColor(mFragment.getContext(), R.color.aid_minor));
        setRatingStarColor(stars.getDrawable(0),
                ContextCompat.getColor(mFragment.getContext(), R.color.divide_line));
    }

    /**
     * 设置星星的颜色
     *
     * @param drawable star
     * @param color    颜色值
     */
    private void setRatingStarColor(Drawable drawable, @ColorInt int color) {
        // From API 21 the drawable is tinted. Older versions get a SRC_IN color filter, which
        // paints the color over the star's opaque pixels and keeps its alpha.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

    }

    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDriverInfo(DriverVO vo) {
        mDriverInfo = vo;
        // Reads mOrderInfo, so setOrderInfo must have run before this call.
        mDriverInfoHolder.setOrderStatu(mOrderInfo.getSubStatus());
        mDriverInfoHolder.setInfo(vo);
    }

    public void setMoney(String money) {
        Context context = mFragment.getContext();
        // Builds one spanned string: the prefix at 13sp, the amount at 25sp and the suffix at
        // 13sp, so for money "25.00" only "25.00" is shown large.
        SpannableWrap.setText(context.getString(R.string.pay_money_prefix)).sizeSp(13, context)
                .append(money).sizeSp(25, context)
                .append(context.getString(R.string.pay_money_suffix)).sizeSp(13, context)
                .into(mTvCompletedMoney);
    }

    void setTag(List<TagVO> vos) {
        // The rating is truncated to int, so a bar at 3.5 passes 3. The dialog must already exist,
        // created by showEvaluatingDialog, which this method then shows.
        mEvaluatingDialog.setEvaluatingItems((int) mRbCompletedStars.getRating(), vos);
        mEvaluatingDialog.show();
    }

    void showAd(List<AdFixedVO> adFixedVOs) {
        mEvaluatingDialog.showAd(adFixedVOs);
    }

    @OnClick({R.id.tv_completed_view_details, R.id.iv_driver_info_call, R.id.tv_completed_need_help
            ,R.id.ll_completed_stars,R.id.img_help_police})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_driver_info_call:
                mFragment.toast(R.string.order_completed_call_driver_error);
                break;
            case R.id.tv_completed_need_help:
                mPresenter.onHelp();
                break;
            case R.id.tv_completed_view_details:
                CostDetailActivity.startIntent(mFragment.getContext(), CarType.SPECIAL, mOrderInfo.getUuid(), null);
                break;
            case R.id.ll_completed_stars:
                // The star row only opens the read-only dialog once the bar is an indicator, which
                // setOrderInfo (COMPLETED) or evaSuccess sets.
                if (mRbCompletedStars.isIndicator()) {
                    List<TagVO> vos = new ArrayList<>();
                    if (!TextUtils.isEmpty(mEvaluateTag)) {
                        // The cached tags are one comma-separated string, for example
                        // "clean,polite" gives two TagVOs. An empty or null tag string gives an
                        // empty list.
                        String[] split = mEvaluateTag.split(",");
                        for (String s : split) {
                            TagVO vo = new TagVO();
                            vo.setTagName(s);
                            vos.add(vo);
                        }
                    }
                    EvaluatedDialog dialog = new EvaluatedDialog(mFragment.getContext());
                    dialog.setEvaluatedItems(mScore, vos, mContent);
                    dialog.show();
                }
                break;
        }
    }

    public void setOrderInfo(OrderVO vo) {
        mOrderInfo = vo;
        // The fare text is only replaced when the order carries a non-empty actual fare, otherwise
        // the previous text stays.
        if (!StringUtils.isEmpty(vo.getActualFareStr())) {
            setMoney(vo.getActualFareStr());
        }
        if (vo.getSubStatus() == OrderSubStatus.EVALUATING) {
            // While evaluating, any rating change reopens the evaluation flow. The check below
            // stops a second dialog when one is already showing, for example on a repeated order
            // refresh.
            mRbCompletedStars.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> showEvaluatingDialog());
            if (null == mEvaluatingDialog || !mEvaluatingDialog.isShowing()){
                showEvaluatingDialog();
            }
        } else if (vo.getSubStatus() == OrderSubStatus.COMPLETED) {
            // The listener is removed before setRating, so the programmatic rating does not start
            // the evaluation flow.
            mRbCompletedStars.setOnRatingBarChangeListener(null);
            mRbCompletedStars.setRating((float) vo.getComment().getScore());
            mRbCompletedStars.setIsIndicator(true);
            // The score is truncated to int for the dialog, for example 4.0 gives 4.
            mScore = (int) mOrderInfo.getComment().getScore();
            mEvaluateTag = mOrderInfo.getComment().getEvaluateTag();
            mContent = mOrderInfo.getComment().getContent();
        }
    }

    private EvaluatingDialog mEvaluatingDialog;
    private void showEvaluatingDialog() {
        // A new dialog is only created when none exists or the current one is hidden. It is not
        // shown here: setTag shows it once the tags arrive.
        if (null == mEvaluatingDialog || !mEvaluatingDialog.isShowing()){
            mEvaluatingDialog = new EvaluatingDialog(mFragment.getContext(), new EvaluatingDialog.EvaluatingListener() {
                @Override
                public void onStarClick(int score) {
                    mEvaluatingDialog.showItems(score);
                }

                @Override
                public void onSubmit(int score, List<String> evalInfos, String context) {
                    // evalInfos is joined without a trailing comma, so ["a","b","c"] becomes
                    // "a,b,c" and an empty list becomes "". onComment gets the score, then the
                    // text, then the tag string.
                    mEvaluatingDialog.dismissWithAnimation();
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < evalInfos.size(); i++) {
                        sb.append(evalInfos.get(i));
                        if (i!=evalInfos.size()-1){
                            sb.append(",");
                        }
                    }
                    mPresenter.onComment(score,context,sb.toString());
                }
            });
            // Tags and ads are requested for the dialog just created, and their results reach it
            // through setTag and showAd.
            mPresenter.getEvaTag();
            mPresenter.getAd();
        }
    }

    void evaSuccess(int score, String comment, String commentStr) {
        // The order matches setOrderInfo's COMPLETED branch: detach the listener, set the rating,
        // then lock the bar so the star row opens the read-only dialog.
        mRbCompletedStars.setOnRatingBarChangeListener(null);
        mRbCompletedStars.setRating(score);
        mRbCompletedStars.setIsIndicator(true);
        mScore = score;
        // commentStr is kept as the comma-joined tag string that onClick later splits.
        mEvaluateTag = commentStr;
        mContent = comment;
        if (null != mEvaluatingDialog){
            mEvaluatingDialog.dismissWithAnimation();
        }
    }
}
