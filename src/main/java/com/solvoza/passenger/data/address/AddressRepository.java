/*
 * Address data facade injected as a singleton. Home and company addresses are written to the
 * remote source and read cache-first from local, falling back to remote and caching what it
 * returns. Origin, destination, history, camera centre, the home flag and cache clearing go only
 * to the local source, while nearby cars, address by id and airports go only to remote. The search
 * city comes from local storage or, if that is empty, from the current map location.
 */
package com.solvoza.passenger.data.address;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.address.local.AddressLocalSource;
import com.solvoza.passenger.data.address.remote.AddressRemoteSource;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.AirportEntity;
import com.solvoza.passenger.data.entity.CarEntity;
import com.solvoza.passenger.data.location.AMapManager;
import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * desc：地址管理仓库
 */
@Singleton
public class AddressRepository implements AddressSource {

    /**
     * Typed as the AddressSource interface, so the concrete local and remote sources passed to the
     * constructor are reached only through that contract.
     */
    private final AddressSource mLocalAddressSource;
    private final AddressSource mRemoteAddressSource;
    private final AMapManager mAMapManager;

    /**
     * desc：构造仓库管理，不同的地址数据来源有不同的业务逻辑
     *
     * @param localLocationSource  本地的地址数据
     * @param remoteLocationSource 查询网络得到的地址数据
     */
    @Inject
    public AddressRepository(
            AddressLocalSource localLocationSource,
            AddressRemoteSource remoteLocationSource,
            AMapManager aMapManager
    ) {
        mLocalAddressSource = localLocationSource;
        mRemoteAddressSource = remoteLocationSource;
        mAMapManager = aMapManager;
    }

    /**
     * Writes only to the remote source; the local copy is refreshed only later, when
     * getHomeAddress falls through to remote.
     */
    @Override
    public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
        return mRemoteAddressSource.setHomeAddress(address);
    }

    /**
     * concat subscribes to remote only after local completes, and takeFirst stops at the first
     * non-null address, so a cached local address means no network call. doOnNext runs before the
     * filter, so every remote item, even null, is written to the local source; if neither source
     * yields a non-null address, the result completes empty.
     */
    @Override
    public Observable<AddressEntity> getHomeAddress() {
        return Observable.concat(
                mLocalAddressSource.getHomeAddress(),
                mRemoteAddressSource.getHomeAddress()
                        .doOnNext(mLocalAddressSource::setHomeAddress)
        ).takeFirst(address -> address != null);
    }

    @Override
    public Observable<AddressEntity> setCompanyAddress(AddressEntity address) {
        return mRemoteAddressSource.setCompanyAddress(address);
    }

    /**
     * Same cache-first lookup as getHomeAddress, applied to the company address.
     */
    @Override
    public Observable<AddressEntity> getCompanyAddress() {
        return Observable.concat(
                mLocalAddressSource.getCompanyAddress(),
                mRemoteAddressSource.getCompanyAddress()
                        .doOnNext(mLocalAddressSource::setCompanyAddress)
        ).takeFirst(address -> address != null);
    }

    @Override
    public void setOriginAddress(AddressEntity address) {
        mLocalAddressSource.setOriginAddress(address);
    }

    @Override
    public Observable<AddressEntity> getOriginAddress() {
        return mLocalAddressSource.getOriginAddress();
    }

    @Override
    public void setDestAddress(AddressEntity address) {
        mLocalAddressSource.setDestAddress(address);
    }

    @Override
    public Observable<AddressEntity> getDestAddress() {
        return mLocalAddressSource.getDestAddress();
    }

    @Override
    public Observable<List<AddressEntity>> getHistoryAddress() {
        return mLocalAddressSource.getHistoryAddress();
    }

    @Override
    public void addHistoryAddress(AddressEntity address) {
        mLocalAddressSource.addHistoryAddress(address);
    }

    @Override
    public void setLastCameraCenter(LatLng latLng) {
        mLocalAddressSource.setLastCameraCenter(latLng);
    }

    @Override
    public Observable<LatLng> getLastCameraCenter() {
        return mLocalAddressSource.getLastCameraCenter();
    }

    @Override
    public boolean isHome() {
        return mLocalAddressSource.isHome();
    }

    /**
     * A stored city wins; with none stored, the city of the current location is emitted and saved,
     * so later calls read it locally.
     */
    @Override
    public Observable<String> getSearchCity() {
        return mLocalAddressSource.getSearchCity()
                .switchIfEmpty(
                        mAMapManager.getMyLocation()
                                .map(AMapLocation::getCity)
                                .doOnNext(this::setSearchCity)
                );
    }

    @Override
    public void setSearchCity(String city) {
        mLocalAddressSource.setSearchCity(city);
    }

    /**
     * Logs the Observable object itself at error level before any subscription, not the list of
     * cars.
     */
    @Override
    public Observable<List<CarEntity>> around(CarType carType, double longitude, double latitude) {
        Observable<List<CarEntity>> around = mRemoteAddressSource.around(carType, longitude, latitude);
        KLog.e("=============获取周围的司机", around);
        return around;
    }

    @Override
    public Observable<AddressEntity> getAddress(int addressId) {
        return mRemoteAddressSource.getAddress(addressId);
    }

    @Override
    public Observable<List<AirportEntity>> getAirport(String cityName) {
        return mRemoteAddressSource.getAirport(cityName);
    }

    @Override
    public void clearCache() {
        mLocalAddressSource.clearCache();
    }

    @Override
    public void clearAddress() {
        mLocalAddressSource.clearAddress();
    }
}
