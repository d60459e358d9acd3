// Stand-in for the AMap SDK's RegeocodeAddress (com.amap.api.services.geocoder): the address parts of a place
// from the stand-in place list; all empty when no place is near.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PlaceTable;

/**
 * Only these seven text parts are kept, with no setters; the SDK's address also gives the street
 * number, roads, nearby POIs and more.
 */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;
    private final String township;
    private final String adCode;

    RegeocodeAddress(PlaceTable.Place place) {
        formatAddress = place == null ? "" : place.formatAddress();
        province = place == null ? "" : place.province;
        city = place == null ? "" : place.city;
        cityCode = place == null ? "" : place.cityCode;
        district = place == null ? "" : place.district;
        township = place == null ? "" : place.township;
        adCode = place == null ? "" : place.adCode;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getAdCode() {
        return adCode;
    }
}
