// Part of the map-services stand-in (the real search and location need the map provider's
// servers and a device): reads the POI data file assets/amap_pois.json, a JSON array of
// {title, snippet, province, city, district}. PoiSearch searches it and
// AMapLocationClient takes its fix from it.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PoiStore {

    public static final String FILE = "amap_pois.json";

    public static List<PoiItem> load(Context context) throws IOException, JSONException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(FILE)) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        JSONArray array = new JSONArray(out.toString("UTF-8"));
        List<PoiItem> pois = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            pois.add(new PoiItem(o.getString("title"), o.getString("snippet"), o.getString("province"),
                    o.getString("city"), o.getString("district")));
        }
        return pois;
    }
}
