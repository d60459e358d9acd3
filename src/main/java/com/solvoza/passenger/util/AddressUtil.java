/*
 * Converts AMap location and POI results into address strings, coordinates and AddressEntity
 * objects.
 */
package com.solvoza.passenger.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.solvoza.passenger.data.entity.AddressEntity;

public class AddressUtil {

    private AddressUtil() {
    }

    /**
     * Strips the province, city and district names out of the full address, leaving the
     * street-level part. For an address made of province + city + district + street, only the
     * street remains. Each replace removes every occurrence, and a null component makes
     * String.replace throw NullPointerException.
     */
    public static String getAddressInfo(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        String location = aMapLocation.getAddress();
        location = location.replace(aMapLocation.getProvince(), "");
        location = location.replace(aMapLocation.getCity(), "");
        location = location.replace(aMapLocation.getDistrict(), "");
        return location;
    }

    public static AddressEntity getAddressEntity(PoiItem pi) {
        AddressEntity addressEntity = new AddressEntity();
        addressEntity.setAddressTitle(pi.getTitle());
        // The address is the city, district and snippet joined with no separator.
        addressEntity.setAddress(pi.getCityName() + pi.getAdName() +  pi.getSnippet() );
        addressEntity.setAdCode(pi.getAdCode());
        addressEntity.setProvince(pi.getProvinceName());
        addressEntity.setCity(pi.getCityName());
        addressEntity.setDistrict(pi.getAdName());
        addressEntity.setLat(pi.getLatLonPoint().getLatitude());
        addressEntity.setLng(pi.getLatLonPoint().getLongitude());
        return addressEntity;
    }

    public static LatLng getLatlng(AMapLocation mLocation) {
        return new LatLng(mLocation.getLatitude(), mLocation.getLongitude());
    }
}
