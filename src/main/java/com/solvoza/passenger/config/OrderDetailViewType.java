/*
 * Detail screen modes with Chinese titles from toString; getType translates a home-screen order
 * code into one of the four modes.
 */
package com.solvoza.passenger.config;

/**
 * desc：订单详情界面类型
 */
public enum OrderDetailViewType {

    ON_GOING("行程中"),
    PAYING("待支付"),
    COMPLETED("已完成"),
    CANCELED("已取消");

    private String name;

    OrderDetailViewType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Maps 2, 3, 4 and 5 to ON_GOING, PAYING, COMPLETED and CANCELED in that order; ORDER_WAITING
     * (1) and any other value give null.
     */
    public static OrderDetailViewType getType(int orderType) {
        OrderDetailViewType type = null;
        switch (orderType) {
            case HomeOrderType.ORDER_ONGOING:
                type = ON_GOING;
                break;
            case HomeOrderType.ORDER_PAYING:
                type = PAYING;
                break;
            case HomeOrderType.ORDER_BOOKING:
                type = COMPLETED;
                break;
            case HomeOrderType.ORDER_TIMEOUT:
                type = CANCELED;
                break;
        }

        return type;
    }
}
