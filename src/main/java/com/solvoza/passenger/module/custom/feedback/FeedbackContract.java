/*
 * Pairs the feedback view and presenter: the presenter submits text (doFeedBack) and loads the
 * user's feedback (myFeedBack), while the view takes a list (setList) and a refresh signal.
 */
package com.solvoza.passenger.module.custom.feedback;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackContract {

    interface View extends IBaseView<Presenter> {

        void setList(List<FeedbackVO> vos);

        void refresh();
    }

    interface Presenter extends IBasePresenter {

        void doFeedBack(String content);

        void myFeedBack();
    }
}
