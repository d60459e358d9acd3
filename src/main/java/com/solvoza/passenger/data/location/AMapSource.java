/*
 * Lists the map operations the app depends on: locating, POI and reverse-geocode search, driving
 * routes and the car bitmap. The search operations return RxJava Observables. getAdCode and
 * getLastLocation answer at once, and AMapManager returns null from them when nothing is cached.
 */
package com.solvoza.passenger.data.location;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.solvoza.passenger.data.entity.AddressEntity;

import java.util.List;

import rx.Observable;

public interface AMapSource {

    Observable<AMapLocation> getMyLocation();

    /**
     * In AMapManager this destroys the location client. A later location call creates a new one.
     */
    void finishLocateClient();

    String getAdCode();

    AMapLocation getLastLocation();

    Observable<List<AddressEntity>> search(String key, String city);

    /**
     * 通过经纬度获取地址
     */
    Observable<AddressEntity> geocodeSearch(LatLng latLng);

    /**
     * 根据起点和终点获取路径信息
     */
    Observable<DriveRouteResult> routeSearch(LatLonPoint startPoint, LatLonPoint endPoint);

    void setCarImage(Bitmap bitmap);

    Bitmap getCarImage();
}
