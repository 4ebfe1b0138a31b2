// Stand-in for the JD ad SDK's location value (an ad service): the app hands over no location.
package com.jd.ad.sdk.dl.baseinfo;

public class JADLocation {
}
