/*
 * Lets the user pick trips or top-up charges to invoice, depending on the billing type read from
 * its arguments. onAttach injects the presenter, registers for bus events and hands the type to
 * the presenter. onCreateView then builds the list and triggers the first refresh, whose results
 * come back through setList, with later pages arriving through appendList. Selection lives on the
 * BillingVO items themselves, and refreshView recomputes the total, the selected list and the
 * select-all box after every change.
 */
package com.solvoza.passenger.module.invoice.billing;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.event.BillingEvent;
import com.solvoza.passenger.module.invoice.history.HistoryActivity;
import com.solvoza.passenger.module.invoice.information.InformationActivity;
import com.solvoza.passenger.module.vo.BillingVO;
import com.solvoza.passenger.view.dialog.ConfirmDialog;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.view.HeadView;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BillingFragment extends BaseFragment implements BillingContract.View {

    /**
     * Argument key: newInstance stores the type under it, and onAttach reads it back.
     */
    private static final String KEY_BILLING_TYPE = "BILLING_TYPE";

    @Inject BillingPresenter mPresenter;

    @BindView(R.id.check_all) CheckBox checkAll;
    @BindView(R.id.tv_total) TextView tvTotal;
    @BindView(R.id.tv_journey) TextView tvJourney;
    @BindView(R.id.btn_next) Button btnNext;
    @BindView(R.id.title) HeadView title;
    @BindView(R.id.x_recycler_view) XRecyclerView mXRecyclerView;
    @BindView(R.id.rl_empty) RelativeLayout rlEmpty;
    @BindView(R.id.rl_journey) RelativeLayout rlJourney;
    @BindView(R.id.tv_empty) TextView tvEmpty;

    private BillingAdapter mAdapter;
    /**
     * Set in onAttach, which runs before onCreateView, so initView can already use it to pick
     * titles and the adapter's row type.
     */
    private int mBillingType;
    /**
     * Rebuilt from scratch by refreshView; holds the selected items in adapter order and feeds the
     * id string built for the next button.
     */
    private List<BillingVO> mCheckList = new ArrayList<>();
    /**
     * Sum of the selected items' amounts, also rebuilt by refreshView.
     */
    private double mMoney;

    public static BillingFragment newInstance(int billingType) {
        Bundle args = new Bundle();
        args.putInt(KEY_BILLING_TYPE, billingType);
        BillingFragment fragment = new BillingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_billing, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        // Stays disabled until refreshView finds at least one selected item.
        btnNext.setEnabled(false);
        if (mBillingType == 1) {
            title.setTitle(getString(R.string.according_to_the_schedule_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.temporarily_no_billing_schedule));
        } else if (mBillingType == 2) {
            title.setTitle(getString(R.string.according_to_the_amount_of_make_out_an_invoice));
            tvEmpty.setText(getString(R.string.no_prepaid_phone_records));
        }

        mAdapter = new BillingAdapter(getContext(), mBillingType);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);

        // A tap flips the tapped item's own selected flag, then refreshView recounts everything
        // and redraws the list.
        mAdapter.setOnItemClickListener(getArguments().getInt(KEY_BILLING_TYPE), (position, view, item) -> {
            BillingVO billingItem = item;
            billingItem.setSelected(!billingItem.isSelected());
            refreshView();
        });
    }

    private void refreshView() {
        // Totals are reset and recomputed from the whole list each time rather than adjusted, so
        // they always match the items' flags.
        mMoney = 0;
        mCheckList.clear();
        for (BillingVO vo : mAdapter.getList()) {
            if (vo.isSelected()) {
                // Type 1 sums actual fares and type 2 sums top-up amounts; with any other type,
                // selected items are counted but add nothing.
                if (mBillingType == 1) {
                    mMoney += vo.getActualFare();
                } else if (mBillingType == 2) {
                    mMoney += vo.getMoney();
                }
                mCheckList.add(vo);
            }
        }

        if (mCheckList.isEmpty()) {
            btnNext.setEnabled(false);
            checkAll.setChecked(false);
        } else {
            // Select-all is ticked only when every loaded item is selected, so appending a page of
            // unselected items clears it.
            if (mCheckList.size() == mAdapter.getList().size()) {
                checkAll.setChecked(true);
            } else {
                checkAll.setChecked(false);
            }
            btnNext.setEnabled(true);
        }

        // Shown to one decimal place: fares of 12 and 8.5 show as 20.5, and a single fare of 7
        // shows as 7.0.
        SpannableWrap.setText(getString(R.string.summation))
                .append(String.format("%.01f", mMoney))
                .textColor(getResources().getColor(R.color.primary))
                .append(getString(R.string.yuan))
                .into(tvTotal);

        SpannableWrap.setText(String.valueOf(mCheckList.size()))
                .textColor(getResources().getColor(R.color.primary))
                .append(getString(R.string.journey))
                .into(tvJourney);

        mAdapter.notifyDataSetChanged();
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

        // Calls the refresh path directly so the first page loads as soon as the view is built.
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before the presenter is used below; the module hands the presenter this
        // fragment as its view.
        DaggerBillingComponent.builder()
                .appComponent(Application.getAppComponent())
                .billingModule(new BillingModule(this))
                .build()
                .inject(this);

        EventBus.getDefault().register(this);

        mBillingType = getArguments().getInt(KEY_BILLING_TYPE);
        mPresenter.setBillingType(mBillingType);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenter subscriptions are tied to the visible period: started here and released in
        // onPause.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onAttach.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BillingEvent billingEvent) {
        // Only type 1 triggers a reload; other event types are ignored.
        switch (billingEvent.type) {
            case 1:
                mPresenter.refresh();
                break;
        }
    }

    @Override
    public void setList(List<BillingVO> vos) {
        // Ends the refresh indicator whether or not data came back.
        mXRecyclerView.refreshComplete();
        // An empty result shows the empty layout and hides the selection section.
        if(vos.size() <= 0){
            rlEmpty.setVisibility(View.VISIBLE);
            rlJourney.setVisibility(View.GONE);
        } else {
            rlEmpty.setVisibility(View.GONE);
            rlJourney.setVisibility(View.VISIBLE);
            mAdapter.setAll(vos);
            refreshView();
        }
    }

    @Override
    public void appendList(List<BillingVO> vos) {
        // An empty page reports load completion with true and adds nothing. A non-empty page
        // reports false, appends the items and recomputes the totals.
        if (vos.size() <= 0) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
            mAdapter.addAll(vos);
            refreshView();
        }
    }

    @OnClick({R.id.tv_billing_explain, R.id.tv_billing_history, R.id.btn_next, R.id.check_all})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tv_billing_explain:
                new ConfirmDialog(getActivity(), null, getString(R.string.the_invoice_shows),
                        getString(R.string.continue_know))
                        .setConfirmClickListener(dialog -> dialog.dismissWithAnimation())
                        .show();
                break;
            case R.id.tv_billing_history:
                HistoryActivity.startIntent(getContext());
                break;
            case R.id.check_all:
                // By the time the click arrives the box has already toggled, so its new state is
                // applied to every loaded item.
                if (checkAll.isChecked()) {
                    for (BillingVO vo : mAdapter.getList()) {
                        vo.setSelected(true);
                    }
                    mAdapter.notifyDataSetChanged();
                    refreshView();
                } else {
                    for (BillingVO vo : mAdapter.getList()) {
                        vo.setSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    refreshView();
                }
                break;
            case R.id.btn_next:
                // Ids are joined in list order with no trailing comma, so three selected items
                // with ids a, b and c give "a,b,c".
                StringBuilder orderIds = new StringBuilder();
                for (int i = 0; i < mCheckList.size(); i++) {
                    orderIds.append(mCheckList.get(i).getUuid());
                    if (i != mCheckList.size() - 1) {
                        orderIds.append(",");
                    }
                }
                // The amount uses the same one-decimal format as the on-screen total.
                InformationActivity.startIntent(getContext(), mBillingType,
                        String.format("%.01f", mMoney), orderIds.toString());
                break;
        }
    }
}
