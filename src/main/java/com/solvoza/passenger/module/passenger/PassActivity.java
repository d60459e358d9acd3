/*
 * Every exit from this picker goes through the repository and then finish(), so the caller learns
 * the choice only by reading the repository after this screen closes. Tapping the self option
 * stores null. Tapping a history row stores that entry. The confirm button validates the two text
 * fields, appends a new entry to history and then stores it. History rows are built in code once
 * the repository's history stream emits, and its error handler does nothing, so the list simply
 * stays empty.
 */
package com.solvoza.passenger.module.passenger;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseActivity;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;
import com.solvoza.view.HeadView;

import javax.inject.Inject;

/**
 * 选择乘车人：本人、历史乘车人或新填写的乘车人。选中的乘车人只保存在本地 UserRepository，
 * 确认页回来时读取显示。
 */
public class PassActivity extends BaseActivity implements View.OnClickListener {

    @Inject
    SP mSP;
    @Inject
    UserRepository mUserRepository;

    private EditText mEtName;
    private EditText mEtPhone;

    public static void startIntent(Context context) {
        Intent intent = new Intent(context, PassActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pass);
        // Injection fills mSP and mUserRepository, so it has to run before the subscription below
        // dereferences the repository.
        Application.getAppComponent().inject(this);
        ((HeadView) findViewById(R.id.head_view)).setTitle("选择乘车人");
        mEtName = (EditText) findViewById(R.id.et_pass_name);
        mEtPhone = (EditText) findViewById(R.id.et_pass_phone);
        findViewById(R.id.tv_pass_self).setOnClickListener(this);
        findViewById(R.id.tv_pass_confirm).setOnClickListener(this);

        LinearLayout llHistory = (LinearLayout) findViewById(R.id.ll_pass_history);
        mUserRepository.getHistoryPassenger().subscribe(passengers -> {
            for (PassengerEntity passenger : passengers) {
                TextView item = new TextView(this);
                item.setText(passenger.getUserName() + "  " + passenger.getPhone());
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                // The 12 dp padding is converted to pixels for the screen density, for example 36
                // px at density 3.0, and the same value is used on all four sides.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
                item.setPadding(padding, padding, padding, padding);
                // Each row's lambda captures its own loop passenger, so a tap selects exactly the
                // entry shown on that row.
                item.setOnClickListener(v -> choose(passenger));
                llHistory.addView(item);
            }
        }, e -> {
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pass_self:
                // 本人乘车时不保存乘车人
                mUserRepository.setPassenger(null);
                finish();
                break;
            case R.id.tv_pass_confirm:
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhone.getText().toString().trim();
                // Both values are trimmed first, so input that is only whitespace counts as empty.
                // The name is checked before the phone, so with both blank only the name prompt
                // appears.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.getInstance().toast("请输入乘车人姓名");
                } else if (TextUtils.isEmpty(phone)) {
                    ToastUtil.getInstance().toast("请输入乘车人手机号");
                } else {
                    PassengerEntity passenger = new PassengerEntity();
                    passenger.setUserName(name);
                    passenger.setPhone(phone);
                    // The same phone string fills both the phone and the mobile fields of the new
                    // entry.
                    passenger.setMobile(phone);
                    // The entry is added to history before choose(), so it is kept even though the
                    // activity closes right after.
                    mUserRepository.addHistoryPassenger(passenger);
                    choose(passenger);
                }
                break;
        }
    }

    /**
     * Shared exit for history rows and newly entered passengers: it stores the passenger, then
     * closes the screen.
     */
    private void choose(PassengerEntity passenger) {
        mUserRepository.setPassenger(passenger);
        finish();
    }
}
