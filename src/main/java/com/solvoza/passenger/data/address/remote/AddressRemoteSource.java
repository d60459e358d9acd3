/*
 * Serves the server side of the address operations through CommonApi. Home and company are written
 * and read with address types 0 and 1, addresses of any type and airports by city are fetched
 * directly, and nearby drivers are queried with a car level chosen from SP. Origin, destination
 * and history getters return empty streams, and the matching setters do nothing.
 */
package com.solvoza.passenger.data.address.remote;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.api.CommonApi;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.address.AddressSource;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.AirportEntity;
import com.solvoza.passenger.data.entity.CarEntity;
import com.solvoza.utils.SP;
import com.socks.library.KLog;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressRemoteSource implements AddressSource {

  private CommonApi mCommonApi;

  /**
   * Set by field injection after construction; around is the only method here that reads it.
   */
  @Inject
  SP mSP;

  @Inject
  public AddressRemoteSource(CommonApi commonApi) {
    mCommonApi = commonApi;
  }

  /**
   * Type 0 is the value this class uses for home in both addAddress and getAddress, and company
   * uses 1.
   */
  @Override public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
    return mCommonApi.addAddress(0,
        address.getProvince(),
        address.getCity(),
        address.getAddress(),
        address.getAddressTitle(),
        address.getLng(),
        address.getLat(),
        address.getAdCode());
  }

  @Override public Observable<AddressEntity> getHomeAddress() {
    return mCommonApi.getAddress(0);
  }

  @Override public Observable<AddressEntity> setCompanyAddress(AddressEntity address) {
    return mCommonApi.addAddress(1,
        address.getProvince(),
        address.getCity(),
        address.getAddress(),
        address.getAddressTitle(),
        address.getLng(),
        address.getLat(),
        address.getAdCode());
  }

  @Override public Observable<AddressEntity> getCompanyAddress() {
    return mCommonApi.getAddress(1);
  }

  @Override public void setOriginAddress(AddressEntity address) {
  }

  @Override public Observable<AddressEntity> getOriginAddress() {
    return Observable.empty();
  }

  @Override public void setDestAddress(AddressEntity address) {
  }

  @Override public Observable<AddressEntity> getDestAddress() {
    return Observable.empty();
  }

  @Override public Observable<List<AddressEntity>> getHistoryAddress() {
    return Observable.empty();
  }

  @Override public void addHistoryAddress(AddressEntity address) {

  }

  @Override public void setLastCameraCenter(LatLng latLng) {

  }

  @Override public Observable<LatLng> getLastCameraCenter() {
    return null;
  }

  @Override public boolean isHome() {
    return false;
  }

  @Override public Observable<String> getSearchCity() {
    return null;
  }

  @Override public void setSearchCity(String city) {

  }

  @Override
  public Observable<List<CarEntity>> around(CarType carType, double lat, double lng) {
    // The car level comes from the int stored under "carType" in SP, which defaults to 0 when
    // absent, and not from the carType argument, which only feeds CarType.getType.
    Integer carType1 = mSP.getInt("carType", 0);
    KLog.e("车型===========================================", carType1);
    String carLevelUuid;
    // A stored 0 selects the first level identifier, and any other value selects the second.
    if (carType1 == 0) {
      carLevelUuid = "23df30f81cb342909e3dd6a25c9f1a50";
    } else {
      carLevelUuid = "12ecf92dbd1d46bf86de9cc52b1aa01c";
    }
    return mCommonApi.getAroundDriver(CarType.getType(carType), lat, lng,carLevelUuid);
  }

  @Override public Observable<AddressEntity> getAddress(int addressType) {
    return mCommonApi.getAddress(addressType);
  }

  @Override public Observable<List<AirportEntity>> getAirport(String city) {
    return mCommonApi.getAirport(city);
  }

  @Override public void clearCache() {

  }

  @Override public void clearAddress() {

  }
}
