/*
 * Lets chat code start an activity for a result through its host.
 */
package app.chat.callback;

import android.content.Intent;

public interface ActivityLauncher {
    public void startActivityForResult(Intent intent, int code);
}
