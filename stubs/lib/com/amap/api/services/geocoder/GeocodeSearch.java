// Stand-in for the AMap SDK's GeocodeSearch (com.amap.api.services.geocoder): reverse geocoding answers from the
// stand-in place list (the nearest place within MAX_DISTANCE_M, else an empty address), through the listener,
// posted to the main looper (so a listener set right after the call still hears it).
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    /** Farther than this from every listed place, a point has no address. */
    static final float MAX_DISTANCE_M = 50000;

    private volatile OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        PlaceTable.Place place = PlaceTable.nearest(point.getLatitude(), point.getLongitude());
        RegeocodeAddress address = place.distanceTo(point.getLatitude(), point.getLongitude()) <= MAX_DISTANCE_M
                ? new RegeocodeAddress(place) : new RegeocodeAddress(null);
        RegeocodeResult result = new RegeocodeResult(query, address);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }
}
