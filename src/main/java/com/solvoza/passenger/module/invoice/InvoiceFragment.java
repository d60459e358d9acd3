/*
 * Dagger injects the presenter in onAttach, before onCreateView builds the views. The presenter is
 * subscribed in onResume and unsubscribed in onPause, so its subscription covers only the resumed
 * period, and setInvoice fills in the billable amount from a WalletVO. Taps on the three rows open
 * BillingActivity with type 1 or 2, or open HistoryActivity.
 */
package com.solvoza.passenger.module.invoice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.invoice.billing.BillingActivity;
import com.solvoza.passenger.module.invoice.history.HistoryActivity;
import com.solvoza.passenger.module.vo.WalletVO;

import javax.inject.Inject;

/**
 * 开发票：可开票金额，按行程（类型 1）或按充值（类型 2）开票，以及开票历史。
 */
public class InvoiceFragment extends BaseFragment implements InvoiceContract.View, View.OnClickListener {

    /**
     * Filled by the Dagger component built in onAttach, and null before that.
     */
    @Inject
    InvoicePresenter mPresenter;

    private TextView mTvCanBillFare;

    /**
     * The arguments Bundle is left empty because the fragment takes no parameters.
     */
    public static InvoiceFragment newInstance() {
        Bundle args = new Bundle();
        InvoiceFragment fragment = new InvoiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_invoice, container, false);
        mTvCanBillFare = (TextView) mView.findViewById(R.id.tv_invoice_can_bill_fare);
        mView.findViewById(R.id.ll_invoice_route).setOnClickListener(this);
        mView.findViewById(R.id.ll_invoice_charge).setOnClickListener(this);
        mView.findViewById(R.id.ll_invoice_history).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a fresh component on each attach and hands this fragment to InvoiceModule as the
        // contract view the presenter works with.
        DaggerInvoiceComponent.builder()
                .appComponent(Application.getAppComponent())
                .invoiceModule(new InvoiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so each resume subscribes again, for example after
        // returning from BillingActivity.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_invoice_route:
                // The second argument is the billing type that BillingActivity passes on to
                // BillingFragment: 1 here for trips, 2 below for recharges.
                BillingActivity.startIntent(getContext(), 1);
                break;
            case R.id.ll_invoice_charge:
                BillingActivity.startIntent(getContext(), 2);
                break;
            case R.id.ll_invoice_history:
                HistoryActivity.startIntent(getContext());
                break;
        }
    }

    @Override
    public void setInvoice(WalletVO walletVO) {
        // mTvCanBillFare is assigned in onCreateView, so this must not run before the view has
        // been created.
        mTvCanBillFare.setText(walletVO.getCanBillFare());
    }
}
