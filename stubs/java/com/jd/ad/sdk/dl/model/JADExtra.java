// Stand-in for the JD ad SDK's bid data of a loaded ad (an ad service): the price in cents.
package com.jd.ad.sdk.dl.model;

public interface JADExtra {
    int getPrice();
}
