/*
 * Builds the request asking the socket server for a driver's live position. The constructor stores
 * the driver id and fixes the type to GET_LOCATION, while appid stays null until setAppid is
 * called.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;
import com.solvoza.passenger.service.socket.message.base.MessageType;

/** 获取司机实时位置. */

public class GetDriverLocationMessage extends Message {

    private String driverUuid;
    private String appid;

    public GetDriverLocationMessage(String driverUuid) {
        this.driverUuid = driverUuid;
        setType(MessageType.GET_LOCATION);
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}
