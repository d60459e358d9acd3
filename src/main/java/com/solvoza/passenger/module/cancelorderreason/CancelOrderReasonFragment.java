/*
 * Lets the passenger pick one cancel reason and submit it. onAttach builds the component and
 * injects the presenter. onCreateView reads the order id and sets up the list with a header and
 * single-choice clicks. onResume and onPause start and stop the presenter. Reasons arrive through
 * setCancelMsg, which stores the list for selection updates and gives it to the adapter. Submit
 * sends the order id and the chosen tag name, or shows a hint if nothing was picked.
 */
package com.solvoza.passenger.module.cancelorderreason;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.view.HeadView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CancelOrderReasonFragment extends BaseFragment implements CancelOrderReasonContract.View {

    private static final String KEY_ORDER_ID = "ORDER_ID";
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.rv_cancel_order_reason_list)
    RecyclerView mRvCancelOrderReasonList;

    @Inject
    CancelOrderReasonPresenter mPresenter;

    private CancelOrderAdapter mAdapter;
    private String mOrderId;
    private String mCancelReason;

    private List<TagVO> mReasonVOs = new ArrayList<>();

    /**
     * Putting the order id in the arguments rather than in a field lets it survive the system
     * recreating the fragment.
     */
    public static CancelOrderReasonFragment newInstance(String orderId) {
        Bundle args = new Bundle();
        CancelOrderReasonFragment fragment = new CancelOrderReasonFragment();
        args.putString(KEY_ORDER_ID, orderId);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cancel_order_reason, container, false);
        ButterKnife.bind(this, mView);

        // This assumes the fragment was created through newInstance; without arguments,
        // getArguments() returns null.
        mOrderId = getArguments().getString(KEY_ORDER_ID);

        mAdapter = new CancelOrderAdapter(getContext());
        mRvCancelOrderReasonList.setAdapter(mAdapter);
        mRvCancelOrderReasonList.setLayoutManager(new LinearLayoutManager(getContext()));


        //添加头布局
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.lay_cancel_order_header, mRvCancelOrderReasonList, false);
        mAdapter.addHeaderView(headerView);


        //点击取消原因选中单选
        mAdapter.setOnItemClickListener((int position, View viewType, TagVO itemData) -> {
            // Only the clicked index is marked selected and all others are cleared. For example,
            // clicking position 2 in a list of 4 leaves only item 2 checked. The reason text comes
            // from the clicked item itself.
            for (int i = 0; i < mReasonVOs.size(); i++) {
                mReasonVOs.get(i).setSelected(i == position);
                mCancelReason = itemData.getTagName();
            }
            // Every row is refreshed so that the previously checked icon is also redrawn as
            // unchecked.
            mAdapter.notifyDataSetChanged();
        });
        return mView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection in onAttach happens before onCreateView and onResume use mPresenter; a new
        // component is built on each attach.
        DaggerCancelOrderReasonComponent.builder()
                .appComponent(Application.getAppComponent())
                .cancelOrderReasonModule(new CancelOrderReasonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing here and unsubscribing in onPause ties the presenter's work to the period
        // when the fragment is visible.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }


    @OnClick(R.id.tv_submit)
    public void onClick() {
        // mCancelReason stays null until a row is clicked, which is what triggers the hint.
        if (mCancelReason == null) {
            toast(R.string.not_select_reason_hint);
        } else {
            mPresenter.cancelOrder(mOrderId, mCancelReason);
        }
    }

    @Override
    public void setCancelMsg(List<TagVO> cancelMsgList) {

        // The fragment keeps the same list it hands to the adapter, so the click handler flips
        // flags on the very objects the adapter displays.
        mReasonVOs = cancelMsgList;

        mAdapter.setAll(cancelMsgList);
    }

    @Override
    public void finish() {
        getActivity().finish();
    }


}
