/*
 * Shows account details in a pull-to-refresh list. onAttach injects the presenter, bound to this
 * fragment as its view, before onCreateView binds widgets, sets the adapter and routes refresh and
 * load-more gestures to the presenter. Results come back through setList and appendList. Presenter
 * subscribe and unsubscribe follow onResume and onPause.
 */
package com.solvoza.passenger.module.details;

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
import com.solvoza.passenger.module.vo.DetailsVO;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class DetailsFragment extends BaseFragment implements DetailsContract.View {

    @Inject
    DetailsPresenter mPresenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private DetailsAdapter mAdapter;


    public static DetailsFragment newInstance() {
        Bundle args = new Bundle();
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is stored on the base class, so it must be assigned before ButterKnife binds the
        // fields from it.
        mView = inflater.inflate(R.layout.fragment_details, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new DetailsAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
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
        // Starts the first load as soon as the view is built. This relies on mPresenter already
        // being injected in onAttach, which runs earlier in the lifecycle.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreateView, so the listeners never see a null
        // mPresenter. The module captures this fragment as the view that the presenter calls back.
        DaggerDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .detailsModule(new DetailsModule(this))
                .build().inject(this);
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
    public void setList(List<DetailsVO> vos) {
        // Stops the refresh indicator for any result. On an empty list the previous rows stay in
        // the adapter but are hidden behind the empty layout.
        mXRecyclerView.refreshComplete();
        if (vos.size() <= 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mXRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setAll(vos);
        }
    }

    @Override
    public void appendList(List<DetailsVO> vos) {
        // An empty page marks loading as finished, and a non-empty page clears that flag. addAll
        // still runs, and adds nothing, when the page is empty.
        if (vos.size() <= 0) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }
        mAdapter.addAll(vos);
    }
}
