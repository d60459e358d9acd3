/*
 * Pairs the view and presenter interfaces for the special-car home screen. The presenter receives
 * user actions and data requests, and reports results back through the view's setters and show
 * methods.
 */
package com.solvoza.passenger.module.home.special;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.TabType;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.PassengerVO;

import java.util.List;

public interface SpecialHomeContract {

    interface View extends IBaseView<Presenter> {

        void setOriginAddress(AddressVO addressVO);

        void setDestAddress(AddressVO addressVO);

        void showBookingTab(boolean isBooking);

        void setBookingTime(long bookingTime);

        void setPassenger(PassengerVO passengerVO);

        void valuationLoading(boolean isLoading);

        void valuationSuccess(double cost, Double couponPrice,Double timePrice);

        void valuationFailed(String message);

        void showViewType(MainViewType mainViewType);

        void showRentTab();

        void showTransferTab();

        void showCarType(List<CarTypeEntity> carTypeEntities);

        void showTypeTime(List<ResourcesEntity> typeTime);

        void intoDetailsView(String uuid);

        void showWaiting(int seconds);
        void resetView();

        void showNoResponse();

        void setCityClosed();

        void showCancelOrderDialog();
    }

    interface Presenter extends IBasePresenter {

        boolean isLogin();

        void onLocate();

        void onLocateSuit();

        void onBookingTabNow();

        void onBookingTabBooking();

        void onTabTransfer();

        void onTabRent();

        /**
         * SpecialConfirmHolder calls this with the time chosen in the booking time dialog.
         */
        void saveBookingTime(long bookingTimeStamp);

        void savePassenger(PassengerVO passengerVO);

        TabType currentTab();

        void createRentalOrder();

        void valuateRental(String carTypeUuid);

        void saveOrder();

        void cancelOrder();

        void reCreateOrder();

        /**
         * SpecialConfirmHolder passes its booking timestamp, which is 0 for an immediate order,
         * and the uuid of the selected car page.
         */
        void valuation(long time, String carLevelUuid);

        void getAround(double latitude, double longitude);

        void txSaveOrder();

        /**
         * SpecialConfirmHolder passes the tab position plus one, so 1 for the now tab and 2 for
         * the booking tab.
         */
        void listCarLevel(int taxiRentModel);

        void listTypeTime(String carUuid);

        /**
         * SpecialConfirmHolder calls this once a car list arrives, with the uuid of the
         * default-level entry or of the first entry.
         */
        void route(String carLevelUuid);

        void autoCancel();


    }

}
