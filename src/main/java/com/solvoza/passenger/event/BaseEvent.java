/*
 * Base for bus events: an int type plus two untyped payload slots, all public and mutable.
 */
package com.solvoza.passenger.event;

/**
 * EventBus 事件的基类: type 区分事件, obj1/obj2 携带的数据由各 type 决定
 */
public class BaseEvent {
    public int type;
    /**
     * Declared as Object, so receivers cast by type; an unset slot stays null.
     */
    public Object obj1;
    public Object obj2;

    public BaseEvent(int type) {
        this.type = type;
    }

    public BaseEvent(int type, Object obj1) {
        this.type = type;
        this.obj1 = obj1;
    }

    public BaseEvent(int type, Object obj1, Object obj2) {
        this.type = type;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }
}
