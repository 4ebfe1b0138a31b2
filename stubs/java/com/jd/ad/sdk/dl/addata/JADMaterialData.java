// Stand-in for the JD ad SDK's self-render ad material (an ad service). The stand-in loaders never
// deliver one; the type exists for the code that handles a delivered ad.
package com.jd.ad.sdk.dl.addata;

import java.util.List;

public interface JADMaterialData {
    String getTitle();

    String getDescription();

    String getResource();

    List<String> getImageUrls();

    int getEventInteractionType();
}
