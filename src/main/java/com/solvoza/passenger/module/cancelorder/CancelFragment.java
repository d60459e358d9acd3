/*
 * Cancel-order screen. Once attached, it is injected with a CancelPresenter, passes its order id
 * to it, and starts or stops the presenter's work on resume and pause. The presenter answers
 * through cancelDesc, which decides whether a fee applies and stores that in isDuty. The submit
 * button then sends the matching message back through cancelOrder, while the other buttons close
 * the activity or open the cancel-rules web page for this order.
 */
package com.solvoza.passenger.module.cancelorder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.vo.CancelVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.SpannableWrap;

import javax.inject.Inject;

/**
 * 取消订单
 */
public class CancelFragment extends BaseFragment implements CancelContract.View {
    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_ORDER_ID = "ORDER_ID";
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_delay)
    ImageView imgDelay;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Inject
    CancelPresenter mPresenter;

    private String mOrderUuid;
    /**
     * Stays false until cancelDesc reports a fare, so a submit before the description arrives
     * sends the free_cancel text.
     */
    private boolean isDuty = false;

    public static CancelFragment newInstance(CarType carType, String orderUuid) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CAR_TYPE, carType);
        args.putString(KEY_ORDER_ID, orderUuid);
        CancelFragment fragment = new CancelFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_cancel, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before mPresenter is used just below. The component builds
        // CancelModule around this fragment, so the presenter receives this fragment as its view.
        DaggerCancelComponent.builder()
                .appComponent(Application.getAppComponent())
                .cancelModule(new CancelModule(this))
                .build()
                .inject(this);

        // onAttach runs before onResume, so the presenter already holds the id when subscribe
        // fetches the description.
        mOrderUuid = getArguments().getString(KEY_ORDER_ID);
        mPresenter.currentOrderId(mOrderUuid);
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
    public void cancelDesc(CancelVO vo) {
        // A null total fare means no fee: the delay image replaces the amount. Otherwise the
        // amount is shown; for example, a fare string "12" is drawn at 40sp, followed by the money
        // string.
        if (vo.getTotalFare() == null) {
            isDuty = false;
            imgDelay.setVisibility(View.VISIBLE);
            tvMoney.setVisibility(View.GONE);
        } else {
            isDuty = true;
            imgDelay.setVisibility(View.GONE);
            tvMoney.setVisibility(View.VISIBLE);

            SpannableWrap.setText(vo.getTotalFareStr())
                    .sizeSp(40, getContext())
                    .append(getString(R.string.money))
                    .into(tvMoney);
        }
        tvDesc.setText(vo.getDetails());
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @OnClick({R.id.tv_btn_cancel, R.id.tv_btn_submit, R.id.tv_cancel_rules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_cancel:
                getActivity().finish();
                break;

            case R.id.tv_btn_submit:
                String msg;
                // isDuty, set by cancelDesc, chooses between the duty_to_cancel and free_cancel
                // texts, which become the message passed to cancelOrder.
                if (isDuty)
                    msg = getMsg(R.string.duty_to_cancel);
                else
                    msg = getMsg(R.string.free_cancel);
                mPresenter.cancelOrder(msg);
                break;

            case R.id.tv_cancel_rules:
                // The rules page URL is the API host plus the CANCEL_RULE path, with this order's
                // id added as an orderUuid parameter.
                String url = ApiConfig.getHost() + H5Type.CANCEL_RULE.getUrl() + "&orderUuid=" + mOrderUuid;
                H5Activity.actionStart(getContext(), H5Type.CANCEL_RULE, url);
                break;
        }
    }
}
