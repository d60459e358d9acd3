/*
 * Pairs the history list view with its presenter: the presenter exposes refresh and loadMore, and
 * the view exposes setList to replace the shown records and appendList to add more.
 */
package com.solvoza.passenger.module.invoice.history;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.InvoiceHistoryVO;

import java.util.List;

public interface HistoryContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<InvoiceHistoryVO> list);

        void appendList(List<InvoiceHistoryVO> list);
    }

    interface Presenter extends IBasePresenter {

        void refresh();

        void loadMore();
    }
}
