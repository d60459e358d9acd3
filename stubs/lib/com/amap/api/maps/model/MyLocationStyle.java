// Stand-in for the AMap SDK's MyLocationStyle (com.amap.api.maps.model): how the own-position dot is drawn.
package com.amap.api.maps.model;

/**
 * Stroke, fill colour and anchor are kept unread here; the real map draws the accuracy circle and
 * icon with them.
 */
public class MyLocationStyle {

    private int strokeColor;
    private int radiusFillColor;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private long interval = 1000;
    private int myLocationType;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
