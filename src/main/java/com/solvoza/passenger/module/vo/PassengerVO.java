/*
 * Fills a passenger view from a PassengerEntity in createFrom: the id, the nickname stored as
 * name, the mobile and the balance. Name and mobile have both setters and getters, id has only a
 * setter and balance only a getter, so after creation id, name and mobile can change but balance
 * cannot.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.PassengerEntity;

/**
 * 乘客 / 乘车人
 */
public class PassengerVO {

    private String id;
    private String name;
    private String mobile;
    private double balance;

    public static PassengerVO createFrom(PassengerEntity entity) {
        PassengerVO vo = new PassengerVO();
        vo.id = entity.getId();
        vo.name = entity.getNickname();
        vo.mobile = entity.getMobile();
        vo.balance = entity.getBalance();
        return vo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public double getBalance() {
        return balance;
    }
}
