/*
 * Hosts the address-selection screen in a single fragment. The static starters put the address
 * type, car type and default city into the intent under the keys below. onCreate reads them back
 * and adds a fragment built from them, unless one is already attached. Enter and center key
 * presses are consumed here before they reach any view.
 */
package com.solvoza.passenger.module.selectaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;

public class SelectAddressActivity extends BaseActivity {

    SelectAddressFragment mSelectAddressFragment;

    /**
     * Shared by the starters and onCreate; when a starter omits a key, onCreate reads null for it.
     */
    private static final String KEY_ADDRESS_TYPE = "ADDRESS_TYPE";
    private static final String KEY_DEFAULT_CITY = "DEFAULT_CITY";
    private static final String KEY_CAR_TYPE = "CAR_TYPE";

    /**
     * When started from outside this screen, CLEAR_TOP brings back an existing instance in the
     * task, removing activities above it; from this screen a new instance nests above it. This
     * overload leaves the default city unset.
     */
    public static void startIntent(Context context, AddressType addressType, CarType carType) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        if (!(context instanceof SelectAddressActivity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
        intent.putExtra(KEY_CAR_TYPE, carType);
        context.startActivity(intent);
    }

    /**
     * Always sets CLEAR_TOP, even when called from this screen, and sends no car type.
     */
    public static void startIntent(Context context, AddressType addressType, String defaultCity) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
        intent.putExtra(KEY_DEFAULT_CITY, defaultCity);
        context.startActivity(intent);
    }

    /**
     * Like the first starter but also sends a default city, and sets CLEAR_TOP whatever the caller
     * is.
     */
    public static void startIntent(Context context, AddressType addressType, CarType carType, String defaultCity) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(KEY_ADDRESS_TYPE, addressType);
        intent.putExtra(KEY_CAR_TYPE, carType);
        intent.putExtra(KEY_DEFAULT_CITY, defaultCity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        // Fragments restored after recreation attach during super.onCreate and set this field
        // through onAttachFragment, so a recreated activity does not add a second fragment.
        if (mSelectAddressFragment == null) {
            AddressType addressType = (AddressType) getIntent().getSerializableExtra(KEY_ADDRESS_TYPE);
            // The string extra is read with getSerializableExtra, which works because String is
            // Serializable.
            String defaultCity = (String) getIntent().getSerializableExtra(KEY_DEFAULT_CITY);
            CarType carType = (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
            mSelectAddressFragment = SelectAddressFragment.newInstance(addressType, defaultCity, carType);
            addFragment(R.id.fragment_container, mSelectAddressFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SelectAddressFragment) {
            mSelectAddressFragment = (SelectAddressFragment) fragment;
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // swallow enter / center keys
        switch (event.getKeyCode()) {
            // Returning true marks both the down and up events as handled, so no view receives
            // them, focused text fields included.
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }
}
