// Stand-in for the map-services library's POI search (the real one asks the provider's servers):
// searchPOIAsyn() searches the POI data file (see PoiStore). A POI matches when its title or snippet
// contains the keyword (an empty keyword matches all) and its city equals the query city, a trailing
// "市" ignored (an empty city matches all); the type is not used. All matches come back as one list
// in the file's order. The result reaches onPoiSearched on the main looper with rCode 1000, or a
// null result and rCode 1900 when the file cannot be read.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public static class Query {

        private final String keyword;
        private final String city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result;
        int rCode;
        try {
            result = new PoiResult(search(PoiStore.load(context)));
            rCode = 1000;
        } catch (Exception e) {
            result = null;
            rCode = 1900;
        }
        final PoiResult delivered = result;
        final int code = rCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onPoiSearched(delivered, code);
            }
        });
    }

    private ArrayList<PoiItem> search(List<PoiItem> pois) {
        String keyword = query.keyword == null ? "" : query.keyword.trim();
        String city = cityName(query.city);
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem poi : pois) {
            boolean keywordMatches = keyword.isEmpty() || poi.getTitle().contains(keyword)
                    || poi.getSnippet().contains(keyword);
            boolean cityMatches = city.isEmpty() || cityName(poi.getCityName()).equals(city);
            if (keywordMatches && cityMatches) {
                found.add(poi);
            }
        }
        return found;
    }

    private static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }
}
