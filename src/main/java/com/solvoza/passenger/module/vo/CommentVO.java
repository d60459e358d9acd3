/*
 * Copies the status, contents and result of a CommentEntity into a read-only view object;
 * createFrom is the only place the private fields are filled, because the class has no setters.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.CommentEntity;

/**
 * 订单投诉状态
 */
public class CommentVO {

    private int status;
    private String contents;
    private String result;

    public static CommentVO createFrom(CommentEntity entity) {
        CommentVO vo = new CommentVO();
        vo.status = entity.getStatus();
        vo.contents = entity.getContents();
        vo.result = entity.getResult();
        return vo;
    }

    public int getStatus() {
        return status;
    }

    public String getContents() {
        return contents;
    }

    public String getResult() {
        return result;
    }
}
