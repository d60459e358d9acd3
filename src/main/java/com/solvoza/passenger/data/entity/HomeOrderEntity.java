/*
 * Holds an order id together with an int status and an int trip type, as in the sample in the
 * comment below.
 */
package com.solvoza.passenger.data.entity;

/**
 * Description:数据实体类.
 */

public class HomeOrderEntity {
    /**
     * orderUuid : 321321312312
     * status : 4
     * typeTrip : 1
     */

    private String orderUuid;
    /**
     * Both ints default to 0 when unset, which callers cannot tell from an explicit 0.
     */
    private int status;
    private int typeTrip;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTypeTrip() {
        return typeTrip;
    }

    public void setTypeTrip(int typeTrip) {
        this.typeTrip = typeTrip;
    }
}
