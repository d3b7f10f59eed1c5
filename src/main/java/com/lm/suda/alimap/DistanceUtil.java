package com.lm.suda.alimap;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * Measures an order's route: the straight-line (great-circle) length of each leg between
 * consecutive points, summed in list order, in metres.
 */
public class DistanceUtil {

    /** Mean earth radius in metres. */
    private static final double EARTH_RADIUS = 6371000;

    private static final DistanceUtil INSTANCE = new DistanceUtil();

    public interface Callback {
        void onDistance(double distance);
    }

    public static DistanceUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the route length through the points in order to the callback, later, on the main
     * thread; fewer than two points measure 0.
     */
    public void measuring(List<LatLonPoint> points, Callback callback) {
        double sum = 0;
        for (int i = 1; i < points.size(); i++) {
            sum += leg(points.get(i - 1), points.get(i));
        }
        double distance = sum;
        new Handler(Looper.getMainLooper()).post(() -> callback.onDistance(distance));
    }

    /** Haversine distance between two points. */
    private static double leg(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
