/*
 * Drives the help screen: it loads complaint tags, checks whether an order already has a complaint
 * and submits a new one, each through a repository call run with RxUtil.applySchedulers and
 * reported back to the view. Every subscription goes into mSubscriptions from BasePresenter, which
 * unsubscribe releases through super. Failures go to showNetworkError with the network_error
 * string.
 */
package com.solvoza.passenger.module.needhelp;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.order.OrderRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.module.vo.CommentVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.utils.RxUtil;

import javax.inject.Inject;

public class NeedHelpPresenter extends BasePresenter implements NeedHelpContract.Presenter {

    /**
     * Comes from NeedHelpModule; all results and errors are delivered to it.
     */
    private NeedHelpContract.View mView;
    private TagRepository tagRepository;
    private OrderRepository orderRepository;
    private AddressRepository mAddressRepository;

    @Inject
    public NeedHelpPresenter(NeedHelpContract.View view,
                             TagRepository tagRepository,
                             OrderRepository orderRepository,
                             AddressRepository addressRepository){

        mView = view;
        this.tagRepository = tagRepository;
        this.orderRepository = orderRepository;
        this.mAddressRepository = addressRepository;
	}

    @Override
    public void subscribe() {

    }

	@Override
	public void unsubscribe() {
		super.unsubscribe();
	}

    @Override
    public void isComplaint(String orderUuid) {
        // The response is turned into a CommentVO before the view's status method sees it, so the
        // view does not handle the repository's own type.
        mSubscriptions.add(
                orderRepository.isComment(orderUuid)
                               .compose(RxUtil.applySchedulers())
                               .subscribe((res) -> mView.status(CommentVO.createFrom(res))
                                       ,(ex) -> showNetworkError(ex, R.string.network_error, mView)));
    }

    @Override
    public void complaint(String orderUuid, String complaintStr) {
        mSubscriptions.add(
                orderRepository.complaint(orderUuid, complaintStr)
                               .compose(RxUtil.applySchedulers())
                               .subscribe((res) -> mView.complaintSuccess(complaintStr),
                                          (ex) -> showNetworkError(ex, R.string.network_error, mView)));
    }

    @Override
    public void getComplaints() {
        mSubscriptions.add(
            tagRepository.getComplain()
                         .flatMapIterable((items) -> items)
                         .map((item) -> TagVO.createFrom(item))
                         .toList()
                         .compose(RxUtil.applySchedulers())
                         .doOnSubscribe(() -> mView.showLoadingView(true))
                         .doAfterTerminate(() -> mView.hideLoadingView())
                         .subscribe((vos)->{
                                            mView.setList(vos);
                                           },
                                    (ex)-> {
                                                showNetworkError(ex,R.string.network_error,mView);
                                            }));
    }
}
