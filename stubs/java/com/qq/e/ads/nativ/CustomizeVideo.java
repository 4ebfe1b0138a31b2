// Stand-in for the GDT ad SDK's self-rendered video source (com.qq.e, an ad service).
package com.qq.e.ads.nativ;

public interface CustomizeVideo {
    String getVideoUrl();
}
