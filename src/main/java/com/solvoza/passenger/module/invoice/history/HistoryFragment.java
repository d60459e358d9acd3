/*
 * Shows invoice history records as a pull-to-refresh, load-more list with an empty-state panel.
 * onAttach injects the presenter before onCreateView binds the views and sets the list listener,
 * so both callbacks can reach mPresenter. The presenter is subscribed while the fragment is
 * resumed and unsubscribed on pause, and its results arrive through setList and appendList.
 */
package com.solvoza.passenger.module.invoice.history;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.vo.InvoiceHistoryVO;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class HistoryFragment extends BaseFragment implements HistoryContract.View {

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private HistoryAdapter mAdapter;

    @Inject
    HistoryPresenter mPresenter;

    public HistoryFragment() {
    }

    public static HistoryFragment newInstance() {
        // Arguments are an empty Bundle; the screen takes no parameters.
        Bundle args = new Bundle();
        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_history, container, false);
        // Views must be bound before initView and initListener, which both use xRecyclerView.
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new HistoryAdapter(getContext());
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
        // Requests a refresh once the listener is registered, so loading begins as soon as the
        // view is created.
        xRecyclerView.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so mPresenter is set by the time the list
        // callbacks fire; HistoryModule receives this fragment as the view.
        DaggerHistoryComponent.builder()
                .appComponent(Application.getAppComponent())
                .historyModule(new HistoryModule(this))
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
    public void setList(List<InvoiceHistoryVO> list) {
        // The refresh indicator is stopped before the empty check so that it ends on both paths.
        // An empty list swaps in llEmpty without touching the adapter contents.
        xRecyclerView.refreshComplete();
        if (list.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setAll(list);
        }
    }

    @Override
    public void appendList(List<InvoiceHistoryVO> list) {
        // An empty page passes true to setLoadComplete and adds nothing; a non-empty page passes
        // false and is added to the end.
        if (list.size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            mAdapter.addAll(list);
        }
    }

}
