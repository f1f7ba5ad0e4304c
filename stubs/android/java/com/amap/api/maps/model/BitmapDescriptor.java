// Stand-in for the map library's marker image; the placeholder map draws none.
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
