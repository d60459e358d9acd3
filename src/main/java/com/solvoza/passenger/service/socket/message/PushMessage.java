/*
 * Push envelope whose only own field is content, kept as raw text; this class never parses or
 * checks it.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;

/**
 * 推送报文, content 为 SocketPushContent 的 JSON 文本
 */
public class PushMessage extends Message {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
