// Stand-in for the AMap SDK's TMC (com.amap.api.services.route): the traffic state of a stretch of a step.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class TMC {

    private final List<LatLonPoint> polyline;
    private final int distance;
    private final String status;

    TMC(List<LatLonPoint> polyline, int distance, String status) {
        this.polyline = polyline;
        this.distance = distance;
        this.status = status;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    public String getStatus() {
        return status;
    }
}
