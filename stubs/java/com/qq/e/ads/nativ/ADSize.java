// Stand-in for the GDT ad SDK's template ad size (com.qq.e, an ad service): width and height in dp.
package com.qq.e.ads.nativ;

public class ADSize {
    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
