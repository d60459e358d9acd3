/*
 * Pairs the login screen with its presenter. The presenter requests a verification code and a
 * login for a phone number and clears the verification timer, and it reports back through the
 * view's cooldown, forbid and finish methods.
 */
package com.solvoza.passenger.module.login;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;

public interface LoginContract {
    interface View extends IBaseView<Presenter> {
        void showCoolingTime(int sec);

        void showForbid(String forbidContent);

        void finish();
    }

    interface Presenter extends IBasePresenter {
        void reqLogin(String phoneNum, String verifyCode);

        void reqVerifyCode(String phoneNum);

        void clearVerifyTime();
    }

}
