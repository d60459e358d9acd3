/*
 * Shows the passenger's route list in an XRecyclerView, with an empty-state layout when nothing
 * comes back. Injection happens in onAttach, so the presenter exists before onCreateView binds the
 * views and wires refresh and load-more to it. Each resume subscribes the presenter and starts a
 * refresh, and each pause unsubscribes it. The presenter calls back into setList for a fresh first
 * page and appendList for later pages. Both hand the doing and done order lists to RouteAdapter.
 */
package com.solvoza.passenger.module.route;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.invoice.billing.BillingActivity;
import com.solvoza.passenger.module.route.adapter.RouteAdapter;
import com.solvoza.passenger.module.vo.RouteVO;
import com.solvoza.view.HeadView;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import javax.inject.Inject;

public class RouteFragment extends BaseFragment implements RouteContract.View {

    @Inject
    RoutePresenter mPresenter;

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private RouteAdapter mAdapter;

    /**
     * The arguments bundle is left empty; the fragment reads no parameters.
     */
    public static RouteFragment newInstance() {
        Bundle args = new Bundle();
        RouteFragment fragment = new RouteFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_route, container, false);
        ButterKnife.bind(this, mView);

        initView();
        initListener();

        return mView;
    }

    private void initView() {
        // The right header action opens BillingActivity with 1, and the left header image is
        // hidden on this screen.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(v -> BillingActivity.startIntent(getContext(), 1));
        headView.findViewById(R.id.img_head_left).setVisibility(android.view.View.GONE);

        mAdapter = new RouteAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        xRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
    }

    /**
     * A new component, and with it a new RoutePresenter, is built on every attach. RouteModule
     * passes this fragment in as the presenter's view.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerRouteComponent.builder()
                .appComponent(Application.getAppComponent())
                .routeModule(new RouteModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // Starts the list's refresh each time the fragment resumes, after the presenter has
        // subscribed.
        xRecyclerView.onRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(RouteVO vo) {
        // The refresh indicator is ended first, so it stops even when the result is empty.
        xRecyclerView.refreshComplete();
        // Empty means the two lists together hold nothing. In that case the list is hidden and
        // llEmpty is shown, and the adapter keeps its previous contents.
        if (vo.getOrderDoing().size() + vo.getOrderDone().size() <= 0) {
            llEmpty.setVisibility(android.view.View.VISIBLE);
            xRecyclerView.setVisibility(android.view.View.GONE);
        } else {
            llEmpty.setVisibility(android.view.View.GONE);
            xRecyclerView.setVisibility(android.view.View.VISIBLE);
            mAdapter.setAllList(vo.getOrderDoing(), vo.getOrderDone());
        }
    }

    @Override
    public void appendList(RouteVO vo) {
        // An empty page passes true to setLoadComplete and leaves the adapter untouched. A
        // nonempty page passes false and appends both lists.
        if (vo.getOrderDoing().size() + vo.getOrderDone().size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            mAdapter.addAllList(vo.getOrderDoing(), vo.getOrderDone());
        }
    }
}
