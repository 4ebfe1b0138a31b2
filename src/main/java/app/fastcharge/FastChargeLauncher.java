/*
 * Offers one shared launcher instance whose public start methods each return early on a null
 * context and otherwise ask the handler from ChatActionFactory to open a chat. The private helper
 * is a separate path: it starts FastChargeActivity with a product list serialized to JSON. The
 * instance holds appName and channelName, which startFastCharge forwards along with a null tag.
 */
package app.fastcharge;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.rallarix.apppublicmodule.FastChargeActivity;

import app.util.GsonUtils;
import app.core.router.handler.ChatActionFactory;
import app.data.model.ProductInfo;

import java.util.List;

/**
 * <p>
 * Description:快速充值
 * <p>
 */
public class FastChargeLauncher {

    private static FastChargeLauncher instance = null;

    private String appName;
    private String channelName;

    /**
     * Double-checked lazy creation: the null test inside the synchronized block stops two threads
     * that both saw null from each building an instance.
     */
    public static FastChargeLauncher getInstance() {
        if (instance == null) {
            synchronized (FastChargeLauncher.class) {
                if (instance == null) {
                    instance = new FastChargeLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * The products travel as one JSON string under the "data" extra, so the receiving activity has
     * to read and parse that key.
     */
    private static void launchActivity(Context context, List<ProductInfo> products, String tag) {
        Intent intent = new Intent(context, FastChargeActivity.class);
        intent.putExtra("data", GsonUtils.toJson(products));
        context.startActivity(intent);
    }


    public void startFastCharge(@NonNull Context context) {
        if (context == null) return;
        // Uses the instance's own stored names and a null tag as the defaults.
        startFastChargeWith(context, null, appName, channelName);
    }

    public void startFastChargeWith(@NonNull Context context, String tag, String appName, String channelName) {
        if (context == null) {
            return;
        }
        ChatActionFactory.getHandler().openChat(context);
    }
}
