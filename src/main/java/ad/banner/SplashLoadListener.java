package ad.banner;

import com.open.ad.polyunion.listener.AdViewListener;

/**
 * A splash load's manager: the callback of its sources and the listener of their ad views.
 */
public interface SplashLoadListener extends AdCallback2, AdViewListener {
}
