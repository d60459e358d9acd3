/*
 * Keep-alive message stamped with the wall-clock time in milliseconds when it is built. Both
 * constructors set the HEART_BEAT type, and one also attaches the sending client's id.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;
import com.solvoza.passenger.service.socket.message.base.MessageType;

/**
 * 心跳
 */
public class HeartBeatMessage extends Message {

    /**
     * Has no setter, so it keeps the construction time.
     */
    private long heartBeatTime;

    public HeartBeatMessage() {
        this.heartBeatTime = System.currentTimeMillis();
        setType(MessageType.HEART_BEAT);
    }

    public HeartBeatMessage(String clientUuid) {
        this.heartBeatTime = System.currentTimeMillis();
        setType(MessageType.HEART_BEAT);
        setClientUuid(clientUuid);
    }

    public long getHeartBeatTime() {
        return heartBeatTime;
    }
}
