/*
 * Hosts the city picker. Callers start it through startIntent with an address type and a car type,
 * which travel as Serializable intent extras. onCreate reads them back and hands them to a new
 * SelectCityFragment. onAttachFragment records any attached SelectCityFragment in
 * mSelectCityFragment, so onCreate can tell whether one already exists.
 */
package com.solvoza.passenger.module.selectcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;

public class SelectCityActivity extends BaseActivity {

    private static final String KEY_ADDRESS_TYPE = "ADDRESS_TYPE";
    private static final String KEY_CAR_TYPE = "CAR_TYPE";

    SelectCityFragment mSelectCityFragment;

    /**
     * The keys match the ones read in onCreate; both enums are stored as Serializable extras.
     */
    public static void startIntent(Context context,AddressType addressType,CarType carType){
        Intent intent = new Intent(context,SelectCityActivity.class);
        intent.putExtra(KEY_ADDRESS_TYPE,addressType);
        intent.putExtra(KEY_CAR_TYPE,carType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);

        // When the framework re-attaches a saved fragment during super.onCreate, onAttachFragment
        // has already set this field, so no second copy is added.
        if (mSelectCityFragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra(KEY_ADDRESS_TYPE);
            CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);

            mSelectCityFragment = SelectCityFragment.newInstance(addressType, carType);
            addFragment(R.id.fragment_container, mSelectCityFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectCityFragment) {
            mSelectCityFragment = (SelectCityFragment) fragment;
        }
    }
}
