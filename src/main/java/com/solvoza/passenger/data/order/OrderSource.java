package com.solvoza.passenger.data.order;

import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.CancelEntity;
import com.solvoza.passenger.data.entity.CarTypeEntity;
import com.solvoza.passenger.data.entity.CommentEntity;
import com.solvoza.passenger.data.entity.CostEntity;
import com.solvoza.passenger.data.entity.DriverDetailEntity;
import com.solvoza.passenger.data.entity.HomeOrderEntity;
import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.OrderEvaluationEntity;
import com.solvoza.passenger.data.entity.ResourcesEntity;
import com.solvoza.passenger.data.entity.RouteEntity;
import com.solvoza.passenger.data.entity.WaitEntity;
import com.solvoza.passenger.data.entity.WechatEntity;
import com.solvoza.passenger.data.params.SaveOrderParam;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

/**
 * Order data operations. Every method except cacheOrder and refreshOrder returns an rx Observable.
 */
public interface OrderSource {
    //创建预约单
    Observable<OrderEntity> createSepcialOrder(SaveOrderParam param);

    /**
     * 取消订单
     *
     * @param travelUuid   订单id
     * @param cancelReason 取消原因
     */
    Observable<String> cancelOrder(String travelUuid, String cancelReason);

    /**
     * 自动取消订单
     *
     * @param travelUuid 订单UUID
     * @param cur_status 订单状态或取消原因
     */
    Observable<String> autoCancel(String travelUuid, String cur_status);

    //创建特惠单后，自动取消订单(放弃特惠规则)
    Observable<String> cancelConfirmOrder(String travelUuid, String cur_status);


    /**
     * In OrderRepository this emits at most one order. It is the local copy if that is non-null;
     * otherwise it is the remote one, which is then cached locally.
     */
    Observable<OrderEntity> getDetail(CarType carType, String orderId);

    /**
     * OrderRepository.getDetail stores fetched orders through the local source's own cacheOrder,
     * not through this method.
     */
    void cacheOrder(OrderEntity order);

    /**
     * 获取进行中的订单
     *
     * @return 返回订单，如果没有订单，则不发射数据
     */
    Observable<HomeOrderEntity> getHomeOrder();

    /**
     * nowPag is the page number, which OrderRepository passes unchanged to the remote source.
     */
    Observable<RouteEntity> getList(int nowPag);

    /**
     * OrderRepository serves this from the remote source only, bypassing the local cache that
     * getDetail reads first.
     */
    Observable<OrderEntity> recall(CarType carType, String orderId);


    /**
     * This returns nothing, so callers cannot observe when or whether the refresh finished.
     */
    void refreshOrder(String orderId);

    /**
     * 投诉
     *
     * @param orderUuid       订单ID
     * @param complaintParams 投诉类容
     */
    Observable<String> complaint(String orderUuid, String complaintParams);

    /**
     * 报警
     *
     * @param orderUuid 订单ID
     */
    Observable<String> alarm(String orderUuid);

    /**
     * 报警
     *
     * @param orderUuid 订单ID
     * @param longitude 经度
     * @param latitude  纬度
     */
    Observable<String> alarm(String orderUuid, double longitude, double latitude);

    /**
     * 现金支付
     *
     * @param orderUuid  订单uuid
     * @param couponuuid 优惠券的UUID
     */
    Observable<String> cashPay(String orderUuid, String couponuuid);

    /**
     * 支付宝支付
     *
     * @param orderUuid  订单uuid
     * @param couponUuid 优惠券的UUID
     */
    Observable<String> aliPay(String orderUuid, String couponUuid);

    /**
     * 微信支付
     *
     * @param orderUuid  订单uuid
     * @param couponUuid 优惠券的UUID
     */
    Observable<WechatEntity> wechatPay(String orderUuid, String couponUuid);

    /**
     * 评价
     *
     * @param orderUuid     订单uuid
     * @param startNum      评分
     * @param czcomment     评价内容
     * @param driverConevey 对你说
     */
    Observable<String> comment(String orderUuid, int startNum, String czcomment, String driverConevey);

    //查询订单评价
    Observable<CommentEntity> isComment(String orderuuid);

    //获取扣费点信息
    Observable<CostEntity> getFareItems(String orderUuid, String couponUuid);

    /**
     * 获取取消说明
     *
     * @return CancelEntity
     */
    Observable<CancelEntity> getCancelDesc(String adcode);


    /**
     * 获取等待费和首站等待金额
     */
    Observable<WaitEntity> getWaitFee(String busniess_id);


    //获取司机信息
    Observable<DriverDetailEntity> getDriverInfo(String driverUUid);


    //获取司机评论
    Observable<List<OrderEvaluationEntity>> driEvaluateList(String driverUuid, int pageNum);

    //获取实时计费
    Observable<WaitEntity> getRealtimeFare(CarType carType, String busniess_id);

    //获取特惠车型
    Observable<List<CarTypeEntity>> listCarLevel(CarType carType, String cityAdcode, int type);

    //获取套餐次数规则信息
    Observable<List<ResourcesEntity>> listTypeTime(CarType carType, String cityAdcode, String type);

    //实时估价
    Observable<CostEntity> valuation(CarType carType, HashMap<String, Object> map);

    //获取预估租金
    Observable<CostEntity> valuateRental(CarType carType, String ruleUuid);

    /**
     * 创建日租单
     */
    Observable<OrderEntity> createRentalOrder(SaveOrderParam param);
}
