/*
 * Holds the progress of a trip in flight: order id, elapsed doing time and fare so far. Unlike the
 * other messages here, no constructor sets a type, so it stays whatever Message holds until
 * setType is called.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;

public class OnGoingMessage extends Message {
    private String orderUuid;
    private int doingTime;
    private double totalFare;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getDoingTime() {
        return doingTime;
    }

    public void setDoingTime(int doingTime) {
        this.doingTime = doingTime;
    }

    public double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(double totalFare) {
        this.totalFare = totalFare;
    }
}
