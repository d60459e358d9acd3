/*
 * Renders the passenger map for a presenter: origin and destination markers, a driving route
 * overlay, nearby cars that glide between reported positions, and an info bubble over the driver's
 * car showing distance and time, waiting time or fare. The presenter drives it through the view
 * interface. A route request goes out through routeSearch, and the result comes back in routeShow,
 * which stores the route points and bubble distance and time that the bubble adapter and
 * showSuitableMap later read. Location markers are keyed by LocationVO, while car markers and
 * their last positions are keyed by car id and kept in step by addCar, removeCar and
 * removeAllCars. Lifecycle calls are forwarded to the MapView, and the presenter is subscribed
 * only between onResume and onPause.
 */
package com.solvoza.passenger.module.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solvoza.passenger.R;
import com.solvoza.passenger.common.Application;
import com.solvoza.passenger.common.BaseFragment;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.module.vo.CarVO;
import com.solvoza.passenger.module.vo.DriverCarVO;
import com.solvoza.passenger.module.vo.LocationVO;
import com.solvoza.passenger.util.RouteOverLayUtil;
import com.solvoza.utils.DisplayUtil;
import com.solvoza.utils.RxUtil;
import com.solvoza.utils.SP;
import com.solvoza.utils.SpannableWrap;
import com.solvoza.view.admanager.AdEntity;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Observable;

public class MapFragment extends BaseFragment implements MapContract.View {

    /**
     * Number of segments a car move is split into in moveCar; it yields 16 interpolated points and
     * is also passed as the smooth move's total duration.
     */
    private static final int DEF_CAR_ANIMATION_FRAME_COUNT = 15;
    /**
     * Zoom level used for every single-point camera move and for fitted bounds that collapse to a
     * point.
     */
    private static final int FINAL_SCALE_LEVEL = 17;

    /**
     * Extra padding in dp around fitted bounds; converted to pixels once and cached in
     * defaultExtraPadding.
     */
    private static int DEFAULT_EXTRA_PADDING = 75;
    private static final Random sRandom = new Random();

    @Inject
    MapPresenter mPresenter;
    @Inject
    SP mSP;

    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.iv_map_nail)
    ImageView mIvMapNail;
    @BindView(R.id.tv_map_nail)
    TextView mTvMapNail;
    @BindView(R.id.ll_map_nail)
    RelativeLayout mLlMapNail;

    private RouteOverLayUtil routeOverLayUtil;
    /**
     * Pixel value of DEFAULT_EXTRA_PADDING; Integer.MIN_VALUE marks it as not yet computed, since
     * the conversion needs a Context.
     */
    private int defaultExtraPadding = Integer.MIN_VALUE;

    private AMap mAMap;

    /**
     * Car icon resource chosen by the last addCar call; moveCar reuses it, and setCarImage uses it
     * as placeholder and error image.
     */
    private int mResId;
    /**
     * Set when the next camera move must not report its center to the presenter;
     * onCameraChangeFinish consumes it once.
     */
    private boolean mSetAddressFlag = false;

    private MyLocationStyle mStyle;

    private DriverBubbleHolder mDriverBubbleHolder;

    /**
     * Fare for the driver bubble; null when the current bubble type carries no fare.
     */
    private Double mDriverBubbleMoney;
    /**
     * Route minutes and kilometres from the last routeShow, filled only for the two route bubble
     * types and zeroed otherwise.
     */
    private int mDriverBubbleRouteTime;
    /**
     * Seconds the driver has waited, shown as mm:ss in the waiting bubble.
     */
    private int mDriverBubbleWaitTime;
    private double mDriverBubbleRouteDistance;
    /**
     * Trip ends and the driver's last position, used as route search endpoints when driver updates
     * arrive; removeNavigationRoute clears all three.
     */
    private LatLng mOriginPosition;
    private LatLng mDestPosition;
    private LatLng mDriverPosition;

    /**
     * Bubble type from the latest driver update; while it is null the info window adapter returns
     * no view for driver cars.
     */
    private DriverCarVO.BubbleType mDriverBubbleType;
    /**
     * Inflated driver bubble; after it is built it becomes the marker's object, so later adapter
     * calls for that marker return it without inflating again.
     */
    private View mDriverInfoWindow;

    /**
     * Origin and destination markers on the map, keyed by their LocationVO.
     */
    private Map<LocationVO, Marker> mMarkerMap = new HashMap<>();
    /**
     * Car markers keyed by car id; each entry has a matching Node in mCarLastLatlngMap.
     */
    private Map<String, SmoothMoveMarker> mCarMarkerMap = new HashMap<>();
    /**
     * Last known position and update stamp per car id: the start point of the next animation and
     * an input to bounds fitting.
     */
    private Map<String, Node> mCarLastLatlngMap = new HashMap<>();

    /**
     * Points of the current route, flattened from its traffic segments; included when the camera
     * is fitted.
     */
    private List<LatLonPoint> mRouteLatLng = new ArrayList<>();

    public static MapFragment newInstance() {
        Bundle args = new Bundle();
        MapFragment fragment = new MapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_map, container, false);
        // Binding has to come before initView, which forwards onCreate to mMapView.
        ButterKnife.bind(this, mView);
        initView(savedInstanceState);
        initListener();
        return mView;
    }

    /**
     * Forwards onCreate to the MapView before any map use, then turns off zoom buttons, rotation
     * and tilt and makes zoom gestures act on the screen center.
     */
    private void initView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
        if (mAMap != null) {
            UiSettings mUiSettings = mAMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setZoomInByScreenCenter(true);
            mUiSettings.setGestureScaleByMapCenter(true);
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);

            // Location dot with a transparent accuracy circle, a centered icon and a 2000 ms
            // location interval.
            mStyle = new MyLocationStyle();
            mStyle.strokeColor(Color.TRANSPARENT);
            mStyle.radiusFillColor(Color.TRANSPARENT);
            mStyle.anchor(0.5f, 0.5f);
            mStyle.interval(2000);
            mStyle.myLocationType(5);
            mStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.yellow));
            mAMap.setMyLocationStyle(mStyle);// 设置定位蓝点的Style
            mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        }
    }

    /**
     * Registers the info window adapter for the driver bubble and the camera listener that hides
     * the nail label while the map moves.
     */
    private void initListener() {
        if (mAMap != null) {
            mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                // On the first call for a marker whose object is a DriverCarVO, builds the bubble
                // and then swaps the object for the inflated view, so later calls for that marker
                // return the same view; other markers get null.
                @Override
                public View getInfoWindow(Marker marker) {
                    View infoWindow = null;
                    if (marker.getObject() instanceof DriverCarVO) {
                        if (mDriverBubbleType == null) {
                            return null;
                        }
                        DriverCarVO driverCarVO = (DriverCarVO) marker.getObject();
                        mDriverInfoWindow = LayoutInflater.from(getContext()).inflate(R.layout.bubble_car_location, mMapView, false);
                        mDriverBubbleHolder = new DriverBubbleHolder(mDriverInfoWindow);
                        // Route types fill the distance and time line, and waiting types fill the
                        // waiting line; SHOW_CAR_NO_BUBBLE returns before anything is set.
                        switch (mDriverBubbleType) {
                            case SHOW_CAR_NO_BUBBLE:
                                return null;
                            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                            case SHOW_ROUTE_DISTANCE_AND_TIME:
                                setDriverBubbleDistanceAndTime(driverCarVO.isToDest(), driverCarVO.isTargetDest());
                                break;
                            case SHOW_WAITING_TIME:
                            case SHOW_WAITING_TIME_AND_MONEY:
                                setDriverBubbleWaiting();
                                break;
                        }
                        // The fare is applied for every type that gets this far, after the info
                        // text.
                        setDriverBubbleMoney(mDriverBubbleMoney, driverCarVO.isTargetDest());
                        // Once the object is replaced, this marker skips the DriverCarVO branch
                        // until addCar or moveCar sets a DriverCarVO on it again, which rebuilds
                        // the bubble.
                        marker.setObject(mDriverInfoWindow);
                        infoWindow = mDriverInfoWindow;
                    } else if (marker.getObject() == mDriverInfoWindow) {
                        infoWindow = mDriverInfoWindow;
                    }

                    return infoWindow;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    mTvMapNail.setVisibility(View.GONE);
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    mTvMapNail.setVisibility(View.VISIBLE);
                    // A flag armed by showCameraCenter with smoothTo false suppresses exactly one
                    // center report, so that move is not passed back to the presenter.
                    if (mSetAddressFlag) {
                        mSetAddressFlag = false;
                    } else {
                        mPresenter.onCameraCenterChanged(cameraPosition.target);
                    }
                }
            });
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerMapComponent.builder()
                .appComponent(Application.getAppComponent())
                .mapModule(new MapModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter is subscribed only while the fragment is resumed; onPause undoes it.
        mPresenter.subscribe();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        mMapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void removeMarker(LocationVO.LocationVOType type) {
        List<LocationVO> locationVOnToRemove = null;
        for (LocationVO locationVO : mMarkerMap.keySet()) {
            if (locationVO.getType() == type) {
                if (locationVOnToRemove == null) {
                    locationVOnToRemove = new ArrayList<>();
                }
                locationVOnToRemove.add(locationVO);
            }
        }
        if (locationVOnToRemove != null) {
            for (LocationVO locationVO : locationVOnToRemove) {
                removeMarker(locationVO);
            }
        }
    }

    @Override
    public Marker addMarker(LocationVO locationVO, boolean showBubble) {
        return addBubbleMarker(locationVO, showBubble);
    }

    /**
     * Disables a shown info window before removing the marker, then drops the map entry; null or
     * unknown locations are ignored.
     */
    private void removeMarker(LocationVO locationVO) {
        if (locationVO != null) {
            Marker marker = mMarkerMap.get(locationVO);
            if (marker != null) {
                if (marker.isInfoWindowShown()) {
                    marker.setInfoWindowEnable(false);
                }
                marker.remove();
                mMarkerMap.remove(locationVO);
            }
        }
    }

    @Override
    public void showCameraCenter(LatLng latLng, boolean smoothTo) {
        mSetAddressFlag = !smoothTo;
        moveMap(latLng);
    }

    private void moveMap(LatLng latLng) {
        CameraUpdate cameraUpdate = getUpdate(FINAL_SCALE_LEVEL, latLng);
        mAMap.animateCamera(cameraUpdate);
    }

    /**
     * Camera at the given zoom, with tilt and bearing 0.
     */
    private CameraUpdate getUpdate(int ctLevel, LatLng position) {
        CameraPosition cp = new CameraPosition(position, ctLevel, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cp);
        return cameraUpdate;
    }

    @Override
    public void showCameraNail(boolean show) {
        mLlMapNail.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLocation(AMapLocation aMapLocation) {
        LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        moveMap(latLng);
    }

    @Override
    public void showSuitableMap(int marginTop, int marginBottom) {
        if (mMarkerMap != null
                && mMarkerMap.size() + mCarMarkerMap.size() > 0) {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            if (defaultExtraPadding == Integer.MIN_VALUE) {
                defaultExtraPadding = DisplayUtil.dp2px(getContext(), DEFAULT_EXTRA_PADDING);
            }
            for (LocationVO locationVO : mMarkerMap.keySet()) {
                builder.include(locationVO.getLatLng());
            }
            for (Map.Entry<String, Node> entry : mCarLastLatlngMap.entrySet()) {
                builder.include(entry.getValue().latLng);
            }
            for (LatLonPoint latLonPoint : mRouteLatLng) {
                builder.include(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
            }
            int paddingTop = DisplayUtil.dp2px(getContext(), marginTop);
            int paddingBottom = DisplayUtil.dp2px(getContext(), marginBottom);
            // Bounds without a corner cannot be used, so the camera stays where it is.
            if (builder.build().northeast == null) {
                return;
            }
            // Bounds narrower than 0.000005 degrees in either direction are treated as a point,
            // and the camera centers on the northeast corner at zoom 17; a single car with no
            // other markers gives a zero-size box and takes this branch.
            if (builder.build().northeast.latitude - builder.build().southwest.latitude < 0.000005 ||
                    builder.build().northeast.longitude - builder.build().southwest.longitude < 0.000005) {
                mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(builder.build().northeast, FINAL_SCALE_LEVEL));
            } else {
                // Left and right get the full extra padding; top and bottom get half of it plus
                // the caller's margin, e.g. for showSuitableMap(100, 150) the top is dp2px(75)/2 +
                // dp2px(100).
                mAMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),
                        defaultExtraPadding, defaultExtraPadding,
                        defaultExtraPadding / 2 + paddingTop, defaultExtraPadding / 2 + paddingBottom));
            }
        }
    }

    /**
     * Adds an origin or destination marker, first removing any marker of the same type so at most
     * one of each is shown. Returns null for a null location or one with a zero latitude or
     * longitude, which counts as missing. showBubble picks the address bubble over a bare pin.
     */
    private Marker addBubbleMarker(LocationVO locationVO, boolean showBubble) {
        Marker marker = null;
        MarkerOptions markerOption = null;
        if (locationVO == null) {
            KLog.e("MapFragment#addBubbleMarker(): LocationVO == null");
        } else if (locationVO.getLatLng().latitude == 0.0 || locationVO.getLatLng().longitude == 0.0) {
            KLog.e("MapFragment#addBubbleMarker(): 该点不存在");
        } else {
            if (locationVO.getType() == LocationVO.LocationVOType.ORIGIN) {
                removeMarker(LocationVO.LocationVOType.ORIGIN);
                if (showBubble) {
                    markerOption = getBubbleView(locationVO.getLatLng(), locationVO.getAddress(), R.drawable.ditu_icon_qidian, R.drawable.dingwei_chufa_a);
                } else {
                    markerOption = getPoint(locationVO.getLatLng(), R.drawable.dingwei_chufa_a);
                }

            } else if (locationVO.getType() == LocationVO.LocationVOType.DEST) {
                removeMarker(LocationVO.LocationVOType.DEST);
                if (showBubble) {
                    markerOption = getBubbleView(locationVO.getLatLng(), locationVO.getAddress(), R.drawable.ditu_icon_zongdian, R.drawable.dingwei_daoda_b);
                } else {
                    markerOption = getPoint(locationVO.getLatLng(), R.drawable.dingwei_daoda_b);
                }

            }
            // The marker is not clickable and carries its LocationVO, for which the info window
            // adapter returns null.
            marker = mAMap.addMarker(markerOption);
            marker.setClickable(false);
            marker.setObject(locationVO);
            mMarkerMap.put(locationVO, marker);
        }
        return marker;
    }

    /**
     * Plain icon marker anchored at its center.
     */
    private MarkerOptions getPoint(LatLng latLng, int icon) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .position(latLng)
                .draggable(false);
        markerOptions.anchor(0.5f, 0.5f);
        return markerOptions;
    }

    /**
     * Renders the address bubble layout into a bitmap icon; the 0.88 vertical anchor puts the map
     * point near the bottom of the image, under the pin rather than at the bubble's middle.
     */
    private MarkerOptions getBubbleView(LatLng latLng, String address, int leftIcon, int locationNor) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bubble_map_location, mMapView, false);
        ImageView image = (ImageView) view.findViewById(R.id.iv_bubble_icon);
        image.setImageResource(leftIcon);
        TextView textView = (TextView) view.findViewById(R.id.tv_bubble_info);
        textView.setText(address);
        ImageView imageView = (ImageView) view.findViewById(R.id.img_location);
        imageView.setImageResource(locationNor);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromView(view))
                .position(latLng)
                .draggable(false);
        markerOptions.anchor(0.5f, 0.88f);
        return markerOptions;
    }

    @Override
    public void showPlanningRoute(LocationVO origin, LocationVO dest) {
        addBubbleMarker(origin, true);
        addBubbleMarker(dest, true);
        routeSearchAndShow(origin.getLatLng(), dest.getLatLng());
    }

    @Override
    public void removePlanningRoute() {
        removeMarker(LocationVO.LocationVOType.ORIGIN);
        removeMarker(LocationVO.LocationVOType.DEST);
        clearRouteOverlay();
    }

    @Override
    public void showNavigationRoute(LocationVO origin, LocationVO dest) {
        addMarker(origin, false);
        addMarker(dest, false);
        mOriginPosition = origin.getLatLng();
        mDestPosition = dest.getLatLng();
        routeSearchAndShow(origin.getLatLng(), dest.getLatLng());
    }

    @Override
    public void removeNavigationRoute() {
        mDriverPosition = null;
        mOriginPosition = null;
        mDestPosition = null;
        clearRouteOverlay();
    }

    @Override
    public void showOriginAndDest(LocationVO origin, LocationVO dest) {
        addMarker(origin, false);
        addMarker(dest, false);
        if (routeOverLayUtil != null) {
            routeOverLayUtil.removeFromMap();
            routeOverLayUtil = null;
        }
        mOriginPosition = origin.getLatLng();
        mDestPosition = dest.getLatLng();
    }

    @Override
    public void updateOngoingDriverPosition(DriverCarVO driverCarVO) {
        mDriverPosition = driverCarVO.getLatLng();
        mDriverBubbleType = driverCarVO.getBubbleType();
        switch (driverCarVO.getBubbleType()) {
            case SHOW_CAR_NO_BUBBLE:
                routeSearchAndShow(mDriverPosition, mDestPosition);
                removeMarker(LocationVO.LocationVOType.ORIGIN);
                break;
            case SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY:
                mDriverBubbleMoney = driverCarVO.getMoney();
                routeSearchAndShow(mDriverPosition, mDestPosition);
                removeMarker(LocationVO.LocationVOType.ORIGIN);
                break;
            case SHOW_ROUTE_DISTANCE_AND_TIME:
                mDriverBubbleMoney = null;
                routeSearchAndShow(mDriverPosition, mOriginPosition);
                removeMarker(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME:
                clearRouteOverlay();
                mDriverBubbleMoney = null;
                mDriverBubbleWaitTime = driverCarVO.getWaitingSec();
                removeMarker(LocationVO.LocationVOType.DEST);
                break;
            case SHOW_WAITING_TIME_AND_MONEY:
                clearRouteOverlay();
                mDriverBubbleMoney = driverCarVO.getMoney();
                mDriverBubbleWaitTime = driverCarVO.getWaitingSec();
                removeMarker(LocationVO.LocationVOType.DEST);
                break;
        }
        // After 800 ms, on the schedulers from RxUtil.applySchedulers, the car is moved and the
        // camera refitted with a 100 dp top and 150 dp bottom margin; errors are only logged.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(tick -> {
                            moveCar(driverCarVO);
                            showSuitableMap(100, 150);
                        }
                        , throwable -> KLog.e(throwable));
    }

    /**
     * Removes the overlay and its stored points, so showSuitableMap no longer fits around the old
     * route.
     */
    private void clearRouteOverlay() {
        if (routeOverLayUtil != null) {
            routeOverLayUtil.removeFromMap();
            routeOverLayUtil = null;
        }
        mRouteLatLng.clear();
    }

    /**
     * Only the destination is checked for zero coordinates; a null end, such as mDestPosition
     * before any trip ends were stored, only logs.
     */
    private void routeSearchAndShow(LatLng origin, LatLng dest) {
        if (origin == null || dest == null) {
            KLog.e("MapFragment#routeSearchAndShow() : 该点不存在");
        } else if (dest.latitude == 0.0 || dest.longitude == 0.0) {
            KLog.e("MapFragment#routeSearchAndShow() : 该点不存在");
        } else {
            LatLonPoint fromLatLng = new LatLonPoint(origin.latitude, origin.longitude);
            LatLonPoint toLatLng = new LatLonPoint(dest.latitude, dest.longitude);
            mPresenter.routeSearch(fromLatLng, toLatLng);
        }
    }

    @Override
    public void routeShow(DriveRouteResult result) {
        DrivePath drivePath = result.getPaths().get(0);
        if (routeOverLayUtil != null) {
            routeOverLayUtil.removeFromMap();
        }
        LatLonPoint originLatLonPoint = result.getStartPos();
        LatLonPoint destLatLonPoint = result.getTargetPos();
        LatLng currentLatlng = new LatLng(originLatLonPoint.getLatitude(), originLatLonPoint.getLongitude());
        LatLng destLatlng = new LatLng(destLatLonPoint.getLatitude(), destLatLonPoint.getLongitude());
        routeOverLayUtil = new RouteOverLayUtil(mAMap, drivePath, currentLatlng, destLatlng, null);
        routeOverLayUtil.addToMap();
        mRouteLatLng.clear();
        List<DriveStep> steps = drivePath.getSteps();
        // Route points come from each step's traffic segments, so a step without TMC data adds
        // nothing to the camera fit.
        for (DriveStep driveStep : steps) {
            for (TMC tmc : driveStep.getTMCs()) {
                mRouteLatLng.addAll(tmc.getPolyline());
            }
        }
        // Distance and time are filled only for route bubble types; e.g. 12345 m and 930 s give
        // 12.345 km and 15 minutes, since integer division drops the remainder.
        if (mDriverBubbleType == DriverCarVO.BubbleType.SHOW_ROUTE_DISTANCE_AND_TIME
                || mDriverBubbleType == DriverCarVO.BubbleType.SHOW_SPECIAL_ROUTE_DISTANCE_AND_TIME_AND_MONEY) {
            float time = drivePath.getDuration();
            mDriverBubbleRouteDistance = drivePath.getDistance() / 1000.0;
            mDriverBubbleRouteTime = (int) time / 60;
        } else {
            mDriverBubbleRouteDistance = 0;
            mDriverBubbleRouteTime = 0;
        }
    }

    @Override
    public void addCar(CarVO carVO) {
        if (carVO == null) {
            KLog.e("MapFragment#addCar(): vo == null");
        } else {
            // Destroying the old marker and then calling removeCar keeps both car maps in step.
            if (mCarMarkerMap.containsKey(carVO.getCarId())) {
                mCarMarkerMap.get(carVO.getCarId()).destroy();
                removeCar(carVO.getCarId());
            }
            int resId = getCarTypeResource(carVO.getCarType());
            mResId = resId;
            SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(mAMap);
            if (mPresenter.getCarImage() != null)
                smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(mPresenter.getCarImage()));
            else {
                smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(resId));
            }
            List<LatLng> latLngList = new ArrayList<>();
            latLngList.add(carVO.getLatLng());
            smoothMoveMarker.setPoints(latLngList);
            smoothMoveMarker.setRotate(random(0, 360));
            smoothMoveMarker.getMarker().setClickable(false);
            // Driver cars show their bubble unless the type is SHOW_CAR_NO_BUBBLE.
            if (carVO instanceof DriverCarVO) {
                DriverCarVO driverCarVO = (DriverCarVO) carVO;
                if (driverCarVO.getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                    smoothMoveMarker.getMarker().showInfoWindow();
                } else {
                    smoothMoveMarker.getMarker().hideInfoWindow();
                }
            }
            smoothMoveMarker.getMarker().setObject(carVO);
            mCarMarkerMap.put(carVO.getCarId(), smoothMoveMarker);
            // Seeds the last-position node; its updateTime stays 0 until moveAllCars stamps it.
            mCarLastLatlngMap.put(carVO.getCarId(), new Node(carVO.getLatLng()));
        }
    }

    @Override
    public void moveCar(CarVO carVO) {
        if (carVO == null) {
            KLog.e("MapFragment#moveCar(): vo == null");
        } else if (!mCarMarkerMap.containsKey(carVO.getCarId())) {
            addCar(carVO);
        } else if (mCarMarkerMap.containsKey(carVO.getCarId())) {
            SmoothMoveMarker smoothMoveMarker = mCarMarkerMap.get(carVO.getCarId());
            if (mPresenter.getCarImage() != null)
                smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromBitmap(mPresenter.getCarImage()));
            else
                smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(mResId));
            List<LatLng> list = new ArrayList<>();
            LatLng startPos = mCarLastLatlngMap.get(carVO.getCarId()).latLng;
            LatLng endPos = carVO.getLatLng();
            // calculateLineDistance returns metres, so this threshold is 1 m.
            if (AMapUtils.calculateLineDistance(startPos, endPos) < 1) {
                if (carVO instanceof DriverCarVO) {
                    DriverCarVO driverCarVO = (DriverCarVO) carVO;
                    if (driverCarVO.getBubbleType() != DriverCarVO.BubbleType.SHOW_CAR_NO_BUBBLE) {
                        smoothMoveMarker.getMarker().showInfoWindow();
                    } else {
                        smoothMoveMarker.getMarker().hideInfoWindow();
                    }
                }
                smoothMoveMarker.getMarker().setObject(carVO);
            } else {
                double difLat = endPos.latitude - startPos.latitude;
                double difLng = endPos.longitude - startPos.longitude;
                double lat;
                double lng;
                // i runs from 0 to 15 inclusive, so both ends are included; e.g. latitudes 30.0 to
                // 30.0015 step by 0.0001.
                for (int i = 0; i <= DEF_CAR_ANIMATION_FRAME_COUNT; i++) {
                    lat = startPos.latitude + (difLat * i) / DEF_CAR_ANIMATION_FRAME_COUNT;
                    lng = startPos.longitude + (difLng * i) / DEF_CAR_ANIMATION_FRAME_COUNT;
                    list.add(new LatLng(lat, lng));
                }
                smoothMoveMarker.setPoints(list);
                smoothMoveMarker.setTotalDuration(DEF_CAR_ANIMATION_FRAME_COUNT);
                smoothMoveMarker.getMarker().setObject(carVO);
                smoothMoveMarker.startSmoothMove();
                // The node is updated in place so that its updateTime survives; the put stores the
                // same object again.
                Node node = mCarLastLatlngMap.get(carVO.getCarId());
                node.latLng = carVO.getLatLng();
                mCarLastLatlngMap.put(carVO.getCarId(), node);
            }
        }
    }

    @Override
    public void moveAllCars(List<CarVO> carVOList) {
        long updateAllCarsTime = System.currentTimeMillis();
        for (CarVO vo : carVOList) {
            moveCar(vo);
            Node node = mCarLastLatlngMap.get(vo.getCarId());
            // 这里需要更新时间，后面是根据时间是否为更新时间来取舍不要的移除车辆的
            node.updateTime = updateAllCarsTime;
        }
        List<String> carUuidsToRemove = null;
        // Ids are collected first because removeCar edits the map being iterated.
        for (Map.Entry<String, Node> entry : mCarLastLatlngMap.entrySet()) {
            if (entry.getValue().updateTime != updateAllCarsTime) {
                if (carUuidsToRemove == null) {
                    carUuidsToRemove = new ArrayList<>();
                }
                carUuidsToRemove.add(entry.getKey());
            }
        }
        if (carUuidsToRemove != null) {
            for (String carUuid : carUuidsToRemove) {
                removeCar(carUuid);
            }
        }
    }

    @Override
    public void removeCar(String carUuid) {
        if (mCarMarkerMap.containsKey(carUuid)) {
            SmoothMoveMarker marker = mCarMarkerMap.get(carUuid);
            mCarMarkerMap.remove(carUuid);
            mCarLastLatlngMap.remove(carUuid);
            if (marker != null) {
                marker.getMarker().remove();
            }
        }
    }

    @Override
    public void removeAllCars() {
        for (Map.Entry<String, SmoothMoveMarker> entry : mCarMarkerMap.entrySet()) {
            entry.getValue().getMarker().remove();
        }
        mCarMarkerMap.clear();
        mCarLastLatlngMap.clear();
    }

    @Override
    public void showHead(String headUrl) {
        Glide.with(MapFragment.this)
                .load(headUrl)
                .asBitmap()
                .transform(new CropCircleTransformation(getContext()))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        mStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.yellow));
                        mAMap.setMyLocationStyle(mStyle);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        mStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.yellow));
                        mAMap.setMyLocationStyle(mStyle);
                    }
                });
    }

    @Override
    public void noLogin() {
        mStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.yellow));
        mAMap.setMyLocationStyle(mStyle);
    }

    @Override
    public void nailOpen() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.get_on_the_car_here);
        mTvMapNail.setBackgroundResource(R.drawable.shouye_dizhi_bg);
        mTvMapNail.setTextColor(getContext().getResources().getColor(R.color.color_00BF30));
    }

    @Override
    public void nailClosed() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.city_not_open);
        mTvMapNail.setTextColor(getColor(R.color.text_primary));
    }

    @Override
    public void nailFailed() {
        mTvMapNail.setVisibility(View.VISIBLE);
        mTvMapNail.setText(R.string.no_car_available_nearby);
        mTvMapNail.setTextColor(getColor(R.color.text_primary));
    }

    @Override
    public void suitableCommon() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, 0);
        mLlMapNail.setLayoutParams(layoutParams);
        mMapView.post(() -> {
            mAMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2);
        });
        moveMap(mAMap.getCameraPosition().target);
    }

    @Override
    public void suitableRent() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, DisplayUtil.dp2px(getContext(), 200));
        mLlMapNail.setLayoutParams(layoutParams);
        mMapView.post(() -> {
            mAMap.setPointToCenter(mMapView.getWidth() / 2, mMapView.getHeight() / 2 - DisplayUtil.dp2px(getContext(), 100));
        });
        moveMap(mAMap.getCameraPosition().target);
    }

    @Override
    public void setCarImage(List<AdEntity> adEntities) {
        if (adEntities == null || adEntities.isEmpty()) {
            mPresenter.setCarImage(null);
        } else if (!TextUtils.isEmpty(adEntities.get(0).getImg())) {
            Glide.with(getActivity())
                    .load(adEntities.get(0).getImg())
                    .asBitmap()
                    .placeholder(mResId)
                    .error(mResId)
                    .into(new SimpleTarget<Bitmap>(DisplayUtil.dp2px(getActivity(), 35f), DisplayUtil.dp2px(getActivity(), 60f)) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation glideAnimation) {
                            for (Map.Entry<String, SmoothMoveMarker> markerEntry : mCarMarkerMap.entrySet()) {
                                markerEntry.getValue().setDescriptor(BitmapDescriptorFactory.fromBitmap(resource));
                            }
                            mPresenter.setCarImage(resource);
                        }
                    });
        }
    }


    /**
     * Reads the integer saved under "carType", 0 when absent: 0 selects
     * R.drawable.chuzuche_map_icon_car, and any other value selects
     * R.drawable.zhuanche_map_icon_car.
     */
    private int getCarTypeResource(CarType carType) {
        Integer carLevelType = mSP.getInt("carType",0);
        return carLevelType==0?R.drawable.chuzuche_map_icon_car:R.drawable.zhuanche_map_icon_car;
    }

    /**
     * Visibility follows mDriverBubbleMoney as it was before this call. The amount is written only
     * when targetDest is true: one decimal and a newline in green at 15 dp, then the yuan string
     * at 10 dp; e.g. 23.46 becomes "23.5\n".
     */
    private void setDriverBubbleMoney(Double money, boolean targetDest) {
        if (mDriverBubbleHolder != null) {
            if (mDriverBubbleMoney == null) {
                mDriverBubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            } else {
                mDriverBubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
            }
            mDriverBubbleMoney = money;
            if (targetDest) {
                SpannableWrap.setText(String.format(Locale.CHINA, "%.01f\n", money))
                        .textColor(getColor(R.color.color_00BF30))
                        .size(DisplayUtil.dp2px(getContext(), 15), false)
                        .append(getString(R.string.yuan))
                        .textColor(getColor(R.color.text_primary))
                        .size(DisplayUtil.dp2px(getContext(), 10), false)
                        .into(mDriverBubbleHolder.mTvBubbleMoney);
            }
        }
    }

    /**
     * Shows the wait as minutes and seconds, two digits each: 125 s gives "02:05". Minutes have no
     * cap, so 6000 s gives "100:00".
     */
    private void setDriverBubbleWaiting() {
        if (mDriverBubbleHolder != null) {
            SpannableWrap.setText(getString(R.string.bubble_waiting_1))
                    .size(DisplayUtil.dp2px(getContext(), 12), false)
                    .textColor(getColor(R.color.text_primary))
                    .append(String.format(Locale.CHINA, "%02d:%02d",
                            mDriverBubbleWaitTime / 60,
                            mDriverBubbleWaitTime % 60))
                    .size(DisplayUtil.dp2px(getContext(), 12), false)
                    .textColor(getColor(R.color.text_primary))
                    .into(mDriverBubbleHolder.mTvBubbleInfo);
        }
    }

    /**
     * toDest selects the destination wording and shows the money view, and a stored destination
     * with a zero coordinate hides the info line. Text is written only when targetDest is true:
     * label, distance with one decimal (12.345 gives "12.3"), unit, estimate label, minutes and
     * time suffix, with both numbers in green.
     */
    private void setDriverBubbleDistanceAndTime(boolean toDest, boolean targetDest) {
        if (mDriverBubbleHolder != null) {
            if (toDest) {
                mDriverBubbleHolder.mTvBubbleMoney.setVisibility(View.VISIBLE);
                if (mDestPosition != null && (mDestPosition.latitude == 0.0
                        || mDestPosition.longitude == 0.0)) {
                    mDriverBubbleHolder.mTvBubbleInfo.setVisibility(View.GONE);
                }
            } else {
                mDriverBubbleHolder.mTvBubbleMoney.setVisibility(View.GONE);
            }
            if (targetDest) {
                SpannableWrap.setText(toDest ?
                        getString(R.string.bubble_diatance_from_end) :
                        getString(R.string.bubble_diatance))
                        .size(DisplayUtil.dp2px(getContext(), 12), false)
                        .textColor(getColor(R.color.text_primary))
                        .append(String.format(Locale.CHINA, "%.01f",
                                mDriverBubbleRouteDistance))
                        .size(DisplayUtil.dp2px(getContext(), 12), false)
                        .textColor(getColor(R.color.color_00BF30))
                        .append(toDest ?
                                getString(R.string.bubble_kilometre_n) :
                                getString(R.string.bubble_kilometre))
                        .size(DisplayUtil.dp2px(getContext(), 12), false)
                        .textColor(getColor(R.color.text_primary))
                        .append(toDest ?
                                getString(R.string.bubble_expect) :
                                getString(R.string.bubble_about))
                        .size(DisplayUtil.dp2px(getContext(), 12), false)
                        .textColor(getColor(R.color.text_primary))
                        .append(mDriverBubbleRouteTime + "")
                        .size(DisplayUtil.dp2px(getContext(), 12), false)
                        .textColor(getColor(R.color.color_00BF30))
                        .append(getString(R.string.bubble_time_2))
                        .size(DisplayUtil.dp2px(getContext(), 12), false)
                        .textColor(getColor(R.color.text_primary))
                        .into(mDriverBubbleHolder.mTvBubbleInfo);
            }
        }
    }

    private int getColor(int colorId) {
        return getResources().getColor(colorId);
    }


    /**
     * Returns a float in [l, r); when l >= r it returns l without drawing a number.
     */
    private static float random(float l, float r) {
        if (l >= r) {
            return l;
        }
        return l + sRandom.nextFloat() * (r - l);
    }

    /**
     * A car's last known position plus the moveAllCars stamp used to find cars missing from the
     * latest list.
     */
    private class Node {
        Node(LatLng latLng) {
            this.latLng = latLng;
        }

        LatLng latLng;
        long updateTime;
    }

    /**
     * Holds the two text views of one inflated driver bubble; the constructor binds them through
     * the generated binding class.
     */
    static class DriverBubbleHolder {
        @BindView(R.id.tv_bubble_money)
        TextView mTvBubbleMoney;
        @BindView(R.id.tv_bubble_info)
        TextView mTvBubbleInfo;

        View mView;

        DriverBubbleHolder(View view) {
            mView = view;
            ButterKnife.bind(this, mView);
        }
    }
}
