/*
 * Edits or creates one passenger emergency contact: its name, its number and an optional "share
 * route" switch with a start and end time. If the arguments carry a serialized
 * PassengerContactBean, the form is filled from it and a delete button is shown; otherwise the
 * screen adds a new contact. After the view is built, initData loads the user, which sets
 * passengerUuid and phoneSelf, and only then getListData fetches the existing contacts. Save runs
 * checkInfo and then the add-or-update request, and the size of the fetched list decides where the
 * screen goes next.
 */
package com.solvoza.passenger.module.setting;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.util.ContractUtil;
import com.solvoza.passenger.util.DatePickerDialogFragment;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;
import com.solvoza.view.dialog.ExSweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action0;

public class PhoneDetailFragment extends BaseFragment {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_lx)
    TextView tvLx;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_del_phone)
    TextView tvDelPhone;
    /**
     * name and phone are read from the text fields, trimmed, by checkInfo, and initListData sends
     * them right after that check passes.
     */
    private String name;
    private String phone;
    /**
     * passengerUuid and phoneSelf stay null until initData's onData runs; checkInfo compares the
     * entered number with phoneSelf.
     */
    private String passengerUuid;
    private SP sp;
    private String phoneSelf;
    /**
     * Both times start at "00:00" and are replaced by an edited contact's times when it shares its
     * route, or by a picker choice whose start and end differ.
     */
    private String effectiveTimeStart = "00:00";
    private String effectiveTimeEnd="00:00";
    /**
     * Starts empty and is replaced by getListData's result, which may be null; after a save, a
     * non-empty list means the activity just returns RESULT_OK, and an empty one opens
     * SettingPhoneActivity.
     */
    private List<PassengerContactBean> passengerContactBeanList = new ArrayList<>();
    /**
     * The contact being edited, or null when adding a new contact; that null decides the delete
     * button's visibility and the passengerContactUuid parameter.
     */
    private PassengerContactBean passengerContactBean;

    public PhoneDetailFragment() {
    }

    /**
     * The bundle is left empty, so to edit a contact the caller must put a PassengerContactBean
     * under the key "passengerContactBean".
     */
    public static PhoneDetailFragment newInstance() {
        Bundle args = new Bundle();
        PhoneDetailFragment fragment = new PhoneDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_detail_phone, container, false);
        ButterKnife.bind(this, mView);
        Bundle bundle = getArguments();
        if (null != bundle) {
            passengerContactBean = (PassengerContactBean) bundle.getSerializable("passengerContactBean");
            if (null != passengerContactBean) {
                setPhone(passengerContactBean.getContactMobile(), passengerContactBean.getContactName());
                // Only shareRoute "1" turns the switch on and restores the stored times; an empty
                // value or any other value turns it off and keeps "00:00".
                if (!TextUtils.isEmpty(passengerContactBean.getShareRoute())) {
                    if (TextUtils.equals(passengerContactBean.getShareRoute(), "1")) {
                        effectiveTimeStart = passengerContactBean.getEffectiveTimeStart();
                        effectiveTimeEnd = passengerContactBean.getEffectiveTimeEnd();
                        ivSwitch.setSelected(true);
                    } else {
                        ivSwitch.setSelected(false);
                    }
                } else {
                    ivSwitch.setSelected(false);
                }
            }
        }
        // Delete only makes sense for an existing contact, so it is hidden when no bean was
        // passed.
        tvDelPhone.setVisibility(passengerContactBean==null?View.GONE:View.VISIBLE);
        // Called after the switch state is restored, so the time row's visibility and text match
        // it.
        showTime();
        // sp must exist before initData, because the user-info request takes it.
        sp = new SP(getContext());
        initData();
        return mView;
    }


    private void initData() {
        SingHttpUtils.getmInstance().getUserInfo(sp, new SingHttpUtils.SingHttpShowDataListener<PassengerEntity>() {
            @Override
            public void onStart() {
                showLoadingView(false);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onData(PassengerEntity data) {
                passengerUuid = data.getUuid();
                phoneSelf = data.getMobile();
                getListData();
            }
        });
    }

    private void initListData() {
        // checkInfo returns true when a field is invalid, after it has already shown a toast, so
        // nothing is sent.
        if (checkInfo()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", passengerUuid);
        params.put("contactName", name);
        params.put("contactMobile", phone);
        // "1" means shared and "2" means not shared; "1" is the same value onCreateView checks
        // when loading.
        params.put("shareRoute", ivSwitch.isSelected() ? "1" : "2");
        params.put("effectiveTimeStart", ivSwitch.isSelected() == true ? effectiveTimeStart : "  ");
        params.put("effectiveTimeEnd", ivSwitch.isSelected() == true ? effectiveTimeEnd : "  ");
        // The passengerContactUuid parameter holds " " for a new contact, and the edited bean's
        // uuid otherwise.
        params.put("passengerContactUuid", passengerContactBean == null ? " " : passengerContactBean.getUuid());

        SingHttpUtils.getmInstance().addOrUpdatePassengerContact(params, sp, new SingHttpUtils.SingHttpShowDataListener<PassengerContactBeanCopy>() {
            @Override
            public void onStart() {
                showLoadingView(false);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onData(PassengerContactBeanCopy data) {
                ToastUtil.getInstance().toast("添加成功");
                // 紧急联系人列表不为空时只需返回结果，否则为第一次添加，需要跳转到紧急联系人页面
                if (passengerContactBeanList != null && passengerContactBeanList.size() > 0) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    SettingPhoneActivity.startIntent(getContext());
                    getActivity().finish();
                }
            }

        });

    }

    /**
     * Checks run in order (name, number, time, own number) and the first failure shows its toast
     * and returns true; e.g. name "A" with the user's own mobile as the number reaches the last
     * check and returns true.
     */
    private boolean checkInfo() {
        name = etName.getText().toString().trim();
        phone = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().toast("请输入紧急联系人姓名");
        } else if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().toast("请输入紧急联系人号码");
        } else if (ivSwitch.isSelected() && TextUtils.isEmpty(effectiveTimeStart) && TextUtils.isEmpty(effectiveTimeEnd)) {
            ToastUtil.getInstance().toast("请设置生效时间");
        } else if (phone.equals(phoneSelf)) {
            ToastUtil.getInstance().toast("紧急联系人不可为本人");
        } else {
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_black,R.id.tv_time, R.id.tv_save, R.id.tv_lx, R.id.iv_switch,R.id.tv_del_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_black:
                getActivity().finish();
                break;
            case R.id.tv_save:
                initListData();
                break;
            case R.id.tv_lx://添加联系人
                // readContract runs only from the callback passed to requestPermission for
                // READ_CONTACTS, and the rationale text comes from contract_permission_needed.
                requestPermission(new String[]{Manifest.permission.READ_CONTACTS},
                        new Action0() {
                            @Override
                            public void call() {
                                readContract();
                            }
                        },
                        getActivity().getResources().getString(R.string.contract_permission_needed)
                );
                break;
            case R.id.iv_switch:
                // Flips the switch and then calls showTime, so the time row appears or disappears
                // with it.
                ivSwitch.setSelected(ivSwitch.isSelected() == true ? false : true);
                showTime();
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.tv_del_phone:
                // Confirm calls deletePhone; cancel only dismisses the dialog.
                ExSweetAlertDialog mOngoingDialog = new TwoSelectorDialog(getContext(), "确认删除此紧急联系人吗?",
                        null, "取消", "确定").setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        deletePhone();
                    }

                }).setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                });
                mOngoingDialog.show();
                break;
            default:
                break;
        }
    }


    /**
     * The text is built as start-end, e.g. "08:00" and "20:00" give "08:00-20:00"; when the switch
     * is off, the row and its divider are hidden.
     */
    private void showTime() {
        if (ivSwitch.isSelected()) {
            llTime.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
            tvTime.setText(effectiveTimeStart + "-" + effectiveTimeEnd);
        } else {
            llTime.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
    }

    private void deletePhone() {
        HashMap<String, String> params = new HashMap<>();
        // passengerContactBean is set here, because the delete button that leads to this call is
        // visible only when a bean was passed.
        params.put("passengerContactUuid", passengerContactBean.getUuid());
        SingHttpUtils.getmInstance().deletePassengerContact(params, sp, new SingHttpUtils.SingHttpShowDataListener<Object>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onData(Object data) {
                // Both branches finish the activity with RESULT_OK; the second also passes an
                // empty Intent as result data.
                if(passengerContactBeanList != null && passengerContactBeanList.size() > 1) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                } else {
                    Intent i = new Intent();
                    getActivity().setResult(Activity.RESULT_OK,i);
                    getActivity().finish();
                }

            }
        });
    }


    private void showTimeDialog() {
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        datePickerDialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
            @Override
            public void onDateChoose(String startDateStr, String endDateStr) {
                // A picker result such as "08:00" to "08:00" is rejected with a toast, and the
                // earlier times stay.
                if (startDateStr.equals(endDateStr)) {
                    ToastUtil.getInstance().toast("开始时间和结束时间不能相同!");
                } else {
                    effectiveTimeStart = startDateStr;
                    effectiveTimeEnd = endDateStr;
                    tvTime.setText(effectiveTimeStart + "-" + effectiveTimeEnd);
                }

            }
        });
        // Shown on the activity's framework FragmentManager under the tag
        // "DatePickerDialogFragment".
        datePickerDialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
    }

    //读取联系人
    final void readContract() {
        ContractUtil.getContract(getActivity());
    }

    //公开方法，设置电话号码和姓名
    public void setPhone(String phone, String name) {
        if(!TextUtils.isEmpty(name)) {
            etName.setText(name);
            etName.setSelection(name.length());
        }
        if(!TextUtils.isEmpty(phone)) {
            etNumber.setText(phone);
            etNumber.setSelection(phone.length());
        }
    }

    /**
     * Sends passengerUuid, so it is called from initData's onData once that uuid is set; the
     * result only replaces passengerContactBeanList.
     */
    public void getListData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", passengerUuid);
        SingHttpUtils.getmInstance().getPassengerContact(params, sp, new SingHttpUtils.SingHttpShowDataListener<List<PassengerContactBean>>() {
            @Override
            public void onStart() {
                showLoadingView(false);
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }

            @Override
            public void onData(List<PassengerContactBean> passengerContactBeans) {
                passengerContactBeanList = passengerContactBeans;
            }

        });
    }

}
