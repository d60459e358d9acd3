/*
 * Holds passenger address state in a singleton, partly in memory only and partly persisted through
 * SP under fixed keys. The first getter call for home, company or history loads the value from SP,
 * and later calls reuse the field. The setters write the field and SP together, which keeps the
 * two in step. Origin, destination, camera centre and search city exist only in fields, and their
 * getters complete with no item while unset.
 */
package com.solvoza.passenger.data.address.local;

import com.amap.api.maps.model.LatLng;
import com.solvoza.passenger.config.CarType;
import com.solvoza.passenger.data.address.AddressSource;
import com.solvoza.passenger.data.entity.AddressEntity;
import com.solvoza.passenger.data.entity.AirportEntity;
import com.solvoza.passenger.data.entity.CarEntity;
import com.solvoza.utils.SP;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AddressLocalSource implements AddressSource {

  /** 最后存储的城市 */
  private String mSearchCity;
  /** 上次摄像头经纬度 */
  private LatLng mLastCameraLatlng;
  /** 历史地址 */
  private List<AddressEntity> mHistoryAddresses;
  /** 历史地址存储max数量 */
  private static final int HISTORY_ADDRESS_COUNT = 10;
  /** 历史地址文本存储 */
  private static final String HISTORY_ADDRESSES = "AddressLocalSource#HISTORY_ADDRESSES";
  /** 最后存储的回程地址 */
  private AddressEntity mHomeAddress;
  /** 最后存储的公司地址 */
  private AddressEntity mCompanyAddress;
  /** 回程地址文本存储 */
  public static final String HOME_ADDRESS = "AddressLocalSource#HOME_ADDRESS";
  /** 公司地址文本存储 */
  public static final String COMPANY_ADDRESS = "AddressLocalSource#COMPANY_ADDRESS";
  /** 最后存储的起点地址 */
  private AddressEntity mOriginAddress;
  /** 最后存储的终点地址 */
  private AddressEntity mDestAddress;

  @Inject
  SP mSP;

  @Inject
  public AddressLocalSource(SP sp) {
    mSP = sp;
  }

  @Override public Observable<AddressEntity> setHomeAddress(AddressEntity address) {
    mHomeAddress = address;
    mSP.putObject(HOME_ADDRESS, address);
    return null;
  }

  @Override public Observable<AddressEntity> getHomeAddress() {
    if (null != mHomeAddress) {
      return Observable.just(mHomeAddress);
    } else {
      // A null cached field triggers this SP read on every call until a non-null value is cached,
      // so an address never saved is looked up again each time.
      mHomeAddress = mSP.getObject(HOME_ADDRESS, AddressEntity.class);
      return Observable.just(mHomeAddress);
    }
  }

  @Override public Observable<AddressEntity> setCompanyAddress(AddressEntity address) {
    mCompanyAddress = address;
    mSP.putObject(COMPANY_ADDRESS, address);
    return null;
  }

  @Override public Observable<AddressEntity> getCompanyAddress() {
    if (null != mCompanyAddress) {
      return Observable.just(mCompanyAddress);
    } else {
      mCompanyAddress = mSP.getObject(COMPANY_ADDRESS, AddressEntity.class);
      return Observable.just(mCompanyAddress);
    }
  }

  @Override public void setOriginAddress(AddressEntity address) {
    mOriginAddress = address;
  }

  @Override public Observable<AddressEntity> getOriginAddress() {
    // Emits the origin once, or completes with no items when none is set, so subscribers see an
    // empty stream rather than a null item.
    return null != mOriginAddress ? Observable.just(mOriginAddress) : Observable.<AddressEntity>empty();
  }

  @Override public void setDestAddress(AddressEntity address) {
    mDestAddress = address;
  }

  @Override public Observable<AddressEntity> getDestAddress() {
    return null != mDestAddress ? Observable.just(mDestAddress) : Observable.<AddressEntity>empty();
  }

  @Override public Observable<List<AddressEntity>> getHistoryAddress() {
    if (null != mHistoryAddresses) {
      return Observable.just(mHistoryAddresses);
    }
    // Unlike home and company, a null result from SP yields an empty stream instead of emitting a
    // null item.
    mHistoryAddresses = mSP.getList(HISTORY_ADDRESSES, AddressEntity.class);
    return null != mHistoryAddresses
        ? Observable.just(mHistoryAddresses)
        : Observable.<List<AddressEntity>>empty();
  }

  /**
   * Puts the address at the front of the recent list, skips it when its title is already present,
   * caps the size and persists the whole list. The list is loaded from SP first when this call
   * comes before getHistoryAddress, so saved entries are kept.
   */
  @Override public void addHistoryAddress(AddressEntity address) {
    if (null == mHistoryAddresses) {
      mHistoryAddresses = mSP.getList(HISTORY_ADDRESSES, AddressEntity.class);
    }
    if (null == mHistoryAddresses) {
      mHistoryAddresses = new ArrayList<>();
    }
    for (int i = 0; i < mHistoryAddresses.size(); i++) {
      // Titles alone decide duplicates: an entry with the same title but other coordinates is
      // dropped, and the existing entry keeps its place instead of moving to the front.
      if (mHistoryAddresses.get(i).getAddressTitle().equals(address.getAddressTitle())) {
        return;
      }
    }

    mHistoryAddresses.add(0, address);

    // One item is added per call, so a single removal keeps the cap: with 10 stored, the new entry
    // makes 11 and the oldest, now at index 10, is removed.
    if (mHistoryAddresses.size() > HISTORY_ADDRESS_COUNT) {
      mHistoryAddresses.remove(HISTORY_ADDRESS_COUNT);
    }
    mSP.putList(HISTORY_ADDRESSES, mHistoryAddresses);
  }

  @Override public void setLastCameraCenter(LatLng latLng) {
    mLastCameraLatlng = latLng;
  }

  @Override public Observable<LatLng> getLastCameraCenter() {
    return null != mLastCameraLatlng
        ? Observable.just(mLastCameraLatlng)
        : Observable.<LatLng>empty();
  }

  /**
   * setDestAddress(null) brings back the at-home state.
   */
  @Override public boolean isHome() {
    return null == mDestAddress;
  }

  @Override public Observable<String> getSearchCity() {
    return null != mSearchCity
        ? Observable.just(mSearchCity)
        : Observable.<String>empty();
  }

  @Override public void setSearchCity(String city) {
    mSearchCity = city;
  }

  @Override
  public Observable<List<CarEntity>> around(CarType carType, double lat, double lng) {
    return null;
  }

  @Override public Observable<AddressEntity> getAddress(int addressType) {
    return null;
  }

  @Override public Observable<List<AirportEntity>> getAirport(String city) {
    return null;
  }

  /**
   * Resets home and company both in memory and in SP, and leaves history, origin, destination and
   * camera state as they are.
   */
  @Override public void clearCache() {
    setHomeAddress(null);
    setCompanyAddress(null);
  }

  @Override public void clearAddress() {
    setHomeAddress(null);
    setCompanyAddress(null);
    // Nulls the cached list before writing it, so a later read or add goes back to SP.
    mHistoryAddresses = null;
    mSP.putList(HISTORY_ADDRESSES, mHistoryAddresses);
  }
}
