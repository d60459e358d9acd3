/*
 * Shows a fare breakdown: a large total with a small currency suffix, a list of cost items, and a
 * link to the pricing-rule web page. onAttach injects the presenter and reads the car type.
 * onCreateView then binds views, and initView either asks the presenter to fetch the breakdown for
 * the order id in the arguments or renders the CostVO passed in directly as an estimate. Fetched
 * results come back through setCostItems. The presenter's subscribe and unsubscribe hooks follow
 * onResume and onPause.
 */
package com.solvoza.passenger.module.costdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.solvoza.passenger.module.costdetail.adapter.CostDetailAdapter;
import com.solvoza.passenger.module.vo.CostItemsVO;
import com.solvoza.passenger.module.vo.CostVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.utils.SpannableWrap;

import java.util.List;

import javax.inject.Inject;

public class CostDetailFragment extends BaseFragment implements CostDetailContract.View{

    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_ORDER_UUID = "ORDER_UUID";
    private static final String KEY_COUPON_UUID = "COUPON_UUID";
    private static final String KEY_COST_VOS = "COST_VOS";

    @BindView(R.id.tv_cost_title)
    TextView tvCostTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_goto_price)
    TextView tvGotoPrice;
    @BindView(R.id.tv_estimate)
    TextView tvEstimate;

    @Inject
    CostDetailPresenter mPresenter;

    private CostDetailAdapter mCostAdapter;

    /**
     * Create from orderUuid.
     */
    public static CostDetailFragment newInstance(CarType carType, String orderUuid, String couponUuid){
        // Only one of the two argument sets is filled, and initView tells them apart by whether
        // ORDER_UUID is empty.
        Bundle args = new Bundle();
        args.putSerializable(KEY_CAR_TYPE, carType);
        args.putString(KEY_ORDER_UUID, orderUuid);
        args.putString(KEY_COUPON_UUID, couponUuid);
        CostDetailFragment costDetailFragment = new CostDetailFragment();
        costDetailFragment.setArguments(args);
        return costDetailFragment;
    }

    /**
     * Create from estimate
     */
    public static CostDetailFragment newInstance(CarType carType, CostVO costVOs) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CAR_TYPE, carType);
        args.putParcelable(KEY_COST_VOS, costVOs);
        CostDetailFragment costDetailFragment = new CostDetailFragment();
        costDetailFragment.setArguments(args);
        return costDetailFragment;
    }

    /**
     * Set in initView: mOrderUuid from the arguments, and mCostVO only on the estimate path.
     * onClick uses them to choose the pricing-rule query.
     */
    private CostVO mCostVO;
    private String mOrderUuid;
    /**
     * Read in onAttach, which runs before onCreateView, so initView and onClick can rely on it.
     */
    private CarType mCarType;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_costdetail, container, false);
        ButterKnife.bind(this, mView);

        initView();

        return mView;
    }

    private void initView() {

        mCostAdapter = new CostDetailAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mCostAdapter);
        // Every car type except TAXI shows the pricing-rule link; the estimate branch below shows
        // it for TAXI too.
        if (mCarType != CarType.TAXI){
            tvGotoPrice.setVisibility(View.VISIBLE);
        }

        mOrderUuid = getArguments().getString(KEY_ORDER_UUID);
        // A non-empty order id means the figures come from the server. Anything else is treated as
        // an estimate, and a missing CostVO leaves the total and the list unchanged.
        if (!TextUtils.isEmpty(mOrderUuid)){
            mPresenter.getCostDetail(mOrderUuid, getArguments().getString(KEY_COUPON_UUID));
        } else {
            mCostVO = getArguments().getParcelable(KEY_COST_VOS);
            if (mCostVO != null){
                // The total is drawn at 40sp and the suffix at 12sp, so a fare string of 23.5
                // shows as a big 23.5 followed by a small 元.
                SpannableWrap.setText(mCostVO.getTotalFareStr()).sizeSp(40, getContext()).append("元").sizeSp(12,getContext()).into(tvMoney);
                List<CostItemsVO> costItemsVOs = mCostVO.getCostItems();
                mCostAdapter.setAll(costItemsVOs);
            }
            tvCostTitle.setText(R.string.price_est);
            tvGotoPrice.setVisibility(View.VISIBLE);
            tvEstimate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish here, before onCreateView, because initView calls mPresenter
        // straight away.
        DaggerCostDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .costDetailModule(new CostDetailModule(this))
                .build().inject(this);

        mCarType = (CarType) getArguments().getSerializable(KEY_CAR_TYPE);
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

    @OnClick(R.id.tv_goto_price)
    public void onClick(android.view.View view) {
        switch (view.getId()){
            case R.id.tv_goto_price:
                // With order id abc, the query ends in &orderUuid=abc. An estimate instead passes
                // its city id and the code CarType.getType gives for the car type. With neither
                // set, the click does nothing.
                if (!TextUtils.isEmpty(mOrderUuid)){
                    String url = ApiConfig.getHost() + H5Type.PRICING_RULE.getUrl() +
                        "&orderUuid=" + mOrderUuid;
                    H5Activity.actionStart(getContext(), H5Type.PRICING_RULE, url);
                } else if (mCostVO != null) {
                    String url = ApiConfig.getHost() + H5Type.PRICING_RULE.getUrl() +
                        "&cityUuid=" + mCostVO.getCityUuid() +
                        "&carType=" + CarType.getType(mCarType);
                    H5Activity.actionStart(getContext(), H5Type.PRICING_RULE, url);
                }
                break;
        }
    }

    @Override
    public void setCostItems(CostVO vo) {
        // Uses the same total formatting as the estimate branch of initView and replaces the
        // adapter's items with the fetched list.
        SpannableWrap.setText(vo.getTotalFareStr()).sizeSp(40, getContext()).append("元").sizeSp(12,getContext()).into(tvMoney);
        mCostAdapter.setAll(vo.getCostItems());
    }
}
