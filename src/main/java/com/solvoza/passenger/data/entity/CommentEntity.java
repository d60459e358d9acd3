/*
 * Holds the complaint state of an order: a status code, the text submitted and the handling
 * result.
 */
package com.solvoza.passenger.data.entity;

/**
 * 订单投诉状态
 */
public class CommentEntity {

    /**
     * A missing status leaves 0, which is outside the listed codes 1 to 4.
     */
    private int status;// 1 已提交 2 处理中 3 已处理 4 未投诉
    private String contents;// 投诉内容
    /**
     * Nothing here ties it to status, so it may be null whatever status reads.
     */
    private String result;// 处理结果

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
