/*
 * Holds one message with a title, body text, an optional picture and an optional link, as a plain
 * bean.
 */
package com.solvoza.passenger.data.entity;

/**
 * 消息
 */
public class MessageEntity {

    private String title;
    private String content;
    /**
     * pic and linkUrl are stored without any URL check, and either can be null.
     */
    private String pic;
    private String linkUrl;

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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
