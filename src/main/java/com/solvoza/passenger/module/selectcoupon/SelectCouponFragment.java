/*
 * Shows the coupons that can be applied to a fare and records the user's choice in the shared
 * DetailUIManager. onAttach builds the injection graph, reads the arguments and asks the presenter
 * to load data for the car type and fare. setList receives the coupons and marks the one whose
 * uuid matches the argument. A header row with a none checkbox sits above the list. Choosing a
 * coupon clears that box, and checking it stores a CouponVO of type -1 and deselects every coupon.
 */
package com.solvoza.passenger.module.selectcoupon;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.detailuimanager.DetailUIManager;
import com.solvoza.passenger.module.selectcoupon.adapter.SelectCouponAdapter;
import com.solvoza.passenger.module.vo.CouponVO;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectCouponFragment extends BaseFragment implements SelectCouponContract.View {

    private static final String KEY_CAR_TYPE = "CAR_TYPE";
    private static final String KEY_TOTAL_FARE = "TOTAL_FARE";
    private static final String KEY_COUPON_UUID = "COUPON_UUID";

    public static SelectCouponFragment newInstance(CarType carType, double totalFare, String
            couponUuid) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CAR_TYPE, carType);
        args.putDouble(KEY_TOTAL_FARE, totalFare);
        args.putString(KEY_COUPON_UUID, couponUuid);
        SelectCouponFragment fragment = new SelectCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    SelectCouponPresenter mPresenter;


    @Inject
    DetailUIManager mDetailUIManager;

    /**
     * Uuid of the coupon chosen earlier. The value -1 means the none option, which initHeader
     * pre-checks.
     */
    private String mCouponUuid;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    CheckBox checkNone;

    private SelectCouponAdapter mAdapter;

    /**
     * Starts empty, so a click that arrives before setList walks no coupons.
     */
    private List<CouponVO> mCouponVOs = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_coupon, container, false);
        ButterKnife.bind(this,mView);
        // Order matters here. initView creates mAdapter, which initHeader and initListener both
        // use, and initHeader assigns checkNone before initListener attaches a listener to it.
        initView();
        initHeader();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new SelectCouponAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_coupon_header,
                mRecyclerView, false);
        checkNone = ButterKnife.findById(view, R.id.check_none);
        // mCouponUuid is already set because onAttach runs before onCreateView. Checking the box
        // here, before its listener is attached, does not trigger the none handler.
        if ("-1".equals(mCouponUuid)) {
            checkNone.setChecked(true);
        }
        mAdapter.addHeaderView(view);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener((position, view, o) -> {
            CouponVO item = (CouponVO) o;
            // The box is cleared before the loop. If it was checked, its listener fires, stores
            // the none coupon and deselects everything. The loop then selects only the clicked
            // position and stores the clicked coupon, so the click's choice is the one that
            // remains.
            checkNone.setChecked(false);
            for (int i = 0; i < mCouponVOs.size(); i++) {
                mCouponVOs.get(i).setSelected(i ==  position);
                mDetailUIManager.setCouponVO(item);
            }
            mAdapter.notifyDataSetChanged();
        });
        // Runs on every change of the box, unchecking included, so it also runs when a coupon
        // click clears the box.
        checkNone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The none choice is stored as an otherwise empty CouponVO whose type is -1.
            CouponVO nullConpon = new CouponVO();
            nullConpon.setType(-1);
            mDetailUIManager.setCouponVO(nullConpon);
            for (CouponVO vo :
                    mCouponVOs) {
                vo.setSelected(false);
            }
            mAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish here, because mPresenter is used a few lines below. The module
        // passes this fragment in as the contract view.
        DaggerSelectCouponComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCouponModule(new SelectCouponModule(this))
                .build()
                .inject(this);
        // The arguments come from newInstance. A missing uuid yields null, which matches neither
        // -1 nor any coupon's uuid.
        mCouponUuid = getArguments().getString(KEY_COUPON_UUID);
        mPresenter.initData((CarType) getArguments().getSerializable(KEY_CAR_TYPE),
                getArguments().getDouble(KEY_TOTAL_FARE));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The subscription lasts from onResume to onPause, so it is set up again each time the
        // fragment returns to the foreground.
        mPresenter.subscribe();
    }


    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<CouponVO> vos) {
        // The field now refers to the list passed in, so later clicks change the selected flags on
        // these same objects.
        mCouponVOs = vos;
        for (CouponVO couponVO : vos) {
            // Only the entry that matches mCouponUuid is set. The others keep whatever selected
            // flag they arrived with.
            if (couponVO.getUuid().equals(mCouponUuid)) {
                couponVO.setSelected(true);
            }
        }
        mAdapter.setAll(vos);
    }
}
