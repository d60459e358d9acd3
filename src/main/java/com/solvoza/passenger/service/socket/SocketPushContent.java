/*
 * Holds one decoded push; its opCode picks the client's reaction, and getOrderId reads the order
 * uuid from data, or returns null.
 */
package com.solvoza.passenger.service.socket;

public class SocketPushContent {
    public Integer opCode;
    public SocketData data;
    public String to;
    public String appId;
    public String pushUuid;
    public Boolean needJPush;

    public String getOrderId() {
        if (data != null) {
            return data.getOrderUuid();
        }
        return null;
    }

}
