/*
 * Shows a cancelled special-car order: time, origin and destination, then either the cancel reason
 * alone or a charged fare with its reason. setOrderInfo picks between the two layouts by whether
 * the order has an actual fare. It also stores the order uuid that the cancel-rules and
 * cost-detail clicks pass on. The help click goes to the shared SpecialDetailPresenter, and the
 * fragment supplies the context and string resources.
 */
package com.solvoza.passenger.module.detail.special;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.vo.OrderVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.SpannableWrap;

public class SpecialDetailCancelHolder {
    @BindView(R.id.tv_cancel_time)
    TextView mTvCancelTime;
    @BindView(R.id.tv_cancel_origin_address)
    TextView mTvCancelOriginAddress;
    @BindView(R.id.tv_cancel_dest_address)
    TextView mTvCancelDestAddress;
    @BindView(R.id.ll_cancel)
    LinearLayout mLlCancel;
    @BindView(R.id.tv_cancel_details)
    TextView mTvCancelDetails;
    @BindView(R.id.ll_cancel_cost)
    LinearLayout mLlCancelCost;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_cancel_msg)
    TextView mTvCanMsg;
    @BindView(R.id.tv_cancel_rules)
    TextView mTvCancelRules;

    private final View mView;
    private final SpecialDetailPresenter mPresenter;
    private final SpecialDetailFragment mFragment;
    /**
     * Set by setOrderInfo; the rules page and the cost detail screen both receive it, so they
     * carry whichever order was shown last.
     */
    private String mOrderUuid;

    public SpecialDetailCancelHolder(View view,
                                     SpecialDetailPresenter presenter,
                                     SpecialDetailFragment fragment) {
        this.mView = view;
        this.mPresenter = presenter;
        this.mFragment = fragment;

        // Fields are null until binding finishes, so initView has to follow it.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // The rules link is forced visible whatever the layout default is.
        mTvCancelRules.setVisibility(View.VISIBLE);
    }

    /**
     * Hides with GONE so the hidden card takes no space in its parent.
     */
    public void setVisible(boolean visible) {
        mView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.tv_cancel_rules, R.id.tv_cancel_need_help, R.id.tv_cost_details})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel_rules:
                // The rules page URL is the API host followed by the CANCEL_RULE path, with the
                // order uuid appended after '&' as orderUuid.
                String host = ApiConfig.getHost() + H5Type.CANCEL_RULE.getUrl();
                H5Activity.actionStart(mFragment.getContext(), H5Type.CANCEL_RULE, host + "&orderUuid=" + mOrderUuid);
                break;
            case R.id.tv_cancel_need_help:
                mPresenter.onHelp();
                break;
            case R.id.tv_cost_details:
                // Cost details always open with the SPECIAL car type for this order; the last
                // argument is passed as null.
                CostDetailActivity.startIntent(mFragment.getContext(), CarType.SPECIAL, mOrderUuid, null);
                break;
        }
    }

    /**
     * Expects a non-null order; a non-null actual fare selects the charged layout.
     */
    public void setOrderInfo(OrderVO orderInfo) {
        mOrderUuid = orderInfo.getUuid();
        mTvCancelTime.setText(orderInfo.getDepartTimeStr());
        mTvCancelOriginAddress.setText(orderInfo.getOriginTitle());
        mTvCancelDestAddress.setText(orderInfo.getDestTitle());
        // With a fare, the plain cancel block hides and the cost block shows the fare at size 13
        // followed by the yuan string, with the cancel reason under it. Without a fare it is the
        // reverse, with the reason in the plain block.
        if (orderInfo.getActualFare() != null) {
            mLlCancel.setVisibility(View.GONE);
            mLlCancelCost.setVisibility(View.VISIBLE);
            SpannableWrap.setText(orderInfo.getActualFareStr()).size(13, true).append(mFragment.getString(R.string.yuan)).into(mTvCost);
            mTvCanMsg.setText(orderInfo.getCancelReason());
        } else {
            mLlCancel.setVisibility(View.VISIBLE);
            mLlCancelCost.setVisibility(View.GONE);
            mTvCancelDetails.setText(orderInfo.getCancelReason());
        }
    }
}
