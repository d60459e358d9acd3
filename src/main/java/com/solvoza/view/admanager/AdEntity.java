package com.solvoza.view.admanager;

/**
 * 广告（marketing/activity/list.yueyue 的条目）：标题、图片地址和点击跳转的链接
 */
public class AdEntity {

    private String uuid;
    private String title;
    private String img;
    private String link;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
