/*
 * Plain bean carrying an order uuid, a title and a content string inside a pushed socket payload.
 * It has only the default constructor and getter and setter pairs, with no validation or defaults,
 * so any field that is never set stays null.
 */
package com.solvoza.passenger.service.socket;

/**
 * 推送内容(SocketPushContent)中附带的数据
 */
public class SocketData {
    private String orderUuid;
    private String title;
    private String content;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
