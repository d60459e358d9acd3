/*
 * Carries the title, text, link and image needed to share a link, as a plain bean.
 */
package com.solvoza.passenger.data.entity;

/**
 * 分享内容
 */
public class ShareEntity {

    private String linkTitle;
    private String linkContent;
    /**
     * linkUrl and linkImg are unchecked strings and may be null when absent.
     */
    private String linkUrl;
    private String linkImg;

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public void setLinkContent(String linkContent) {
        this.linkContent = linkContent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkImg() {
        return linkImg;
    }

    public void setLinkImg(String linkImg) {
        this.linkImg = linkImg;
    }
}
