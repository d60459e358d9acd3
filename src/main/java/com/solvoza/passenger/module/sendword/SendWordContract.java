/*
 * Pairs the send-word view and presenter. The view receives a tag list and a comma-joined word
 * string. The presenter is told the car type, asked for saved words, and given the text to save,
 * which the fragment passes as null when nothing is selected.
 */
package com.solvoza.passenger.module.sendword;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.List;

public interface SendWordContract {
    interface View extends IBaseView<Presenter> {
        void setList(List<TagVO> list);

        void setWords(String words);
    }

    interface Presenter extends IBasePresenter {
        void getWords();

        void saveWords(String list);

        void setCarType(CarType car);
    }
}
