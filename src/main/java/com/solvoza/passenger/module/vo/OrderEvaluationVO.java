/*
 * Snapshot of an order rating taken from an OrderEvaluationEntity: the numeric score, the
 * evaluation tag and the free-text content. createFrom fills all three fields and the class offers
 * only getters, so the values stay fixed after creation.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.OrderEvaluationEntity;

/**
 * 订单评价
 */
public class OrderEvaluationVO {

    private double score;
    private String evaluateTag;
    private String content;

    public static OrderEvaluationVO createFrom(OrderEvaluationEntity entity) {
        OrderEvaluationVO vo = new OrderEvaluationVO();
        vo.score = entity.getScore();
        vo.evaluateTag = entity.getEvaluateTag();
        vo.content = entity.getContent();
        return vo;
    }

    public double getScore() {
        return score;
    }

    public String getEvaluateTag() {
        return evaluateTag;
    }

    public String getContent() {
        return content;
    }
}
