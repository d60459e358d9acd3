/*
 * Drives the rental panel on the special-car home screen. It binds its views, expands or collapses
 * the panel, shows origin, time, passenger and package, and passes user choices to the presenter.
 * Data moves in a chain: setCarType picks a default car type and asks the presenter for its time
 * packages; setTypeTime stores them and asks for a valuation. The result is shown by
 * valuationSuccess or valuationFailed. Choosing another car page or package restarts the chain,
 * and mCityType, set by the origin setters, decides what a tap on the origin row does.
 */
package com.solvoza.passenger.module.home.special;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.config.AddressType;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.config.CityType;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.module.costdetail.CostDetailActivity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.passenger.PassActivity;
import com.solvoza.passenger.module.selectaddress.SelectAddressActivity;
import com.solvoza.passenger.module.vo.AddressVO;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.passenger.view.SelectModel;
import com.solvoza.passenger.view.dialog.SingleWheelDialog;
import com.solvoza.passenger.view.dialog.TimeSelectorDialog;
import com.solvoza.utils.DateUtil;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.view.loadingview.BounceLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class SpecialRentHolder {
    private final View mView;
    private final SpecialHomePresenter mPresenter;
    private final SpecialHomeFragment mFragment;
    /**
     * Expanded panel height in pixels, 330 dp converted once at construction. setVisibility
     * animates between 0 and this value.
     */
    private final int mTimeLayHeight;

    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.tv_rent_time)
    TextView mTvRentTime;
    @BindView(R.id.tv_rent_origin)
    TextView mTvRentOrigin;
    @BindView(R.id.tv_cost)
    TextView mTvCost;
    @BindView(R.id.tv_time_type)
    TextView mTvTimeType;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.tv_confirm_call)
    TextView mTvCall;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;

    /**
     * Last chosen booking time, used as the starting value of the time picker.
     */
    private long mBookingTimeStamp;
    /**
     * Starts as open, so the origin row opens address selection until an origin setter says
     * otherwise.
     */
    private CityType mCityType = CityType.CITY_OPEN;
    private List<CarTypeEntity> mCarTypeEntities = new ArrayList<>();
    /**
     * ttName and ttUuids are parallel lists: the same index gives a package's label and its uuid.
     */
    private List<String> ttName = new ArrayList<>();
    private List<String> ttUuids = new ArrayList<>();
    /**
     * Index of the package last picked in the wheel dialog. null means none was picked, and the
     * code then uses 0.
     */
    private Integer ttPosition=null;

    SpecialRentHolder(View view, SpecialHomePresenter presenter, SpecialHomeFragment fragment) {
        this.mView = view;
        mPresenter = presenter;
        mFragment = fragment;
        // Binding must come before anything touches the annotated view fields.
        ButterKnife.bind(this, mView);
        mTimeLayHeight = DisplayUtil.dp2px(mFragment.getContext(), 330);
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // The panel starts collapsed at height 0; setVisibility(true) grows it.
        params.height = 0;
        mView.setLayoutParams(params);


        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page positions map to mCarTypeEntities by index, because setCarType gives
                // SelectModel the same list.
                mPresenter.listTypeTime(mCarTypeEntities.get(position).getUuid());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    void setVisibility(boolean visibility, OnAnimatorEndListener listener) {
        if (visibility) {
            // Each frame writes the animated height back into the layout params; showing runs from
            // 0 to mTimeLayHeight. The listener is called when the animation ends, in both
            // directions.
            ValueAnimator va = ValueAnimator.ofInt(0, mTimeLayHeight);
            va.addUpdateListener(animation -> {
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                mView.setLayoutParams(lp);
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.animationEnd();
                }
            });
            va.start();
        } else {
            ValueAnimator va = ValueAnimator.ofInt(mTimeLayHeight, 0);
            va.addUpdateListener(animation -> {
                ViewGroup.LayoutParams lp = mView.getLayoutParams();
                lp.height = (int) animation.getAnimatedValue();
                mView.setLayoutParams(lp);
            });
            va.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.animationEnd();
                }
            });
            va.start();
        }
        // Runs at once, not after the animation. Showing enters the loading state and hiding
        // leaves it.
        valuationLoading(visibility);
    }

    void setOriginAddress(AddressVO addressVO) {
        // A null address means no origin was found. The row then shows the current-position label,
        // and a tap on it only shows a toast.
        if (addressVO == null) {
            mCityType = CityType.CITY_FAILED;
            mTvRentOrigin.setText(R.string.current_position);
        } else {
            mCityType = CityType.CITY_OPEN;
            mTvRentOrigin.setText(addressVO.getTitle());
            // Only a real address triggers the nearby query.
            mPresenter.getAround(addressVO.getLng(),addressVO.getLat());
        }
    }

    void setCityClosed() {
        mCityType = CityType.CITY_CLOSED;
        mTvRentOrigin.setText(R.string.city_not_open_origin);
    }

    /**
     * Stores the time so the picker reopens on it. Unlike a pick from the dialog, this does not
     * notify the presenter.
     */
    void setBookingTime(long timeStamp) {
        mBookingTimeStamp = timeStamp;
        mTvRentTime.setText(DateUtil.timeStampToString4Booking(timeStamp));
    }

    void setPassenger(PassengerVO passengerVO) {
        if (passengerVO != null) {
            mTvConfirmPerson.setText(passengerVO.getName());
        } else {
            mTvConfirmPerson.setText(R.string.pass_title);
        }
    }

    @OnClick({R.id.rl_rent_origin, R.id.tv_confirm_call, R.id.ll_confirm_person, R.id
            .ll_rent_time, R.id.rl_time_type, R.id.tv_cost})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_confirm_person:
                // Logged-in users go to the passenger screen; others go to login first.
                if (mPresenter.isLogin()) {
                    PassActivity.startIntent(mFragment.getContext());
                } else {
                    LoginActivity.startIntent(mFragment.getContext());
                }
                break;
            case R.id.tv_cost:
                // Cost detail stays closed until a valuation has set mCostVO.
                if (mPresenter.mCostVO != null) {
                    CostDetailActivity.startIntent(mFragment.getContext(), CarType.SPECIAL,
                            mPresenter.mCostVO);
                }
                break;
            case R.id.ll_rent_time:
                new TimeSelectorDialog(mFragment.getContext(), mFragment.getString(R.string
                        .select_start_time), mBookingTimeStamp, time -> {
                    mBookingTimeStamp = time;
                    mPresenter.saveBookingTime(time);
                }).show();
                break;
            case R.id.rl_rent_origin:
                // A failed or closed city blocks address picking with a toast. Only the open state
                // opens the origin selector.
                if (mCityType == CityType.CITY_FAILED) {
                    mFragment.toast(R.string.no_car_available_nearby);
                } else if (mCityType == CityType.CITY_CLOSED) {
                    mFragment.toast(R.string.city_not_open);
                } else {
                    SelectAddressActivity.startIntent(mFragment.getContext(),
                            AddressType.ORIGIN, CarType.SPECIAL);
                }
                break;
            case R.id.rl_time_type:
                // With no packages loaded, for example after valuationFailed clears them, the tap
                // does nothing.
                if (!ttName.isEmpty()) {
                    new SingleWheelDialog(mFragment.getContext(),"选择套餐",(position,content)->{
                        ttPosition=position;
                        mTvTimeType.setText(content);
                        // Remembering the pick makes the wheel reopen there and lets setTypeTime
                        // keep it. listCarLevel gets the index plus 3, so the first package sends
                        // 3. The chosen package's uuid is then valued.
                        mPresenter.listCarLevel(position+3);
                        mPresenter.valuateRental(ttUuids.get(position));
                    }).init(ttName, ttPosition==null?0:ttPosition).show();
                }
                break;
            case R.id.tv_confirm_call:
                mPresenter.createRentalOrder();
                break;
        }
    }

    public void setCarType(List<CarTypeEntity> carTypeEntities) {
        mCarTypeEntities.clear();
        mCarTypeEntities.addAll(carTypeEntities);
        mSelectModel.setCarTypeEntities(carTypeEntities);
        // An empty list only clears state and the pager; no packages are requested.
        if (mCarTypeEntities.size() > 0) {
            // Defaults to the first entry whose defaultLevel is 1, else index 0. For example,
            // levels [0,1,1] pick index 1.
            int index=0;
            for (int i = 0; i < mCarTypeEntities.size(); i++) {
                CarTypeEntity mCarTypeEntity = mCarTypeEntities.get(i);
                if(mCarTypeEntity.getDefaultLevel()==1){
                    index= i;
                    break;
                }
            }
            mPresenter.listTypeTime(mCarTypeEntities.get(index).getUuid());
        }
    }

    /**
     * Needs at least one entry. ttPosition from an earlier pick is reused as the index into the
     * new list while it is still in range, else the first entry is used.
     */
    void setTypeTime(List<ResourcesEntity> resourcesEntity) {
        // Both lists are rebuilt together so their indexes stay aligned.
        ttName.clear();
        ttUuids.clear();
        for (ResourcesEntity type : resourcesEntity) {
            ttName.add(type.getName());
            ttUuids.add(type.getUuid());
        }
        // For example, ttPosition 3 with a new list of 2 entries resets to null, so entry 0 is
        // shown and valued.
        if (ttPosition != null && ttPosition >= ttName.size()) {
            ttPosition = null;
        }
        mTvTimeType.setText(ttName.get(ttPosition==null?0:ttPosition));
        mPresenter.valuateRental(ttUuids.get(ttPosition==null?0:ttPosition));
    }

    void valuationLoading(boolean isLoading) {
        // Loading hides cost and coupons and disables calling until a valuation result comes in.
        if (isLoading) {
            mBounceLoading.showLoading();
            mTvCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mTvCall.setEnabled(false);
        } else {
            // Coupons stay hidden here; valuationSuccess decides whether they show.
            mBounceLoading.hideLoading();
            mTvCost.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Re-enables calling and the cost tap that valuationFailed turned off. total is formatted to
     * one decimal with the Chinese locale, so 23.456 becomes 23.5, between two currency strings. A
     * null discount hides the coupon line.
     */
    void valuationSuccess(double total,Double discount){
        mTvCall.setEnabled(true);
        mTvCost.setClickable(true);
        SpannableWrap.setText(mView.getResources().getString(R.string.yue))
                .append(String.format(Locale.CHINA,"%.01f",total))
                .sizeSp(13, mView.getContext())
                .append(mView.getResources().getString(R.string.yuan))
                .into(mTvCost);
        if(discount!=null){
            mTvCoupons.setVisibility(View.VISIBLE);
            SpannableWrap.setText(mFragment.getResources().getString(R.string.saving_money))
                    .append(String.format(Locale.CHINA,"%.01f",discount))
                    .textColor(mView.getContext().getResources().getColor(R.color.color_00BF30))
                    .append(mView.getResources().getString(R.string.yuan))
                    .into(mTvCoupons);
        }else{
            mTvCoupons.setVisibility(View.GONE);
        }
    }
    /**
     * Clears the package lists, so the package row ignores taps. It then shows msg in place of the
     * price at 25 sp, with calling disabled.
     */
    void valuationFailed(String msg) {
        ttName.clear();
        ttUuids.clear();
        mTvTimeType.setText("暂无套餐");
        mTvCall.setEnabled(false);
        mTvCost.setClickable(false);
        mTvCost.setText(msg);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        mTvCoupons.setVisibility(View.GONE);
    }

    /**
     * Called by setVisibility once its height animation ends.
     */
    interface OnAnimatorEndListener {
        void animationEnd();
    }
}
