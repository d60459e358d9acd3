package com.solvoza.passenger.event;

/**
 * 网络状态变化
 */
public class NetworkEvent extends BaseEvent {
    /**
     * 网络连接变化, obj1 为 Boolean: 网络是否可用
     */
    public static final int NETWORK_CHANGED = 1;

    public NetworkEvent(int type, Object data1) {
        super(type, data1);
    }
}
