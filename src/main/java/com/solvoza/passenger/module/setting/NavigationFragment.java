/*
 * Serves as a home menu of service icons, with every tap routed through one onClick switch. Some
 * entries open other activities or an H5 page. The taxi and online-car entries first write the
 * chosen car type into SP before opening MainActivity. The phone entry asks for confirmation and
 * the call permission before dialing. The SP instance is created in onCreateView and used by the
 * click handler.
 */
package com.solvoza.passenger.module.setting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.user.UserRepository;
import com.solvoza.passenger.module.home.MainActivity;
import com.solvoza.passenger.module.passenger.PassengerCenterActivity;
import com.solvoza.passenger.module.passenger.PassengerCenterRailActivity;
import com.solvoza.passenger.module.passenger.PassengerCustomActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.AuthUtil;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;

public class NavigationFragment extends BaseFragment implements NavigationContract{

    SP mSP;

    private UserRepository mUserRepository;

    public static NavigationFragment newInstance() {
        Bundle args = new Bundle();
        NavigationFragment fragment = new NavigationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_navigation, container, false);
        mSP = new SP(getContext());
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The handler is bound to nine icon ids, and each case leaves through return.
     */
    @OnClick({R.id.iv_telephone, R.id.iv_taxi, R.id.iv_online_car, R.id.iv_bus_query,
            R.id.iv_passenger, R.id.iv_aviation, R.id.iv_charter_car, R.id.iv_rental_car, R.id.iv_bus})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_telephone: {
                // After confirmation the number is called through ACTION_CALL. This places the
                // call directly, without stopping at the dialer, so the CALL_PHONE permission is
                // asked for first when it is not granted.
                new TwoSelectorDialog(getContext(), getString(R.string.call_phone), getString(R.string.sure_call_phone))
                        .setConfirmClickListener((sweetAlertDialog) -> {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            Uri data = Uri.parse("tel:" + "95128");
                            intent.setData(data);
                            requestPermission(new String[]{Manifest.permission.CALL_PHONE},
                                    () -> startActivity(intent), getString(R.string.call_permission_needed));
                        })
                        .setCancelClickListener((sweetAlertDialog) -> sweetAlertDialog.dismissWithAnimation())
                        .show();
                return;
            }
            case R.id.iv_taxi: {
                // Both keys receive the same value, 0 here and 1 for the online-car entry, and
                // they are written before MainActivity starts, so the value is already stored when
                // that screen opens.
                mSP.putInt("carType", 0);
                mSP.putInt("carLevelUuid", 0);
                MainActivity.startIntent(getContext());
                return;
            }
            case R.id.iv_online_car: {
                mSP.putInt("carType", 1);
                mSP.putInt("carLevelUuid", 1);
                MainActivity.startIntent(getContext());
                return;
            }
            case R.id.iv_bus_query: {
                // This opens a fixed external bus page in H5Activity under the INDEX type.
                H5Activity.actionStart(getContext(), H5Type.INDEX, "https://h5.mygolbs.com/?areacode=py001393");
                return;
            }
            case R.id.iv_passenger: {
                PassengerCenterActivity.startIntent(getContext());
                return;
            }
            case R.id.iv_aviation: {//航班
                PassengerCenterRailActivity.startIntent(getContext());
                return;
            }
            case R.id.iv_charter_car: {//包车
                PassengerCustomActivity.startIntent(getContext());
                return;
            }
            case R.id.iv_rental_car: {
                // This entry opens no screen and only shows a toast.
                ToastUtil.getInstance().toast("建设中");
                return;
            }
            case R.id.iv_bus: {
                //公交查询
                String phone = mSP.getString("mobile");
                // The stored mobile is kept encrypted, so it is decrypted with AesDecrypt before
                // being appended as the bst_mobile query value of the bus page address.
                phone = AuthUtil.AesDecrypt(phone);
                H5Activity.actionStart(getContext(), H5Type.INDEX, "https://maas.chelaile.net.cn/ibus/#/home?cityId=170&bst_mobile="+phone);
                return;
            }
        }
    }

}
