// Stand-in for AMap's POI search and location servers (not available to the project): the small list of places
// (amapstandin/places.json on the class path) that the location manager and POI search core stand-ins answer from.
package amapstandin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Each place: id, name, type, address (street part), province, city, district, adcode, citycode, lat, lng. */
public final class Places {
    private static List<JsonObject> all;

    private Places() {
    }

    public static synchronized List<JsonObject> all() {
        if (all == null) {
            all = new ArrayList<>();
            try (Reader in = new InputStreamReader(Places.class.getResourceAsStream("/amapstandin/places.json"), StandardCharsets.UTF_8)) {
                for (JsonElement e : new Gson().fromJson(in, JsonArray.class)) {
                    all.add(e.getAsJsonObject());
                }
            } catch (Exception e) {
                throw new IllegalStateException("places list not found on the class path", e);
            }
        }
        return all;
    }

    /** The place nearest the point (the reverse geocode of a fix). */
    public static JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        for (JsonObject p : all()) {
            if (best == null || distance(lat, lng, p) < distance(lat, lng, best)) {
                best = p;
            }
        }
        return best;
    }

    /** Metres from the point to the place. */
    public static double distance(double lat, double lng, JsonObject p) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(p.get("lat").getAsDouble());
        double dla = la2 - la1, dlo = Math.toRadians(p.get("lng").getAsDouble() - lng);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static String s(JsonObject p, String k) {
        return p.has(k) ? p.get(k).getAsString() : "";
    }
}
