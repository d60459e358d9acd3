/*
 * Collects invoice mailing details and submits them for payment. The billing type, amount and
 * order ids arrive as arguments and go into a shared map when the view is built. The form fields,
 * the city dialog and the cash-on-delivery toggle all feed judge, which enables submit only when
 * everything is filled. Submitting adds the field texts to the same map and passes it to the
 * injected presenter. The presenter's callbacks prefill the phone number and, on success, post a
 * BillingEvent and close the activity. Injection happens in onAttach, and the presenter is
 * subscribed only between onResume and onPause.
 */
package com.solvoza.passenger.module.invoice.information;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.event.BillingEvent;
import com.solvoza.passenger.module.vo.PassengerVO;
import com.solvoza.passenger.util.EmojiFilter;
import com.solvoza.passenger.util.SBCcaseFilter;
import com.solvoza.passenger.view.dialog.DialogCity;
import com.solvoza.utils.RegUtils;

import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class InformationFragment extends BaseFragment implements InformationContract.View, TextWatcher {

    private static final String KEY_BILLING_TYPE = "BILLING_TYPE";
    private static final String KEY_MONEY = "MONEY";
    private static final String KEY_ORDER_IDS = "ORDER_IDS";
    @Inject
    InformationPresenter mPresenter;
    @BindView(R.id.et_header)
    EditText etHeader;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_format)
    EditText etFormat;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.check_cod)
    CheckBox checkCod;

    /**
     * Request payload shared by initView, the cash-on-delivery toggle and submit. Its entries
     * persist across clicks, and each submit overwrites the same keys rather than starting from an
     * empty map.
     */
    private HashMap<String, Object> map = new HashMap<>();

    /**
     * Values are stored as fragment arguments, which survive fragment recreation, so initView can
     * still read them after a restore.
     */
    public static InformationFragment newInstance(int type, String money, String orderIds) {
        Bundle args = new Bundle();
        args.putInt(KEY_BILLING_TYPE, type);
        args.putString(KEY_MONEY, money);
        args.putString(KEY_ORDER_IDS, orderIds);
        InformationFragment fragment = new InformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_information, container, false);
        ButterKnife.bind(this, mView);
        initView();
        return mView;
    }

    private void initView() {
        // Submit starts disabled, and only judge turns it on.
        tvCommit.setEnabled(false);
        // Each watched field triggers afterTextChanged, which reruns judge. The phone field gets
        // no input filters, unlike the other three.
        etHeader.addTextChangedListener(this);
        etHeader.setFilters(new InputFilter[]{new SBCcaseFilter(50), new EmojiFilter()});
        etRecipient.addTextChangedListener(this);
        etRecipient.setFilters(new InputFilter[]{new SBCcaseFilter(20), new EmojiFilter()});
        etTel.addTextChangedListener(this);
        etFormat.addTextChangedListener(this);
        etFormat.setFilters(new InputFilter[]{new SBCcaseFilter(100), new EmojiFilter()});

        // getInt returns 0 when the type key is absent.
        int type = getArguments().getInt(KEY_BILLING_TYPE);
        String money = getArguments().getString(KEY_MONEY);
        String orderIds = getArguments().getString(KEY_ORDER_IDS);

        // These three keys are set each time the view is created, replacing any older values for
        // the same keys.
        map.put("type", type);
        map.put("money", money);
        map.put("orderIds", orderIds);
        tvMoney.setText(money);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The component is built in onAttach so that mPresenter is set before onCreateView or
        // onResume use it. The module wraps this fragment as the contract view bound in the graph.
        DaggerInformationComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .informationModule(new InformationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @OnClick({R.id.ll_city, R.id.ll_cod, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_city:

                new DialogCity(getContext()).Builder()
                        .setPare(date -> {
                            tvCity.setText(date);
                            tvCity.setTextColor(getResources().getColor(R.color.text_primary));
                            judge();
                        })
                        .show();
                break;
            case R.id.ll_cod:
                // The row click drives the checkbox by hand. Checking it adds payType 1 to the
                // map, and unchecking it removes the key; judge then requires the box to be
                // checked before submit is allowed.
                if (checkCod.isChecked()) {
                    checkCod.setChecked(false);
                    map.remove("payType");
                } else {
                    checkCod.setChecked(true);
                    map.put("payType",1);
                }
                judge();
                break;
            case R.id.tv_commit:
                // Only a number accepted by RegUtils.isMobileNumber goes on to fill the map and
                // call payment. Otherwise a toast asks for a correct number and nothing is sent.
                if (RegUtils.isMobileNumber(etTel.getText().toString().trim())) {
                    // content is always the service-charge string resource, while the other values
                    // are the trimmed field texts.
                    map.put("content", getString(R.string.passenger_service_charge));
                    map.put("header", etHeader.getText().toString().trim());
                    map.put("recipient", etRecipient.getText().toString().trim());
                    map.put("mobile", etTel.getText().toString().trim());
                    map.put("area", tvCity.getText().toString().trim());
                    map.put("detailAddress", etFormat.getText().toString().trim());
                    mPresenter.payment(map);
                } else {
                    toast(R.string.please_enter_the_correct_contact_number);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        judge();
    }

    /**
     * 判断
     */
    private void judge() {
        // Every field is trimmed first, so whitespace-only input counts as empty. For example, all
        // five fields filled but the box unchecked still keeps submit disabled.
        if (!TextUtils.isEmpty(etHeader.getText().toString().trim())
                && !TextUtils.isEmpty(etRecipient.getText().toString().trim())
                && !TextUtils.isEmpty(etFormat.getText().toString().trim())
                && !TextUtils.isEmpty(tvCity.getText().toString().trim())
                && !TextUtils.isEmpty(etTel.getText().toString().trim())
                && checkCod.isChecked()
                ) {
            tvCommit.setEnabled(true);
        } else {
            tvCommit.setEnabled(false);
        }
    }

    @Override
    public void setUser(PassengerVO vo) {
        // Setting the text fires afterTextChanged, so judge re-evaluates the button with the
        // prefilled number.
        etTel.setText(vo.getMobile());
    }

    @Override
    public void paymentSuccess() {
        toast(R.string.submit_successfull);
        // The event carries 1 and goes to the default EventBus. Finishing the host activity then
        // closes the whole form, not only this fragment.
        EventBus.getDefault().post(new BillingEvent(1));
        getActivity().finish();
    }
}
