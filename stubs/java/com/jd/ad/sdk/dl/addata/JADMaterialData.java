// Stand-in for the JD ad SDK's self-render ad material (an ad service); StandInJad.MATERIAL is the
// one the stand-in loaders deliver.
package com.jd.ad.sdk.dl.addata;

import java.util.List;

public interface JADMaterialData {
    String getTitle();

    String getDescription();

    String getResource();

    List<String> getImageUrls();

    int getEventInteractionType();
}
