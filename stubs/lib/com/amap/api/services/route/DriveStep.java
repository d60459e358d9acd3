// Stand-in for the AMap SDK's DriveStep (com.amap.api.services.route).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Carries no instruction, road name, action or tolls, which the SDK's step also gives.
 */
public class DriveStep {

    private final List<LatLonPoint> polyline;
    private final float distance;
    private final float duration;
    private final List<TMC> tmcs;

    DriveStep(List<LatLonPoint> polyline, float distance, float duration, List<TMC> tmcs) {
        this.polyline = polyline;
        this.distance = distance;
        this.duration = duration;
        this.tmcs = tmcs;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
