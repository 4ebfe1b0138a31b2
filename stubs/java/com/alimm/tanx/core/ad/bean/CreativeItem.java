package com.alimm.tanx.core.ad.bean;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class CreativeItem {
    private final String title;
    private final String description;

    public CreativeItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** The stand-in's creatives have no pictures. */
    public String getImageUrl() {
        return "";
    }

    public String getAdvLogo() {
        return "";
    }

    public String getAdvName() {
        return title;
    }
}
