/*
 * Defines how the need-help screen and its presenter talk. The view asks whether an order already
 * has a complaint, and the presenter answers through status. The view requests and displays
 * complaint tags, submits the chosen tags, and is told when the submission succeeded.
 */
package com.solvoza.passenger.module.needhelp;

import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.CommentVO;
import com.solvoza.passenger.module.vo.TagVO;

import java.util.List;

public interface NeedHelpContract {
    interface View extends IBaseView<Presenter> {
        /**
         * 赋值服务
         * @param tagVOs
         */
        void setList(List<TagVO> tagVOs);

        /**
         * 通过status选择合适的界面该显示什么界面
         * @param status
         */
        void status(CommentVO status);

        /**
         * 成功过后显示正在处理
         * @param complaint
         */
        void complaintSuccess(String complaint);

    }
    interface Presenter extends IBasePresenter{
        /**
         * 请求服务
         */
        void getComplaints();

        /**
         * 提交服务
         * @param orderUuid
         * @param complain
         */
        void complaint(String orderUuid, String complain);

        /**
         * 是否投诉
         * @param orderUuid
         */
        void isComplaint(String orderUuid);
    }

}
