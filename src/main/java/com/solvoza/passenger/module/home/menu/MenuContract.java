/*
 * Pairs the menu presenter, which also hands out a token string, with a view that shows or clears
 * the user header and shows a list of ad banners.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.view.admanager.AdFixedVO;

import java.util.List;

public interface MenuContract {

    interface Presenter extends IBasePresenter {
        String getToken();
    }

    interface View extends IBaseView<Presenter> {
        void showHead(String imgUrl, String nickName, String phone);

        void clearHead();

        void showAd(List<AdFixedVO> result);
    }
}
