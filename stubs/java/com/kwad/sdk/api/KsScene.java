package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

/** Stand-in for the Kuaishou ad request: ads are a service not rebuilt here. Keeps what the caller sets. */
public class KsScene {
    long posId;
    int adNum = 1;
    String bidResponse;
    SplashAdExtraData splashExtraData;

    public void setBidResponse(String bidResponse) {
        this.bidResponse = bidResponse;
    }

    public static class Builder {
        private final KsScene scene = new KsScene();

        public Builder(long posId) {
            scene.posId = posId;
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData data) {
            scene.splashExtraData = data;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
