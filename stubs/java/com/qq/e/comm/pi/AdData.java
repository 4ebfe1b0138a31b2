// Stand-in for the GDT ad SDK's bound ad data of a template ad (com.qq.e, an ad service).
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    int getAdPatternType();

    String getECPMLevel();
}
