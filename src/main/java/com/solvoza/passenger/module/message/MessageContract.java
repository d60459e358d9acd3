/*
 * Pairs the message list's presenter and view: the presenter offers refresh and loadMore, and the
 * view takes either a replacing list or items to append.
 */
package com.solvoza.passenger.module.message;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.MessageVO;

import java.util.List;

public interface MessageContract {

    interface Presenter extends IBasePresenter {
        void refresh();

        void loadMore();
    }

    interface View extends IBaseView<Presenter> {

        void setList(List<MessageVO> vos);

        void appendList(List<MessageVO> vos);
    }
}
