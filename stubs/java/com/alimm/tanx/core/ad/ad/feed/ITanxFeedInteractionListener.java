package com.alimm.tanx.core.ad.ad.feed;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.view.TanxAdView;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface ITanxFeedInteractionListener {
    /** Click. */
    void c(TanxAdView view, ITanxAd ad);

    /** Shown. */
    void f(ITanxAd ad);

    void a(ITanxFeedAd ad);

    void b(TanxAdView view, ITanxFeedAd ad);

    /** Closed through the close view. */
    void d();

    void e();
}
