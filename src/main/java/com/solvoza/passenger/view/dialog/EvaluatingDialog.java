/*
 * A full-screen rating dialog in which the passenger first taps a star on a preview bar. That tap
 * passes the rating to the main bar and swaps the preview frame for the evaluation panel. The
 * caller loads tags with setEvaluatingItems, which sorts them by star and fills four tag TextViews
 * through showItems. Rating changes on the main bar go to the listener through onStarClick.
 * Tapping a tag toggles its selection, and confirm sends the star count, the selected tag texts
 * and the trimmed comment. showAd can add a banner whose images open a web page and record a
 * count.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.common.CommonRepository;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.utils.SP;
import com.solvoza.view.BannerView;
import com.solvoza.view.admanager.AdFixedVO;
import com.solvoza.view.dialog.ExSweetAlertDialog;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @Describe 评价
 */
public class EvaluatingDialog extends ExSweetAlertDialog {
    @BindView(R.id.et_evaluating)
    EditText mEtEvaluating;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * The four tag TextViews in order; the tag at index i of the chosen star's list is written
     * into index i here, and their selected state marks which tags will be submitted.
     */
    @BindViews({R.id.tv_evaluating_item1, R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    List<TextView> mTvEvaluatingItems;
    /**
     * Preview frame with its own rating bar; it is shown until the first change on the preview bar
     * hides it in initListener.
     */
    @BindView(R.id.fl_evaluating_pre)
    FrameLayout mFlEvaluatingPre;
    /**
     * Evaluation panel; it is made visible by that same first preview change.
     */
    @BindView(R.id.rv_evaluating)
    RelativeLayout mRvEvaluating;
    /**
     * Main rating bar, whose value is the one submitted on confirm.
     */
    @BindView(R.id.rb_evaluating_stars)
    RatingBar mRbEvaluatingStars;
    @BindView(R.id.rb_evaluating_pre_stars)
    RatingBar mRbEvaluatingPreStars;

    @Inject
    SP mSP;
    @Inject
    CommonRepository mCommonRepository;

    /**
     * May be null; every callback checks it before use.
     */
    private final EvaluatingListener mListener;

    /**
     * Tags bucketed by star value 1 to 5; these lists are only ever added to, in
     * setEvaluatingItems, and read by showItems.
     */
    private List<TagVO> ratingOne = new ArrayList<>();
    private List<TagVO> ratingTwo = new ArrayList<>();
    private List<TagVO> ratingThree = new ArrayList<>();
    private List<TagVO> ratingFour = new ArrayList<>();
    private List<TagVO> ratingFive = new ArrayList<>();

    public EvaluatingDialog(Context context, EvaluatingListener listener) {
        super(context, R.layout.dialog_evaluating);
        // Views must be bound before initView and initListener run, because both use the rating
        // bars; binding targets the content view held by the superclass.
        ButterKnife.bind(this, mContentView);
        // Fills the two @Inject fields, so mCommonRepository is ready before any banner click can
        // use it.
        Application.getAppComponent().inject(this);
        this.mListener = listener;
        initView(context);
        initListener();
    }

    /**
     * 显示广告
     *
     * @param vos
     */
    public void showAd(List<AdFixedVO> vos) {
        // An empty list leaves the banner at its layout visibility with no click listener.
        if (!vos.isEmpty()) {
            KLog.e(JSON.toJSONString(vos));
            //显示广告
            bvBanner.setVisibility(View.VISIBLE);
            bvBanner.setInfoList(vos);
            bvBanner.setOnImageClickListener(new BannerView.OnImageClickListener() {
                @Override
                public void onImageClick(View view, AdFixedVO adFixedVO) {
                    KLog.e(JSON.toJSON(adFixedVO));
                    // Only ads with a non-empty link are counted and opened; taps on other ads do
                    // nothing.
                    if (!TextUtils.isEmpty((adFixedVO.getLink()))) {//网页跳转
                        //统计
                        mCommonRepository.setActivityCount(adFixedVO.getUuid());
                        H5Activity.actionStart(getContext(), H5Type.ACTIVITY_CENTER, adFixedVO.getLink(), adFixedVO.getTitle());
                    }
                }
            });
        }
    }

    /**=========================================评价=========================================*/

    /**
     * 加载评论条目
     *
     * @param numStar
     * @param list
     */
    public void setEvaluatingItems(int numStar, List<TagVO> list) {
        // Both bars get the same value so the preview and the main panel agree.
        mRbEvaluatingPreStars.setRating(numStar);
        mRbEvaluatingStars.setRating(numStar);
        // Each tag goes into the one list matching its star; a tag whose star is outside 1 to 5 is
        // dropped.
        for (TagVO vo : list) {
            if (vo.getStar() == 1) {
                ratingOne.add(vo);
            } else if (vo.getStar() == 2) {
                ratingTwo.add(vo);
            } else if (vo.getStar() == 3) {
                ratingThree.add(vo);
            } else if (vo.getStar() == 4) {
                ratingFour.add(vo);
            } else if (vo.getStar() == 5) {
                ratingFive.add(vo);
            }
        }
        // Shows the tags for the star that was just set on the bars.
        showItems(numStar);
    }

    /**
     * 显示 评论子项
     *
     * @param numStar 评论星级
     */
    public void showItems(int numStar) {
        // Shows at most the first four tags of the chosen star, in list order. Six tags fill items
        // 0 to 3. All TextViews are first emptied and unselected, so if there are fewer than four
        // the remaining ones stay empty. A numStar outside 1 to 5 leaves them all empty.
        for (TextView item : mTvEvaluatingItems) {
            // Clearing the selection matters because getEvaluatingList reads selected state, so
            // tags picked under another star would otherwise be submitted.
            item.setText("");
            item.setSelected(false);
        }
        switch (numStar) {
            case 1:
                // The cap keeps i within the four bound TextViews; without it, get(i) on
                // mTvEvaluatingItems would throw for a fifth tag.
                for (int i = 0; i < (ratingOne.size() > 4 ? 4 : ratingOne.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(ratingOne.get(i).getTagName());
                }
                break;
            case 2:
                for (int i = 0; i < (ratingTwo.size() > 4 ? 4 : ratingTwo.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(ratingTwo.get(i).getTagName());
                }
                break;
            case 3:
                for (int i = 0; i < (ratingThree.size() > 4 ? 4 : ratingThree.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(ratingThree.get(i).getTagName());
                }
                break;
            case 4:
                for (int i = 0; i < (ratingFour.size() > 4 ? 4 : ratingFour.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(ratingFour.get(i).getTagName());
                }
                break;
            case 5:
                for (int i = 0; i < (ratingFive.size() > 4 ? 4 : ratingFive.size()); i++) {
                    mTvEvaluatingItems.get(i).setText(ratingFive.get(i).getTagName());
                }
                break;

        }
    }

    /**
     * 评论界面View初始化 界面显示
     */
    private void initView(Context context) {
        // Full screen width, and full height less the status bar.
        setWidth(DisplayUtil.getScreenW(context));
        setHeight(DisplayUtil.getScreenH(context) - DisplayUtil.getStatusHeight(context));
        setAnimIn(R.anim.dialog_selecter_in);
        setAnimOut(R.anim.dialog_selecter_out);
        // The cast assumes the bar's progress drawable is a LayerDrawable with at least three
        // layers. Layers 1 and 2 get aid_minor, and layer 0, the unfilled background, gets
        // divide_line.
        LayerDrawable stars = (LayerDrawable) mRbEvaluatingStars.getProgressDrawable();
        setRatingStarColor(stars.getDrawable(2), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        setRatingStarColor(stars.getDrawable(1), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.aid_minor));
        setRatingStarColor(stars.getDrawable(0), ContextCompat.getColor(mRbEvaluatingStars.getContext(), R.color.divide_line));
        LayerDrawable stars2 = (LayerDrawable) mRbEvaluatingPreStars.getProgressDrawable();
        setRatingStarColor(stars2.getDrawable(2), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        setRatingStarColor(stars2.getDrawable(1), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.aid_minor));
        setRatingStarColor(stars2.getDrawable(0), ContextCompat.getColor(mRbEvaluatingPreStars.getContext(), R.color.divide_line));
    }

    /**
     * 设置评论星级 颜色
     *
     * @param drawable
     * @param color
     */
    private void setRatingStarColor(Drawable drawable, @ColorInt int color) {
        // From Lollipop on, tinting goes through DrawableCompat; before that, SRC_IN keeps the
        // drawable's alpha shape and replaces its colors with the given one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            DrawableCompat.setTint(drawable, color);
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * 开放订单评价
     */
    private void initListener() {

        mRbEvaluatingPreStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The float rating is truncated to whole stars, so 3.5 becomes 3 before it is
                // copied to the main bar.
                int rate = (int) rating;
                mRbEvaluatingStars.setRating(rate);
                mFlEvaluatingPre.setVisibility(View.GONE);
                mRvEvaluating.setVisibility(View.VISIBLE);
            }
        });
        mRbEvaluatingStars.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (mListener != null) {
                    // Reports the truncated star count on every change, so the caller can respond,
                    // for example by calling showItems with the new level.
                    mListener.onStarClick((int) rating);
                }
            }
        });
    }

    /**
     * 评论点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.tv_evaluating_cancel, R.id.tv_evaluating_confirm, R.id.tv_evaluating_item1, R.id.tv_evaluating_item2, R.id.tv_evaluating_item3, R.id.tv_evaluating_item4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_evaluating_cancel:
                // Cancel closes the dialog without notifying the listener.
                dismissWithAnimation();
                break;
            case R.id.tv_evaluating_confirm:
                if (mListener != null) {
                    // Submits the main bar's whole-star rating, the selected tag texts in item
                    // order, and the comment trimmed; the comment is an empty string if nothing
                    // was typed.
                    mListener.onSubmit((int) mRbEvaluatingStars.getRating(), getEvaluatingList(), mEtEvaluating.getText().toString().trim());
                }
                break;
            case R.id.tv_evaluating_item1:
            case R.id.tv_evaluating_item2:
            case R.id.tv_evaluating_item3:
            case R.id.tv_evaluating_item4:
                TextView textView = (TextView) view;
                // Selection is the only record of a chosen tag; getEvaluatingList reads it back on
                // confirm.
                textView.setSelected(!textView.isSelected());
                break;
        }
    }

    /**
     * 获取评价子项
     *
     * @return
     */
    private List<String> getEvaluatingList() {
        // Walks the items in order and keeps the trimmed text of each selected one; a selected
        // item with no text adds an empty string.
        List<String> valus = new ArrayList<>();
        for (int i = 0; i < mTvEvaluatingItems.size(); i++) {
            if (mTvEvaluatingItems.get(i).isSelected()) {
                valus.add(mTvEvaluatingItems.get(i).getText().toString().trim());
            }
        }
        return valus;
    }

    /**
     * Callbacks for the host. onSubmit carries the confirmed values, and onStarClick carries each
     * rating change on the main bar.
     */
    public interface EvaluatingListener {
        void onSubmit(int numStar, List<String> valus, String textValue);

        void onStarClick(int numStar);
    }

}
