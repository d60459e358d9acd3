/*
 * Keeps one reference to the hosted PersonFragment and routes picture results into it. The
 * reference is set either by onCreate on a first start or by onAttachFragment when the fragment is
 * restored. Only RESULT_OK results are handled, and only the two PhotoSelectorDialog request codes
 * do anything; any other code falls through the switch.
 */
package com.solvoza.passenger.module.person;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.view.dialog.PhotoSelectorDialog;

import java.io.File;

/**
 * Hosts PersonFragment. The album and camera are started on this activity by PhotoSelectorDialog,
 * so their results arrive here and are handed to the fragment as a file path.
 */
public class PersonActivity extends BaseActivity {

    PersonFragment mPersonFragment;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
        // After recreation onAttachFragment has already stored the restored fragment.
        if (mPersonFragment == null) {
            mPersonFragment = PersonFragment.newInstance();
            addFragment(R.id.fragment_container, mPersonFragment);
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // The instanceof check means any other fragment this activity attaches leaves the field
        // unchanged.
        if (fragment instanceof PersonFragment) {
            mPersonFragment = (PersonFragment) fragment;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker leaves the current avatar as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PhotoSelectorDialog.REQUEST_PAI_ZHAO:
                // 拍照的结果写在 PhotoSelectorDialog 指定的文件里
                mPersonFragment.setAvatar(new File(Environment.getExternalStorageDirectory(), "icon.jpg").getAbsolutePath());
                break;
            case PhotoSelectorDialog.REQUEST_XUAN_ZE:
                // For a gallery result, the returned content URI is queried for its one image data
                // column, and the value in the first row is handed to the fragment as the avatar
                // path.
                if (data != null && data.getData() != null) {
                    Cursor cursor = getContentResolver().query(data.getData(),
                            new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    if (cursor != null) {
                        // An empty cursor sets no avatar, but the cursor is still closed.
                        if (cursor.moveToFirst()) {
                            mPersonFragment.setAvatar(cursor.getString(0));
                        }
                        cursor.close();
                    }
                }
                break;
        }
    }
}
