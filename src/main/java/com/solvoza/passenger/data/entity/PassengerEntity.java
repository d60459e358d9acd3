/*
 * Describes a passenger in two roles: the signed-in user, with token, balance and profile fields,
 * and a rider, where userName and phone are used. Every field is plain and unchecked, so which
 * ones are filled depends on the role the object serves. Missing strings stay null and a missing
 * balance stays 0.
 */
package com.solvoza.passenger.data.entity;

/**
 * 乘客 (用户信息, 也用于乘车人)
 */
public class PassengerEntity {

    private String uuid;
    /**
     * uuid and id are two separate identifiers; no link between them is kept here.
     */
    private String id;
    /**
     * A session token held as plain text; anything that logs or serializes this object includes
     * it.
     */
    private String token;
    private String mobile;
    private String nickname;
    private String face;// 头像
    /**
     * A string, not an enum, so any value sent is stored unchecked.
     */
    private String sex;// 性别
    /**
     * A double, 0 when absent.
     */
    private double balance;// 余额
    /**
     * userName and phone are kept apart from nickname and mobile, so a rider's details do not
     * overwrite the account's own.
     */
    private String userName;// 乘车人姓名
    private String phone;// 乘车人电话

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
