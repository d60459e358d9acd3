// Stand-in for the AMap SDK's SmoothMoveMarker (com.amap.api.maps.utils.overlay): a marker that walks along a
// list of points over a total duration, one step per main-looper tick.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<LatLng> points = new ArrayList<>();
    private BitmapDescriptor descriptor;
    private Marker marker;
    private long totalDurationMs = 10000;
    private float rotate;
    private int step;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /** Places the marker on the first point (creating it on first use) and stops any walk in progress. */
    public void setPoints(List<LatLng> points) {
        handler.removeCallbacks(stepper);
        this.points.clear();
        this.points.addAll(points);
        if (points.isEmpty()) {
            return;
        }
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor).anchor(0.5f, 0.5f));
            marker.setRotateAngle(rotate);
        } else {
            marker.setPosition(points.get(0));
        }
    }

    /** In seconds. */
    public void setTotalDuration(int duration) {
        totalDurationMs = duration * 1000L;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
        if (marker != null) {
            marker.setRotateAngle(rotate);
        }
    }

    public Marker getMarker() {
        return marker;
    }

    public void startSmoothMove() {
        handler.removeCallbacks(stepper);
        if (marker == null || points.size() < 2) {
            return;
        }
        step = 0;
        handler.postDelayed(stepper, stepDelay());
    }

    public void destroy() {
        handler.removeCallbacks(stepper);
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private long stepDelay() {
        return totalDurationMs / (points.size() - 1);
    }

    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            step++;
            LatLng from = points.get(step - 1);
            LatLng to = points.get(step);
            // Jumps straight to the next point; the real marker glides along each segment between
            // points.
            marker.setPosition(to);
            if (!from.equals(to)) {
                // Heading measured clockwise from north, as the car icon points up.
                float bearing = (float) Math.toDegrees(Math.atan2(to.longitude - from.longitude, to.latitude - from.latitude));
                marker.setRotateAngle((360 - bearing) % 360);
            }
            if (step < points.size() - 1) {
                handler.postDelayed(this, stepDelay());
            }
        }
    };
}
