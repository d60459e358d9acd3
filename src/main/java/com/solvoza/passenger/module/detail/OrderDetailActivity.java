/*
 * Hosts an order's detail screen: a detail fragment chosen by car type in one container and a map
 * fragment in another. startIntent packs the car type and order id as extras. onCreate reads them
 * back, asks ARouter for the fragment at the car type's path plus "/detail", and hands the same
 * two values to it. onAttachFragment records a map fragment reattached after recreation, so
 * onCreate adds a new map only when none exists.
 */
package com.solvoza.passenger.module.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.detail.special.SpecialDetailFragment;
import com.solvoza.passenger.module.map.MapFragment;

public class OrderDetailActivity extends BaseActivity{

    /**
     * Extra keys shared by startIntent, onCreate and the arguments given to the routed fragment.
     */
    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_ORDER_ID = "ORDER_ID";

    private MapFragment mMapFragment;

    public static void startIntent(Context context,
                                   CarType carType,
                                   String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(KEY_CAR_TYPE, carType);
        intent.putExtra(KEY_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // mMapFragment在onAttachFragment中赋值
        CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
        String orderId = getIntent().getStringExtra(KEY_ORDER_ID);

        // The routed object is cast to SpecialDetailFragment, so the route registered for the car
        // type must resolve to that class or a subclass.
        SpecialDetailFragment mDetailFragment
                = (SpecialDetailFragment) ARouter.getInstance()
                .build(CarType.getPath(carType) + "/detail")
                .withSerializable(KEY_CAR_TYPE, carType)
                .withString(KEY_ORDER_ID, orderId)
                .navigation();

        // After recreation the fragment manager restores the previous detail fragment, so adding
        // the new one again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(R.id.fragment_container, mDetailFragment);
        }

        // On recreation onAttachFragment runs during super.onCreate and has already set
        // mMapFragment, so the restored map is reused instead of adding a second one.
        if (mMapFragment == null) {
            mMapFragment = MapFragment.newInstance();
            addFragment(R.id.fl_map_container, mMapFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MapFragment) {
            mMapFragment = ((MapFragment) fragment);
        }
    }
}
