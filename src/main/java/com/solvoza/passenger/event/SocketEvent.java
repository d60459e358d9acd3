package com.solvoza.passenger.event;

/**
 * 长链接(SocketService)相关的事件
 */
public class SocketEvent extends BaseEvent {
    /**
     * 检查连接状态, 未连接或 token 变化时重连
     */
    public static final int CHECK_CONNECT = 1;
    /**
     * 关闭连接
     */
    public static final int DISCONNECT = 2;
    /**
     * 订单被抢(司机接单), obj1 为订单uuid
     */
    public static final int ORDER_TAKEN = 101;
    /**
     * 刷新订单状态
     */
    public static final int REFRESH_ORDER = 102;
    /**
     * 订单被运营取消/作废, obj1 标题, obj2 内容
     */
    public static final int ORDER_CLOSED = 103;
    /**
     * 司机补位, obj1 标题, obj2 内容
     */
    public static final int ORDER_REDISTRIBUTED = 104;
    /**
     * 司机位置, obj1 为 LatLng, obj2 为行程中的总费用(Double)
     */
    public static final int DRIVER_LOCATION = 201;
    /**
     * 请求司机位置, obj1 为司机uuid
     */
    public static final int GET_LOCATION = 301;
    /**
     * 请求订单位置, obj1 为订单uuid, obj2 为司机uuid
     */
    public static final int GET_LOCATION_ORDER = 302;
    /**
     * 账号被封, obj1 为 SocketData
     */
    public static final int ACCOUNT_BLOCKED = 400;

    public SocketEvent(int type) {
        super(type);
    }

    public SocketEvent(int type, Object data1) {
        super(type, data1);
    }

    public SocketEvent(int type, Object data1, Object data2) {
        super(type, data1, data2);
    }
}
