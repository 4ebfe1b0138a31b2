// Stand-in for the GDT ad SDK's self-render ad event callbacks (com.qq.e, an ad service).
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
