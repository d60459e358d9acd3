/*
 * Builds a display-ready driver view from a DriverEntity. createFrom copies the identity, contact,
 * rating and vehicle fields, and joins brand and colour into one string. It also keeps the source
 * entity for callers that need fields the view does not copy, and offers the score pre-formatted
 * to one decimal.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.DriverEntity;

import java.util.Locale;

/**
 * 司机
 */
public class DriverVO {

    private String uuid;
    private String name;
    private String face;
    private String phone;
    private double score;
    private int orderCount;
    private int type;
    private String plateNumber;
    private String shortName;
    private String carBrandColor;
    /**
     * The same entity object passed to createFrom, returned unchanged by getEntity.
     */
    private DriverEntity mEntity;

    public static DriverVO createFrom(DriverEntity entity) {
        DriverVO vo = new DriverVO();
        vo.uuid = entity.getUuid();
        vo.name = entity.getName();
        vo.face = entity.getFace();
        vo.phone = entity.getMobile();
        vo.score = entity.getScore();
        vo.orderCount = entity.getOrderCount();
        vo.type = entity.getType();
        vo.plateNumber = entity.getPlateNumber();
        vo.shortName = entity.getShortName();
        // Plain concatenation with no separator, so brand "X" and colour "White" give "XWhite"; a
        // null part turns into the text "null".
        vo.carBrandColor = entity.getCarBrand() + entity.getCarColor();
        vo.mEntity = entity;
        return vo;
    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public String getFace() {
        return face;
    }

    public String getPhone() {
        return phone;
    }

    public double getScore() {
        return score;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getType() {
        return type;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public String getShortName() {
        return shortName;
    }

    public String getCarBrandColor() {
        return carBrandColor;
    }

    /**
     * One decimal, rounded half up, so a score of 5 shows as "5.0" and 4.25 as "4.3".
     */
    public String getScoreStr() {
        return String.format(Locale.CHINA, "%.1f", score);
    }

    public DriverEntity getEntity() {
        return mEntity;
    }
}
