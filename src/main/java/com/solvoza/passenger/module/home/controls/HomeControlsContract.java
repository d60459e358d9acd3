/*
 * Defines the two sides of the home header controls. The Presenter pushes header flags, car-type
 * tabs, notices, ads, the view mode and the network tip into the View. The View reports tab
 * choices, taps on the top-left icon and requests for notices and ads back to the Presenter, and
 * asks it for the login state and home mode.
 */
package com.solvoza.passenger.module.home.controls;

import android.app.Activity;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.home.MainViewType;
import com.solvoza.view.admanager.AdEntity;
import com.solvoza.view.admanager.AdFixedVO;

import java.util.List;

public interface HomeControlsContract {
    interface View extends IBaseView<Presenter> {

        void showHeadMsgFlag(boolean show);

        void showTabs(CarType[] carTypes);

        void showDefaultTabType(CarType carType);

        void showNotice(List<AdFixedVO> adFixedVOS);

        void showAd(List<AdEntity> adEntities);

        /**
         * Switches the header between the HOME, CONFIRM and WAITING layouts.
         */
        void showViewType(MainViewType viewType);

        /**
         * Moves the selected tab to this car type without rebuilding the tab list.
         */
        void switchCarTab(CarType carType);

        void showNetworkErrorTip(boolean show);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The View reads this before showing notices, which are only visible in home mode.
         */
        boolean isHomeType();

        void onCarType(CarType carType);

        void onTopLeft(Activity activity);

        void getNotice();

        void getAds();

        boolean isLogin();

    }
}
