/*
 * Describes one vehicle class offered for selection: an id, a display name, a default flag and two
 * ways to find its image.
 */
package com.solvoza.passenger.data.entity;

/**
 * 车型等级
 */
public class CarTypeEntity {

    private String uuid;
    private String levelName;
    /**
     * An int rather than a boolean, left at 0 when the input omits it.
     */
    private int defaultLevel;// 1 默认选中
    /**
     * Both image fields are optional strings; this class does not choose between them.
     */
    private String imageCode;// 本地图片名
    private String imagePath;// 图片地址

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getDefaultLevel() {
        return defaultLevel;
    }

    public void setDefaultLevel(int defaultLevel) {
        this.defaultLevel = defaultLevel;
    }

    public String getImageCode() {
        return imageCode;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
