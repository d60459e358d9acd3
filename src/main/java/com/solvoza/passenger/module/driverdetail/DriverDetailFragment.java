/*
 * Shows one driver's profile and their evaluations in a paged list. onAttach builds the component,
 * injects the presenter and hands it the driver uuid from the arguments; onCreateView then
 * inflates the list and a header with driver info and a tag grid. The presenter is subscribed in
 * onResume and unsubscribed in onPause, and in between it pushes data through the View methods.
 * setDriverInfo and setTag fill the header, setList fills the first page, and appendList adds the
 * pages that loadMore requests.
 */
package com.solvoza.passenger.module.driverdetail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.module.driverdetail.adapter.EvaluationAdapter;
import com.solvoza.passenger.module.driverdetail.adapter.TagAdapter;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderEvaluationVO;
import com.solvoza.passenger.module.vo.TagVO;
import com.solvoza.view.xrecyclerview.IXRecyclerViewListener;
import com.solvoza.view.xrecyclerview.XRecyclerView;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class DriverDetailFragment extends BaseFragment implements DriverDetailContract.View {

    /**
     * Argument key under which newInstance stores the uuid and onAttach reads it back.
     */
    private static final String KEY_DRIVER_UUID = "DRIVER_UUID";

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;

    @Inject
    DriverDetailPresenter mPresenter;

    private EvaluationAdapter mEvaluationAdapter;
    private TagAdapter mTagAdapter;
    private HeaderViewHolder mHolder;

    /**
     * Create the fragment through this method; without these arguments, getArguments() in onAttach
     * returns null and reading the uuid throws.
     */
    public static DriverDetailFragment newInstance(String driverUuid) {
        Bundle args = new Bundle();
        args.putString(KEY_DRIVER_UUID, driverUuid);
        DriverDetailFragment fragment = new DriverDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_driver_detail, container, false);
        ButterKnife.bind(this, mView);
        // initView must run before initHeaderView, because the header is added to
        // mEvaluationAdapter, which initView creates.
        initView();
        initHeaderView();
        return mView;
    }

    private void initView() {
        mEvaluationAdapter = new EvaluationAdapter(getContext());
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mEvaluationAdapter);
        mXRecyclerView.setEnabled(false);
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            // Refresh is left empty, so only loading more is passed on to the presenter.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        // The refreshing state stays on until setList turns it off.
        mXRecyclerView.setRefreshing(true);
    }

    private void initHeaderView() {
        // The recycler view is passed as parent only for layout parameters; false keeps the header
        // detached until the adapter adds it.
        android.view.View view = LayoutInflater.from(getContext()).inflate(R.layout.item_driver_header, mXRecyclerView, false);
        mHolder = new HeaderViewHolder(view);
        mTagAdapter = new TagAdapter(getContext());
        // Tags are laid out three per row.
        mHolder.rvTag.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mHolder.rvTag.setAdapter(mTagAdapter);
        mEvaluationAdapter.addHeaderView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerDriverDetailComponent.builder()
                .appComponent(Application.getAppComponent())
                .driverDetailModule(new DriverDetailModule(this))
                .build()
                .inject(this);
        // This runs after injection, so mPresenter is non-null, and the uuid is set before
        // onResume calls subscribe.
        mPresenter.currentDriverUuid(getArguments().getString(KEY_DRIVER_UUID));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribing here, after onCreateView, means mView and mHolder already exist when the
        // presenter pushes data.
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each subscribe in onResume is matched by an unsubscribe here.
        mPresenter.unsubscribe();
    }

    @Override
    public void setDriverInfo(DriverVO vo) {
        Glide.with(mView.getContext()).load(vo.getFace())
                .bitmapTransform(new CropCircleTransformation(mView.getContext()))
                .placeholder(R.drawable.avatar_default).into(mHolder.ivMenuHead);
        mHolder.tvName.setText(vo.getName());
        // Type 1 shows the short name in the company line; any other type shows the car brand and
        // colour instead.
        if (vo.getType() == 1) {
            mHolder.tvCompany.setText(vo.getShortName());
        } else {
            mHolder.tvCompany.setText(vo.getCarBrandColor());
        }

        mHolder.tvCarNo.setText(vo.getPlateNumber());
        // The order count is filled into the R.string.order_count format string.
        mHolder.tvOrderNums.setText(mView.getContext().getString(R.string.order_count, vo.getOrderCount()));
        // The score is cast to float because setRating takes a float.
        mHolder.rbDriver.setRating((float) vo.getScore());
    }

    @Override
    public void setTag(List<TagVO> vos) {
        mTagAdapter.setAll(vos);
    }

    @Override
    public void setList(List<OrderEvaluationVO> list) {
        // The refresh indicator stops whether or not the list is empty.
        mXRecyclerView.setRefreshing(false);
        // With an empty first page the evaluation title is hidden and the adapter keeps its
        // earlier contents; a null list would throw here.
        if (list.size() <= 0) {
            mHolder.tvEvaTitle.setVisibility(android.view.View.GONE);
            return;
        }
        mEvaluationAdapter.setAll(list);
    }

    @Override
    public void appendList(List<OrderEvaluationVO> list) {
        // An empty page passes true to setLoadComplete; a non-empty page passes false and then
        // appends its items.
        if (list.size() <= 0) {
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
            mEvaluationAdapter.addAll(list);
        }
    }

    /**
     * Holds the header's views, which ButterKnife fills in the constructor through the generated
     * binding; as an inner class it keeps a reference to the fragment.
     */
    class HeaderViewHolder {
        @BindView(R.id.iv_menu_head)
        ImageView ivMenuHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_order_nums)
        TextView tvOrderNums;
        @BindView(R.id.rb_driver)
        RatingBar rbDriver;
        @BindView(R.id.rv_tag)
        RecyclerView rvTag;
        @BindView(R.id.tv_eva_title)
        TextView tvEvaTitle;

        HeaderViewHolder(android.view.View view) {
            ButterKnife.bind(this, view);
        }
    }
}
