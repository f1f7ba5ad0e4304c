// Stand-in for the map library's camera move; the placeholder map has no camera.
package com.amap.api.maps;

public class CameraUpdate {

    CameraUpdate() {
    }
}
