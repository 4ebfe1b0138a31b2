/*
 * Static relay that sends ResponseMapper's error Messages to one shared Handler, set through
 * setHandler. When no Handler is set, dispatch silently drops the message.
 */
package api.rx;

import android.os.Handler;
import android.os.Message;

public class MessageDispatcher {

    private static Handler handler;

    public static Handler getHandler() {
        return handler;
    }

    public static void dispatch(Message message) {
        if (handler == null) {
            return;
        }
        handler.sendMessage(message);
    }

    public static void setHandler(Handler handler) {
        MessageDispatcher.handler = handler;
    }
}
