/*
 * Shows the message list in an XRecyclerView and opens a message's link in H5Activity when an item
 * with a link is tapped. onAttach builds the component, which injects the presenter before
 * onCreateView runs. onCreateView inflates and binds the views, sets the adapter and listeners,
 * and starts the first refresh. The recycler view's refresh and load-more callbacks go to the
 * presenter's refresh and loadMore, which answer through setList and appendList. The presenter
 * subscribes in onResume and unsubscribes in onPause.
 */
package com.solvoza.passenger.module.message;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.message.adapter.MessageAdapter;
import com.solvoza.passenger.module.vo.MessageVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment implements MessageContract.View {

    @Inject
    MessagePresenter mPresenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView xRecyclerView;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private MessageAdapter mAdapter;

    /**
     * Attaches an empty Bundle, so the fragment carries no arguments.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new MessageAdapter(getContext());
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(mAdapter);
    }

    private void initListener() {
        // An item whose link is null or empty does nothing, because TextUtils.isEmpty counts null
        // as empty; otherwise the link opens with the item's title.
        mAdapter.setOnItemClickListener((position, view, item) -> {
            if (!TextUtils.isEmpty(item.getLinkUrl())) {
                H5Activity.actionStart(getContext(), H5Type.ACTIVITY_CENTER, item.getLinkUrl(), item.getTitle());
            }
        });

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
        // Comes after setXRecyclerViewListener, so the listener is already registered when the
        // view's refresh runs. mPresenter is ready here because onAttach runs before onCreateView.
        xRecyclerView.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on every attach, with a module wrapping this fragment, so the
        // injected presenter reports back to this instance.
        DaggerMessageComponent.builder()
                .appComponent(Application.getAppComponent())
                .messageModule(new MessageModule(this))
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

    /**
     * refreshComplete is called first in both branches. An empty list shows llEmpty and hides the
     * recycler view without touching the adapter, while a non-empty list replaces the adapter's
     * items and shows the list again.
     */
    @Override
    public void setList(List<MessageVO> vos) {
        xRecyclerView.refreshComplete();
        if (vos.size() <= 0) {
            llEmpty.setVisibility(View.VISIBLE);
            xRecyclerView.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            xRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setAll(vos);
        }
    }

    /**
     * Passes true to setLoadComplete for an empty page and false otherwise; only a non-empty page
     * adds items to the adapter.
     */
    @Override
    public void appendList(List<MessageVO> vos) {
        if (vos.size() <= 0) {
            xRecyclerView.setLoadComplete(true);
        } else {
            xRecyclerView.setLoadComplete(false);
            mAdapter.addAll(vos);
        }
    }
}
