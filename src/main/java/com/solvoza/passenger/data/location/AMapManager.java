/*
 * Puts the AMap location and search SDK behind AMapSource. getMyLocation and getLastLocation read
 * cached positions through one lazily created AMapLocationClient, and finishLocateClient destroys
 * it. POI search, reverse geocoding and driving-route search each create a new SDK object per
 * subscription. Each one turns the SDK's asynchronous listener callback into an RxJava Observable
 * that emits one value and completes, or fails with a readable message. getMyLocation also stores
 * the latest ad code in SP under KEY_AD_CODE. The car bitmap is held only in memory. mSP is
 * field-injected after construction, so code that may run without injection checks it for null.
 */
package com.solvoza.passenger.data.location;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.solvoza.passenger.R;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.util.AddressUtil;
import com.solvoza.utils.SP;
import com.solvoza.utils.ToastUtil;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AMapManager implements AMapSource {

    /**
     * The SP key that getMyLocation writes the cached location's ad code to. getAdCode does not
     * read it.
     */
    public static final String KEY_AD_CODE = "AD_CODE";

    private final Context mContext;

    /**
     * Created on first use by getMyLocation or getLastLocation. finishLocateClient destroys it and
     * sets it to null, so the next read builds a fresh client.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Set by AMapManager_MembersInjector only after the constructor returns. It stays null if the
     * instance is built without that injector.
     */
    @Inject
    SP mSP;

    /**
     * Null until setCarImage is called. Passing null clears it.
     */
    private Bitmap mBitmap = null;

    @Inject
    public AMapManager(Context context) {
        this.mContext = context;
    }

    @Override
    public Observable<AMapLocation> getMyLocation() {
        // The body runs again for each subscriber, reapplying the same options every time. It
        // emits at most one value, the client's cached last known location, rather than a stream
        // of updates.
        return Observable.create(subscriber -> {
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(mContext);
            }
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(5000);
            option.setSensorEnable(true);
            mLocationClient.setLocationOption(option);
            AMapLocation lastKnownLocation = mLocationClient.getLastKnownLocation();
            // With nothing cached, the subscriber gets an error and nothing is written to SP.
            if (lastKnownLocation == null) {
                subscriber.onError(new Throwable("no cached location"));
                return;
            }

            // The ad code is saved before the error code is checked. A location carrying a
            // non-zero error code can still update SP if it has an ad code.
            String aMapAdCode = lastKnownLocation.getAdCode();
            if (!TextUtils.isEmpty(aMapAdCode) && mSP != null) {
                mSP.putString(KEY_AD_CODE, aMapAdCode);
            }

            // Error code 0 is the SDK's success value. Any other code becomes an error with the
            // SDK's message, and the message and code are also logged and shown as a toast.
            if (lastKnownLocation.getErrorCode() == 0) {
                subscriber.onNext(lastKnownLocation);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Throwable(lastKnownLocation.getErrorInfo()));
                Log.e("定位失败", "====>" + lastKnownLocation.getErrorInfo());
                ToastUtil.getInstance().toast(lastKnownLocation.getErrorInfo() + "==========>" + lastKnownLocation.getErrorCode());
            }
        });
    }

    @Override
    public void finishLocateClient() {
        // Works even when no client exists. Setting the field to null makes a later location read
        // create a new client.
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        mLocationClient = null;
    }

    @Override
    public String getAdCode() {
        // Returns null when no location is cached. Unlike getMyLocation, it neither checks the
        // location's error code nor writes the ad code to SP.
        AMapLocation lastLocation = getLastLocation();
        return lastLocation == null ? null : lastLocation.getAdCode();
    }

    @Override
    public AMapLocation getLastLocation() {
        // Uses the same lazy creation and option setup as getMyLocation but returns synchronously.
        // An empty cache gives null instead of an error.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(5000);
        option.setSensorEnable(true);
        mLocationClient.setLocationOption(option);
        AMapLocation lastKnownLocation = mLocationClient.getLastKnownLocation();
        return lastKnownLocation;
    }

    @Override
    public Observable<List<AddressEntity>> search(String key, String city) {
        return Observable.create(subscriber -> {
            // The query takes the keyword, no POI type filter (null) and the city. It asks for the
            // first page of 10 results and excludes results outside the given city.
            PoiSearch.Query query = new PoiSearch.Query(key, null, city);
            query.setPageSize(10);
            query.setPageNum(1);
            query.setCityLimit(true);
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    // 1000 is the SDK's success code. Each PoiItem is converted through
                    // AddressUtil in result order. Any other code becomes an error using the
                    // search_address_error string.
                    if (rCode == 1000) {
                        List<PoiItem> poiItems = poiResult.getPois();
                        List<AddressEntity> searchResults = new ArrayList<>();
                        for (PoiItem item : poiItems) {
                            AddressEntity entity = AddressUtil.getAddressEntity(item);
                            searchResults.add(entity);
                        }
                        subscriber.onNext(searchResults);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Throwable(mContext.getResources().getString(R.string.search_address_error)));
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            // Starts the search in the background. The result reaches the listener registered
            // above.
            poiSearch.searchPOIAsyn();
        });
    }

    @Override
    public Observable<AddressEntity> geocodeSearch(LatLng latLng) {
        return Observable.create(subscriber -> {
            GeocodeSearch geocodeSearch = new GeocodeSearch(mContext);
            //坐标转地址
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude
                    , latLng.longitude), 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    KLog.e("onRegeocodeSearched(RegeocodeResult: 返回结果", result);
                    if (rCode == 1000) {
                        // A result counts only if it has a non-empty city. Code 1000 with no
                        // usable city gives the geocode_search_empty error, and any other code
                        // gives geocode_search_error.
                        if (result != null && result.getRegeocodeAddress() != null
                                && !TextUtils.isEmpty(result.getRegeocodeAddress().getCity())) {
                            AddressEntity entity = new AddressEntity();
                            // The short title is the formatted address with the first match of the
                            // province, then the city, then the district removed. For example,
                            // province + city + district + "Xtown" + "Yroad 8" becomes "XtownYroad
                            // 8". String.replaceFirst reads each part as a regular expression.
                            String addressTitle = result.getRegeocodeAddress().getFormatAddress()
                                    .replaceFirst(result.getRegeocodeAddress().getProvince(), "")
                                    .replaceFirst(result.getRegeocodeAddress().getCity(), "")
                                    .replaceFirst(result.getRegeocodeAddress().getDistrict(), "");
                            //地址过长时再去掉乡镇部分
                            if (addressTitle.length() > 9) {
                                // Only titles longer than 9 characters also lose the township. A
                                // 12-character title that starts with its township is shortened,
                                // while a 9-character one is kept as is.
                                addressTitle = addressTitle.replaceFirst(result.getRegeocodeAddress().getTownship(), "");
                            }
                            entity.setAddressTitle(addressTitle);
                            entity.setAddress(result.getRegeocodeAddress().getFormatAddress());
                            entity.setAdCode(result.getRegeocodeAddress().getAdCode());
                            entity.setCity(result.getRegeocodeAddress().getCity());
                            entity.setProvince(result.getRegeocodeAddress().getProvince());
                            entity.setDistrict(result.getRegeocodeAddress().getDistrict());
                            // The coordinates come from the caller's input, not from the geocode
                            // result.
                            entity.setLat(latLng.latitude);
                            entity.setLng(latLng.longitude);
                            subscriber.onNext(entity);
                            subscriber.onCompleted();
                        } else {
                            KLog.e("AMapManager#onRegeocodeSearched(): 未解析到地址信息");
                            subscriber.onError(new Throwable(mContext.getString(R.string.geocode_search_empty)));
                        }
                    } else {
                        KLog.e("AMapManager#onRegeocodeSearched(): " + rCode);
                        subscriber.onError(new Throwable(mContext.getString(R.string.geocode_search_error)));
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        });
    }

    @Override
    public Observable<DriveRouteResult> routeSearch(LatLonPoint start, LatLonPoint end) {
        return Observable.create(subscriber -> {
            RouteSearch routeSearch = new RouteSearch(mContext);
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
            // Asks for a driving route with strategy 0, no waypoints (null), no avoid areas (null)
            // and an empty avoid-road name.
            RouteSearch.DriveRouteQuery driveQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            routeSearch.calculateDriveRouteAsyn(driveQuery);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                    // Success needs code 1000 and at least one path. A null result, null paths or
                    // an empty path list all give the same "no data found" error. Code 27 is
                    // reported as a network failure and code 32 as an invalid key. Any other code
                    // is put into a generic message.
                    if (rCode == 1000) {
                        if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                            if (driveRouteResult.getPaths().size() > 0) {
                                // Success emits onNext followed by onCompleted.
                                subscriber.onNext(driveRouteResult);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                            }
                        } else {
                            subscriber.onError(new Throwable("对不起，没有搜索到相关数据！"));
                        }
                    } else if (rCode == 27) {
                        subscriber.onError(new Throwable("搜索失败,请检查网络连接！"));
                    } else if (rCode == 32) {
                        subscriber.onError(new Throwable("Key 验证无效！"));
                    } else {
                        subscriber.onError(new Throwable("未知错误，请稍后重试！错误码为" + rCode));
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

                }
            });
        });
    }

    @Override
    public void setCarImage(Bitmap bitmap) {
        // Replaces any earlier bitmap. getCarImage returns whatever was stored last.
        this.mBitmap = bitmap;
    }

    @Override
    public Bitmap getCarImage() {
        return this.mBitmap;
    }
}
