// Stand-in for the location library's fix: where the stand-in client says the device is (a POI of
// the POI data file), or a failure with a non-zero error code and its reason.
package com.amap.api.location;

import com.amap.api.services.core.PoiItem;

public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final PoiItem poi;

    AMapLocation(PoiItem poi) {
        this.errorCode = 0;
        this.errorInfo = "success";
        this.poi = poi;
    }

    AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.poi = null;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getPoiName() {
        return poi == null ? "" : poi.getTitle();
    }

    public double getLatitude() {
        return poi == null ? 0 : poi.getLatLonPoint().getLatitude();
    }

    public double getLongitude() {
        return poi == null ? 0 : poi.getLatLonPoint().getLongitude();
    }

    public String getProvince() {
        return poi == null ? "" : poi.getProvinceName();
    }

    public String getCity() {
        return poi == null ? "" : poi.getCityName();
    }

    public String getDistrict() {
        return poi == null ? "" : poi.getAdName();
    }

    /** Province, city (when it differs from the province), district and street, run together. */
    public String getAddress() {
        if (poi == null) {
            return "";
        }
        String city = poi.getCityName().equals(poi.getProvinceName()) ? "" : poi.getCityName();
        return poi.getProvinceName() + city + poi.getAdName() + poi.getSnippet();
    }

    @Override
    public String toString() {
        return "errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#latitude=" + getLatitude()
                + "#longitude=" + getLongitude() + "#province=" + getProvince() + "#city=" + getCity()
                + "#district=" + getDistrict() + "#address=" + getAddress() + "#poiName=" + getPoiName();
    }
}
