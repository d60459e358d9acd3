/*
 * Draws an AMap driving route as a chain of polylines, one per traffic segment of each step, each
 * colored by that segment's status. addToMap walks the steps in order and carries the last drawn
 * point forward, so every segment starts where the previous one ended. It then closes with a
 * segment to the end point. Every polyline is kept in mPolylines so removeFromMap can take them
 * all off the map.
 */
package com.solvoza.passenger.util;

import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画驾车路线: 每段按路况(TMC)着色, 起点和终点与路线首尾相连
 */
public class RouteOverLayUtil {

    private static final float ROUTE_WIDTH = 18f;
    private static final int COLOR_UNKNOWN = Color.parseColor("#537EDC");

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStartPoint;
    private final LatLng mEndPoint;
    /**
     * Grows with each addToMap call and is emptied only by removeFromMap, so calling addToMap
     * twice draws the route twice.
     */
    private final List<Polyline> mPolylines = new ArrayList<>();

    /**
     * @param throughPoints 途经点, 可为 null, 路线本身已经过它们
     */
    public RouteOverLayUtil(AMap aMap, DrivePath drivePath, LatLng start, LatLng end, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mDrivePath = drivePath;
        mStartPoint = start;
        mEndPoint = end;
    }

    /**
     * 添加路线到地图
     */
    public void addToMap() {
        LatLng last = mStartPoint;
        for (DriveStep step : mDrivePath.getSteps()) {
            for (TMC tmc : step.getTMCs()) {
                List<LatLng> points = new ArrayList<>();
                // 接上前一段的终点, 路线不断开
                points.add(last);
                for (LatLonPoint point : tmc.getPolyline()) {
                    points.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
                // If a segment has no points, last stays unchanged and a one-point line is still
                // added.
                last = points.get(points.size() - 1);
                addLine(points, getColor(tmc.getStatus()));
            }
        }
        // With no steps or segments, this tail is a straight line from the start point to the end
        // point.
        List<LatLng> tail = new ArrayList<>();
        tail.add(last);
        tail.add(mEndPoint);
        addLine(tail, COLOR_UNKNOWN);
    }

    /**
     * 从地图上移除路线
     */
    public void removeFromMap() {
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mPolylines.clear();
    }

    private void addLine(List<LatLng> points, int color) {
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).width(ROUTE_WIDTH).color(color)));
    }

    /**
     * 路况颜色: 畅通绿, 缓行黄, 拥堵红, 严重拥堵深红, 其他蓝
     */
    private int getColor(String status) {
        // Statuses are matched by exact text; null or any other value gets COLOR_UNKNOWN.
        if ("畅通".equals(status)) {
            return Color.parseColor("#32C75A");
        } else if ("缓行".equals(status)) {
            return Color.parseColor("#FFBA00");
        } else if ("拥堵".equals(status)) {
            return Color.parseColor("#F24A3C");
        } else if ("严重拥堵".equals(status)) {
            return Color.parseColor("#A8090A");
        }
        return COLOR_UNKNOWN;
    }
}
