package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The pages of the Messages tab beside the chats (the call log is CallArea's video/cdr/history):
 * close friends (user/friends/myfriend: those added as friends and those I follow who follow me back, each with the last
 * message it sent me and how many of its messages I haven't marked read, user/qingmi/clear_unreadmsgnum)
 * and visitors (user/followlist/viewlist: a web page of those who opened my profile, newest first).
 * The messages are those the IM service showed ImArea; the visits those of UserArea's viewinfo.
 */
class ConvArea implements Area {

    @Override
    public void register(Routes routes) {
        routes.add("/user/friends/myfriend.php", call -> Store.page(friends(call), call.getInt("offset", 0), call.getInt("limit", 20)));
        routes.add("/user/qingmi/clear_unreadmsgnum.php", this::readAll);
        routes.add("/user/followlist/viewlist.php", this::visitors);
    }

    /** A one-to-one message that the IM service let through (call signals are no chat). */
    static void sent(Store store, String from, String to, String data) {
        if (to.isEmpty() || data.contains("\"av_call\"")) {
            return;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("from", from);
        msg.addProperty("to", to);
        msg.addProperty("text", text(data));
        msg.addProperty("time", System.currentTimeMillis() / 1000);
        msg.addProperty("read", false);
        store.messages.add(msg);
    }

    /** The text of a chat message: a custom message's info.msg, else what was sent. */
    private static String text(String data) {
        try {
            JsonElement info = JsonParser.parseString(data).getAsJsonObject().get("info");
            return info != null && info.isJsonObject() && info.getAsJsonObject().has("msg") ? info.getAsJsonObject().get("msg").getAsString() : "";
        } catch (RuntimeException e) {
            return data;
        }
    }

    /** viewer opened profile: a visit, unless it is viewer's own; a later visit moves the visitor to the top. */
    static void visited(Store store, JsonObject profile, JsonObject viewer) {
        String viewerId = viewer.get("userid").getAsString();
        if (profile == viewer) {
            return;
        }
        List<JsonObject> visits = store.visitors.computeIfAbsent(profile.get("userid").getAsString(), k -> new ArrayList<>());
        visits.removeIf(v -> viewerId.equals(v.get("userid").getAsString()));
        JsonObject visit = new JsonObject();
        visit.addProperty("userid", viewerId);
        visit.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        visits.add(0, visit);
    }

    /** FriendInfo rows: from me to each friend (under the remark name I gave it), with its last message to me and the unread ones. */
    private static List<JsonObject> friends(Call call) {
        String me = call.me().get("userid").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (String id : call.store.users.keySet()) {
            JsonObject profile = call.store.user(id);
            if (!call.store.friends(me).contains(id) && !(call.store.following(me).contains(id) && call.store.following(id).contains(me))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("from_userid", me);
            row.addProperty("to_userid", id);
            row.addProperty("to_name", call.store.remarks.getOrDefault(me + ">" + id, profile.get("nickname").getAsString()));
            row.add("nickname", profile.get("nickname"));
            row.add("avatar", profile.get("avatar"));
            int unread = 0;
            long time = 0;
            String last = "";
            for (JsonObject msg : call.store.messages) {
                if (id.equals(msg.get("from").getAsString()) && me.equals(msg.get("to").getAsString())) {
                    unread += msg.get("read").getAsBoolean() ? 0 : 1;
                    time = msg.get("time").getAsLong();
                    last = msg.get("text").getAsString();
                }
            }
            row.addProperty("unreadmsgnum", String.valueOf(unread));
            row.addProperty("lastmsg", last);
            row.addProperty("lastmsgtime", String.valueOf(time));
            rows.add(row);
        }
        return rows;
    }

    /** Marks every message to me read. */
    private Object readAll(Call call) {
        String me = call.me().get("userid").getAsString();
        for (JsonObject msg : call.store.messages) {
            if (me.equals(msg.get("to").getAsString())) {
                msg.addProperty("read", true);
            }
        }
        return new JsonObject();
    }

    /** The visitors page: each visitor links to its profile through the app's scheme (SchemeRouter's userinfo). */
    private Object visitors(Call call) {
        List<JsonObject> visits = call.store.visitors.get(call.me().get("userid").getAsString());
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>访客</title></head><body><ul>");
        if (visits == null) {
            page.append("<li>还没有人看过你</li>");
        } else {
            for (JsonObject visit : visits) {
                JsonObject user = call.store.user(visit.get("userid").getAsString());
                page.append("<li><a href=\"valtaren://userinfo?userid=").append(user.get("userid").getAsString()).append("\"><img src=\"")
                        .append(escape(user.get("avatar").getAsString())).append("\">").append(escape(user.get("nickname").getAsString()))
                        .append("</a> <span>").append(visit.get("time").getAsString()).append("</span></li>");
            }
        }
        return new Html(page.append("</ul></body></html>").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
