/*
 * Shows the special-service home screen as three stacked panels (home, confirm, waiting), each
 * wrapped by a holder built over one child layout of the same inflated view. The presenter drives
 * the screen through the contract callbacks: showViewType picks the single visible panel, and the
 * other callbacks pass data on to the holders. Valuation and car-type results go to whichever of
 * home or confirm is visible, decided by asking the home holder. Injection in onAttach must finish
 * before onCreateView reads mSP and mPresenter. The presenter is subscribed while the fragment is
 * resumed and unsubscribed on pause.
 */
package com.solvoza.passenger.module.home.special;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.module.detail.OrderDetailActivity;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/special/home")
public class SpecialHomeFragment extends BaseFragment implements SpecialHomeContract.View {

    @Inject
    SpecialHomePresenter mPresenter;
    @Inject
    SP mSP;
    /**
     * The three holders share the same presenter and this fragment, and they are created only in
     * onCreateView.
     */
    private SpecialHomeHolder mHomeHolder;
    private SpecialConfirmHolder mConfirmHolder;
    private SpecialWaitingHolder mWaitingHolder;
    /**
     * Stays true until the first delayed locate has run, so the automatic locate happens once per
     * fragment instance.
     */
    private boolean isFirst = true;

    /**
     * The arguments bundle is empty; it only gives the fragment a non-null arguments object.
     */
    public static SpecialHomeFragment newInstance() {
        Bundle args = new Bundle();
        SpecialHomeFragment fragment = new SpecialHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_special_home, container, false);
        ButterKnife.bind(this, mView);
        // Car type is read once from SP under "carType", defaulting to 0, and the same value goes
        // to all three holders so they agree on the mode.
        Integer carType = mSP.getInt("carType", 0);
        mHomeHolder = new SpecialHomeHolder(mView.findViewById(R.id.rl_home_lay), mPresenter, this, carType); // 0 代表出租车 1 代表网约车
        mConfirmHolder = new SpecialConfirmHolder(mView.findViewById(R.id.rl_confirm_lay), mPresenter, this, carType);
        mWaitingHolder = new SpecialWaitingHolder(mView.findViewById(R.id.rl_waiting_lay), mPresenter, this, carType);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mPresenter and mSP are already injected when the
        // holders are built; a new component is built on every attach.
        DaggerSpecialHomeComponent.builder().appComponent(Application.getAppComponent()).specialHomeModule(new SpecialHomeModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so presenter work is active only while the fragment
        // is resumed.
        mPresenter.subscribe();
        if (isFirst) {
            // The flag is checked again inside the runnable because each resume within the
            // one-second delay queues another runnable. For example, resumes at 0 ms and 500 ms
            // queue two runnables; the first calls onLocate and clears isFirst, and the second
            // does nothing.
            mView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFirst) {
                        mPresenter.onLocate();
                        isFirst = false;
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void showViewType(MainViewType type) {
        // Any other type leaves the current panel visibility unchanged.
        switch (type) {
            case HOME:
                showHomeView();
                break;
            case CONFIRM:
                showConfirmView();
                break;
            case WAITING:
                showWaitingView();
                break;
            default:
                break;
        }
    }

    /**
     * Each show method leaves exactly one holder visible; the routing below relies on the home
     * holder's visibility.
     */
    private void showHomeView() {
        mHomeHolder.setVisibility(true);
        mConfirmHolder.setVisibility(false);
        mWaitingHolder.setVisibility(false);
    }

    private void showConfirmView() {
        mHomeHolder.setVisibility(false);
        mConfirmHolder.setVisibility(true);
        mWaitingHolder.setVisibility(false);
    }

    private void showWaitingView() {
        mHomeHolder.setVisibility(false);
        mConfirmHolder.setVisibility(false);
        mWaitingHolder.setVisibility(true);
    }

    @Override
    public void setOriginAddress(AddressVO origin) {
        mHomeHolder.setOriginAddress(origin);
    }


    @Override
    public void setDestAddress(AddressVO dest) {

    }

    @Override
    public void setCityClosed() {
        mHomeHolder.setCityClosed();
    }

    @Override
    public void showBookingTab(boolean isBooking) {
        // Booking state is mirrored to both home and confirm so that either panel shows the same
        // tab when it appears.
        mHomeHolder.setBookingTab(isBooking);
        mConfirmHolder.setBookingTab(isBooking);
    }

    @Override
    public void showRentTab() {
        mHomeHolder.setRentTab();
    }

    @Override
    public void showTransferTab() {
        mHomeHolder.setTransferTab();
    }

    @Override
    public void setBookingTime(long timeStamp) {
        mHomeHolder.setBookingTime(timeStamp);
        mConfirmHolder.setBookingTime(timeStamp);
    }

    @Override
    public void setPassenger(PassengerVO passenger) {
        // The passenger is handed to the presenter first, then to both holders that display it.
        mPresenter.savePassenger(passenger);
        mHomeHolder.setPassenger(passenger);
        mConfirmHolder.setPassenger(passenger);
    }

    @Override
    public void showWaiting(int time) {
        mWaitingHolder.setWaitingTime(time);
    }

    @Override
    public void showCancelOrderDialog() {
        mWaitingHolder.showCancelOrderDialog();
    }

    @Override
    public void showNoResponse() {
        mWaitingHolder.showNoResponse();
    }

    @Override
    public void intoDetailsView(String orderId) {
        // The order detail screen is always opened with CarType.SPECIAL for this fragment.
        OrderDetailActivity.startIntent(getContext(), CarType.SPECIAL, orderId);
    }

    /**
     * 0 代表出租车 1 代表网约车
     */
    @Override
    public void showCarType(List<CarTypeEntity> carTypes) {
        // carType is read from SP again here instead of reusing the value from onCreateView. Only
        // entries whose level name exactly equals the fixed string for that type are kept. With
        // carType 1, only entries with the second name remain, and the list is empty if none
        // match.
        Integer carType = mSP.getInt("carType", 0);
        List<CarTypeEntity> carTypeVisibiles = new ArrayList<>();
        if (carType == 0) {
            for (CarTypeEntity item : carTypes) {
                if (item.getLevelName().equals("出租车")) {
                    carTypeVisibiles.add(item);
                }
            }
        } else {
            for (CarTypeEntity item : carTypes) {
                if (item.getLevelName().equals("网约车")) {
                    carTypeVisibiles.add(item);
                }
            }
        }
        // Goes to home if its panel is visible, otherwise to confirm, so confirm receives the list
        // even while the waiting panel is showing.
        if (mHomeHolder.isVisibility()) {
            mHomeHolder.setCarType(carTypeVisibiles);
        } else {
            mConfirmHolder.setCarType(carTypeVisibiles);
        }
    }

    /**
     * Uses the same home-visible routing, so the loading indicator appears on the panel that asked
     * for the valuation.
     */
    @Override
    public void valuationLoading(boolean visible) {
        if (mHomeHolder.isVisibility()) {
            mHomeHolder.valuationLoading(visible);
        } else {
            mConfirmHolder.valuationLoading(visible);
        }
    }

    @Override
    public void valuationSuccess(double price, Double coupons, Double differ) {
        // Home receives differ and confirm receives coupons; the other value is dropped in each
        // branch.
        if (mHomeHolder.isVisibility()) {
            mHomeHolder.valuationSuccess(price, differ);
        } else {
            mConfirmHolder.valuationSuccess(price, coupons);
        }
    }

    @Override
    public void valuationFailed(String msg) {
        if (mHomeHolder.isVisibility()) {
            mHomeHolder.valuationFailed(msg);
        } else {
            mConfirmHolder.valuationFailed(msg);
        }
    }

    @Override
    public void showTypeTime(List<ResourcesEntity> timeTypes) {
        // Time types go only to the home holder, whatever panel is showing.
        mHomeHolder.setTypeTime(timeTypes);
    }

    @Override
    public void resetView() {
        // Only the confirm panel is reset; home and waiting keep their state.
        mConfirmHolder.resetView();
    }
}
