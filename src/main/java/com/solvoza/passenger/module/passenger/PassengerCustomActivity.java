/*
 * Launched with a plain intent, this page shows the same activity_passenger_building layout as the
 * flight page, and only the header title differs. It registers no listeners and loads no data.
 */
package com.solvoza.passenger.module.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.view.HeadView;

/**
 * 包车入口的页面。服务尚未开通，与导航页其他未开通的服务一样只提示"建设中"。
 */
public class PassengerCustomActivity extends BaseActivity {

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PassengerCustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_building);
        ((HeadView) findViewById(R.id.head_view)).setTitle("包车服务");
    }
}
