package com.shu.priory.conn;

import java.util.Collections;
import java.util.List;

/** Stand-in for the iFly ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class NativeDataRef extends AdDataRef {
    private final String title;

    public NativeDataRef(double price, String title) {
        super(price);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "Placeholder ad";
    }

    public String getBrand() {
        return title;
    }

    /**
     * Always empty here, and so is the image list, unlike real iFly native ads, which carry their
     * creative URLs.
     */
    public String getIconUrl() {
        return "";
    }

    public List<String> getImgList() {
        return Collections.emptyList();
    }

    /** 0: open a page (2 would be a download, 3 a deep link). */
    public int getActionType() {
        return 0;
    }
}
