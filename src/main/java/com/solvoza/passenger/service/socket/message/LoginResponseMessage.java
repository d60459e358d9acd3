/*
 * Login reply holding a single success flag beside the inherited type and clientUuid; a flag that
 * is never set reads as false.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;

/**
 * 登录回复
 */
public class LoginResponseMessage extends Message {
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
