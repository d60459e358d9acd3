package com.solvoza.passenger.module.setting;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;

/**
 * Hosts PhoneDetailFragment: type 0 adds a contact, type 1 edits the given one. It is started for
 * a result (request code = type) so the contact list can reload. The phone-book pick started by
 * ContractUtil returns here and fills the fragment's name and number.
 */
public class PhoneDetailActivity extends BaseActivity {

    private static final String KEY_CONTACT = "passengerContactBean";

    PhoneDetailFragment mPhoneDetailFragment;

    public static void startIntent(Activity activity, int type, PassengerContactBean passengerContactBean) {
        Intent intent = new Intent(activity, PhoneDetailActivity.class);
        intent.putExtra(KEY_CONTACT, passengerContactBean);
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_detail);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mPhoneDetailFragment == null) {
            mPhoneDetailFragment = PhoneDetailFragment.newInstance();
            // The fragment edits the contact it finds under this key, or adds one when it is null.
            mPhoneDetailFragment.getArguments().putSerializable(KEY_CONTACT, getIntent().getSerializableExtra(KEY_CONTACT));
            addFragment(R.id.fragment_container, mPhoneDetailFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof PhoneDetailFragment) {
            mPhoneDetailFragment = (PhoneDetailFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME},
                    null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // 号码去掉空格和横线
                    String phone = cursor.getString(0);
                    mPhoneDetailFragment.setPhone(phone == null ? null : phone.replaceAll("[ -]", ""), cursor.getString(1));
                }
                cursor.close();
            }
        }
    }
}
