/*
 * Carpool-waiting event; its only constructor takes a data object with the START, END or
 * RECOMMENTED_CITY code.
 */
package com.solvoza.passenger.event;

/**
 * 拼车等车界面一些事件
 */

public class PoolingEvent extends BaseEvent {
    public static final int START = 100;
    public static final int END = 101;
    public static final int RECOMMENTED_CITY = 102;

    public PoolingEvent(int type, Object data1) {
        super(type, data1);
    }
}
