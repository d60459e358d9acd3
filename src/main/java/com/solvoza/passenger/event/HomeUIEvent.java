/*
 * Home-screen UI event built from a type code from the constants below, with zero, one or two data
 * objects, all handed unchanged to BaseEvent. Codes 1 to 10 cover the home screen's menu, views,
 * dialogs and back handling, and INTO_DETAILS_VIEW stands apart at 100. No type or payload is
 * checked here, so any int can be passed.
 */
package com.solvoza.passenger.event;

/**
 * 用来同步首页的界面UI
 */
public class HomeUIEvent extends BaseEvent {
    /**
     * 显示侧拉栏
     */
    public static final int SHOW_MENU = 1;
    /**
     * carTab 改变了, 跳转到为该车型呼车
     */
    public static final int CAR_TAB_CHANGED = 2;
    /**
     * 显示初始界面, 搜索个人设置的地址
     */
    public static final int SHOW_VIEW_TYPE_HOME = 3;
    /**
     * 在多个目的地选择中,搜索到了历史目的地, 这个时候显示确认视图, 跳转到多途径界面
     */
    public static final int SHOW_VIEW_TYPE_CONFIRM = 4;
    /**
     * 等待接单 WaitingView
     */
    public static final int SHOW_VIEW_TYPE_WAITING = 5;
    /**
     * 点击了返回键
     */
    public static final int ON_BACK_PRESS = 6;
    /**
     * acition_bar, 不在首页了, 需要退出程序
     */
    public static final int EXIT_APPLICATION = 7;
    /**
     * 显示取消订单的Dialog
     */
    public static final int SHOW_CANCEL_ORDER_DIALOG = 8;
    /**
     * 切换用车制度
     */
    public static final int CHANGE_PASSENGER = 9;
    /**
     * 在 waitingView 中显示可以重新叫车的倒计时
     */
    public static final int START_WAITING_COOLING_TIME = 10;

    /**
     * activity 跳转到另外一个activity
     */
    public static final int INTO_DETAILS_VIEW = 100;

    public HomeUIEvent(int type) {
        super(type);
    }

    public HomeUIEvent(int type, Object data1) {
        super(type, data1);
    }

    /**
     * Two-payload form. What data1 and data2 hold depends on the type, and nothing here enforces
     * it.
     */
    public HomeUIEvent(int type, Object data1, Object data2) {
        super(type, data1, data2);
    }
}
