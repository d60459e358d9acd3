/*
 * Declares the address operations shared by a local source and a server source. They cover saved
 * home and company addresses, the trip's origin and destination, recent history, the last map
 * camera centre and search city, nearby drivers, lookup of an address by type, and airports by
 * city. Results are RxJava Observables, while setters for in-memory state return nothing.
 */
package com.solvoza.passenger.data.address;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.AirportEntity;
import com.solvoza.passenger.data.entity.CarEntity;

import java.util.List;

import rx.Observable;

public interface AddressSource {

  // 保存、获取回程地址，起点、终点地址

  public Observable<AddressEntity> setHomeAddress(AddressEntity address);

  public Observable<AddressEntity> getHomeAddress();

  public Observable<AddressEntity> setCompanyAddress(AddressEntity address);

  public Observable<AddressEntity> getCompanyAddress();

  public void setOriginAddress(AddressEntity address);

  public Observable<AddressEntity> getOriginAddress();

  public void setDestAddress(AddressEntity address);

  public Observable<AddressEntity> getDestAddress();

  public Observable<List<AddressEntity>> getHistoryAddress();

  public void addHistoryAddress(AddressEntity address);

  public void setLastCameraCenter(LatLng latLng);

  public Observable<LatLng> getLastCameraCenter();

  public void setSearchCity(String city);

  /**
   * In the local source this is true exactly while no destination address has been set.
   */
  public boolean isHome();

  public Observable<String> getSearchCity();

  // 获取周边司机

  public Observable<List<CarEntity>> around(CarType carType, double lat, double lng);

  // 获取地址

  public Observable<AddressEntity> getAddress(int addressType);

  // 获取机场

  public Observable<List<AirportEntity>> getAirport(String city);

  // 清除缓存

  void clearCache();

  void clearAddress();
}
