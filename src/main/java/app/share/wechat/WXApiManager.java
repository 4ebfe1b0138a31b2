/*
 * Holds one process-wide IWXAPI created and registered with the app id by init; getApi throws
 * NullPointerException until init has run, and calling init again replaces the handle.
 */
package app.share.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Objects;

public class WXApiManager {

    private static IWXAPI api;

    public static IWXAPI getApi() {
        return Objects.requireNonNull(api, "api is null, please call WXApiManager.init(Context) first.");
    }

    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
    }

}
