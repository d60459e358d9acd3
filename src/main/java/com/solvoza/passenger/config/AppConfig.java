/*
 * Global settings kept in mutable static fields: the home tab car types, the default tab, a
 * request key and app id, and a default coordinate.
 */
package com.solvoza.passenger.config;

import com.amap.api.maps.model.LatLng;

/**
 * desc：配置文件
 */
public class AppConfig {

    public static CarType[] sHomeTabCarTypes = {CarType.SPECIAL};
    public static CarType sHomeDefTabCarType = CarType.SPECIAL;

    public static String REQUEST_PAIM_KEY = "YOUR_REQUEST_KEY";
    public static String REQUEST_PAIM_APPID = "YOUR_APP_ID";

    public static LatLng DEFAULT_LATLNG = new LatLng(29.642726, 106.566022);
}
