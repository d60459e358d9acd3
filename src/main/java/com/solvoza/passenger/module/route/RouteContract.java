/*
 * Pairs view and presenter. The presenter's refresh leads to setList with the first page, and
 * loadMore leads to appendList with the next page.
 */
package com.solvoza.passenger.module.route;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.RouteVO;

/**
 * Description: 行程页面协议
 */

public interface RouteContract {
    interface View extends IBaseView<Presenter> {
        void setList(RouteVO vo);

        void appendList(RouteVO vo);
    }

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }
}
