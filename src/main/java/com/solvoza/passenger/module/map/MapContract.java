/*
 * Pairs the map screen's presenter and view interfaces. The presenter takes requests for a route
 * search between two points, a car query by district, and camera center changes, and it holds a
 * car bitmap through a setter and getter pair. The view exposes nail state changes, login and
 * suitability states, user head and location display, car markers (add, move one or all, remove
 * one or all), ongoing driver position updates, route and marker display and removal, and camera
 * framing. The interface is package-private, so only code in the map package can implement or
 * reference it directly.
 */
package com.solvoza.passenger.module.map;

import android.graphics.Bitmap;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.solvoza.passenger.common.i.IBasePresenter;
import com.solvoza.passenger.common.i.IBaseView;
import com.solvoza.passenger.module.vo.CarVO;
import com.solvoza.passenger.module.vo.DriverCarVO;
import com.solvoza.passenger.module.vo.LocationVO;
import com.solvoza.view.admanager.AdEntity;

import java.util.List;

interface MapContract {

    interface Presenter extends IBasePresenter {
        void routeSearch(LatLonPoint from, LatLonPoint to);
        void getCar(Integer districtId);
        void onCameraCenterChanged(LatLng latLng);
        void setCarImage(Bitmap image);
        Bitmap getCarImage();
    }

    interface View extends IBaseView<Presenter> {
        void nailOpen();
        void nailClosed();
        void nailFailed();
        void suitableRent();
        void suitableCommon();
        void noLogin();
        void showHead(String head);
        void showLocation(AMapLocation location);
        void setCarImage(List<AdEntity> ads);
        void addCar(CarVO car);
        void moveAllCars(List<CarVO> cars);
        void updateOngoingDriverPosition(DriverCarVO updateOngoingDriverVO);
        void moveCar(CarVO car);
        void removeCar(String carNo);
        void removeAllCars();
        void routeShow(DriveRouteResult driveRouteResult);
        /**
         * Unlike the other view calls, this one returns the created Marker, so the caller can keep
         * a handle to it.
         */
        Marker addMarker(LocationVO locationVO, boolean visible);
        void removeMarker(LocationVO.LocationVOType type);
        void showOriginAndDest(LocationVO originPoint, LocationVO destinationPoint);
        void showPlanningRoute(LocationVO originPoint, LocationVO destinationPoint);
        void showNavigationRoute(LocationVO originPoint, LocationVO destinationPoint);
        void removeNavigationRoute();
        void removePlanningRoute();
        void showSuitableMap(int zoom, int bottomMargin);
        /**
         * The flag controls whether the nail marker is shown together with the camera move.
         */
        void showCameraCenter(LatLng latLng, boolean showNailMarker);
        void showCameraNail(boolean showNailMarker);
    }
}
