/*
 * Fragment listing the passenger's emergency contacts. On view creation it builds the list, then
 * loads the user info. The user's uuid then drives a contact request whose result feeds the
 * adapter. It stores the loaded list in data, which limits adding, and refresh reloads using the
 * stored uuid.
 */
package com.solvoza.passenger.module.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class SettingPhoneFragment extends BaseFragment{
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private SettingPhoneAdapter adapter;
    private SP sp;
    private String passengerUuid;
    /**
     * Null until the first contact response arrives. The add button checks it to enforce the
     * limit.
     */
    public List<PassengerContactBean> data;

    public static SettingPhoneFragment newInstance() {

        Bundle args = new Bundle();

        SettingPhoneFragment fragment = new SettingPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_setting_phone, container, false);
        ButterKnife.bind(this, mView);
        // Created before initData, because both requests take it as an argument.
        sp = new SP(getContext());
        // initView must run before initData so that the adapter exists when the contact response
        // calls setData.
        initView();
        initData();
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
                // Stores the uuid that getListData and refresh reuse for later requests.
                passengerUuid = data.getUuid();
                getListData();
            }
        });
    }
    //初始化列表
    private void initView() {
        adapter = new SettingPhoneAdapter(getContext());
         rvList.setLayoutManager(new LinearLayoutManager(getContext()));
         rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new SettingPhoneAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PassengerContactBean passengerContactBean) {
                // Opens the detail screen with 1 and the tapped contact.
                PhoneDetailActivity.startIntent(getActivity(),1,passengerContactBean);
            }
        });
    }

    @OnClick({R.id.iv_black, R.id.ll_add_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                getActivity().finish();
                break;
            case R.id.ll_add_phone:
                // More than 2 contacts blocks adding. For example, with 3 contacts the toast
                // shows, with 2 the detail screen opens, and with data still null adding is
                // allowed.
                if (data != null && data.size() > 2) {
                    ToastUtil.getInstance().toast("最多只能添加三个紧急联系人");
                } else {
                    // Opens the detail screen with 0 and no contact.
                    PhoneDetailActivity.startIntent(getActivity(),0,null);
                }
                break;
        }
    }
    //获取联系人列表
    public void getListData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uuid", passengerUuid);
        SingHttpUtils.getmInstance().getPassengerContact(hashMap, sp, new SingHttpUtils.SingHttpShowDataListener<List<PassengerContactBean>>() {

            @Override
            public void onStart() {
                showLoadingView(false);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onData(List<PassengerContactBean> passengerContactBeans) {
                // Replaces both the limit list and the adapter's list with the same response
                // object.
                data = passengerContactBeans;
                adapter.setData(data);
            }


        });
    }
    //刷新
    public void refresh(){
        getListData();
    }
}
