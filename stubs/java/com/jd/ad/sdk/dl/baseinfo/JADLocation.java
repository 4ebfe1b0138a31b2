// Stand-in for the JD ad SDK's location value (an ad service): an unknown location by default.
package com.jd.ad.sdk.dl.baseinfo;

public class JADLocation {
    private final double lat;
    private final double lon;

    public JADLocation() {
        this(0, 0);
    }

    public JADLocation(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }
}
