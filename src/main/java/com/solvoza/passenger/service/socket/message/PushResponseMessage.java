/*
 * Feedback message for a push. The constructor fixes the push uuid, a success flag and a message,
 * and sets the type to PUSH_RESPONSE. With only getters those three fields cannot change
 * afterwards, while the inherited type and clientUuid still can.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;
import com.solvoza.passenger.service.socket.message.base.MessageType;

/**
 * 推送反馈
 */
public class PushResponseMessage extends Message {
    private String pushUuid;
    private boolean success;
    private String msg;

    public PushResponseMessage(String pushUuid, boolean success, String msg) {
        this.pushUuid = pushUuid;
        this.success = success;
        this.msg = msg;
        setType(MessageType.PUSH_RESPONSE);
    }

    public String getPushUuid() {
        return pushUuid;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
