/*
 * Loads the preset tag phrases for the current car type into the view, and reads and saves a
 * free-text word note through the tag repository. Every subscription goes into mSubscriptions,
 * which is inherited from BasePresenter. setCarType must run before subscribe, or getTag receives
 * a null type.
 */
package com.solvoza.passenger.module.sendword;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SendWordPresenter extends BasePresenter implements SendWordContract.Presenter{


    private SendWordContract.View mView;
    private final TagRepository mTagRepository;
    private CarType	mCarType;


    @Inject
    public SendWordPresenter(TagRepository tagRepository, SendWordContract.View view) {
        this.mView = view;
        mTagRepository = tagRepository;
    }

    @Override
    public void subscribe() {
        // Flattens the repository's list of entities, converts each one to a TagVO and gathers the
        // results back into one list, so the view gets a single setList call. The loading view is
        // shown on subscribe and hidden after either success or error.
        Subscription subscription =
                mTagRepository
                        .getTag(mCarType)
                        .flatMapIterable(entities -> entities)
                        .map(entity -> TagVO.createFrom(entity))
                        .toList()
                        .compose(RxUtil.applySchedulers())
                        .doOnSubscribe(() -> mView.showLoadingView(true))
                        .doAfterTerminate(() -> mView.hideLoadingView())
                        .subscribe( list -> {
                            mView.setList(list);
                        },throwable -> showNetworkError(throwable, R.string.network_error, mView) );
        mSubscriptions.add(subscription);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void setCarType(CarType carType) {
        this.mCarType = carType;
    }

    @Override
    public void saveWords(String content) {
        // The note is also pushed to mHomeUIManager, a field of BasePresenter that is filled by
        // member injection after the constructor runs.
        mTagRepository.saveWords(content);
        mHomeUIManager.setWords(content);
    }

    @Override
    public void getWords() {
        // An empty result becomes an error with the message "no word", so the handler can tell it
        // apart from other failures. Only that case clears the view with setWords(null).
        Subscription subscription=mTagRepository.getWords()
                .compose(RxUtil.applySchedulers())
                .switchIfEmpty(Observable.error(new Throwable("no word")))
                .subscribe(s -> mView.setWords(s), throwable ->
                {if("no word".equals(throwable.getMessage())) mView.setWords(null);});
        mSubscriptions.add(subscription);
    }
}
