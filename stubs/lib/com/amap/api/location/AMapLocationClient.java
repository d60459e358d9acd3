// Stand-in for the AMap SDK's AMapLocationClient (com.amap.api.location). The location hardware is a device: the
// stand-in reports the one position held in DEVICE_POSITION (a setting), with city, ad code and address taken
// from the nearest place of the stand-in place list.
package com.amap.api.location;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlaceTable;

public class AMapLocationClient {

    /** The device's position. Defaults to the app's fallback position (AppConfig.DEFAULT_LATLNG). */
    public static LatLng DEVICE_POSITION = new LatLng(29.642726, 106.566022);

    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** The device's current position, read now. */
    public AMapLocation getLastKnownLocation() {
        LatLng position = DEVICE_POSITION;
        PlaceTable.Place place = PlaceTable.nearest(position.latitude, position.longitude);
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        location.setTime(System.currentTimeMillis());
        location.setAddress(place.formatAddress());
        location.setProvince(place.province);
        location.setCity(place.city);
        location.setDistrict(place.district);
        location.setAdCode(place.adCode);
        location.setCityCode(place.cityCode);
        return location;
    }

    public void onDestroy() {
    }
}
