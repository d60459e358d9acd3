/*
 * Holds one emergency contact as strings: id, name, mobile number, a share-route flag and a daily
 * sharing window written as HH:mm. It is Serializable so PhoneDetailActivity can pass it as an
 * Intent extra. The class checks no values, and every field starts as null.
 */
package com.solvoza.passenger.module.setting;

import java.io.Serializable;

/**
 * 紧急联系人
 */
public class PassengerContactBean implements Serializable {

    private String uuid;
    private String contactName;
    private String contactMobile;
    /**
     * Stored as text, so any code testing it must compare the strings "1" and "2", not numbers.
     */
    private String shareRoute;// 1 分享行程 2 不分享
    /**
     * Nothing here checks the HH:mm format or that the start comes before the end.
     */
    private String effectiveTimeStart;// 分享时段开始 HH:mm
    private String effectiveTimeEnd;// 分享时段结束 HH:mm

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getShareRoute() {
        return shareRoute;
    }

    public void setShareRoute(String shareRoute) {
        this.shareRoute = shareRoute;
    }

    public String getEffectiveTimeStart() {
        return effectiveTimeStart;
    }

    public void setEffectiveTimeStart(String effectiveTimeStart) {
        this.effectiveTimeStart = effectiveTimeStart;
    }

    public String getEffectiveTimeEnd() {
        return effectiveTimeEnd;
    }

    public void setEffectiveTimeEnd(String effectiveTimeEnd) {
        this.effectiveTimeEnd = effectiveTimeEnd;
    }
}
