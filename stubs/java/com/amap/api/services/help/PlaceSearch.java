// Stand-in for AMap's place (POI) keyword search web service, which can't be reached here: the places
// come from the class path data file amap-places.txt (one a line: name, address, latitude,
// longitude, tab-separated) and are answered as the served jar's PoiItem, later, on the main thread.
package com.amap.api.services.help;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PlaceSearch {
    private static final String DATA = "amap-places.txt";

    public interface Listener {
        void onPlaces(List<PoiItem> places);
    }

    /**
     * Places whose name or address holds the keyword, in the given city (the address starts with
     * the city's name; an empty city means every city), in the data file's order.
     */
    public static void search(String keyword, String city, Listener listener) {
        List<PoiItem> found = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PlaceSearch.class.getClassLoader().getResourceAsStream(DATA), StandardCharsets.UTF_8))) {
            String line;
            for (int n = 1; (line = in.readLine()) != null; n++) {
                String[] f = line.split("\t");
                if (line.startsWith("#") || f.length < 4 || !f[1].startsWith(city)) continue;
                if (f[0].contains(keyword) || f[1].contains(keyword)) {
                    LatLonPoint point = new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                    found.add(new PoiItem(String.valueOf(n), point, f[0], f[1]));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onPlaces(found));
    }
}
