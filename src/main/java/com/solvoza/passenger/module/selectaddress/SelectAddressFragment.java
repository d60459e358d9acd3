/*
 * Lets the user pick an address as a ride origin or destination, or set a home or company address,
 * according to the AddressType passed in the fragment arguments. onAttach injects the presenter
 * and user repository through a Dagger component and gives the presenter the default city.
 * onCreateView then binds the views and sets the input hint, the icon and the home/company
 * shortcut row for that type. Typing in AddressInputView calls the presenter's search, and the
 * SelectAddressContract.View methods below update the list, the shortcuts, the city and the input
 * state. The presenter is subscribed in onResume and unsubscribed in onPause.
 */
package com.solvoza.passenger.module.selectaddress;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.selectcity.SelectCityActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.LimitVO;
import com.solvoza.passenger.util.AddressInputView;

import java.util.List;

import javax.inject.Inject;

public class SelectAddressFragment extends BaseFragment implements SelectAddressContract.View {

    /**
     * Argument keys written by newInstance; car type and default city are read back in onAttach,
     * address type in onCreateView.
     */
    private static final String KEY_ADDRESS_TYPE = "ADDRESS_TYPE";
    private static final String KEY_DEFAULT_CITY = "DEFAULT_CITY";
    private static final String KEY_CAR_TYPE = "CAR_TYPE";

    /**
     * Filled by inject(this) in onAttach, so it is null before that; onCreateView, the listeners
     * and onResume all rely on onAttach having run first.
     */
    @Inject
    SelectAddressPresenter mPresenter;

    /**
     * Read from the arguments in onAttach and forwarded unchanged to SelectCityActivity and to the
     * nested home/company SelectAddressActivity launches.
     */
    private CarType mCarType;

    @Inject
    UserRepository mUserRepository;

    private SelectAddressAdapter mAdapter;

    @BindView(R.id.tv_home)

    TextView mTvHome;

    @BindView(R.id.tv_company)

    TextView mTvCompany;

    @BindView(R.id.rv_address_list)

    RecyclerView mRvAddressList;

    @BindView(R.id.address_input_view)

    AddressInputView mAddressInputView;

    @BindView(R.id.lay_common)
    View mLayCommon;

    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;

    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;

    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Set by setHomeAddress; while null, a tap on the home row opens the home-address screen or
     * login instead of selecting an address.
     */
    private AddressVO mHomeVO;

    private AddressVO mCompanyVO;

    /**
     * Stays true until the first keystroke; while true, an empty result list does not reveal
     * tvEmpty, so the first load never shows the empty message.
     */
    private boolean isFirstComing = true;

    /**
     * Chooses the layout in initView and is passed to selectAddress and SelectCityActivity; only
     * DESTINATION reacts to setLimit.
     */
    private AddressType mAddressType;

    /**
     * 返回当前页面的实例
     */
    public static SelectAddressFragment newInstance(AddressType type, String defCity, CarType carType) {
        // All three values are stored as Serializable, and the city String is read back with
        // getSerializable and cast, so the keys and types must match those reads.
        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable(KEY_ADDRESS_TYPE, type);
        args.putSerializable(KEY_DEFAULT_CITY, defCity);
        args.putSerializable(KEY_CAR_TYPE, carType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_address, container, false);
        ButterKnife.bind(this, mView);
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this line throws.
        mAddressType = (AddressType) getArguments().getSerializable(KEY_ADDRESS_TYPE);
        initView();
        initListener();
        return mView;
    }

    /**
     * initial view
     */
    private void initView() {
        mAdapter = new SelectAddressAdapter(getContext());

        // 配置mRecycleView，设置布局管理器，设置适配器
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(mAdapter);

        // initial status of views
        mTvHome.setEnabled(false);
        mTvCompany.setEnabled(false);

        // display different view
        switch (mAddressType) {
            case ORIGIN:
                showSetOriginAddress(true);
                break;
            case DESTINATION:
                showSetDestAddress(true);
                break;
            case HOME:
                showSetHomeAddress();
                break;
            case COMPANY:
                showSetCompanyAddress();
                break;
            case ORIGIN_NO_COMMON:
                showSetOriginAddress(false);
                break;
            case DEST_NO_COMMON:
                showSetDestAddress(false);
                break;
        }
    }

    /**
     * set origin address
     */
    private void showSetOriginAddress(boolean isShowCommon) {
        // isShowCommon is false for ORIGIN_NO_COMMON, which hides both the home/company row and
        // its divider.
        mLayCommon.setVisibility(isShowCommon ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(isShowCommon ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.yellow);

    }

    /**
     * set dest address
     */
    private void showSetDestAddress(boolean isShowCommon) {
        mLayCommon.setVisibility(isShowCommon ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(isShowCommon ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.orange);
    }

    /**
     * set home address
     */
    private void showSetHomeAddress() {
        // While the home address itself is being set, the home/company shortcuts are always
        // hidden.
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_home_address);
        mAddressInputView.setImgIcon(R.drawable.yellow);
    }

    /**
     * set company address
     */
    private void showSetCompanyAddress() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_company_address);
        mAddressInputView.setImgIcon(R.drawable.orange);
    }

    private void initListener() {
        mAddressInputView.setOnActionListener(new AddressInputView.OnActionListener() {
            @Override
            public void onCity() {
                SelectCityActivity.startIntent(getContext(), mAddressType, mCarType);
            }

            @Override
            public void onChange(String text) {
                // Clearing the flag here means any empty result from now on shows the empty
                // message.
                isFirstComing = false;
                // Searches with the typed text and whatever city the input view currently shows.
                mPresenter.search(text, mAddressInputView.getCity());
            }

            @Override
            public void onCancel() {
                getActivity().finish();
            }

            @Override
            public void onDelete() {
                // Clearing the input asks the presenter to search with both text and city null.
                mPresenter.search(null, null);
            }
        });
        // The adapter hands items over as plain objects; the cast requires that it holds only
        // AddressVO items.
        mAdapter.setOnItemClickListener((position, view, item) -> mPresenter.selectAddress(mAddressType, (AddressVO) item));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before any presenter call, including setDefaultCity below and
        // subscribe in onResume.
        DaggerSelectAddressComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .selectAddressModule(new SelectAddressModule(this))
                .build()
                .inject(this);
        mCarType = (CarType) getArguments().getSerializable(KEY_CAR_TYPE);
        String defaultCity = (String) getArguments().getSerializable(KEY_DEFAULT_CITY);
        // The default city is handed over here, before onResume subscribes the presenter.
        mPresenter.setDefaultCity(defaultCity);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume, so the presenter is subscribed only while the fragment
        // is resumed.
        mPresenter.unsubscribe();
    }

    @Override
    public void showLoadingView(boolean centerScreen) {
        // centerScreen is ignored; loading is always shown inside the input view.
        mAddressInputView.showLoading();
    }

    @Override
    public void hideLoadingView() {
        mAddressInputView.hideLoading();
    }

    @OnClick({R.id.lay_home, R.id.lay_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_home:
                // Example: tapping home while mHomeVO is null opens another SelectAddressActivity
                // with AddressType.HOME if logged in, or the login screen if not; once mHomeVO is
                // set, the tap selects it under the current mAddressType, for example as the
                // origin.
                if (mHomeVO == null) {
                    if (mUserRepository.isLogin()) {
                        SelectAddressActivity.startIntent(getContext(), AddressType.HOME, mCarType);
                    } else {
                        LoginActivity.startIntent(getContext());
                    }
                } else {
                    mPresenter.selectAddress(mAddressType, mHomeVO);
                }
                break;
            case R.id.lay_company:
                if (mCompanyVO == null) {
                    if (mUserRepository.isLogin()) {
                        SelectAddressActivity.startIntent(getContext(), AddressType.COMPANY, mCarType);
                    } else {
                        LoginActivity.startIntent(getContext());
                    }
                } else {
                    mPresenter.selectAddress(mAddressType, mCompanyVO);
                }
                break;
        }
    }

    @Override
    public void showAddressList(List<AddressVO> addressList) {
        // For a null or empty list, tvEmpty becomes visible only after the user has typed; the
        // adapter still receives the list, null included.
        if (addressList != null && addressList.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            if (!isFirstComing)
            tvEmpty.setVisibility(View.VISIBLE);
        }

        mAdapter.setAll(addressList);
    }

    @Override
    public void setHomeAddress(AddressVO addressVO) {
        mHomeVO = addressVO;
        mTvHome.setEnabled(true);
        // enabled means the presenter has answered; selected means an address exists. With null,
        // the label is enabled but not selected, and the old address text is left unchanged.
        mTvHome.setSelected(addressVO == null ? false : true);
        if (addressVO != null) {
            // An empty title falls back to the not_set string.
            tvHomeAddress.setText(TextUtils.isEmpty(addressVO.getTitle()) ? getContext().getResources().getString(R.string.not_set) : addressVO.getTitle());
        }
    }

    @Override
    public void setCompanyAddress(AddressVO addressVO) {
        mCompanyVO = addressVO;
        mTvCompany.setEnabled(true);
        mTvCompany.setSelected(addressVO == null ? false : true);
        if (addressVO != null) {
            // Same rules as setHomeAddress: enabled after any answer, selected only for a non-null
            // address, not_set shown for an empty title.
            tvCompanyAddress.setText(TextUtils.isEmpty(addressVO.getTitle()) ? getContext().getResources().getString(R.string.not_set) : addressVO.getTitle());
        }
    }

    @Override
    public void setAddressSuccess(AddressEntity addressEntity) {
        // The activity is finished first; the presenter cache is cleared only when a non-null
        // entity came back.
        getActivity().finish();
        if (addressEntity != null) {
            mPresenter.clearCache();
        }
    }

    @Override
    public void setCity(String city, boolean show) {
        mAddressInputView.setCity(city, show);
    }

    @Override
    public void setLimit(LimitVO limitVO) {
        // A null limit leaves the input untouched.
        if (limitVO == null) {
            return;
        }
        if (mAddressType == AddressType.DESTINATION) {
            // Applies only to DESTINATION when getTheSameCity() returns exactly 1; nothing in this
            // class sets the input clickable again.
            if (1 == limitVO.getTheSameCity()) {
                mAddressInputView.setClick(false);
            }
        }
    }
}
