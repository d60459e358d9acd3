/*
 * Presenter that loads the current user and saves an emergency contact through RxJava streams,
 * passing results to the injected view. subscribe reads user info from UserRepository and sends
 * the entity to view.showUserInfo. addOrUpdatePassengerContact sends the given parameter map
 * through SafeContactSource and passes the reply to view.showData. Each stream is added to
 * mSubscriptions from BasePresenter, and every error is only logged with KLog, so the view gets no
 * call when a request fails.
 */
package com.solvoza.passenger.module.setting;

import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.setting.changeaddress.SafeContactSource;
import com.solvoza.utils.RxUtil;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.socks.library.KLog;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class PhoneDetailPresenter extends BasePresenter implements PhoneDetailContract.Presenter {

    private PhoneDetailContract.View view;
    private UserRepository userRepository;
    private SafeContactSource safeContactSource;

    @Inject
    public PhoneDetailPresenter(PhoneDetailContract.View view, SafeContactSource safeContactSource,
                                UserRepository userRepository) {
        this.view = view;
        this.safeContactSource = safeContactSource;
        this.userRepository = userRepository;
    }

    @Override
    public void addOrUpdatePassengerContact(HashMap<String, String> params) {

        // The params map is passed on unchanged, and its keys must be the ones SafeContactSource
        // expects.
        mSubscriptions.add(safeContactSource.addOrUpdatePassengerContact(params)
                .compose(RxUtil.<PassengerContactBeanCopy>applySchedulers())
                .subscribe(new Action1<PassengerContactBeanCopy>() {
                    @Override
                    public void call(PassengerContactBeanCopy singHttpData) {
                        view.showData(singHttpData);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.e(throwable);
                    }
                })
        );
    }

    @Override
    public void subscribe() {
        mSubscriptions.add(userRepository.getUserInfo()
                .compose(RxUtil.<PassengerEntity>applySchedulers())
                .switchIfEmpty(Observable.<PassengerEntity>error(new Throwable("No user information")))
                .subscribe(new Action1<PassengerEntity>() {
                    @Override
                    public void call(PassengerEntity passengerEntity) {
                        view.showUserInfo(passengerEntity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        KLog.e(throwable);
                    }
                })
        );
    }
}
