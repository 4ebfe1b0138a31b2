/*
 * An AdLoaderCallback that is never ready. It answers every non-null setListener call with an
 * OaidException reading "Unsupported", delivered directly on the caller's thread.
 */
package ad.banner;

import com.open.ad.polyunion.OaidException;

public class UnsupportedIdProvider implements AdLoaderCallback {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void setListener(AdErrorCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onError(new OaidException("Unsupported"));
    }
}
