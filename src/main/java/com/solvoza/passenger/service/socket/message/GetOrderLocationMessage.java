/*
 * Outgoing request for the driver's position along an order. The order uuid and driver uuid are
 * fixed at construction, and only appid can be changed afterwards.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;
import com.solvoza.passenger.service.socket.message.base.MessageType;

/** 根据订单获取司机位置(订单轨迹). */

public class GetOrderLocationMessage extends Message {

    private String orderUuid;
    private String driverUuid;
    private String appid;

    /**
     * The constructor sets the type to GET_LOCATION_ORDER so callers need not do it; appid stays
     * null until setAppid is called.
     */
    public GetOrderLocationMessage(String orderUuid, String driverUuid) {
        this.orderUuid = orderUuid;
        this.driverUuid = driverUuid;
        setType(MessageType.GET_LOCATION_ORDER);
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
