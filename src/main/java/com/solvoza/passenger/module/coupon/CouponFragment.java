/*
 * Shows a paged list of coupons, with an empty state and a footer that opens the exchange screen.
 * onAttach injects the presenter and passes the fragment itself as the view through CouponModule.
 * onCreateView then inflates and binds the layout, creates the adapter, adds the footer and starts
 * a refresh. The presenter subscribes in onResume, unsubscribes in onPause, and sends pages back
 * through setList and appendList. A page with fewer than 10 items counts as the last one: loading
 * more is hidden and the footer is shown.
 */
package com.solvoza.passenger.module.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.coupon.adapter.CouponAdapter;
import com.solvoza.passenger.module.exchange.ExchangeActivity;
import com.solvoza.passenger.module.vo.CouponVO;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class CouponFragment extends BaseFragment implements CouponContract.View {

    @Inject
    CouponPresenter mPresenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private CouponAdapter mAdapter;
    private View mFooterView;

    public CouponFragment() {
    }

    public static CouponFragment newInstance() {
        Bundle args = new Bundle();
        CouponFragment fragment = new CouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_coupon, container, false);
        ButterKnife.bind(this, mView);
        initView();
        // initFooter must follow initView because it adds the footer to mAdapter. Both must run
        // before initListener, whose immediate refresh leads to results that touch the adapter and
        // the footer.
        initFooter();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new CouponAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
    }

    private void initFooter() {
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_footer, mXRecyclerView, false);
        TextView tvGoto = ButterKnife.findById(mFooterView, R.id.tv_goto);
        tvGoto.setOnClickListener(view -> ExchangeActivity.startIntent(getContext()));
        // The footer starts hidden and is shown only once a page with fewer than 10 items arrives.
        mFooterView.setVisibility(android.view.View.GONE);
        mAdapter.addFooterView(mFooterView);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // Starts a refresh as soon as the view is created, so the first page loads without a pull
        // gesture.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so mPresenter is already set when the
        // refresh listener first calls it.
        DaggerCouponComponent.builder()
                .appComponent(Application.getAppComponent())
                .couponModule(new CouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<CouponVO> vos) {
        // The refresh indicator is stopped for empty and non-empty results alike. On an empty
        // result only the visibility changes, and the adapter keeps its earlier items.
        mXRecyclerView.refreshComplete();
        if (vos.size() <= 0) {
            llEmpty.setVisibility(android.view.View.VISIBLE);
            mXRecyclerView.setVisibility(android.view.View.GONE);
        } else {
            llEmpty.setVisibility(android.view.View.GONE);
            mXRecyclerView.setVisibility(android.view.View.VISIBLE);
            mAdapter.setAll(vos);
            // Fewer than 10 means the last page. For example, 7 coupons hide load-more and show
            // the footer, while exactly 10 keep the footer hidden.
            if (vos.size() < 10) {
                mXRecyclerView.setLoadHide();
                mFooterView.setVisibility(android.view.View.VISIBLE);
            } else {
                mFooterView.setVisibility(android.view.View.GONE);
            }
        }
    }

    @Override
    public void appendList(List<CouponVO> vos) {
        // For a full page this calls setLoadComplete(false), which setList does not. An empty
        // appended page has 0 items, less than 10, so it shows the footer and adds nothing.
        if (vos.size() < 10) {
            mXRecyclerView.setLoadHide();
            mFooterView.setVisibility(android.view.View.VISIBLE);
        } else {
            mXRecyclerView.setLoadComplete(false);
            mFooterView.setVisibility(android.view.View.GONE);
        }
        mAdapter.addAll(vos);
    }

    /**
     * Both this handler and the footer's listener set in initFooter open ExchangeActivity.
     */
    @OnClick(R.id.tv_goto)
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_goto:
                ExchangeActivity.startIntent(getContext());
                break;
        }
    }
}
