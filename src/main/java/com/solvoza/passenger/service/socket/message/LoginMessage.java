/*
 * Login message a client sends to authenticate. The constructor tags it LOGIN, fills appid from
 * AppConfig and records which kind of client it is. The token must be set separately and is null
 * until then.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.config.AppConfig;
import com.solvoza.passenger.service.socket.message.base.Message;
import com.solvoza.passenger.service.socket.message.base.MessageType;

public class LoginMessage extends Message {
    private String token;
    private String appid;
    private From from;

    public LoginMessage(From from) {
        super.setType(MessageType.LOGIN);
        this.appid = AppConfig.REQUEST_PAIM_APPID;
        this.from = from;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public From getFrom() {
        return from;
    }

    public void setFrom(From from) {
        this.from = from;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Kind of client this login comes from, chosen by the caller in the constructor.
     */
    public enum From {
        PASSENGER,DRIVER,SERVER
    }
}
