/*
 * Opens four image detail pages from one screen. ITEM_IDS lists the four clickable views in order,
 * and a click's view id is matched against that array, so position i opens detail i + 1.
 * Reordering the array changes which detail each view opens.
 */
package com.solvoza.passenger.module.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * 客运中心：四个入口，各自打开 PassengerDetailsByImageActivity 的详情 1 到 4。
 */
public class PassengerCenterActivity extends BaseActivity implements View.OnClickListener {

    private static final int[] ITEM_IDS = {R.id.iv_passenger_center_1, R.id.iv_passenger_center_2,
            R.id.iv_passenger_center_3, R.id.iv_passenger_center_4};

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PassengerCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_center);
        ((HeadView) findViewById(R.id.head_view)).setTitle("客运中心");
        for (int id : ITEM_IDS) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // For example, a click on iv_passenger_center_3 matches at i = 2 and opens detail 3. An id
        // that is not in the array opens nothing.
        for (int i = 0; i < ITEM_IDS.length; i++) {
            if (ITEM_IDS[i] == v.getId()) {
                PassengerDetailsByImageActivity.startIntent(this, i + 1);
            }
        }
    }
}
