/*
 * Feeds the home menu view with the signed-in passenger's header details and a list of menu ads,
 * and keeps the passenger's token for later reads. subscribe starts both streams and registers
 * them in the inherited subscription set, so unsubscribe can stop them. showHeader is the success
 * path of the user stream and the only writer of mToken.
 */
package com.solvoza.passenger.module.home.menu;

import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.homemanager.HomeUIManager;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.RxUtil;
import com.solvoza.view.admanager.AdFixedVO;
import com.socks.library.KLog;

import javax.inject.Inject;

import rx.Observable;

public class MenuPresenter extends BasePresenter implements MenuContract.Presenter {

    private final MenuContract.View mView;

    private final UserRepository mUserRepository;

    private final HomeUIManager mHomeUIManager;

    /**
     * Stays null until showHeader has run once, so getToken returns null before user info arrives
     * or after the user stream has failed.
     */
    private String mToken;

    private final TagRepository mTagRepository;



    @Inject
    public MenuPresenter(MenuContract.View mView, UserRepository mUserRepository, HomeUIManager mHomeUIManager, TagRepository tagRepository) {
        this.mView = mView;
        this.mUserRepository = mUserRepository;
        this.mHomeUIManager = mHomeUIManager;
        this.mTagRepository = tagRepository;
    }

    @Override
    public void subscribe() {

        mSubscriptions.add(mUserRepository.getUserInfo()
                .compose(RxUtil.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("No user information")))
                .subscribe(this::showHeader, throwable -> mView.clearHead()));

        // Each emitted list of ad entities is flattened, converted one by one to AdFixedVO and
        // gathered back into one list by toList. showAd therefore receives a single list only
        // after the source completes. Failures are only logged.
        mSubscriptions.add(mTagRepository.getAds(mHomeUIManager.getAdCode(), null, 3)
                .flatMapIterable(adMenuEntities -> adMenuEntities)
                .map(AdFixedVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .subscribe(mView::showAd, KLog::e));
    }


    void showHeader(PassengerEntity entity) {
        mToken = entity.getToken();
        mView.showHead(entity.getFace(), entity.getNickname(), entity.getMobile());
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public String getToken() {
        return mToken;
    }
}
