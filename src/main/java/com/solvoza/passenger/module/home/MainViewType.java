package com.solvoza.passenger.module.home;

/**
 * Screen stage; the fragment switches header, car tabs and notice card on it.
 */
public enum MainViewType {
    //首页
    HOME,
    //确认下单
    CONFIRM,
    //派单中
    WAITING
}
