/*
 * Loads the user's feedback entries and submits new feedback for the feedback screen, pushing
 * results and loading state to the injected view. subscribe and myFeedBack run the same chain:
 * they fetch page 1 from TagRepository, convert each entry to a FeedbackVO, and hand the whole
 * list to the view. doFeedBack posts the given text and asks the view to refresh. Each request is
 * added to the inherited mSubscriptions.
 */
package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.module.vo.FeedbackVO;
import com.solvoza.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * 意见反馈
 */
public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter {

    /**
     * Incremented after each list load terminates, whether it completed or failed.
     */
    private int curPage = 1;
    private FeedbackContract.View mView;
    private TagRepository tagRepository;

    @Inject
    public FeedbackPresenter(FeedbackContract.View view, TagRepository tagRepository) {
        mView = view;
        this.tagRepository = tagRepository;
    }

    @Override
    public void subscribe() {
        // flatMapIterable followed by toList regroups the converted entries into a single list, so
        // the view gets one setList call; an empty response yields an empty list rather than no
        // call.
        mSubscriptions.add(tagRepository.getFeedback(1)
                .flatMapIterable(fs -> fs)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .doAfterTerminate(() -> curPage++)
                .subscribe(
                        feedbackVOS -> mView.setList(feedbackVOS),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView)));
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    /**
     * 反馈
     *
     * @param content
     */
    @Override
    public void doFeedBack(String content) {
        // On success the view is told to refresh instead of receiving the result value; a failure
        // shows the network_error string through the base class.
        mSubscriptions.add(tagRepository.doFeedBack(content)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .subscribe(result -> mView.refresh(),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView)));
    }

    @Override
    public void myFeedBack() {
        mSubscriptions.add(tagRepository.getFeedback(1)
                .flatMapIterable(fs -> fs)
                .map(FeedbackVO::createFrom)
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(false))
                .doAfterTerminate(() -> mView.hideLoadingView())
                .doAfterTerminate(() -> curPage++)
                .subscribe(
                        feedbackVOS -> mView.setList(feedbackVOS),
                        throwable -> showNetworkError(throwable, R.string.network_error, mView)));
    }
}
