// Stand-in for the AMap SDK's PoiItem (com.amap.api.services.core): one place found by the stand-in POI search.
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String adCode;

    public PoiItem(PlaceTable.Place place) {
        this.title = place.name;
        this.snippet = place.street;
        this.latLonPoint = new LatLonPoint(place.latitude, place.longitude);
        this.provinceName = place.province;
        this.cityName = place.city;
        this.adName = place.district;
        this.adCode = place.adCode;
    }

    public String getTitle() {
        return title;
    }

    /** The street part of the address. */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    /** The district name. */
    public String getAdName() {
        return adName;
    }

    public String getAdCode() {
        return adCode;
    }
}
