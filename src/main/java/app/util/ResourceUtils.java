/*
 * Reads integer and string resources through the context held by AppContext and returns a default
 * value instead of throwing when the lookup fails.
 */
package app.util;

import android.content.Context;

import app.AppContext;

public class ResourceUtils {

    /**
     * Any failure, such as a missing resource or no context yet, returns 0, which callers cannot
     * tell apart from a stored 0.
     */
    public static int getIntegerResource(final int resId) {
         int result = 0;
         try {
             result = AppContext.getAppContext().getResources().getInteger(resId);
         } catch (Exception ex) {
         }
         return result;
    }

    /**
     * Failures return null, so callers must check the result before using it.
     */
    public static String getStringResource(int resId) {
        String result = null;
        try {
            Context ctx = AppContext.getContext();
            result = ctx.getString(resId);
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }
    
    public static String getFormattedString(int resId, final Object... args) {
        String result = null;
        try {
            Context ctx = AppContext.getContext();
            // args fill the format specifiers of the string resource, as String.format does, and a
            // bad format also ends in null.
            result = ctx.getString(resId, args);
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }
}
