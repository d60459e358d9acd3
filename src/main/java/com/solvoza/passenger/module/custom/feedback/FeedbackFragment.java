/*
 * Feedback screen where the user types advice, submits it through the injected FeedbackPresenter
 * and sees earlier feedback listed by FeedbackAdapter. Injection runs in onAttach, so mPresenter
 * exists before onCreateView and onResume use it. A TextWatcher enables the submit button only
 * while the box holds non-blank text, and refresh() re-requests the list.
 */
package com.solvoza.passenger.module.custom.feedback;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.custom.adapter.FeedbackAdapter;
import com.solvoza.passenger.module.vo.FeedbackVO;
import com.solvoza.passenger.util.EmojiFilter;
import com.solvoza.passenger.util.SBCcaseFilter;
import com.solvoza.utils.ToastUtil;

import java.util.List;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment implements FeedbackContract.View, TextWatcher {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.btn_advice)
    TextView btnAdvice;
    @Inject
    FeedbackPresenter mPresenter;
    private FeedbackAdapter mAdapter;

    /**
     * The Bundle carries no values.
     */
    public static FeedbackFragment newInstance() {

        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // The button starts disabled and dimmed to 40% opacity; afterTextChanged lifts this once
        // non-blank text is typed.
        btnAdvice.setEnabled(false);
        btnAdvice.setAlpha(0.4f);
        etAdvice.addTextChangedListener(this);
        // Setting filters replaces any filters declared on the EditText in the layout.
        etAdvice.setFilters(new InputFilter[]{new SBCcaseFilter(200), new EmojiFilter()});

        mAdapter = new FeedbackAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on each attach, binds this fragment as the contract view, and
        // injects mPresenter before any view or lifecycle callback uses it.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing on resume and unsubscribing on pause keeps the presenter active only while
        // the screen is visible.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.btn_advice)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_advice:
                // The checks use trimmed text, so input of only spaces counts as empty, and "
                // abcd " trims to 4 characters and is rejected by the minimum of 5.
                if (TextUtils.isEmpty(etAdvice.getText().toString().trim())) {
                    ToastUtil.getInstance().toast("反馈内容不能为空!");
                } else if (etAdvice.getText().toString().trim().length() < 5) {
                    ToastUtil.getInstance().toast("反馈内容不少于5个字!");
                } else {
                    mPresenter.doFeedBack(etAdvice.getText().toString().trim());
                    // Clearing the box fires afterTextChanged, which disables the button again
                    // until new text is typed.
                    etAdvice.setText("");
                }
                break;
        }
    }

    @Override
    public void setList(List<FeedbackVO> vos) {
        mAdapter.setAll(vos);
    }

    @Override
    public void refresh() {
        // Shows the submitted toast, then asks the presenter for the feedback list again so the
        // new entry can appear.
        toast(R.string.feedback_submitted);
        mPresenter.myFeedBack();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, matching the submit check, so the button is never
        // enabled for input that onClick would reject as empty.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            btnAdvice.setEnabled(true);
            btnAdvice.setAlpha(1f);
        } else {
            btnAdvice.setEnabled(false);
            btnAdvice.setAlpha(0.4f);
        }
    }
}
