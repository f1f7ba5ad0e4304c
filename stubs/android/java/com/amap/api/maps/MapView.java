// Stand-in for the map library's MapView (the real one is a 3D map renderer): a plain placeholder
// that fills with a pale colour, writes the camera centre and zoom, and draws each marker's icon
// where it lies relative to the camera centre (web-mercator scale at the camera zoom). The lifecycle
// calls are accepted; onDestroy drops the map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {

    private AMap map;
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE6EEDD);
        text.setColor(0xFF555555);
        text.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        canvas.drawText(String.format("地图 %.5f, %.5f  缩放 %.0f", camera.target.latitude, camera.target.longitude,
                camera.zoom), 10, text.getTextSize() + 6, text);
        double pxPerDegree = 256 * Math.pow(2, camera.zoom) / 360 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getPosition() == null || marker.getIcon() == null || marker.getIcon().getBitmap() == null) {
                continue;
            }
            Bitmap icon = marker.getIcon().getBitmap();
            float x = (float) (getWidth() / 2 + (marker.getPosition().longitude - camera.target.longitude) * pxPerDegree);
            float y = (float) (getHeight() / 2 - (mercator(marker.getPosition().latitude) - mercator(camera.target.latitude)) * pxPerDegree);
            canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
        }
    }

    /** Latitude as a web-mercator y, in degrees of longitude. */
    private static double mercator(double latitude) {
        double r = Math.toRadians(latitude);
        return Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + r / 2)));
    }
}
