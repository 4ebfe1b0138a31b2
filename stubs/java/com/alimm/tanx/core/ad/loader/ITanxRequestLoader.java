package com.alimm.tanx.core.ad.loader;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.request.TanxError;

import java.util.List;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxRequestLoader {
    interface ITanxRequestListener<T extends ITanxAd> {
        /** Loaded. */
        void c(List<T> ads);

        void b(TanxError error);

        /** Timed out. */
        void d();
    }
}
