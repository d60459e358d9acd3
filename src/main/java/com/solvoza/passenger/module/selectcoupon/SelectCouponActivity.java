/*
 * Hosts the coupon selection fragment. startIntent packs the car type, total fare and current
 * coupon uuid into extras. onCreate reads them back and adds a new SelectCouponFragment to
 * fragment_container only when the field holds no fragment yet. onAttachFragment records any
 * attached coupon fragment in that same field.
 */
package com.solvoza.passenger.module.selectcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;

public class SelectCouponActivity extends BaseActivity {

    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_TOTAL_FARE = "TOTAL_FARE";
    private static final String KEY_COUPON_UUID = "COUPON_UUID";

    /**
     * These three keys must match the ones onCreate reads. The fragment uses its own keys with the
     * same names for its arguments bundle.
     */
    public static void startIntent(Context context, CarType carType, Double totalFare, String
            couponUuid) {
        Intent startIntent = new Intent(context, SelectCouponActivity.class);
        startIntent.putExtra(KEY_CAR_TYPE, carType);
        startIntent.putExtra(KEY_TOTAL_FARE, totalFare);
        startIntent.putExtra(KEY_COUPON_UUID, couponUuid);
        context.startActivity(startIntent);
    }

    SelectCouponFragment mSelectcouponFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_coupon);
        // Skips adding a fragment when one is already held, so a fragment that onAttachFragment
        // has recorded is not added a second time.
        if (mSelectcouponFragment==null) {
            CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
            // A missing fare extra reads as 0.
            double fare = getIntent().getDoubleExtra(KEY_TOTAL_FARE, 0);
            String couponUuid = getIntent().getStringExtra(KEY_COUPON_UUID);
            mSelectcouponFragment = SelectCouponFragment.newInstance(carType, fare, couponUuid);

            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, mSelectcouponFragment);
            ft.commit(); // 提交
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectCouponFragment) {
            mSelectcouponFragment = (SelectCouponFragment) fragment;
        }
    }
}
