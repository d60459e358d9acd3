/*
 * Shows a list of common questions fed by an injected presenter, and opens the feedback screen
 * from a footer link. onAttach injects the presenter and onCreateView builds the list and its
 * adapter. The presenter is subscribed only while the fragment is resumed, and it hands data back
 * through setList.
 */
package com.solvoza.passenger.module.custom;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.custom.adapter.CustomAdapter;
import com.solvoza.passenger.module.vo.CustomVO;

import java.util.List;

import javax.inject.Inject;

/**
 * 常见问题列表，底部入口到意见反馈。
 */
public class CustomFragment extends BaseFragment implements CustomContract.View {

    @Inject
    CustomPresenter mPresenter;

    private CustomAdapter mAdapter;

    /**
     * Attaches an empty argument bundle, because the fragment takes no parameters.
     */
    public static CustomFragment newInstance() {
        Bundle args = new Bundle();
        CustomFragment fragment = new CustomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_custom, container, false);
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.rv_custom_problem);
        mAdapter = new CustomAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Opens a new CustomActivity in feedback mode rather than swapping fragments inside this
        // one.
        mView.findViewById(R.id.tv_custom_feedback).setOnClickListener(v -> CustomActivity.startIntent(getContext(), true));
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a component from the app-wide component and a CustomModule wrapping this
        // fragment, then injects mPresenter. Attach runs before onCreateView and onResume, so
        // mPresenter is set before subscribe is first called.
        DaggerCustomComponent.builder()
                .appComponent(Application.getAppComponent())
                .customModule(new CustomModule(this))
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
        // Undoes the subscribe from onResume each time the fragment leaves the foreground.
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<CustomVO> list) {
        // Replaces the adapter's contents with the given list. mAdapter is created in
        // onCreateView, so this call expects the view to exist.
        mAdapter.setAll(list);
    }
}
