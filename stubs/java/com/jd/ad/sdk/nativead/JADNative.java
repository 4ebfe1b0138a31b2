// Stand-in for the JD ad SDK's self-render ad loader (an ad service not rebuilt here): a load
// answers b() on the main thread with one placeholder material; a registered view is b() exposed,
// a tap on a click view is onClick, one on a close view is a(view) the close.
package com.jd.ad.sdk.nativead;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.dl.model.JADExtra;
import com.jd.ad.sdk.dl.model.JADSlot;
import com.jd.ad.sdk.dl.model.StandInJad;

import java.util.ArrayList;
import java.util.List;

public class JADNative {
    private final JADSlot slot;
    private final List<JADMaterialData> dataList = new ArrayList<>();

    public JADNative(JADSlot slot) {
        this.slot = slot;
    }

    public void loadAd(JADNativeLoadListener listener) {
        if (listener != null) {
            StandInJad.post(() -> {
                dataList.clear();
                dataList.add(StandInJad.MATERIAL);
                listener.b();
            });
        }
    }

    public List<JADMaterialData> getDataList() {
        return dataList;
    }

    public JADExtra getJADExtra() {
        return dataList.isEmpty() ? null : StandInJad.EXTRA;
    }

    public void registerNativeView(Activity activity, ViewGroup container, List<View> clickViews,
                                   List<View> closeViews, JADNativeInteractionListener listener) {
        for (View view : clickViews) {
            if (view != null) view.setOnClickListener(listener::onClick);
        }
        for (View view : closeViews) {
            if (view != null) view.setOnClickListener(listener::a);
        }
        StandInJad.post(listener::b);
    }
}
