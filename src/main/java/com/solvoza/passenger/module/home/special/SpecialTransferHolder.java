/*
 * Runs the transfer entry panel on the special-car home screen. It shows the booking time, origin
 * and destination, and it allows or blocks taps on origin and destination by a city state kept in
 * mCityType. setOriginAddress and setCityClosed set that state and the texts. A real origin is
 * stored for the destination picker and also starts a nearby lookup through the presenter. Taps
 * open the address picker, the SelectAirportActivity picker or a time dialog, and a time picked
 * there is saved through the presenter.
 */
package com.solvoza.passenger.module.home.special;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.CityType;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.selectairport.SelectAirportActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.view.dialog.TimeSelectorDialog;
import com.solvoza.utils.DateUtil;

class SpecialTransferHolder {

    private final View mView;
    private final SpecialHomePresenter mPresenter;
    private final SpecialHomeFragment mFragment;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    @BindView(R.id.tv_transfer_origin)
    TextView mTvTransferOrigin;
    @BindView(R.id.tv_transfer_dest)
    TextView mTvTransferDest;
    /**
     * Booking time set by setBookingTime or picked in the dialog. It is 0 until set, and the
     * dialog opens with it as its starting value.
     */
    private long mBookingTimeStamp;
    /**
     * Last non-null origin. A later null origin or a closed city does not clear it, but those
     * states stop the destination tap before it is read.
     */
    private AddressVO mOrigin;
    /**
     * Starts as CITY_OPEN, so taps work before any origin arrives.
     */
    private CityType mCityType = CityType.CITY_OPEN;

    /**
     * Binds the annotated fields and the click handler to views inside layout. The layout must
     * therefore contain all three TextViews and ll_transfer_time.
     */
    SpecialTransferHolder(View layout, SpecialHomePresenter presenter, SpecialHomeFragment fragment) {
        this.mView = layout;
        this.mPresenter = presenter;
        this.mFragment = fragment;
        ButterKnife.bind(this, mView);
    }

    void setVisibility(boolean visibility) {
        mView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    boolean getVisibility() {
        return mView.getVisibility() == View.VISIBLE;
    }

    void setOriginAddress(AddressVO addressVO) {
        // A null address means no location result: show the current-position label and block both
        // taps with the no-car message. mOrigin keeps whatever value it had.
        if (addressVO == null) {
            mCityType = CityType.CITY_FAILED;
            mTvTransferOrigin.setText(R.string.current_position);
            mTvTransferDest.setHint(R.string.no_car_available_nearby);
        } else {
            mOrigin = addressVO;
            mCityType = CityType.CITY_OPEN;
            mTvTransferOrigin.setText(addressVO.getTitle());
            mTvTransferDest.setHint(R.string.hint_dest_address);
            // Only a real origin starts the nearby lookup, with longitude passed first.
            mPresenter.getAround(addressVO.getLng(), addressVO.getLat());
        }
    }

    void setCityClosed() {
        mCityType = CityType.CITY_CLOSED;
        mTvTransferOrigin.setText(R.string.city_not_open_origin);
        mTvTransferDest.setHint(R.string.city_not_open_dest);
    }

    /**
     * Stores the value for the time dialog and formats it for the label. Unlike the dialog
     * callback, it does not call the presenter.
     */
    void setBookingTime(long startTime) {
        this.mBookingTimeStamp = startTime;
        mTvTransferTime.setText(DateUtil.timeStampToString4Booking(startTime));
    }

    @OnClick({R.id.tv_transfer_origin, R.id.tv_transfer_dest,
            R.id.ll_transfer_time})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer_origin:
                // For a failed or closed city this tap shows a toast instead of opening the
                // picker. The destination tap makes the same check.
                if (mCityType == CityType.CITY_FAILED) {
                    mFragment.toast(R.string.no_car_available_nearby);
                } else if (mCityType == CityType.CITY_CLOSED) {
                    mFragment.toast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.startIntent(mFragment.getContext(), AddressType.ORIGIN, CarType.SPECIAL);
                }
                break;
            case R.id.tv_transfer_dest:
                if (mCityType == CityType.CITY_FAILED) {
                    mFragment.toast(R.string.no_car_available_nearby);
                } else if (mCityType == CityType.CITY_CLOSED) {
                    mFragment.toast(R.string.city_not_open);
                } else {
                    // The destination picker needs the origin's city. Without an origin, the user
                    // is asked to pick a starting point first.
                    if (mOrigin != null) {
                        SelectAirportActivity.startIntent(mFragment.getContext(), CarType.SPECIAL, mOrigin.getCity());
                    } else {
                        mFragment.toast(R.string.please_select_starting_point);
                    }
                }
                break;
            case R.id.ll_transfer_time:
                // The dialog opens at the stored time. A pick updates mBookingTimeStamp and saves
                // it through the presenter. This callback does not set mTvTransferTime.
                final TimeSelectorDialog dialog = new TimeSelectorDialog(mFragment.getContext()
                        , mFragment.getString(R.string.select_start_time), mBookingTimeStamp, time -> {
                    this.mBookingTimeStamp = time;
                    mPresenter.saveBookingTime(time);
                });
                dialog.show();
                break;
        }
    }

}
