/*
 * Builds the alarm screen: it shows the current location and the driver details of the passenger's
 * alarm order, and sends an alarm before offering to dial. onCreateView starts the location lookup
 * and the user-info request side by side. The user-info callback stores the passenger uuid and
 * mobile, then chains the alarm-order request that needs the uuid. The address, uuid and mobile
 * kept in fields are what sendMessage later posts, so a tap before those callbacks arrive sends
 * null values.
 */
package com.solvoza.passenger.module.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.entity.OrderAlArmEntity;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.data.location.AMapManager;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.SP;

import java.util.HashMap;

public class CallPoliceFragment extends BaseFragment {

    @BindView(R.id.tv_address)
    TextView address;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_car_number)
    TextView etCarNumber;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;

    private SP sp;
    private AMapManager mAMapManager;

    /**
     * The location callback fills currentAddress and the user-info callback fills passengerUuid
     * and passengerMobile. Each stays null until its request delivers data.
     */
    private String currentAddress;
    private String passengerUuid;
    private String passengerMobile;

    public static CallPoliceFragment newInstance() {
        Bundle args = new Bundle();
        CallPoliceFragment fragment = new CallPoliceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_call_police,container,false);
        ButterKnife.bind(this,mView);
        sp = new SP(getContext());
        mAMapManager = new AMapManager(getContext());
        // The two lookups do not depend on each other, so their callbacks may arrive in either
        // order.
        initAd();
        initPerson();
        return mView;
    }

    //初始化数据
    private void initData() {
        // This is called only from the user-info callback, so passengerUuid is already set when
        // the request is built.
        SingHttpUtils.getmInstance().getOrderAlarm(passengerUuid, sp, new SingHttpUtils.SingHttpShowDataListener<OrderAlArmEntity>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onData(OrderAlArmEntity data) {
                if(data == null){
                    // With no alarm order data the driver block is hidden with INVISIBLE, which
                    // keeps its layout space so the views below it do not move.
                    llInfo.setVisibility(View.INVISIBLE);
                }else{
                    etName.setText(data.getDriverName());
                    etPhone.setText(data.getDriverMobile());
                    etCarNumber.setText(data.getPlateNum());
                }
            }
        });
    }

    //初始化地址
    private void initAd() {
        SingHttpUtils.getmInstance().getMyLocation(mAMapManager, new SingHttpUtils.SingHttpShowDataListener<AddressVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onData(AddressVO data) {
                // The address is kept in a field as well as shown, because sendMessage posts it
                // with the alarm.
                currentAddress = data.getAddress();
                address.setText(currentAddress);
            }
        });
    }

    //乘客信息
    private void initPerson() {
        SingHttpUtils.getmInstance().getUserInfo(sp, new SingHttpUtils.SingHttpShowDataListener<PassengerEntity>() {

            @Override
            public void onStart() {
                showLoadingView(false);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onData(PassengerEntity data) {
                // Both values are stored before initData runs, since initData reads the uuid from
                // the field and sendMessage later reads both.
                passengerUuid = data.getUuid();
                passengerMobile = data.getMobile();
                initData();
            }
        });
    }

    @OnClick({R.id.iv_black, R.id.tv_save, R.id.tv_call_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                getActivity().finish();
                break;
            case R.id.tv_save:
                // The help page address joins the configured API host with the CALL_POLICE path,
                // and H5Activity opens it with the given title.
                String url = ApiConfig.getHost() + H5Type.CALL_POLICE.getUrl();
                H5Activity.actionStart(getContext(), H5Type.CALL_POLICE, url ,"功能说明");
                break;
            case R.id.tv_call_phone:
                sendMessage();
                break;

        }
    }

    //发送通知
    private void sendMessage() {
        // The map carries the passenger uuid, the located address and the passenger mobile. Any of
        // them is null if its lookup has not answered by the time of the tap.
        HashMap<String, String> param = new HashMap<>();
        param.put("uuid", passengerUuid);
        param.put("currentAddress", currentAddress);
        param.put("passengerMobile", passengerMobile);
        SingHttpUtils.getmInstance().sendAlarm(param, sp, new SingHttpUtils.SingHttpShowDataListener<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {
                // The dial prompt appears once the alarm request ends, whether it was sent or
                // failed. Confirming dials 110, and both buttons close the dialog.
                new TwoSelectorDialog(getContext(), getString(R.string.whether_call, "110"), null)
                        .setConfirmClickListener((sweetAlertDialog) -> {
                            PhoneUtil.skip(getContext(), "110");
                            sweetAlertDialog.dismissWithAnimation();
                        })
                        .setCancelClickListener((sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation()))
                        .show();
            }

            @Override
            public void onData(Object data) {

            }
        });
    }
}
