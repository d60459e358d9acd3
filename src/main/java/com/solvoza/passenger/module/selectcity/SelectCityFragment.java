/*
 * Shows an indexed, searchable city list and turns a tapped city into the next address or airport
 * screen. onAttach injects the presenter. onCreateView reads the address and car types from the
 * arguments and asks the presenter for open or all cities. The presenter answers through
 * showOpenCitys or showAllCitys, which keep the full list in mCitys. Typing in the search box
 * filters mCitys into the adapter, and onResume and onPause subscribe and unsubscribe the
 * presenter.
 */
package com.solvoza.passenger.module.selectcity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.selectairport.SelectAirportActivity;
import com.solvoza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;
import me.yokeyword.indexablerv.SimpleFooterAdapter;

public class SelectCityFragment extends BaseFragment implements SelectCityContract.View {

    /**
     * These argument keys are read back in onCreateView and have the same values as the activity's
     * extra keys.
     */
    private static final String KEY_ADDRESS_TYPE = "ADDRESS_TYPE";
    private static final String KEY_CAR_TYPE = "CAR_TYPE";

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_input_origin)
    TextView tvInputOrigin;
    @BindView(R.id.et_city)
    EditText etCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.indexable_layout)
    IndexableLayout indexableLayout;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;


    @Inject
    SelectCityPresenter mPresenter;

    private AddressType addressType;
    private CarType mCarType;
    private SelectCityAdapter mCityAdapter;
    private SimpleFooterAdapter<ResourcesEntity> mFooterAdapter;
    private List<ResourcesEntity> mCitys;

    /**
     * Arguments survive when the fragment is re-created, which is why the types go into a Bundle
     * rather than plain fields.
     */
    public static SelectCityFragment newInstance(AddressType addressType, CarType carType){
        Bundle args = new Bundle();
        args.putSerializable(KEY_ADDRESS_TYPE,addressType);
        args.putSerializable(KEY_CAR_TYPE,carType);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_city, container, false);

        ButterKnife.bind(this, mView);

        // Requires the fragment to have been created through newInstance, since getArguments() is
        // read without a null check.
        addressType = (AddressType) getArguments().getSerializable(KEY_ADDRESS_TYPE);
        mCarType = (CarType) getArguments().getSerializable(KEY_CAR_TYPE);

        // Raises the title bar by 3dp, converted to pixels, so it casts a shadow over the list.
        ViewCompat.setElevation(llTitle, DisplayUtil.dp2px(getContext(),3));
        ViewCompat.setTranslationZ(llTitle, DisplayUtil.dp2px(getContext(),3));

        initView();
        initListener();

        return mView;
    }

    private void initView(){

        indexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityAdapter = new SelectCityAdapter(getContext());
        indexableLayout.setAdapter(mCityAdapter);
        indexableLayout.setCompareMode(0);

        // ORIGIN and DEST_SEND load only the cities open for mCarType, which also adds the
        // other_city_open footer. DESTINATION, HOME and COMPANY load the full city array.
        switch (addressType){
            case ORIGIN:
                tvInputOrigin.setText(getResources().getString(R.string.input_origin));
                mPresenter.getOpenCity(mCarType);
                break;
            case DESTINATION:
                tvInputOrigin.setText(getResources().getString(R.string.input_destination));
                mPresenter.getAllCity();
                break;
            case HOME:
                tvInputOrigin.setText(getResources().getString(R.string.hint_home_address));
                mPresenter.getAllCity();
                break;
            case COMPANY:
                tvInputOrigin.setText(getResources().getString(R.string.hint_company_address));
                mPresenter.getAllCity();
                break;
            case DEST_SEND:
                tvInputOrigin.setText(getResources().getString(R.string.input_destination));
                mPresenter.getOpenCity(mCarType);
                break;
        }

    }

    private void initListener(){

        // A tap on the footer entry, whose name equals the other_city_open string, does nothing.
        // Any other city opens the airport picker for DEST_SEND or the address picker otherwise,
        // passing the city name, and then closes this screen.
        mCityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<ResourcesEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, ResourcesEntity entity) {
                if (!getString(R.string.other_city_open).equals(entity.getName())) {
                    if (addressType == AddressType.DEST_SEND) {
                        SelectAirportActivity.startIntent(getContext(), mCarType, entity.getName());
                    }else {
                        SelectAddressActivity.startIntent(getContext(), addressType, mCarType, entity.getName());
                    }
                    getActivity().finish();
                }
            }
        });

    }

    @OnClick({R.id.tv_input_origin, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_input_origin:
                getActivity().finish();
                break;
            case R.id.tv_cancel:
                getActivity().finish();
                break;
        }
    }

    @OnTextChanged(R.id.et_city)
    public void onEditTextChanged(CharSequence s) {
        String filterStr = s.toString();
        filterData(filterStr);
        if (TextUtils.isEmpty(s)) {
            DisplayUtil.hideKeyboard(etCity);
        }
    }

    /**
     * A city matches if its name contains the text or its pinyin starts with it. For example,
     * "bei" matches a pinyin beginning with "bei". The match is case-sensitive. Nothing is
     * filtered until mCitys is loaded.
     */
    private void filterData(String filterStr) {
        if (mCitys == null) {
            return;
        }

        List<ResourcesEntity> filterDateList = new ArrayList<>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = mCitys;
        } else {
            filterDateList.clear();
            for (int i = 0; i < mCitys.size(); i++) {
                if (mCitys.get(i).getName().contains(filterStr) || mCitys.get(i).getPinyin().startsWith(filterStr)) {
                    filterDateList.add(mCitys.get(i));
                }
            }
        }

        // Detaches the footer added by showOpenCitys, if there is one, before new results are
        // shown.
        if (mFooterAdapter != null) {
            indexableLayout.removeFooterAdapter(mFooterAdapter);
        }

        // When nothing matches, the empty view replaces the list and the adapter keeps its
        // previous data.
        if (filterDateList.isEmpty()) {
            DisplayUtil.hideKeyboard(etCity);
            llEmpty.setVisibility(View.VISIBLE);
            llCity.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            llCity.setVisibility(View.VISIBLE);
            mCityAdapter.setDatas(filterDateList);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection runs in onAttach so that mPresenter exists before onCreateView calls it. The
        // module passes this fragment in as the contract view.
        DaggerSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed only while the fragment is in the resumed state.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void showOpenCitys(List<ResourcesEntity> entities) {

        // mCitys keeps the unfiltered list that filterData searches.
        mCitys = entities;
        mCityAdapter.setDatas(entities);
        // The footer holds one extra entry, named other_city_open, which is shown after the city
        // list.
        mFooterAdapter = new SimpleFooterAdapter<>(mCityAdapter, null, null, initFavDatas());
        indexableLayout.addFooterAdapter(mFooterAdapter);

    }

    private List<ResourcesEntity> initFavDatas(){
        List<ResourcesEntity> favDatas = new ArrayList<>();

        ResourcesEntity fav0 = new ResourcesEntity();
        fav0.setName(getString(R.string.other_city_open));
        favDatas.add(fav0);

        return favDatas;
    }

    @Override
    public void showAllCitys(List<ResourcesEntity> entities) {
        // Unlike showOpenCitys, this adds no footer.
        mCitys = entities;
        mCityAdapter.setDatas(entities);
    }

}
