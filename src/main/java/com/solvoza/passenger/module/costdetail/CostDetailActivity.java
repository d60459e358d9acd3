/*
 * Hosts a single cost-detail fragment, started either for an existing order (order id plus an
 * optional coupon id) or for a fare estimate passed as a CostVO. The two startIntent variants put
 * the matching extras on the intent. onCreate reads them back, picks the fragment factory by
 * whether the order id is non-empty, and adds the fragment to fragment_container. onAttachFragment
 * keeps the field pointing at any attached CostDetailFragment, so a fragment restored after
 * recreation is not added a second time.
 */
package com.solvoza.passenger.module.costdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.vo.CostVO;

/**
 * 费用明细
 *
 */

public class CostDetailActivity extends BaseActivity {

    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_ORDER_UUID = "ORDER_UUID";
    private static final String KEY_COUPON_UUID = "COUPON_UUID";
    private static final String KEY_COST_VOS = "COST_VOS";

    CostDetailFragment mCostdetailFragment;

    /**
     * Order path: the car type travels as a serializable extra, and the coupon id may be null.
     */
    public static void startIntent(Context context, CarType carType, String orderUuid, String couponUuid){
        Intent intent = new Intent(context, CostDetailActivity.class);
        intent.putExtra(KEY_CAR_TYPE, carType);
        intent.putExtra(KEY_ORDER_UUID, orderUuid);
        intent.putExtra(KEY_COUPON_UUID, couponUuid);
        context.startActivity(intent);
    }

    /**
     * Estimate path: no order id is set, so onCreate falls through to the CostVO branch.
     */
    public static void startIntent(Context context, CarType carType, CostVO costVOs){
        Intent intent = new Intent(context, CostDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CAR_TYPE,carType);
        bundle.putParcelable(KEY_COST_VOS, costVOs);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_costdetail);

        // super.onCreate restores saved fragments and triggers onAttachFragment, which fills this
        // field, so skipping the add keeps only one fragment in the container.
        if (mCostdetailFragment == null){
            String orderUuid = getIntent().getStringExtra(KEY_ORDER_UUID);
            CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
            if (!TextUtils.isEmpty(orderUuid)){
                mCostdetailFragment = CostDetailFragment.newInstance(carType,
                        orderUuid,
                        getIntent().getStringExtra(KEY_COUPON_UUID));
            } else {
                mCostdetailFragment = CostDetailFragment.newInstance(carType,
                        (CostVO) getIntent().getParcelableExtra(KEY_COST_VOS));
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, mCostdetailFragment);
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CostDetailFragment){
            mCostdetailFragment = (CostDetailFragment) fragment;
        }
    }
}
