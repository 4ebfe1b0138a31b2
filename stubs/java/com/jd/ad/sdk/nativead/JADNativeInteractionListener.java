// Stand-in for the JD ad SDK's self-render ad events (an ad service). The short names are the
// SDK's own, as the app overrides them.
package com.jd.ad.sdk.nativead;

import android.view.View;

public interface JADNativeInteractionListener {
    void onClick(View view);

    void a(View view);

    void b();
}
