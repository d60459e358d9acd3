/*
 * Shows a fixed detail image for one of four kinds, chosen by an int extra, and offers a
 * confirm-then-call button for three of them. startIntent packs the kind into the intent, and
 * onCreate reads it back with a default of 1. onCreate then binds the views and sets the image and
 * the button text for that kind. onClick maps the same kind to a number and hands it to callPhone.
 * The number on the button and the number dialled come from two separate switches, so both must
 * change together.
 */
package com.solvoza.passenger.module.passenger;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;

public class PassengerDetailsByImageActivity extends BaseActivity {
    @BindView(R.id.xiangqing)
    ImageView xingqing;
    @BindView(R.id.bt_call_phone)
    Button mBtCallPhone;
    /**
     * Set in onCreate and read again in onClick. Any value outside 1 to 4 leaves the layout's
     * default image and button, and a tap on the button then does nothing.
     */
    public Integer detailTag;
    private static final String DETAIL_TYPE = "detail_type";

    /**
     * @param detailTag 详情类型，取值 1 到 4
     */
    public static void startIntent(Context context, Integer detailTag) {
        Intent intent = new Intent(context, PassengerDetailsByImageActivity.class);
        intent.putExtra(DETAIL_TYPE, detailTag);
        // The cast on the next line requires context to be an Activity. Passing 0, 0 as the
        // transition opens this screen with no animation.
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_details);
        detailTag = getIntent().getIntExtra(DETAIL_TYPE, 1);
        // Binding happens after setContentView, so the views exist, and before the switch, which
        // writes to both bound fields. Moving it after the switch would leave those fields null
        // when the switch uses them.
        ButterKnife.bind(this);
        switch (detailTag) {
            case 1:
                xingqing.setImageResource(R.drawable.xinpu2);
                mBtCallPhone.setText("拨打电话:13500000001");
                break;
            case 2:
                xingqing.setImageResource(R.drawable.ruilong2);
                // Kind 2 has no number, so its button is hidden and onClick never receives a tap
                // for it.
                mBtCallPhone.setVisibility(View.GONE);
                break;
            case 3:
                xingqing.setImageResource(R.drawable.zhongyi2);
                mBtCallPhone.setText("拨打电话:13500000002");
                break;
            case 4:
                xingqing.setImageResource(R.drawable.longjun);
                mBtCallPhone.setText("拨打电话:13500000003");
                break;
        }
    }

    /**
     * 按钮点击事件处理方法
     */
    @OnClick({R.id.bt_call_phone,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_call_phone:
                // Kind 2 has no case here because its button is hidden.
                switch (detailTag) {
                    case 1:
                        callPhone("13500000001");
                        break;
                    case 3:
                        callPhone("13500000002");
                        break;
                    case 4:
                        callPhone("13500000003");
                        break;
                }
                break;
        }
    }

    public void callPhone(String phoneNum) {
        // ACTION_CALL places the call straight away without the dialer, so this dialog is the
        // user's only confirmation. It needs CALL_PHONE, which is asked for first if not granted.
        new TwoSelectorDialog(this, getString(R.string.call_phone), getString(R.string.sure_call_telephone))
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                            () -> startActivity(intent), R.string.call_permission_needed);
                }).setCancelClickListener(sDialog -> {
            sDialog.dismissWithAnimation();
        }).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }
}
