/*
 * Reads roomid and roomname from a route Uri and, on execute, opens the group chat for that room
 * through Navigator.startGroupChat.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

import app.core.Navigator;

public class EnterRoomAction extends BaseAction {

    private final String roomId;
    private final String roomName;

    public EnterRoomAction(Activity activity, String roomId, String roomName) {
        super(activity);
        this.roomId = roomId;
        this.roomName = roomName;
    }

    public static EnterRoomAction create(Activity activity, Uri uri) {
        String roomId = uri.getQueryParameter("roomid");
        String roomName = uri.getQueryParameter("roomname");
        return new EnterRoomAction(activity, roomId, roomName);
    }

    @Override
    public void execute() {
        // Only the two strings are passed, not the stored Activity. Either one is null when the
        // Uri lacks that parameter, because getQueryParameter returns null for absent keys.
        Navigator.startGroupChat(roomId, roomName);
    }
}
