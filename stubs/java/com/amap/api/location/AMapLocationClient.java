// Stand-in for the AMap location SDK (com.amap.api.location): the device's position comes from the
// class path setting file amap-location.properties (keys errorCode, province, city, district,
// address, latitude, longitude); a system property "amap-location.<key>" overrides a key.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AMapLocationClient {
    private static final String SETTINGS = "amap-location.properties";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Reports one fix to the listener, later, on the main thread. */
    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (listener == null) return;
        Properties settings = new Properties();
        try (InputStream in = AMapLocationClient.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in != null) settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // no settings: an empty fix with error code 0
        }
        AMapLocation location = new AMapLocation();
        location.errorCode = Integer.parseInt(setting(settings, "errorCode", "0"));
        if (location.errorCode != 0) location.errorInfo = "location failed";
        location.province = setting(settings, "province", "");
        location.city = setting(settings, "city", "");
        location.district = setting(settings, "district", "");
        location.address = setting(settings, "address", "");
        location.setLatitude(Double.parseDouble(setting(settings, "latitude", "0")));
        location.setLongitude(Double.parseDouble(setting(settings, "longitude", "0")));
        listener.onLocationChanged(location);
    }

    private static String setting(Properties settings, String key, String fallback) {
        return System.getProperty("amap-location." + key, settings.getProperty(key, fallback));
    }
}
