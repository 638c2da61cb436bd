// Stand-in for the AMap search SDK's POI search core com.amap.api.col.s.bc (PoiSearchCore inside the served
// com.amap.api:search:7.9.0 jar, behind PoiSearch): AMap's POI search server can't be had here, so POIs are found in the
// stand-ins' own small list (amapstandin.Places) by keyword (name, address or district), within the search bound, and
// answered on the main looper with AMap's success code 1000. Every other class of the SDK is the served one.
package com.amap.api.col.s;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.interfaces.IPoiSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import amapstandin.Places;

public final class bc implements IPoiSearch {
    private static final int SUCCESS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private PoiSearch.Query query;
    private PoiSearch.SearchBound bound;
    private PoiSearch.OnPoiSearchListener listener;
    private String language = PoiSearch.CHINESE;

    public bc(Context context, PoiSearch.Query query) {
        this.query = query;
    }

    @Override
    public void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLanguage(String language) {
        // The language is stored and returned but never changes what searchPOI finds, unlike AMap,
        // which asks its server for Chinese or English results.
        this.language = language;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public PoiResult searchPOI() throws AMapException {
        if (query == null) {
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
        }
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        LatLonPoint center = bound != null && bound.getCenter() != null ? bound.getCenter() : query.getLocation();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (JsonObject p : Places.all()) {
            boolean named = keyword.isEmpty() || Places.s(p, "name").contains(keyword)
                    || Places.s(p, "address").contains(keyword) || Places.s(p, "district").contains(keyword);
            boolean inCity = !query.getCityLimit() || query.getCity() == null || query.getCity().isEmpty()
                    || query.getCity().equals(Places.s(p, "city")) || query.getCity().equals(Places.s(p, "citycode"))
                    || query.getCity().equals(Places.s(p, "adcode"));
            boolean inBound = bound == null || bound.getCenter() == null
                    || Places.distance(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(), p) <= bound.getRange();
            if (named && inCity && inBound) {
                found.add(item(p, center));
            }
        }
        if (center != null && (bound != null || query.isDistanceSort())) {
            Collections.sort(found, Comparator.comparingInt(PoiItem::getDistance));
        }
        int size = Math.max(1, query.getPageSize());
        int from = Math.min(found.size(), (Math.max(1, query.getPageNum()) - 1) * size); // pages count from 1
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        return PoiResult.createPagedResult(query, bound, new ArrayList<String>(), new ArrayList<SuggestionCity>(),
                size, found.size(), page);
    }

    @Override
    public void searchPOIAsyn() {
        // Both the search and the callback run on the main looper here; AMap's core runs the
        // search on a worker thread and only hands the result to the main thread.
        main.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = null;
                int code = SUCCESS;
                try {
                    result = searchPOI();
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    @Override
    public PoiItem searchPOIId(String id) throws AMapException {
        for (JsonObject p : Places.all()) {
            if (Places.s(p, "id").equals(id)) {
                return item(p, null);
            }
        }
        throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER);
    }

    @Override
    public void searchPOIIdAsyn(final String id) {
        main.post(new Runnable() {
            @Override
            public void run() {
                PoiItem item = null;
                int code = SUCCESS;
                try {
                    item = searchPOIId(id);
                } catch (AMapException e) {
                    code = e.getErrorCode();
                }
                if (listener != null) {
                    listener.onPoiItemSearched(item, code);
                }
            }
        });
    }

    @Override
    public void setQuery(PoiSearch.Query query) {
        this.query = query;
    }

    @Override
    public void setBound(PoiSearch.SearchBound bound) {
        this.bound = bound;
    }

    @Override
    public PoiSearch.Query getQuery() {
        return query;
    }

    @Override
    public PoiSearch.SearchBound getBound() {
        return bound;
    }

    private static PoiItem item(JsonObject p, LatLonPoint center) {
        PoiItem item = new PoiItem(Places.s(p, "id"), new LatLonPoint(p.get("lat").getAsDouble(), p.get("lng").getAsDouble()),
                Places.s(p, "name"), Places.s(p, "address"));
        item.setProvinceName(Places.s(p, "province"));
        item.setCityName(Places.s(p, "city"));
        item.setAdName(Places.s(p, "district"));
        item.setAdCode(Places.s(p, "adcode"));
        item.setCityCode(Places.s(p, "citycode"));
        item.setTypeDes(Places.s(p, "type"));
        if (center != null) {
            item.setDistance((int) Places.distance(center.getLatitude(), center.getLongitude(), p));
        }
        return item;
    }
}
