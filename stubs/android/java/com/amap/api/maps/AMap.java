// Stand-in for the map library's map controller (the real one drives a 3D renderer): its MapView
// is a plain placeholder, so the camera moves and markers it is given change nothing.
package com.amap.api.maps;

import com.amap.api.maps.model.MarkerOptions;

public class AMap {

    private final UiSettings uiSettings = new UiSettings();

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
    }

    public void addMarker(MarkerOptions options) {
    }
}
