/*
 * Login screen: phone and code fields, an agreement checkbox, links to the agreement and privacy
 * pages, and a login button. onAttach builds DaggerLoginComponent with this fragment as the
 * contract's View and injects the presenter. The presenter is subscribed in onResume, unsubscribed
 * in onPause and told to clear the verification time in onDestroy. It calls back into
 * showCoolingTime, showForbid and finish. The login button is enabled only while both fields are
 * non-empty, and a login request goes out only while the agreement box is checked.
 */
package com.solvoza.passenger.module.login;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.solvoza.passenger.R;
import com.solvoza.passenger.api.ApiConfig;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.H5Type;
import com.solvoza.passenger.module.web.H5Activity;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.MyEditText;
import com.solvoza.utils.RegUtils;
import com.socks.library.KLog;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginContract.View {
    @Inject
    LoginPresenter mPresenter;

    @BindView(R.id.tx_login_verify_btn)
    TextView mTxLoginVerifyBtn;
    @BindView(R.id.yinsi_zhengce)
    TextView yinsiZhengce;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;
    @BindView(R.id.et_login_phone)
    MyEditText mEtLoginPhone;
    @BindView(R.id.et_login_verify)
    MyEditText mEtLoginVerify;
    @BindView(R.id.iv_top_left)
    ImageView mIvTopLeft;
    @BindView(R.id.checkBoxAgree)
    CheckBox checkBoxAgree;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;

    /**
     * The arguments bundle stays empty; the fragment needs no parameters.
     */
    public static LoginFragment newInstance() {
        Bundle args = new Bundle();
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, mView);
        initView();
        // Sets the button state once before any text-change callback has fired.
        checkLoginBtnEnabled();
        // The listener only logs and keeps the same checked state; the login click reads isChecked
        // directly.
        checkBoxAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KLog.e("Checkbox is checked: ", isChecked);
                if (isChecked) {
                    checkBoxAgree.setChecked(true);
                } else {
                    checkBoxAgree.setChecked(false);
                }
            }
        });
        return mView;
    }

    private void initView() {
        mIvTopLeft.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach so that mPresenter exists before onCreateView and onResume
        // use it; the LoginModule gets this fragment as the contract's View.
        DaggerLoginComponent.builder()
                .appComponent(Application.getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unsubscribe in onPause, so the presenter is subscribed only while the
        // fragment is resumed.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.clearVerifyTime();
    }

    @Override
    public void showCoolingTime(int sec) {
        // Zero or a negative value re-enables the button with the re-send label; for example, 45
        // shows the second string formatted with 45 and keeps the button disabled, which blocks
        // repeat code requests.
        if (sec <= 0) {
            mTxLoginVerifyBtn.setText(R.string.re_send);
            mTxLoginVerifyBtn.setEnabled(true);
        } else {
            mTxLoginVerifyBtn.setText(getString(R.string.second, sec));
            mTxLoginVerifyBtn.setEnabled(false);
        }
    }

    @Override
    public void showForbid(String forbidContent) {
        // The cancel button is labelled for contacting customer service: it dismisses the dialog
        // and passes the configured service number to PhoneUtil.skip. The confirm button only
        // dismisses.
        TwoSelectorDialog dialog = new TwoSelectorDialog(getContext(),
                getString(R.string.forbid_accout),
                forbidContent);
        dialog.setCancelText(getString(R.string.contract_custom))
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    PhoneUtil.skip(getContext(),getString(R.string.app_config_service_number));
                })
                .setConfirmText(getString(R.string.continue_know))
                .setConfirmClickListener(dialog1 -> dialog1.dismissWithAnimation())
                .show();
    }

    @Override
    public void finish() {
        // Lets the presenter close the hosting activity, not just this fragment.
        getActivity().finish();
    }

    @OnClick({R.id.tx_login_verify_btn, R.id.tvAgreement, R.id.yinsi_zhengce, R.id.btn_login, R.id.iv_top_left, R.id.et_login_phone,
            R.id.et_login_verify})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.tx_login_verify_btn:
                // A code is requested only after both checks pass: an empty field is reported
                // first, then a number that RegUtils rejects.
                if (TextUtils.isEmpty(mEtLoginPhone.getText().toString())) {
                    toast(R.string.phone_number_empty);
                } else if (!RegUtils.isMobileNumber(mEtLoginPhone.getText().toString())) {
                    toast(R.string.phone_number_error);
                } else {
                    mPresenter.reqVerifyCode(mEtLoginPhone.getText().toString());
                }
                break;
            case R.id.tvAgreement: {
                // The page address is the API host followed by the agreement path, and likewise
                // below for the privacy page.
                String url = ApiConfig.getHost() + H5Type.USER_AGREEMENT.getUrl();
                H5Activity.actionStart(getContext(), H5Type.USER_AGREEMENT, url);
                break;
            }case R.id.yinsi_zhengce: {
                String url = ApiConfig.getHost() + H5Type.PRI.getUrl();
                H5Activity.actionStart(getContext(), H5Type.PRI, url);
                break;
            }
            case R.id.btn_login:
                // With the box unchecked only a toast appears; otherwise the raw field texts go to
                // the presenter, and the button's enabled state already guarantees both are
                // non-empty.
                if(checkBoxAgree.isChecked() == false){
                    toast("请勾选协议");
                }else{
                    mPresenter.reqLogin(mEtLoginPhone.getText().toString(), mEtLoginVerify.getText().toString());
                }
                break;
            case R.id.iv_top_left:
                getActivity().finish();
                break;
        }
    }

    /**
     * Fires on every edit of either field, so the button tracks the current contents.
     */
    @OnTextChanged({R.id.et_login_phone, R.id.et_login_verify})
    public void onEditTextChanged(CharSequence s) {
        checkLoginBtnEnabled();
    }

    /**
     * Dims the disabled button to 0.4 alpha and restores full opacity once it is enabled.
     */
    private void checkLoginBtnEnabled() {
        mBtnLogin.setEnabled(isLoginBtnEnabled());
        if (isLoginBtnEnabled()) {
            mBtnLogin.setAlpha(1.0f);
        } else {
            mBtnLogin.setAlpha(0.4f);
        }
    }

    /**
     * True only if both texts are non-empty; for example, a filled phone with an empty code gives
     * false.
     */
    private boolean isLoginBtnEnabled() {
        return !TextUtils.isEmpty(mEtLoginPhone.getText().toString()) && !TextUtils.isEmpty(mEtLoginVerify.getText().toString());
    }

}
