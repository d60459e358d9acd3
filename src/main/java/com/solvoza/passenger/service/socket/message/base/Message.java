/*
 * Base of every socket message shown here, holding the message type and the client uuid.
 * Subclasses either set the type in their constructor or leave it null until setType is called.
 */
package com.solvoza.passenger.service.socket.message.base;

/**
 * 长链接报文的基类, 每个报文都带 type 和 clientUuid (JSON 字段同名)
 */
public class Message {
    private MessageType type;
    private String clientUuid;

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public void setClientUuid(String clientUuid) {
        this.clientUuid = clientUuid;
    }
}
