package com.solvoza.view.admanager;

import java.io.Serializable;

/**
 * 广告的视图对象；可序列化，以便放进 Intent（开屏广告）
 */
public class AdFixedVO implements Serializable {

    private String uuid;
    private String title;
    private String img;
    private String link;

    public static AdFixedVO createFrom(AdEntity entity) {
        AdFixedVO vo = new AdFixedVO();
        vo.uuid = entity.getUuid();
        vo.title = entity.getTitle();
        vo.img = entity.getImg();
        vo.link = entity.getLink();
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }
}
