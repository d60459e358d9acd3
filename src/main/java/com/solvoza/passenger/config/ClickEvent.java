/*
 * Event code table: each public static String holds a five-digit code for one tap or input, and
 * the leading digits group the codes by screen, with 1xxxx for login, 2xxxx for home and booking,
 * and 3xxxx for the user area. The fields are not final, so any code can reassign them at runtime,
 * and nothing here checks that codes stay unique; a new entry should take an unused code within
 * its group's prefix.
 */
package com.solvoza.passenger.config;

/**
 * desc：常量池
 */
public class ClickEvent {

    /**
     * Login screen codes 10001 to 10005, one per input field or button.
     */
    public static String login_input_num = "10001";// 输入手机号
    public static String login_input_code = "10002";// 输入验证码
    public static String login_button_sms = "10003";// 发送验证码
    public static String login_button_login = "10004";// 登录
    public static String login_button_protoal = "10005";// 立即体验

    /**
     * Home screen codes 20001 to 20009; the four service entries 20004 to 20007 share the service
     * label, and 20008 and 20009 are the origin and destination of an immediate booking.
     */
    public static String home_my = "20001";// 我的
    public static String home_activity = "20002";// 活动
    public static String home_location = "20003";// 定位到自己位置
    public static String home_now = "20004";// 服务:立即约车
    public static String home_appointment = "20005";// 服务:预约叫车
    public static String home_airport = "20006";// 服务:接送机
    public static String home_rental = "20007";// 服务:包车租赁
    public static String home_start = "20008";// 服务:立即约车:起点
    public static String home_end = "20009";// 服务:立即约车:终点

    /**
     * Booking flow codes under 21xxx, covering the day choice, the passenger info form, the car
     * choice, the call and the dialogs after it; entries marked as standby in their comments still
     * hold live codes.
     */
    public static String main_today = "21001";// 预约：今天
    public static String main_tomorrow = "21002";// 预约：明天
    public static String main_after_tomorrow = "21003";// 预约：后天
    public static String main_selected = "21004";// 预约：自定义时间
    public static String main_select_6 = "21005";// 预约：自定义时间六点
    public static String main_select_12 = "21006";// 预约：自定义时间十二点
    public static String main_passenger = "21007";// 预约：填写乘客信息
    public static String main_passenger_name = "21008";// 乘客信息：乘车人姓名
    public static String main_passenger_number = "21009";// 乘客信息：乘车人电话
    public static String main_passenger_connect = "21010";// 乘客信息：填写通讯录
    public static String main_passenger_user = "21011";// 乘客信息：用户预填手机号码
    public static String main_passenger_comfirm = "21012";// 乘客信息：确定
    public static String main_select_car = "21013";// 【备用】预约：选择车型
    public static String main_select_car_a = "21014";// 【备用】车型：轿车
    public static String main_select_car_b = "21015";// 【备用】车型：SUV
    public static String main_select_car_c = "21016";// 【备用】车型：商务车
    public static String main_check_details = "21017";// 【备用】查看价格明细
    public static String main_call_car = "21018";// 预约：叫车
    public static String main_cancel_call = "21019";// 呼叫成功弹窗:取消
    public static String main_no_wait = "21020";// 呼叫成功弹窗:加价不加座
    public static String main_wait_second = "21021";// 下单成功弹窗:再等等看
    public static String main_select_back = "21022";// 【备用】呼叫成功弹窗:回到待选区
    public static String main_select_need_help = "21023";// 【备用】呼叫成功弹窗:求人帮忙
    public static String main_onestep_help = "21024";// 【备用】求助弹窗:一键求助
    public static String main_select_share = "21025";// 【备用】求助弹窗:分享订单功能
    public static String main_call_dirver = "21026";// 呼叫司机
    /**
     * 21027 repeats the locate-myself action of home_location (20003) under the booking prefix, so
     * the two screens report it separately.
     */
    public static String main_location_point = "21027";// 定位到自己位置

    /**
     * Place settings reached from home, 22xxx; codes skip 22003, 22005 and 22006, and the value,
     * not the position, identifies the event.
     */
    public static String main_set_home = "22001";// 设置家的位置
    public static String main_set_company = "22002";// 设置公司位置
    public static String main_select_city = "22004";// 选择城市
    public static String main_select_airport = "22007";// 去服务列表选择机场列表

    /**
     * Profile editing codes 30xxx; 30005 is not used in this group.
     */
    public static String user_useritem = "30001";// 个人信息
    public static String user_click_photo = "30002";// 点击头像
    public static String user_from_gallery = "30003";// 相册获取照片作为头像
    public static String user_take_photo = "30004";// 拍照获取照片作为头像
    public static String user_modify_name = "30006";// 昵称输入框
    public static String user_modify_sex = "30007";// 性别选择列表
    public static String user_modify_boy = "30008";// 性别选择：男
    public static String user_modify_girl = "30009";// 性别选择：女
    public static String user_modify_cancel = "30010";// 性别选择：取消
    public static String user_modify_num = "30011";// 输入手机号码 
    public static String user_modify_save = "30012";// 保存

    /**
     * Order list codes 31001 to 31004.
     */
    public static String user_order_item = "31001";// 查看订单
    public static String user_order_bill = "31002";// 执行中行程列表
    public static String user_order_bill_all = "31003";// 完成行程列表
    public static String user_order_details = "31004";// 查看账单详情    

    /**
     * Wallet codes 32001 to 32021; the value identifies an event, not the declaration order, e.g.
     * 32003 is declared after 32004.
     */
    public static String user_wallet_item = "32001";// 我的钱包
    public static String user_wallet_recharge = "32002";// 我的钱包:充值
    public static String user_wallet_get_coupon = "32004";// 我的钱包:优惠券
    public static String user_wallet_coupon = "32003";// 个人钱包优惠券
    public static String user_wallet_bill = "32005";// 我的钱包：查看账单
    public static String user_wallet_bill_order = "32006";// 我的钱包：查看订单账单
    public static String user_wallet_bill_recharge = "32007";// 我的钱包：充值账单
    public static String user_wallet_bill_next = "32008";// 我的钱包：账单下一页
    public static String user_wallet_bill_history = "32009";// 我的钱包：账单历史消费
    public static String user_wallet_html = "32010";// 充值协议
    /**
     * One code per fixed recharge amount from 10 to 300, using 32011 to 32016.
     */
    public static String user_wallet_10 = "32011";// 充值10
    public static String user_wallet_30 = "32012";// 充值30
    public static String user_wallet_50 = "32013";// 充值50
    public static String user_wallet_100 = "32014";// 充值100
    public static String user_wallet_200 = "32015";// 充值200
    public static String user_wallet_300 = "32016";// 充值300
    public static String user_wallet_wechat = "32017";// 微信支付
    public static String user_wallet_alipay = "32018";// 支付宝支付

    public static String user_wallet_details = "32019";// 查看充值与消费详情
    
    public static String user_wallet_duihuan = "32020";// 兑换    
    public static String user_wallet_chongzhi = "32021";// 充值    

    
    /**
     * Share, customer service and feedback each take their own prefix: 33xxx, 34xxx and 35xxx.
     */
    public static String user_share_item = "33001";// 分享

    public static String user_service_item = "34001";// 客服中心
    public static String user_service_connect = "34002";// 客服中心联系方式
    public static String user_service_cancel = "34003";// 关掉弹窗
    public static String user_service_call = "34004";// 拨打电话

    public static String user_feedback_item = "35001";// 意见反馈
    public static String user_feedback_commit = "35002";// 提交意见反馈

    /**
     * Settings codes 36xxx; 36007 is skipped and exit uses 36008.
     */
    public static String user_setting_item = "36001";// 设置
    public static String user_setting_address = "36002";// 地址管理
    public static String user_setting_home = "36003";// 家
    public static String user_setting_company = "36004";// 公司
    public static String user_setting_updateversion = "36005";// 版本升级检测
    public static String user_setting_about = "36006";// 关于我们
    public static String user_setting_exit = "36008";// 退出当前账号

}
