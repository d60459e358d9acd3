/*
 * Read-only snapshot of one feedback entry built by createFrom. It carries the title, content,
 * status, creation time and reply text exactly as the FeedbackEntity returns them, and nothing is
 * formatted or derived here.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.FeedbackEntity;

/**
 * 意见反馈
 */
public class FeedbackVO {

    private String title;
    private String content;
    private int status;
    /**
     * Copied without conversion, so its unit and epoch are whatever the entity's getCreateTime
     * supplies.
     */
    private long createTime;
    private String replyContent;

    public static FeedbackVO createFrom(FeedbackEntity entity) {
        FeedbackVO vo = new FeedbackVO();
        vo.title = entity.getTitle();
        vo.content = entity.getContent();
        vo.status = entity.getStatus();
        vo.createTime = entity.getCreateTime();
        vo.replyContent = entity.getReplyContent();
        return vo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getReplyContent() {
        return replyContent;
    }
}
