/*
 * Holds one feedback message the user sent and any reply to it, with a status code and a creation
 * time.
 */
package com.solvoza.passenger.data.entity;

/**
 * 意见反馈
 */
public class FeedbackEntity {

    private String title;
    private String content;
    /**
     * Only 2 has a stated meaning; a missing status leaves 0.
     */
    private int status;// 2 已回复
    private long createTime;
    /**
     * Nothing here links it to status, so it can be null even when status reads 2.
     */
    private String replyContent;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
