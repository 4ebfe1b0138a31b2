/*
 * Route action that copies the streams_id, roomid and live_category query parameters into fields
 * when it is built through create.
 */
package app.route.action;

import android.app.Activity;
import android.net.Uri;

public class StreamRoomAction extends BaseAction {
    private Activity activity3;
    private String streamsId;
    private String roomId;
    private String liveCategory;

    public StreamRoomAction(Activity activity, String streams_id, String roomid, String live_category) {
        super(activity);
        activity3 = activity;
        streamsId = streams_id;
        roomId = roomid;
        liveCategory = live_category;

    }

    public static StreamRoomAction create(Activity activity, Uri uri) {
        // Each parameter is null when absent from the URI, and the values are stored as given
        // without checks.
        return new StreamRoomAction(activity, uri.getQueryParameter("streams_id"), uri.getQueryParameter("roomid"), uri.getQueryParameter("live_category"));
    }

    @Override
    public void execute() {
    }
}
