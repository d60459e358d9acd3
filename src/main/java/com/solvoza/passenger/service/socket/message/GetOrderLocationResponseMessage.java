/*
 * Carries the server's answer to an order-track request. It holds a success flag with an optional
 * msg, the order id, the latest point with its upload time, and the running mileage and fare. It
 * has plain getters and setters only, and no type is set here.
 */
package com.solvoza.passenger.service.socket.message;

import com.solvoza.passenger.service.socket.message.base.Message;

/**
 * 获取订单的轨迹，返回信息
 */

public class GetOrderLocationResponseMessage extends Message{
    /**
     * Primitive, so it reads false when never set, unlike the boxed fields below, which stay null
     * when the reply leaves them out.
     */
    private boolean success;
    private Long uploadTime;
    private String orderUuid;
    private Double lng;
    private Double lat;
    // 里程
    private Double mileage;
    // 总计费用
    private Double totalFare;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public Double getTotalFare() {
        return totalFare;
    }

    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }
}
