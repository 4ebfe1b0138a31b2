/*
 * Reads and writes a user id and a settlement rate, and reads a guid, all in one private
 * SharedPreferences file. Setters use commit, so they write synchronously and return whether the
 * write succeeded.
 */
package ad.banner;

import android.content.Context;
import android.content.SharedPreferences;

public class PolyConfig {

    public static boolean setUserId(Context context, String userId) {
        SharedPreferences settings = context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("userId", userId);
        return editor.commit();
    }

    public static boolean setSettleRate(Context context, int share) {
        SharedPreferences settings = context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("settleRate", share);
        return editor.commit();
    }

    /**
     * Returns 100 both for a null context and when no rate has been stored; it goes through the
     * application context, unlike the other methods.
     */
    public static int getSettleRate(Context context) {
        if (context == null) {
            return 100;
        }
        SharedPreferences settings = context.getApplicationContext().getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE);
        return settings.getInt("settleRate", 100);
    }

    /**
     * Returns an empty string when no user id was stored; the context must not be null.
     */
    public static String getUserId(Context context) {
        SharedPreferences settings = context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE);
        return settings.getString("userId", "");
    }

    /**
     * Returns an empty string when the file has no guid entry; no method in this class writes it.
     */
    public static String getGuid(Context context) {
        SharedPreferences settings = context.getSharedPreferences("cloooud_poly_config", Context.MODE_PRIVATE);
        return settings.getString("guid", "");
    }
}
