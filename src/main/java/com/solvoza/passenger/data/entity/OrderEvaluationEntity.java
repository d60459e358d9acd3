/*
 * Carries the rating of an order: a numeric score, comma-separated tags and free text.
 */
package com.solvoza.passenger.data.entity;

/**
 * 订单评价
 */
public class OrderEvaluationEntity {

    private double score;
    /**
     * Kept as one string with no splitting here; e.g. "a,b" holds two tags.
     */
    private String evaluateTag;// 标签, 逗号分隔
    private String content;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getEvaluateTag() {
        return evaluateTag;
    }

    public void setEvaluateTag(String evaluateTag) {
        this.evaluateTag = evaluateTag;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
