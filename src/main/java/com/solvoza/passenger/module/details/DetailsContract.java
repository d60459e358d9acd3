/*
 * Pairs the details view and presenter. The presenter's refresh and loadMore answer through the
 * view's setList, which replaces the rows, and appendList, which adds one more page of rows.
 */
package com.solvoza.passenger.module.details;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.DetailsVO;

import java.util.List;

public interface DetailsContract {

    interface View extends IBaseView<Presenter>{

        void setList(List<DetailsVO> vos);

        void appendList(List<DetailsVO> vos);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();
    }
}
