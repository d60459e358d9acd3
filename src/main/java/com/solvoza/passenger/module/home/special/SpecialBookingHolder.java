/*
 * Runs the special-car home panel: it shows the origin, destination and booking-time rows, slides
 * the time row open or shut, and sends taps to the time picker, the address picker or order
 * submission. Two methods, setOriginAddress and setCityClosed, set mCityType, and every address or
 * call tap checks it first. The destination and call taps also need a stored mOrigin.
 * ButterKnife.bind in the constructor must run before any bound field is used. The time row starts
 * at zero height and only opens through setBookingTab(true).
 */
package com.solvoza.passenger.module.home.special;

import android.animation.ValueAnimator;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.CityType;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.view.dialog.TimeSelectorDialog;
import com.solvoza.utils.DateUtil;
import com.solvoza.utils.DisplayUtil;

public class SpecialBookingHolder {

    @BindView(R.id.ll_home_time)
    LinearLayout mLlHomeTime;
    @BindView(R.id.tv_home_time)
    TextView mTvTaxiHomeTime;
    @BindView(R.id.tv_home_origin_address)
    TextView mTvTaxiHomeOriginAddress;
    @BindView(R.id.tv_home_dest_address)
    TextView mTvTaxiHomeDestAddress;
    @BindView(R.id.ll_home_dest_address)
    LinearLayout mLlTaxiHomeDestAddress;
    @BindView(R.id.tv_confirm_call)
    TextView mTvConfirmCall;

    private final View mView;
    private final SpecialHomePresenter mPresenter;
    private final SpecialHomeFragment mFragment;
    /**
     * Pixel height the time row grows to in booking mode, computed once from 48.5dp.
     */
    private final int mTimeLayHeight;

    /**
     * Stays 0 until setBookingTime or a dialog pick sets it. The time dialog opens on this value.
     */
    private long mBookingTimeStamp;
    /**
     * The state the time row was last animated to. It starts false to match the zero height set in
     * the constructor.
     */
    private boolean mLastBooking = false;
    /**
     * Only a non-null address replaces this. After setOriginAddress(null) the old origin stays,
     * but CITY_FAILED blocks its use.
     */
    private AddressVO mOrigin;
    private CityType mCityType = CityType.CITY_OPEN;

    /**
     * carType is unboxed, so a null Integer throws NullPointerException. The bound fields are null
     * until ButterKnife.bind below fills them.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public SpecialBookingHolder(View view, SpecialHomePresenter presenter,
                                SpecialHomeFragment carpoolHomeFragment, Integer carType) {
        mView = view;
        mPresenter = presenter;
        mFragment = carpoolHomeFragment;
        ButterKnife.bind(this, mView);

        // Car type 0 calls directly; other types pick a destination first
        if (carType.intValue() == 0) {
            mTvConfirmCall.setVisibility(View.VISIBLE);
            mLlTaxiHomeDestAddress.setVisibility(View.GONE);
        } else {
            mTvConfirmCall.setVisibility(View.GONE);
            mLlTaxiHomeDestAddress.setVisibility(View.VISIBLE);
        }

        // The row is collapsed here rather than in the layout so that its height agrees with
        // mLastBooking being false.
        mTimeLayHeight = DisplayUtil.dp2px(mFragment.getContext(), 48.5f);
        ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
        layoutParams.height = 0;
        mLlHomeTime.setLayoutParams(layoutParams);
    }

    void setVisibility(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    boolean getVisibility() {
        return mView.getVisibility() == View.VISIBLE;
    }

    /**
     * A null address switches to CITY_FAILED and shows placeholder texts. A non-null one is
     * stored, reopens the city, and asks the presenter for nearby cars with longitude passed
     * before latitude.
     */
    void setOriginAddress(AddressVO addressVO) {
        if (addressVO == null) {
            mCityType = CityType.CITY_FAILED;
            mTvTaxiHomeOriginAddress.setText(R.string.current_position);
            mTvTaxiHomeDestAddress.setHint(R.string.no_car_available_nearby);
        } else {
            mOrigin = addressVO;
            mCityType = CityType.CITY_OPEN;
            mTvTaxiHomeOriginAddress.setText(addressVO.getTitle());
            mTvTaxiHomeDestAddress.setHint(R.string.hint_dest_address);
            mPresenter.getAround(addressVO.getLng(), addressVO.getLat());
        }
    }

    /**
     * mOrigin is left as it is. Taps stay blocked until a non-null setOriginAddress sets CITY_OPEN
     * again.
     */
    void setCityClosed() {
        mCityType = CityType.CITY_CLOSED;
        mTvTaxiHomeOriginAddress.setText(R.string.city_not_open_origin);
        mTvTaxiHomeDestAddress.setHint(R.string.city_not_open_dest);
    }

    /**
     * Updates the label and the stored value the dialog opens on.
     */
    void setBookingTime(long timeStamp) {
        mBookingTimeStamp = timeStamp;
        mTvTaxiHomeTime.setText(DateUtil.timeStampToString4Booking(timeStamp));
    }

    /**
     * A call with the state already in effect does nothing. For example, if mTimeLayHeight is 146,
     * setBookingTab(true) animates the row height 0→146, and a second true call starts nothing.
     */
    void setBookingTab(boolean booking) {
        if (mLastBooking != booking) {
            if (booking) {
                ValueAnimator animator = ValueAnimator.ofInt(0, mTimeLayHeight);
                animator.addUpdateListener(animation -> {
                    ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    mLlHomeTime.setLayoutParams(layoutParams);
                });
                animator.start();
            } else {
                ValueAnimator animator = ValueAnimator.ofInt(mTimeLayHeight, 0);
                animator.addUpdateListener(animation -> {
                    ViewGroup.LayoutParams layoutParams = mLlHomeTime.getLayoutParams();
                    layoutParams.height = (int) animation.getAnimatedValue();
                    mLlHomeTime.setLayoutParams(layoutParams);
                });
                animator.start();
            }
            // This is set when the animator starts, not when it finishes, so an immediate reversal
            // starts the opposite animator straight away.
            mLastBooking = booking;
        }
    }

    @OnClick({R.id.ll_home_time, R.id.tv_home_origin_address, R.id.tv_home_dest_address, R.id.tv_confirm_call})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.ll_home_time: {
                // The pick is stored and passed to the presenter, but the label is not changed
                // here; mTvTaxiHomeTime changes only through setBookingTime.
                new TimeSelectorDialog(mFragment.getContext(), mFragment.getString(R.string.select_start_time), mBookingTimeStamp, time -> {
                    mBookingTimeStamp = time;
                    mPresenter.saveBookingTime(time);
                }).show();
                break;
            }

            case R.id.tv_home_origin_address: {
                // The address and call branches share the same order of checks: location failed,
                // then city closed, then the action.
                if (mCityType == CityType.CITY_FAILED) {
                    mFragment.toast(R.string.no_car_available_nearby);
                } else if (mCityType == CityType.CITY_CLOSED) {
                    mFragment.toast(R.string.city_not_open);
                } else {
                    // The origin picker needs no stored origin, so it opens whenever the city is
                    // open.
                    SelectAddressActivity.startIntent(mFragment.getContext(), AddressType.ORIGIN, CarType.SPECIAL);
                }
                break;
            }

            case R.id.tv_home_dest_address: {
                if (mCityType == CityType.CITY_FAILED) {
                    mFragment.toast(R.string.no_car_available_nearby);
                } else if (mCityType == CityType.CITY_CLOSED) {
                    mFragment.toast(R.string.city_not_open);
                } else {
                    if (mOrigin != null) {
                        // The destination search is limited to the origin's city, which is why an
                        // origin is required first.
                        SelectAddressActivity.startIntent(mFragment.getContext(), AddressType.DESTINATION, mOrigin.getCity());
                    } else {
                        mFragment.toast(R.string.please_select_starting_point);
                    }
                }
                break;
            }

            case R.id.tv_confirm_call: {
                if (mCityType == CityType.CITY_FAILED) {
                    mFragment.toast(R.string.no_car_available_nearby);
                } else if (mCityType == CityType.CITY_CLOSED) {
                    mFragment.toast(R.string.city_not_open);
                } else {
                    if (mOrigin != null) {
                        // No arguments are passed; the presenter builds the order from its own
                        // state.
                        mPresenter.txSaveOrder();
                    } else {
                        mFragment.toast(R.string.please_select_starting_point);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
