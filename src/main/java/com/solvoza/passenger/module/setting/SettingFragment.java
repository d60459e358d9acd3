/*
 * Settings screen fragment that routes taps to address editing, update checks, emergency contacts,
 * web pages, logout and zhuxiao. Dagger injects the presenter in onAttach, with this fragment as
 * its view. The presenter is subscribed in onResume and unsubscribed in onPause. Login state lives
 * in isLogin, which the presenter sets through isLogin() and the success callbacks clear. The
 * contacts tap makes two chained SingHttpUtils requests, user info and then contacts, and the
 * result picks which activity opens.
 */
package com.solvoza.passenger.module.setting;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.module.login.LoginActivity;
import com.solvoza.passenger.module.setting.changeaddress.ChangeAddressActivity;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.passenger.util.BuglyUtils;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SettingFragment extends BaseFragment implements SettingContract.View {

    @Inject
    SettingPresenter mPresenter;

    @BindView(R.id.ll_logout)
    LinearLayout llLogout;
    /**
     * Starts false and turns true only through isLogin(). The address tap reads it to choose
     * between the login prompt and the address screen.
     */
    private boolean isLogin = false;
    /**
     * Created in onCreateView and passed into every SingHttpUtils request, so taps depend on the
     * view having been created.
     */
    private SP sp;

    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_setting, container, false);
         sp = new SP(getContext());
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here rather than in onCreateView, so mPresenter is already set when
        // onResume calls subscribe.
        DaggerSettingComponent.builder()
                .appComponent(Application.getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is active only while the fragment
        // is in the foreground.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    /**
     * Binds the listed view ids to one handler. An id with no matching case below does nothing.
     */
    @OnClick({2131755439, 2131755440, 2131755441, 2131755445, 2131755442, 2131755446, 2131755443, 2131755444,
            2131755447})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                if(!isLogin){
                    skipLogin();
                }else {
                    ChangeAddressActivity.startIntent(getContext());
                }
                break;
            case R.id.ll_update:
                BuglyUtils.checkUpdate();
                break;
            case R.id.add_phone:
                // First loads the user; only a non-null user's uuid goes on to the contact lookup,
                // and a null user shows a toast instead.
                SingHttpUtils.getmInstance().getUserInfo(sp, new SingHttpUtils.SingHttpShowDataListener<PassengerEntity>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onData(PassengerEntity data) {
                        if(data!=null){
                            getListData(data.getUuid());
                        }else{
                            ToastUtil.getInstance().toast("用户信息不存在!");
                        }
                    }
                });
                break;
            case R.id.user_agreement:
                // The page URL is the configured host followed by the path of the H5Type entry.
                String url = ApiConfig.getHost() + H5Type.USER_AGREEMENT.getUrl();
                H5Activity.actionStart(getContext(), H5Type.USER_AGREEMENT, url);
                break;
            case R.id.pri:
                String url_pri = ApiConfig.getHost() + H5Type.PRI.getUrl();
                H5Activity.actionStart(getContext(), H5Type.PRI, url_pri);
                break;
            case R.id.ll_about:
                // Appends fixed version, identify and apptype query parameters after the about-us
                // path.
                String url_about = ApiConfig.getHost() + H5Type.ABOUT_US.getUrl() + "&version=1.1.5&identify=2&apptype=2";
                H5Activity.actionStart(getContext(), H5Type.ABOUT_US, url_about);
                break;
            case R.id.ll_logout:
                logout();
                break;
            case R.id.zhuxiao:
                zhuxiao();
                break;

        }
    }
    //获取联系人列表
    public void getListData(String passengerUuid) {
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
            public void onData(List<PassengerContactBean> data) {
                if(data!=null&&data.size()>0){
                    SettingPhoneActivity.startIntent(getContext());
                }else{
                    AddPhoneActivity.startIntent(getContext());
                }
            }
        });
    }


    /**
     * Shows a confirmation dialog. Only the confirm button calls the presenter, and cancel just
     * dismisses.
     */
    private void logout() {
        new TwoSelectorDialog(getContext(), getString(R.string.logout),
                getString(R.string.sure_logout))
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    mPresenter.logout();
                })
                .setCancelClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                }).show();
    }

    /**
     * Same confirm-then-call pattern as logout, but calls the presenter's zhuxiao.
     */
    private void zhuxiao() {
        new TwoSelectorDialog(getContext(), getString(R.string.zhuxiao),getString(R.string.sure_zhuxiao))
                .setConfirmClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                    mPresenter.zhuxiao();
                })
                .setCancelClickListener(dialog -> {
                    dialog.dismissWithAnimation();
                })
                .show();
    }

    @Override
    public void isLogin() {
        isLogin = true;
        llLogout.setVisibility(View.VISIBLE);
    }

    @Override
    public void logoutSuccess() {
        toast(R.string.logout_success);
        isLogin = false;
        llLogout.setVisibility(View.GONE);
        mPresenter.logoutSuccess();
        LoginActivity.startIntent(getContext());
    }

    @Override
    public void zhuxiaoSuccess() {
        toast("注销成功");
        isLogin = false;
        llLogout.setVisibility(View.GONE);
        mPresenter.zhuxiaoSuccess();
        LoginActivity.startIntent(getContext());
       getActivity().finish();
    }
}
