/*
 * Splits a RouteEntity into two lists of OrderVO, one for orders in progress and one for finished
 * orders, converting each entity through OrderVO.createFrom. Both lists keep the entity's order
 * and are always created fresh, so they are empty, not null, when the route has no orders.
 */
package com.solvoza.passenger.module.vo;

import com.solvoza.passenger.data.entity.OrderEntity;
import com.solvoza.passenger.data.entity.RouteEntity;

import java.util.ArrayList;
import java.util.List;

public class RouteVO {

    private List<OrderVO> orderDone;
    private List<OrderVO> orderDoing;

    /**
     * Each element is cast to OrderEntity, so a list holding any other type fails with
     * ClassCastException. An empty entity list simply leaves the matching list empty.
     */
    public static RouteVO createFrom(RouteEntity e){
        RouteVO routeVO = new RouteVO();

        routeVO.orderDoing = new ArrayList<>();
        routeVO.orderDone = new ArrayList<>();

        OrderVO orderVO;

        // Walks by index so that item i of the view list is built from item i of the entity list.
        for (int i=0;i<e.getOrderDoing().size();i++){
            orderVO = OrderVO.createFrom((OrderEntity) e.getOrderDoing().get(i));
            routeVO.orderDoing.add(orderVO);
        }

        for (int i=0;i<e.getOrderDone().size();i++){
            orderVO = OrderVO.createFrom((OrderEntity) e.getOrderDone().get(i));
            routeVO.orderDone.add(orderVO);
        }

        return routeVO;
    }

    public List<OrderVO> getOrderDone() {
        return orderDone;
    }

    public void setOrderDone(List<OrderVO> orderDone) {
        this.orderDone = orderDone;
    }

    public List<OrderVO> getOrderDoing() {
        return orderDoing;
    }

    public void setOrderDoing(List<OrderVO> orderDoing) {
        this.orderDoing = orderDoing;
    }
}
