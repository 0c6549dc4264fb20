package com.dalvazo.gismapper.measurementconversion;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class AreaCalculation {

    private static final double EARTH_RADIUS = 6378137;

    /**
     * Area in square metres of the closed polygon through the points, on a sphere of the earth's
     * equatorial radius. Each edge adds the signed area of the spherical triangle it forms with
     * the north pole; the sum is the polygon's spherical excess. Fewer than three points give "0.0".
     */
    public String defaultSquareMeter(ArrayList<LatLng> latLngs) {
        double excess = 0;
        if (latLngs.size() >= 3) {
            LatLng previous = latLngs.get(latLngs.size() - 1);
            for (LatLng point : latLngs) {
                double tanProduct = poleDistanceTan(previous) * poleDistanceTan(point);
                double deltaLng = Math.toRadians(point.longitude - previous.longitude);
                excess += 2 * Math.atan2(tanProduct * Math.sin(deltaLng), 1 + tanProduct * Math.cos(deltaLng));
                previous = point;
            }
        }
        return String.valueOf(Math.abs(excess * EARTH_RADIUS * EARTH_RADIUS));
    }

    // tan of half the angular distance from the north pole
    private double poleDistanceTan(LatLng point) {
        return Math.tan((Math.PI / 2 - Math.toRadians(point.latitude)) / 2);
    }
}
