/*
 * Fills a driver summary card from a DriverVO: avatar, name, score, order count and vehicle text.
 * Tapping the card row opens the driver detail screen. The constructor binds the views and styles
 * the call icon. The owner then calls setOrderStatu and setInfo in either order; these store the
 * status and driver uuid that onClick reads. A tap does nothing until setInfo has supplied a
 * non-empty uuid, and nothing while the stored status is 600 or 610.
 */
package com.solvoza.passenger.module.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.iconfont.TaxiIcon;
import com.solvoza.passenger.module.driverdetail.DriverDetailActivity;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.utils.ImageIconUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DriverInfoHolder {

    /**
     * Root view of the card; its context is used for Glide, string resources and starting the
     * detail activity.
     */
    private final View mView;

    @BindView(R.id.iv_ongoing_driver_img)
    ImageView mIvOngoingDriverImg;
    @BindView(R.id.tv_driver_info_name)
    TextView mTvDriverInfoName;
    @BindView(R.id.tv_driver_info_score)
    TextView mTvDriverInfoScore;
    @BindView(R.id.tv_driver_info_order_count)
    TextView mTvDriverInfoOrderCount;
    @BindView(R.id.tv_driver_info_car_info)
    TextView mTvDriverInfoCarInfo;
    @BindView(R.id.iv_driver_info_call)
    ImageView mIvDriverInfoCall;

    /**
     * Set only by setInfo; it stays null until a DriverVO arrives, which keeps onClick from
     * navigating.
     */
    private String mDriverUuid;
    //订单状态
    private int mOrderStatu;

    public DriverInfoHolder(View view) {
        this.mView = view;
        // Binding must come before initView, because initView writes into mIvDriverInfoCall, which
        // is null until ButterKnife fills the fields.
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Builds a two-state icon for the call button from the same phone glyph at 29dp with 5 padding
     * on white: icon_main_press while pressed, icon_main in every other state.
     */
    private void initView() {
        // set Call Img
        ImageIconUtil.pressed(true, TaxiIcon.Icon.txi_order_driver_phone)
                .sizeDp(29)
                .padding(5)
                .colorRes(R.color.icon_main_press)
                .backgroundColorRes(R.color.white)
                .allState(TaxiIcon.Icon.txi_order_driver_phone)
                .sizeDp(29)
                .padding(5)
                .colorRes(R.color.icon_main)
                .backgroundColorRes(R.color.white)
                .into(mIvDriverInfoCall);
    }

    @OnClick(R.id.ll_driver_detail)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_driver_detail:
                // Status 600 and 610 block navigation; any other status allows it when a uuid is
                // known, including the default 0 before setOrderStatu is called.
                if (600 != mOrderStatu && 610 != mOrderStatu) {
                    if (!TextUtils.isEmpty(mDriverUuid)) {
                        DriverDetailActivity.startIntent(mView.getContext(), mDriverUuid);
                    }
                }
                break;
        }
    }

    /**
     * A null status is ignored, so the previous value (or 0) stays in effect.
     */
    public void setOrderStatu(Integer orderStatu) {
        if (orderStatu != null) {
            mOrderStatu = orderStatu;
        }
    }

    /**
     * A null driver leaves every view and the stored uuid as they were.
     */
    public void setInfo(DriverVO driverVO) {
        if (driverVO != null) {
            mDriverUuid = driverVO.getUuid();
            // Glide loads the face image asynchronously, shows avatar_default until it arrives,
            // and crops it to a circle.
            Glide.with(mView.getContext())
                    .load(driverVO.getFace())
                    .bitmapTransform(new CropCircleTransformation(mView.getContext()))
                    .placeholder(R.drawable.avatar_default)
                    .into(mIvOngoingDriverImg);
            mTvDriverInfoName.setText(driverVO.getName());
            mTvDriverInfoScore.setText(driverVO.getScoreStr());
            // The order count is passed as the format argument of the order_count string resource.
            mTvDriverInfoOrderCount.setText(mView.getContext().getString(R.string.order_count, driverVO.getOrderCount()));
            // Vehicle text depends on type: 1 gives plate plus short name, 6 gives the plate
            // alone, and anything else gives plate plus brand and colour.
            if (driverVO.getType() == 1) {
                mTvDriverInfoCarInfo.setText(driverVO.getPlateNumber() + " " + driverVO.getShortName());
            } else if (driverVO.getType() == 6) {
                mTvDriverInfoCarInfo.setText(driverVO.getPlateNumber());
            } else {
                // Every literal "null" substring is removed from the brand-colour text; for
                // example, plate A123 with brand colour "Blue null" shows "A123 Blue ".
                mTvDriverInfoCarInfo.setText(driverVO.getPlateNumber() + " " + driverVO.getCarBrandColor().replace("null", ""));
            }
        }
    }
}
