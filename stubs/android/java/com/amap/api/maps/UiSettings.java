// Stand-in for the map library's control settings; the placeholder map draws no zoom buttons either way.
package com.amap.api.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
