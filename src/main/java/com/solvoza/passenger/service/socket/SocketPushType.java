/*
 * Defines the integer opCodes that can appear in a push's content, in sections for the passenger,
 * driver and service-provider clients. SocketService.dealwithPushMessage switches on these values
 * to choose which SocketEvent to post for each push.
 */
package com.solvoza.passenger.service.socket;

/**
 * Values are not in numeric order. 1006 to 1008 sit between the passenger codes 1004 and 1009, and
 * 2001 is in the provider section while the rest of 2000 to 2006 are passenger codes. Values used
 * as case labels in the one switch in dealwithPushMessage must stay unique, or that switch will
 * not compile. A code can be handled outside its section: ORDER_DRIVER_HELP_PAYED_SUCCESS is in
 * the driver section, but the passenger service treats it as an order refresh.
 */
public class SocketPushType {
    /*
    ================= 乘客端 ===================
    ==========================================
     */

    // 订单指派
    public static final int ORDER_PUSH = 2000;

    // 司机接单
    public static final int ORDER_DRIVER_TAKE = 1000;

    // 司机出发
    public static final int ORDER_DRIVER_SET_OUT = 1001;

    // 司机到达上车点
    public static final int ORDER_DRIVER_ARRIVE_PICK_UP_LOCATION = 1002;

    // 司机开始服务
    public static final int ORDER_DRIVER_START_SERVICE = 1003;

    // 司机到达目的地
    public static final int ORDER_DRIVER_ARRIVE_DESTINATION = 1004;

    // 租车订单司机接单
    public static final int RENT_ORDER_DRIVER_TAKE = 1009;

    // 测试订单行进成功(收到推送后, 刷新UI, 显示 "支付" 按钮)
    public static final int TEST_ORDER_MARCH_SUCCESS = 1010;

    // 司机确认费用0 已结束形成等待支付(前台收到推送后刷新UI 显示行程费用...)
    public static final int ORDER_DRIVER_CONFIRM_FARE = 1011;

    // 订单取消通知
    public static final int ORDER_PASSENGER_CANCEL = 2002;

    // 乘客待支付订单支付 (是否有人帮忙支付成功)
    public static final int ORDER_PASSENGER_ORDER_PAYED = 2003;

    // 司机补位通知
    public static final int ORDER_DISTRIBUTE_TO_OTHER = 2004;

    // 服务商变更
    public static final int ORDER_CHANGE_DISTRIBUTE = 2005;

    // 企业订单转接新任务
    public static final int ORDER_SENDTASK_NEW_APPLY = 2006;

    // 等待服务(待发)信息推送
    public static final int ORDER_WAIT_SERVICE_NOTICE = 4000;

    // 航班动态变更
    public static final int ORDER_FLIGHT_CHANGE_NOTICE = 5000;

    // 运营系统取消订单(运营取消)
    public static final int ORDER_ADMIN_CANCEL = 3000;

    // 运营指派成功推送(告知乘客信息 ：由于司机掉单，将由xxx继续提供服务)
    public static final int ORDER_ADMIN_ASSIGN_SUCCESS = 3001;

    // 运营指派中，司机拒绝接单（xxx拒绝了订单）
    public static final int ORDER_ADMIN_ASSIGN_FAIL = 3002;

    // 运营指派中，取消指派（您的订单将重新派发给其它服务商）
    public static final int ORDER_ADMIN_ASSIGN_CANCEL = 3003;

    // 运营 流单作废
    public static final int ORDER_ADMIN_CLOSE = 3004;

    // 运营 企业后台 订单作废
    public static final int ORDER_ENT_CLOSE = 3005;

    // 运营系统修改订单的司机费用，乘客端实时收到推送变更UI
    public static final int ORDER_ADMIN_CHANGE_MONEY = 3007;

    // 创建账号成功, 重新登录
    public static final int ACCOUNT_WAS_CREATED = 3020;

    // 其它通知
    public static final int OTHER_NOTICE = 6000;

    /*
    ================= 司机端 ===================
    ==========================================
     */
    // 司机抢单成功 通知
    public static final int ORDER_DRIVER_RUSH_ORDER_SUCCESS = 1006;

    // 司机抢单失败(订单已被其它司机接了)
    public static final int ORDER_DRIVER_RUSH_ORDER_FAIL = 1007;

    // 有人帮忙支付成功
    public static final int ORDER_DRIVER_HELP_PAYED_SUCCESS = 1008;

    /*
    ================= 服务商端 ==================
    ==========================================
     */
    // 服务商发单
    public static final int ORDER_DISTRIBUTE = 2001;
}
