/*
 * Decides where the add-phone button leads by checking whether the passenger already has contacts.
 * Each onResume fetches the user info and stores its uuid. Only then does it request the contact
 * list with that uuid, so the two requests always run in that order. The result is kept in
 * haveData, which onClick reads to open either the contact settings screen or the detail screen.
 */
package com.solvoza.passenger.module.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.utils.SP;

import java.util.HashMap;
import java.util.List;

public class AddPhoneFragment extends BaseFragment{

    @BindView(R.id.iv_black)
    ImageView ivBlack;
    @BindView(R.id.tv_add_phone)
    TextView tvAddPhone;

    private SP sp;
    private String passengerUuid;
    /**
     * This stays false until the first contact request delivers data, so a tap before then takes
     * the no-contacts branch.
     */
    private boolean haveData;


    public static AddPhoneFragment newInstance() {
        Bundle args = new Bundle();
        AddPhoneFragment fragment = new AddPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Refreshing here rather than in onCreateView means haveData is recomputed each time the
        // fragment comes back to the foreground, including after returning from another screen.
        super.onResume();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_add_phone, container, false);
        ButterKnife.bind(this, mView);
        sp = new SP(getContext());
        initView();
        return mView;
    }

    private void initData() {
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
                // The uuid must be stored before getListData runs, because that method reads it
                // from the field rather than taking it as an argument.
                passengerUuid = data.getUuid();
                getListData();
            }
        });
    }

    public void getListData() {
        HashMap<String, String> param = new HashMap<>();
        param.put("uuid", passengerUuid);
        SingHttpUtils.getmInstance().getPassengerContact(param, sp, new SingHttpUtils.SingHttpShowDataListener<List<PassengerContactBean>>() {

            @Override
            public void onStart() {
                showLoadingView(false);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onData(List<PassengerContactBean> data) {
                // A null list and an empty list both count as no contacts; any list with at least
                // one entry sets haveData.
                if (data != null && data.size()>0) {
                    haveData = true;
                } else {
                    haveData = false;
                }
            }
        });
    }

    private void initView() {

    }

    @OnClick({R.id.iv_black, R.id.tv_add_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                getActivity().finish();
                break;
            case R.id.tv_add_phone:
                if(haveData){
                    SettingPhoneActivity.startIntent(getContext());
                } else {
                    // The detail screen is opened with 0 and null as its two arguments.
                    PhoneDetailActivity.startIntent(getActivity(), 0, null);
                }
                break;
        }
    }
}
