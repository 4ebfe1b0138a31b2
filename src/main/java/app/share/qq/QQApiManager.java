/*
 * Holds one process-wide Tencent SDK instance; init must run before getApi, which otherwise throws
 * NullPointerException with a hint.
 */
package app.share.qq;

import android.content.Context;

import com.tencent.tauth.Tencent;

import java.util.Objects;

public class QQApiManager {

    private static Tencent api;

    public static Tencent getApi() {
        return Objects.requireNonNull(api, "api is null, please call QQApiManager.init(Context) first.");
    }

    public static void init(Context context) {
        api = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    }
}
