// Stand-in for the map library's coordinate (latitude and longitude in degrees); the placeholder map
// reads neither.
package com.amap.api.maps.model;

public class LatLng {

    public LatLng(double latitude, double longitude) {
    }
}
