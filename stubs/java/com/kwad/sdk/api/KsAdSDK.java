// Stand-in for the Kuaishou ad network SDK's entry class: ads are a service not rebuilt here.
// Only the members the app calls.
package com.kwad.sdk.api;

public class KsAdSDK {
    public static boolean personalRecommendRefused;

    public static void setPersonalRecommend(boolean refuse) {
        personalRecommendRefused = refuse;
    }
}
