// Stand-in for the location library's client (the real one needs a device and the provider's
// servers): each startLocation() reports one fix to the listener, posted on the main looper. The
// fix is the first POI of the POI data file (assets/amap_pois.json, see PoiStore). When the file
// holds no POI or cannot be read it reports error code 8 with the reason.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.List;

public class AMapLocationClient {

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    private AMapLocation locate() {
        try {
            List<PoiItem> pois = PoiStore.load(context);
            return pois.isEmpty() ? new AMapLocation(8, "no POI in " + PoiStore.FILE) : new AMapLocation(pois.get(0));
        } catch (Exception e) {
            return new AMapLocation(8, "cannot read " + PoiStore.FILE + ": " + e);
        }
    }
}
