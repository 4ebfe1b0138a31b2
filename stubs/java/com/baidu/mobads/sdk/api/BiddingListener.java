// Stand-in for the Baidu ad network SDK's bid result callback (an ad service not rebuilt here).
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean result, String message, HashMap<String, Object> extra);
}
