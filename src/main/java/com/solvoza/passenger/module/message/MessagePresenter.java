/*
 * Loads pages of messages for the current area. Each request passes a page number and the
 * AMapManager's ad code to PassengersRepository.messageList, turns every entity into a MessageVO
 * and gathers them into one list. The request runs on the schedulers from RxUtil.applySchedulers.
 * refresh always asks for page 1 and replaces the view's list, while loadMore asks for nowPage and
 * appends. Each subscription is added to the inherited mSubscriptions.
 */
package com.solvoza.passenger.module.message;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.data.passengers.PassengersRepository;
import com.solvoza.passenger.module.vo.MessageVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    /**
     * The page the next loadMore requests. refresh sets it to 2 after fetching page 1, and each
     * page that loads moves it on; a failed request leaves it as it was.
     */
    private int nowPage = 1;
    private final MessageContract.View mView;
    private final AMapManager mAMapManager;
    private final PassengersRepository mPassengersRepository;

    @Inject
    public MessagePresenter(MessageContract.View view, AMapManager aMapManager,
                            PassengersRepository passengersRepository) {
        mView = view;
        mAMapManager = aMapManager;
        mPassengersRepository = passengersRepository;
    }

    /**
     * Does nothing; loading starts from the view's refresh callback instead.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void refresh() {
        // flatMapIterable plus toList turns one page into a single list emission. doOnNext sets
        // nowPage before setList is called, and an error skips both, goes to showNetworkError with
        // the network_error string, and leaves nowPage unchanged.
        mSubscriptions.add(mPassengersRepository.messageList(1, mAMapManager.getAdCode())
                .flatMapIterable(entities -> entities)
                .map(entity -> MessageVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(vos -> nowPage = 2)
                .subscribe(vos -> {
                            mView.setList(vos);
                        },
                        ex -> showNetworkError(ex, R.string.network_error, mView))
        );
    }

    @Override
    public void loadMore() {
        // doOnNext also runs for an empty page, since toList still emits an empty list, so nowPage
        // moves on even when nothing came back. For example, after refresh a loadMore asks for
        // page 2 and sets nowPage to 3.
        mSubscriptions.add(mPassengersRepository.messageList(nowPage, mAMapManager.getAdCode())
                .flatMapIterable(entities -> entities)
                .map(entity -> MessageVO.createFrom(entity))
                .toList()
                .compose(RxUtil.applySchedulers())
                .doOnNext(vos -> nowPage++)
                .subscribe(vos -> {
                            mView.appendList(vos);
                        },
                        ex -> showNetworkError(ex, R.string.network_error, mView))
        );
    }
}
