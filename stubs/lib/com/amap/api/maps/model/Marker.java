// Stand-in for the AMap SDK's Marker (com.amap.api.maps.model): a point kept on the stand-in AMap.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.AMap;

public final class Marker {

    private final AMap map;
    private LatLng position;
    private BitmapDescriptor icon;
    private Object object;
    private boolean clickable = true;
    private boolean infoWindowEnable = true;
    private View infoWindow;
    private float rotateAngle;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    /**
     * As the real map, which draws the window on its next frame: the map's InfoWindowAdapter is asked then (after
     * whatever the caller sets on the marker right after this call); a null answer shows none.
     */
    public void showInfoWindow() {
        infoWindowWanted = infoWindowEnable;
        frame.removeCallbacks(drawInfoWindow);
        frame.post(drawInfoWindow);
    }

    private boolean infoWindowWanted;
    private final Handler frame = new Handler(Looper.getMainLooper());
    private final Runnable drawInfoWindow = this::drawInfoWindow;

    private void drawInfoWindow() {
        infoWindow = infoWindowWanted ? map.getInfoWindowFor(this) : null;
    }

    public void hideInfoWindow() {
        infoWindowWanted = false;
        infoWindow = null;
    }

    public boolean isInfoWindowShown() {
        return infoWindow != null;
    }

    /** The info window view currently shown, or null. */
    public View getInfoWindow() {
        return infoWindow;
    }

    public void setInfoWindowEnable(boolean enable) {
        infoWindowEnable = enable;
        if (!enable) {
            infoWindowWanted = false;
            infoWindow = null;
        }
    }

    public void remove() {
        infoWindowWanted = false;
        infoWindow = null;
        map.removeMarker(this);
    }
}
