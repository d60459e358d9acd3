/*
 * Fragment where a passenger reviews or files a complaint about one order. On attach it builds its
 * Dagger component and receives a presenter. On resume it asks that presenter about the order held
 * in orderUuid, and the reply in status picks one of four layouts. For the not-yet-filed case it
 * requests tags, which arrive through setList into mTagVOs and the adapter. Tapping tags toggles
 * their selection and enables the submit button. Submitting joins the selected tag names and sends
 * them, and complaintSuccess switches to the processing layout.
 */
package com.solvoza.passenger.module.needhelp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.needhelp.adapter.NeedHelpAdapter;
import com.solvoza.passenger.module.vo.CommentVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.passenger.util.PhoneUtil;
import com.solvoza.passenger.view.dialog.TwoSelectorDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 需要帮助界面
 */
public class NeedHelpFragment extends BaseFragment implements NeedHelpContract.View {

    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.tv_company_content)
    TextView tv_company_content;
    @BindView(R.id.tv_company_result)
    TextView tv_company_result;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_processing)
    TextView tvProcessing;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.ll_compain_has_been_processed)
    LinearLayout llCompainProcessed;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    NeedHelpPresenter mPresenter;
    /**
     * Set by the hosting activity after the fragment is added. It must be set before onResume,
     * which passes it to the presenter.
     */
    public String orderUuid;
    private NeedHelpAdapter mAdapter;
    /**
     * Must be the same list the adapter shows, because click positions from the adapter index into
     * it; setList replaces both together.
     */
    private List<TagVO> mTagVOs = new ArrayList<>();

    public static NeedHelpFragment newInstance() {
        Bundle args = new Bundle();
        NeedHelpFragment fragment = new NeedHelpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_needhelp, container,
                false);
        ButterKnife.bind(this, mView);
        initView();

        return mView;
    }

    private void initView() {
        btnCommit.setEnabled(false);
        mAdapter = new NeedHelpAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Toggling one tag changes only that item's flag and redraws the whole list.
        mAdapter.setOnItemClickListener((position, view, object) -> {
            //切换条目的选中状态，有选中项时才可提交
            TagVO item = (TagVO) object;
            mTagVOs.get(position).setSelected(!item.isSelected());
            mAdapter.notifyDataSetChanged();
            // The loop stops at the first selected tag with the button enabled. If none is
            // selected, the last iteration leaves it disabled. With tags A, B, C and only C
            // selected, it disables at A and B, then enables at C.
            for (TagVO tagVO : mTagVOs) {
                if (tagVO.isSelected()) {
                    btnCommit.setEnabled(true);
                    break;
                }else {
                    btnCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here so mPresenter is set before onResume uses it. A new component,
        // and therefore a new presenter, is built on each attach.
        DaggerNeedHelpComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .needHelpModule(new NeedHelpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests this order's complaint state before subscribing, and the presenter reports the
        // result back through status.
        mPresenter.isComplaint(orderUuid);
        mPresenter.subscribe();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Paired with subscribe in onResume, so the presenter is released each time the screen
        // leaves the foreground.
        mPresenter.unsubscribe();
    }

    @OnClick({R.id.ll_contract, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_contract:
                //打开选择框
                new TwoSelectorDialog(getContext(), getString(R.string.call_customer_hot, getString(R.string.app_config_service_number)), null)
                        .setCancelClickListener(dialog -> {
                            dialog.dismissWithAnimation();
                        })
                        .setConfirmClickListener(dialog -> {
                            dialog.dismissWithAnimation();
                            PhoneUtil.skip(getContext(), getString(R.string.app_config_service_number));
                        })
                        .show();
                break;
            case R.id.btn_commit:
                mPresenter.complaint(orderUuid, allTag());
                break;
        }
    }

    /**
     * Joins the names of selected tags in list order, separated by a full-width comma. With A, B,
     * C and A and C selected the result is "A，C". With none selected it is an empty string, though
     * the submit button is disabled then.
     */
    private String allTag() {
        StringBuilder name = new StringBuilder();
        List<String> tagList =  new ArrayList<String>();
        for (int i = 0; i < mTagVOs.size(); i++) {
            if(mTagVOs.get(i).isSelected()){
                tagList.add(mTagVOs.get(i).getTagName());
            }
        }
        for (int i = 0; i < tagList.size(); i++) {
            name.append(tagList.get(i));
            if(i != tagList.size() - 1) {
                name.append("，");
            }
        }
        return name.toString();

    }



    /**
     * 赋值服务
     * @param vos
     */
    @Override
    public void setList(List<TagVO> vos) {
        // The incoming list becomes the backing list for click handling, so later toggles write
        // into the presenter's TagVO objects.
        mTagVOs = vos;
        recyclerView.setVisibility(View.VISIBLE);
        llProcessing.setVisibility(View.GONE);

        mAdapter.setAll(vos);
        // The button starts enabled only if the server's list already contains a selected tag.
        boolean anySelected = false;
        for (TagVO tagVO : vos) {
            anySelected |= tagVO.isSelected();
        }
        btnCommit.setEnabled(anySelected);

    }

    @Override
    //status 通过服务器返回值判断不同的订单状态
    public void status(CommentVO vo) {
        // status: 1：投拆已提交，正在由后台运营处理
        //         2：正在处理并将于xx时间回复你
        //         3：投拆状态，已经处理过
        //         4：还未提交投拆
        if (vo.getStatus() == 1) {
            //投拆已提交，正在由后台运营处理
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llCompainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(vo.getContents());
            tvProcessing.setText(getString(R.string.complain_status_do));
            btnCommit.setVisibility(View.GONE);
        } else if (vo.getStatus() == 2) {
            //正在处理并将于xx时间回复你
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llCompainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(vo.getContents());
            tvProcessing.setText(getString(R.string.complain_status_doing));
            btnCommit.setVisibility(View.GONE);
        } else if (vo.getStatus() == 3) {
            //投拆状态，已经处理过
            tv_company_title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.GONE);
            llCompainProcessed.setVisibility(View.VISIBLE);
            tvProcessing.setText(getString(R.string.complain_status_done));
            // The complaint text is wrapped in straight double quotes before display.
            tv_company_content.setText("\"" + vo.getContents() + "\"");
            tv_company_result.setText(vo.getResult());
            btnCommit.setVisibility(View.GONE);
        } else if (vo.getStatus() == 4) {
            //还未提交投拆
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            llProcessing.setVisibility(View.GONE);
            llCompainProcessed.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            //获取投拆
            mPresenter.getComplaints();
        }
    }
    @Override
    public void complaintSuccess(String complaintStr) {
        // Shows the processing block with the submitted text and hides the tag list and the
        // button. The title, the processed block and the processing label are left as they were.
        recyclerView.setVisibility(View.GONE);
        llProcessing.setVisibility(View.VISIBLE);
        tvComplaint.setText(complaintStr);
        btnCommit.setVisibility(View.GONE);
        toast(R.string.receive_complain);
    }
}
