/*
 * Plain holder for two order lists, the finished orders and the ones still in progress, each set
 * and read through its own accessor.
 */
package com.solvoza.passenger.data.entity;

import java.util.List;

public class RouteEntity {

    private List<OrderEntity> orderDone;
    private List<OrderEntity> orderDoing;

    public List<OrderEntity> getOrderDone() {
        return orderDone;
    }

    public void setOrderDone(List<OrderEntity> orderDone) {
        this.orderDone = orderDone;
    }

    public List<OrderEntity> getOrderDoing() {
        return orderDoing;
    }

    public void setOrderDoing(List<OrderEntity> orderDoing) {
        this.orderDoing = orderDoing;
    }
}
