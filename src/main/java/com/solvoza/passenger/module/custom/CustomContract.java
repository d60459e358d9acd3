/*
 * Pairs the custom-list view, which receives CustomVO items through setList, with a presenter that
 * adds nothing beyond IBasePresenter.
 */
package com.solvoza.passenger.module.custom;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.CustomVO;

import java.util.List;

public interface CustomContract {

    interface View extends IBaseView<Presenter> {

        /*
        设置定制列表
         */
        void setList(List<CustomVO> list);

    }

    interface Presenter extends IBasePresenter {

    }

}
