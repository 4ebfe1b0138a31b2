package com.alimm.tanx.core.config;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class SettingConfig {
    private boolean night;

    public SettingConfig setNightConfig() {
        night = true;
        return this;
    }
}
