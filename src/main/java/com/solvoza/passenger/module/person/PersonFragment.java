/*
 * Lets the passenger edit their profile (avatar, nickname and sex) and shows the phone number
 * masked. onAttach injects the presenter, onResume subscribes it and onPause unsubscribes it, and
 * the presenter fills the screen through showData. Edits collect in one map: the name watcher
 * keeps nickName current, and save adds sex and the uuid. If setAvatar supplied an image path, the
 * presenter uploads it first, and uploadSuccess then adds face and saves. success closes the
 * activity.
 */
package com.solvoza.passenger.module.person;

import android.Manifest;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.data.entity.PassengerEntity;
import com.solvoza.passenger.util.EmojiFilter;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.passenger.util.SBCcaseFilter;
import com.solvoza.passenger.view.dialog.PhotoSelectorDialog;
import com.solvoza.passenger.view.dialog.SexDialog;
import com.solvoza.view.HeadView;
import com.socks.library.KLog;

import java.util.HashMap;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class PersonFragment extends BaseFragment implements PersonContract.View,TextWatcher {
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.head_view)
    HeadView headView;
    /**
     * 1 means male and 2 female, the values the SexDialog callbacks set. showData overwrites this
     * from the entity.
     */
    private int sex = 1;
    /**
     * Set only by setAvatar and never cleared, so while it is non-empty every save uploads this
     * file again before saving.
     */
    private String pathName;
    /**
     * One request body shared by all saves. Keys persist between saves, so a face from an earlier
     * upload is sent again on later saves.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Filled by showData. A save made before data arrives sends it as null.
     */
    private String passengerUuid;

    @Inject
    PersonPresenter mPresenter;

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, mView);
        // The watcher is added before any data is shown. So showData's setText also fires
        // afterTextChanged and puts the loaded nickname into map even if the user never edits it.
        etName.addTextChangedListener(this);
        etName.setFilters(new InputFilter[]{new SBCcaseFilter(20), new EmojiFilter()});
        headView.findViewById(R.id.tx_head_right).setOnClickListener(v -> save());
        return mView;
    }

    private void save() {
        // Only a blank name is refused. Because of trim, a name of spaces counts as blank.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            toast("昵称不能为空");
        } else {
            map.put("sex", sex);
            map.put("passengerUuid", passengerUuid);
            // With no new avatar, the data is saved at once. Otherwise saving waits for
            // uploadSuccess, which adds the returned url to the same map.
            if (TextUtils.isEmpty(pathName)) {
                mPresenter.savaData(map);
            } else {
                mPresenter.upload(pathName);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, so mPresenter exists before onResume subscribes it.
        // PersonModule receives this fragment as the contract view.
        DaggerPersonComponent.builder()
                .appComponent(Application.getAppComponent())
                .personModule(new PersonModule(this))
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


    @OnClick({R.id.et_name, R.id.img_avatar, R.id.tv_head, R.id.ll_sex, R.id.ll_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_name:
                etName.setFocusable(true);
                break;
            case R.id.img_avatar:
            case R.id.tv_head:
                // Each choice first requests its permission and opens the camera or album only
                // once that permission is granted.
                new PhotoSelectorDialog(getActivity(), (type) -> {
                    if (type == PhotoSelectorDialog.SelectPhotoType.FROM_ALBUM) {
                        requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                () -> singleAlbum(), getString(R.string.album_permission_needed));
                    } else if (type == PhotoSelectorDialog.SelectPhotoType.TAKE_PHOTO) {
                        requestPermission(new String[]{Manifest.permission.CAMERA},
                                () -> takePhoto(), getString(R.string.camera_permission_needed));
                    }
                }).show();
                break;
            case R.id.ll_sex:
                // The dialog opens with the current value. Each callback updates both the field
                // sent on save and the visible label.
                new SexDialog(getContext()).builder().sex(sex)
                        .setMale(() -> {
                            sex = 1;
                            tvSex.setText(getString(R.string.sex_male));
                        }).setFemale(() -> {
                    sex = 2;
                    tvSex.setText(getString(R.string.sex_female));
                }).show();
                break;
        }
    }

    final void takePhoto() {
        PhotoSelectorDialog.photograph(getActivity());
    }

    final void singleAlbum() {
        PhotoSelectorDialog.singleAlbum(getActivity());
    }

    /**
     * Only displays the picked image in a circle and remembers its path. Nothing is uploaded until
     * save.
     */
    public void setAvatar(String pathName) {
        KLog.e("====================pathName============" + pathName);
        this.pathName = pathName;
        Glide.with(getContext())
                .load(pathName)
                .error(R.drawable.avatar_default).
                bitmapTransform(new CropCircleTransformation(getContext())).into(imgAvatar);
    }

    @Override
    public void showData(PassengerEntity passengerEntity) {
        Glide.with(getContext())
                .load(passengerEntity.getFace())
                .error(R.drawable.avatar_default).bitmapTransform(new CropCircleTransformation(getContext()))
                .into(imgAvatar);
        // A nickname equal to the placeholder text counts as no name. In that case the field is
        // left empty and the placeholder appears as a hint.
        if (!TextUtils.isEmpty(passengerEntity.getNickname()) && !getString(R.string.not_name).equals(passengerEntity.getNickname())) {
            etName.setText(passengerEntity.getNickname());
        } else {
            etName.setText("");
            etName.setHint(getString(R.string.not_name));
        }
        // Puts the cursor after the loaded text.
        etName.setSelection(etName.getText().toString().length());
        if (passengerEntity.getSex() != null) {
            // parseInt throws on a non-numeric sex. Any value other than 1 is shown as female,
            // while sex keeps the parsed number.
            sex = Integer.parseInt(passengerEntity.getSex());
            if (sex == 1) {
                tvSex.setText(getString(R.string.sex_male));
            } else {
                tvSex.setText(getString(R.string.sex_female));
            }
        }
        tvPhone.setText(PhoneUtil.hideHelfPhone(passengerEntity.getMobile()));
        // Kept for save, which sends it along with the edits.
        passengerUuid = passengerEntity.getUuid();
    }

    @Override
    public void uploadSuccess(String face) {
        // The uploaded url goes into the same map that save filled, and saving then proceeds.
        map.put("face", face);
        mPresenter.savaData(map);
    }

    @Override
    public void success() {
        toast(R.string.save_success);
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A blank name is stored as an empty string rather than removed, so the key stays present
        // after the first change.
        if (s.toString().trim().length() > 0) {
            map.put("nickName", s.toString().trim());
        }else {
            map.put("nickName","");
        }
    }
}
