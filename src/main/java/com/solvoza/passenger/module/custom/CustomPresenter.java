/*
 * Loads the list from TagRepository once, converts each entry to a CustomVO, and hands the result
 * to the view, with a loading indicator shown meanwhile.
 */
package com.solvoza.passenger.module.custom;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BasePresenter;
import com.solvoza.passenger.data.address.AddressRepository;
import com.solvoza.passenger.data.tag.TagRepository;
import com.solvoza.passenger.module.vo.CustomVO;
import com.solvoza.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class CustomPresenter extends BasePresenter implements CustomContract.Presenter {

    private TagRepository tagRepository;
    private CustomContract.View mView;
    private AddressRepository mAddressRepository;

    @Inject
    public CustomPresenter(CustomContract.View view, TagRepository repository, AddressRepository addressRepository) {
        mView = view;
        tagRepository = repository;
        mAddressRepository = addressRepository;
    }

    @Override
    public void subscribe() {
        // Only the first subscribe loads; later calls leave the view's list as it is.
        if (mFirstSubscribe) {
            // Flattens the emitted collection, maps every element through CustomVO::createFrom and
            // regathers them with toList, so setList receives one whole list. The subscription is
            // kept in mSubscriptions, which BasePresenter owns.
            mSubscriptions.add(
                    tagRepository
                            .getList()
                            .flatMapIterable(customEntities -> customEntities)
                            .map(CustomVO::createFrom)
                            .toList()
                            .compose(RxUtil.<List<CustomVO>>applySchedulers())
                            .doOnSubscribe(() -> {
                                mView.showLoadingView(false);
                            })
                            .doAfterTerminate(() -> {
                                mView.hideLoadingView();
                            })
                            .subscribe(customVOS -> {
                                mView.setList(customVOS);
                            }, e -> {
                                showNetworkError(e, R.string.network_error, mView);
                            })
            );
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }
}
