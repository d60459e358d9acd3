/*
 * Map-area UI event made of a type code plus up to two data objects, all passed straight to
 * BaseEvent. The codes fall in ranges: 101 to 106 for the camera centre, nail and location dots,
 * 110 to 115 for driver and car markers, 200 to 202 for nail state, 300 to 307 for routes,
 * endpoints and fitting the zoom to a car type, and 1001 for a camera-centre change.
 */
package com.solvoza.passenger.event;

/**
 * 同步中间的Map的UI
 */

public class MapEvent extends BaseEvent {
    public static final int SHOW_SUITABLE_CAMERA = 102;
    public static final int ADD_CAR = 111;
    public static final int MOVE_CAR = 112;
    public static final int REMOVE_CAR = 113;
    public static final int MOVE_ALL_CARS = 114;

    /**
     * The constants are declared out of numeric order, so a new code must be checked against every
     * value already used in this class.
     */
    public static final int REMOVE_ALL_CARS = 115;
    public static final int CAMERA_CENTER_CHANGED = 1001;

    public MapEvent(int type) {
        super(type);
    }

    public MapEvent(int type, Object data1) {
        super(type, data1);
    }

    public MapEvent(int type, Object data1, Object data2) {
        super(type, data1, data2);
    }

    /**
     * The route and endpoint codes start at 300, and the COMMON and RENT zoom-fit pair follows at
     * 305 and 306.
     */
    public static final int SHOW_PLANNING_ROUTE = 300;
    public static final int HIDE_PLANNING_ROUTE = 301;
    public static final int SHOW_NAVIGATION_ROUTE = 302;
    public static final int HIDE_NAVIGATION_ROUTE = 303;
    public static final int SHOW_ORIGIN_AND_DEST = 304;
    /**
     * 选择了其他车型, 调整Map的等级正好适合能容纳进去da车型的视图, 只适合 用车制度为 COMMNON的车型
     */
    public static final int SUITABLE_MAP_COMMON = 305;
    /**
     * 选择了其他车型, 调整Map的等级正好适合能容纳进去da车型的视图, 只适合 用车制度为 RENT的车型
     */
    public static final int SUITABLE_MAP_RENT = 306;
    public static final int HIDE_LOCATION_ORIGIN_AND_DEST = 307;

    public static final int NAIL_OPEN = 200;
    public static final int NAIL_CLOSED = 201;
    public static final int NAIL_FAILED = 202;

    /**
     * MapFragment 中要隐藏两个地址标示的 dot
     */
    public static final int HIDE_LOCATION = 104;
    /**
     * MapFragment 中要显示两个地址标示的 dot
     */
    public static final int SHOW_LOCATION = 103;
    /**
     * MapFragment 显示中心点
     */
    public static final int SHOW_CAMERA_CENTER = 101;
    /**
     * MapFragment 显示Nail
     */
    public static final int SHOW_CAMERA_CENTER_NAIL = 105;
    /**
     * 显示上车点
     */
    public static final int SHOW_CURRENT_POINT = 106;


    /**
     * 服务中司机的位置变化, 不变化地图视角
     */
    public static final int UPDATE_ONGOING_DRIVER_POSITION = 110;
}
