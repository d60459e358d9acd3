/*
 * Dagger injects a presenter on attach, built around this fragment as its view. The presenter is
 * subscribed in onResume and unsubscribed in onPause, so whatever subscribe loads runs again each
 * time the screen comes back from the address picker. The presenter pushes results back through
 * setDefaultCity, setHomeAddress and setCompanyAddress; the city is only stored and passed on to
 * the picker.
 */
package com.solvoza.passenger.module.setting.changeaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.vo.AddressVO;

import javax.inject.Inject;

/**
 * 常用地址：显示家和公司的地址，点击后到选址页重新设置，回来时重新读取。
 */
public class ChangeAddressFragment extends BaseFragment implements ChangeAddressContract.View, View.OnClickListener {

    /**
     * Filled in onAttach, which runs before onCreateView, so it is ready by onResume.
     */
    @Inject
    ChangeAddressPresenter mPresenter;

    private TextView mTvHome;
    private TextView mTvCompany;
    /**
     * Null until the presenter calls setDefaultCity; a click before that passes null to the
     * picker.
     */
    private String mDefaultCity;

    /**
     * Arguments are an empty bundle; the fragment reads everything it needs from the presenter.
     */
    public static ChangeAddressFragment newInstance() {
        Bundle args = new Bundle();
        ChangeAddressFragment fragment = new ChangeAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is the BaseFragment field, so the base class sees the same root view.
        mView = inflater.inflate(R.layout.fragment_change_address, container, false);
        mTvHome = (TextView) mView.findViewById(R.id.tv_change_home);
        mTvCompany = (TextView) mView.findViewById(R.id.tv_change_company);
        mView.findViewById(R.id.ll_change_home).setOnClickListener(this);
        mView.findViewById(R.id.ll_change_company).setOnClickListener(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on every attach, so a re-attached fragment gets a fresh
        // presenter tied to this instance.
        DaggerChangeAddressComponent.builder()
                .appComponent(Application.getAppComponent())
                .changeAddressModule(new ChangeAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter works only while the fragment is in
        // the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in onCreateView reach this method; any other id falls
        // through with no effect.
        switch (v.getId()) {
            case R.id.ll_change_home:
                SelectAddressActivity.startIntent(getContext(), AddressType.HOME, mDefaultCity);
                break;
            case R.id.ll_change_company:
                SelectAddressActivity.startIntent(getContext(), AddressType.COMPANY, mDefaultCity);
                break;
        }
    }

    @Override
    public void setDefaultCity(String city) {
        mDefaultCity = city;
    }

    @Override
    public void setHomeAddress(AddressVO homeAddress) {
        showAddress(mTvHome, homeAddress);
    }

    @Override
    public void setCompanyAddress(AddressVO companyAddress) {
        showAddress(mTvCompany, companyAddress);
    }

    private void showAddress(TextView textView, AddressVO vo) {
        // A null address and an empty title both show not_set; for example, a vo whose title is ""
        // shows not_set instead of a blank row.
        textView.setText(vo == null || TextUtils.isEmpty(vo.getTitle()) ? getString(R.string.not_set) : vo.getTitle());
    }
}
