/*
 * Reads packetsid from a route Uri and, on execute, opens the red packet detail screen for it
 * through Navigator.startRedPacketDetail.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

/**
 * 红包
 */
public class OpenRedPacketAction extends BaseAction {

    private String packetId;

    public OpenRedPacketAction(Activity activity, String packetId) {
        super(activity);
        this.packetId = packetId;
    }

    public static OpenRedPacketAction create(Activity activity, Uri uri) {
        // The query key is the plural packetsid, so a Uri that carries packetid instead yields
        // null here.
        String packetsId = uri.getQueryParameter("packetsid");
        return new OpenRedPacketAction(activity, packetsId);
    }


    @Override
    public void execute() {
        Navigator.startRedPacketDetail(activity, packetId);
    }
}
