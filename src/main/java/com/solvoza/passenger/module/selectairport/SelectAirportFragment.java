/*
 * Shows a list of airport addresses for the city passed in its arguments and lets the user pick
 * one. onAttach builds the component, injects the presenter and hands it the default city before
 * onCreateView fills the city label and the list. The presenter is subscribed while the fragment
 * is resumed and unsubscribed on pause, and results arrive through showAirport and setLimit.
 * Picking a row passes it to the presenter and closes the activity, while tapping the city label
 * opens the city picker.
 */
package com.solvoza.passenger.module.selectairport;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.adapter.OnClickListener;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.selectcity.SelectCityActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;

import java.util.List;

import javax.inject.Inject;

public class SelectAirportFragment extends BaseFragment implements SelectAirportContract.View {

    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_DEFAULT_CITY = "DEFAULT_CITY";

    @Inject
    SelectAirportPresenter mPresenter;
    @BindView(R.id.tv_select_airport_city)
    TextView mTvSelectAirportCity;
    @BindView(R.id.rv_airport)
    RecyclerView mRvAirport;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    private SelectAirportAdapter mAdapter;
    private CarType mCarType;
    private String mDefaultCity;

    /**
     * The city is stored with putSerializable and read back with a String cast in onAttach, so
     * both sides must keep the same key and type.
     */
    public static SelectAirportFragment newInstance(CarType carType, String defCity) {
        Bundle args = new Bundle();
        SelectAirportFragment fragment = new SelectAirportFragment();
        args.putSerializable(KEY_CAR_TYPE, carType);
        args.putSerializable(KEY_DEFAULT_CITY, defCity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_airport, container, false);
        ButterKnife.bind(this, mView);

        // mDefaultCity is already set here because onAttach runs before onCreateView.
        mTvSelectAirportCity.setText(mDefaultCity);
        initView();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing in onResume and unsubscribing in onPause keeps the presenter active only
        // while the fragment is in the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    private void initView() {
        mAdapter = new SelectAirportAdapter(getContext());
        mRvAirport.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAirport.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnClickListener() {
            @Override
            public void onClick(int position, android.view.View view, Object data) {
                // The presenter receives the chosen row before the activity is finished; the cast
                // relies on the adapter holding only AddressVO items.
                mPresenter.selectAddress((AddressVO) data);
                getActivity().finish();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection comes first because mPresenter stays null until inject runs, and it is used a
        // few lines below.
        DaggerSelectAirportComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .selectAirportModule(new SelectAirportModule(this))
                .build().inject(this);
        mCarType = (CarType) getArguments().getSerializable(KEY_CAR_TYPE);
        mDefaultCity = (String) getArguments().getSerializable(KEY_DEFAULT_CITY);
        mPresenter.setDefaultCity(mDefaultCity);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_select_airport_city})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                getActivity().finish();
                break;
            case R.id.tv_select_airport_city:
                SelectCityActivity.startIntent(getActivity(), AddressType.DEST_SEND, mCarType);
                break;
        }
    }

    @Override
    public void showAirport(List<AddressVO> airports) {
        // An empty list swaps the RecyclerView for the empty label; a non-empty one reverses that
        // swap and adds the items to the adapter.
        if (airports.isEmpty()) {
            mRvAirport.setVisibility(View.GONE);
            mTvEmpty.setVisibility(View.VISIBLE);
        } else {
            mRvAirport.setVisibility(View.VISIBLE);
            mTvEmpty.setVisibility(View.GONE);
            mAdapter.addAll(airports);
        }
    }

    @Override
    public void setLimit(LimitVO limitVO) {
        // Only a non-null limit whose getTheSameCity equals 1 makes the city label unclickable,
        // which blocks the city picker; nothing in this class makes the label clickable again.
        if (limitVO != null && 1 == limitVO.getTheSameCity()) {
            mTvSelectAirportCity.setClickable(false);
        }
    }
}
