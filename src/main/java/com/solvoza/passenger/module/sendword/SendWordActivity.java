/*
 * Hosts the send-word fragment. startIntent puts the chosen CarType into the intent, and onCreate
 * reads it back to build the fragment and add it to the fragment container. onAttachFragment keeps
 * mSendwordFragment pointing at whichever SendWordFragment the fragment manager attaches.
 */
package com.solvoza.passenger.module.sendword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.config.CarType;

public class SendWordActivity extends BaseActivity {
    private static final String KEY_CAR_TYPE="CAR_TYPE";
    SendWordFragment mSendwordFragment;
    /**
     * The car type travels under KEY_CAR_TYPE and is read back with getSerializableExtra in
     * onCreate, so both sides must use the same key.
     */
    public static void startIntent(Context context, CarType car){
        Intent intent=new Intent(context,SendWordActivity.class);
        intent.putExtra(KEY_CAR_TYPE,car);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendword);
        // Adds a fragment only when none is held; if the intent carried no car type, the cast
        // yields null and the fragment receives a null car type.
        if (mSendwordFragment == null) {
            CarType carType= (CarType) getIntent().getSerializableExtra(KEY_CAR_TYPE);
            mSendwordFragment = SendWordFragment.newInstance(carType);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, mSendwordFragment);
            transaction.commit();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof SendWordFragment) {
            mSendwordFragment = (SendWordFragment) fragment;
        }
    }
}
