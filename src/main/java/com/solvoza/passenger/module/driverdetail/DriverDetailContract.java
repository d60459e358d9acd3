/*
 * Pairs the driver-detail view and presenter. The presenter is told which driver to show and is
 * asked for further pages, and it pushes back driver info, tags and evaluation lists.
 */
package com.solvoza.passenger.module.driverdetail;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.DriverVO;
import com.solvoza.passenger.module.vo.OrderEvaluationVO;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.List;

public interface DriverDetailContract {

    interface View extends IBaseView<Presenter> {

        void setDriverInfo(DriverVO data);

        void setTag(List<TagVO> data);

        /**
         * In the fragment, setList replaces the shown evaluations, while appendList adds a further
         * page to them.
         */
        void setList(List<OrderEvaluationVO> list);

        void appendList(List<OrderEvaluationVO> list);
    }

    interface Presenter extends IBasePresenter {

        void loadMore();

        void currentDriverUuid(String uuid);
    }
}
