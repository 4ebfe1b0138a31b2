/*
 * refreshDomain asks SystemApi for a backup domain. A non-empty answer replaces the host in memory
 * and saves it through PropertiesUtil. An empty answer or an error keeps the current host. The
 * refreshing flag allows only one lookup in flight.
 */
package app.badge;

import android.text.TextUtils;

import com.dalretec.torvatix.net.ApiGenerator;
import com.rallarix.baselibs.utils.PropertiesUtil;

import api.rx.ResponseTransformer;
import app.data.model.DomainConfig;
import app.nearby.api.SystemApi;
import app.net.ApiEndpoints;

/**
 * When the API host can't be reached, asks the backup-domain lookup for another host and points
 * ApiEndpoints.HOST_NAME at it (and saves it as the URL_DM override that MainActivity reads).
 * One lookup at a time.
 */
public class DomainManager {
    private static final DomainManager INSTANCE = new DomainManager();
    private boolean refreshing;

    public static DomainManager getInstance() {
        return INSTANCE;
    }

    public synchronized void refreshDomain() {
        // While a lookup is in flight, further calls return at once. The flag is cleared in both
        // the success handler and the error handler, so a later failure can start a new lookup.
        if (refreshing) {
            return;
        }
        refreshing = true;
        ApiGenerator.create(SystemApi.class).getBkdm()
                .compose(ResponseTransformer.<DomainConfig>getInstance(DomainConfig.class))
                .subscribe(config -> {
                    // A null or empty domain leaves the host as it is but still ends the lookup.
                    if (config != null && !TextUtils.isEmpty(config.domain)) {
                        ApiEndpoints.HOST_NAME = config.domain;
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.URL_DM, config.domain);
                    }
                    refreshing = false;
                }, throwable -> refreshing = false);
    }
}
