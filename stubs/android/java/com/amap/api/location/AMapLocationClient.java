// Stand-in for the location library's client (the real one needs a device and the provider's
// servers): each startLocation() reports one fix to the listener, posted on the main looper. The
// fix is the first POI of the POI data file (assets/amap_pois.json, see PoiStore), or the POI whose
// title the system property amap.fix names. When that POI is missing or the file cannot be read it
// reports error code 8 with the reason.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

public class AMapLocationClient {

    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    private AMapLocation locate() {
        String wanted = System.getProperty("amap.fix");
        try {
            for (PoiItem poi : PoiStore.load(context)) {
                if (wanted == null || wanted.equals(poi.getTitle())) {
                    return new AMapLocation(poi);
                }
            }
            return new AMapLocation(8, "no POI titled " + wanted + " in " + PoiStore.FILE);
        } catch (Exception e) {
            return new AMapLocation(8, "cannot read " + PoiStore.FILE + ": " + e);
        }
    }
}
