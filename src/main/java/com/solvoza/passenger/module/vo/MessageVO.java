/*
 * Holds the title, content, picture and link of a MessageEntity, copied once in createFrom and
 * read through getters. The strings pass through unchanged, so an empty or null picture or link
 * from the entity reaches the view as it is.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.MessageEntity;

/**
 * 消息
 */
public class MessageVO {

    private String title;
    private String content;
    private String pic;
    private String linkUrl;

    public static MessageVO createFrom(MessageEntity entity) {
        MessageVO vo = new MessageVO();
        vo.title = entity.getTitle();
        vo.content = entity.getContent();
        vo.pic = entity.getPic();
        vo.linkUrl = entity.getLinkUrl();
        return vo;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
