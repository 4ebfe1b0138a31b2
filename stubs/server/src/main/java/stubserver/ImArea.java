package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The app server's side of IM. The IM service (its stand-in in the app) calls /im/callback.php at
 * each login, where the userSig must be one this server issued (AccountArea's imtoken), and before
 * each message a user sends: gifts are charged there and refused when the balance is short, and a
 * message into a chat room goes to the room's members (those who opened it). The IM service takes
 * each user's nickname and face from this server's profiles (event "profile"). The server sends as
 * another account (replies, the system account "1000") with /im/send.php; the IM service picks
 * those messages up in its next callback for the receiver. A login of the account elsewhere pushes
 * the older one offline: its next sync is answered 6208.
 */
class ImArea implements Area {
    /** IM error codes 120200-130000 carry an API reply for the app (ImMessageUtils.handleErrorCode). */
    static final int IM_ERR_BALANCE = 120501;
    static final int IM_ERR_USER_SIG = 70001;
    static final int IM_ERR_KICKED = 6208;

    /** receiver to the messages waiting for the IM service: {from, to, data} */
    private final Map<String, JsonArray> outbox = new HashMap<>();
    /** room id to the users who opened it: the room's members */
    private final Map<String, Set<String>> members = new HashMap<>();
    /** user to the userSig of its newest IM login: a sync with another sig comes from an older login, pushed offline */
    private final Map<String, String> logins = new HashMap<>();
    /** The call signals ride on IM messages: the call area sees each one that is sent. */
    private final CallArea calls;

    ImArea(CallArea calls) {
        this.calls = calls;
    }

    @Override
    public void register(Routes routes) {
        routes.add("/im/callback.php", this::callback);
        routes.add("/im/send.php", this::send);
        routes.add("/nearby/chatrequest.php", this::chatRequest);
        routes.add("/nearby/chatroom/init.php", this::initRoom);
        routes.add("/gift/giftshop/getGifts.php", this::gifts);
    }

    /** id, name, price in coins: the gift shop's one page, every gift one that can be sent (limit "1"; a gift is charged when it is sent, see charge). */
    private static final String[][] GIFTS = {{"1", "玫瑰", "10"}, {"2", "爱心", "50"}, {"3", "跑车", "500"}};

    private Object gifts(Call call) {
        call.me();
        JsonArray list = new JsonArray();
        for (String[] g : GIFTS) {
            JsonObject gift = new JsonObject();
            gift.addProperty("id", g[0]);
            gift.addProperty("name", g[1]);
            gift.addProperty("price", Integer.parseInt(g[2]));
            gift.addProperty("limit", "1");
            gift.addProperty("image", "");
            list.add(gift);
        }
        JsonObject category = new JsonObject();
        category.addProperty("category_name", "礼物");
        category.add("gift_list", list);
        JsonArray categories = new JsonArray();
        categories.add(category);
        return categories;
    }

    /** The home page's data: its chat rooms (group chats: roomid, name, ...) and the guard gift. */
    private static final JsonObject HOME = HomeArea.load("/home.json");
    private static final JsonArray ROOMS = HOME.getAsJsonArray("rooms");

    /** A gift's price in coins from the shop (or the guard gift's), by its id: an unknown gift is refused. */
    private static int price(String id) {
        for (String[] g : GIFTS) {
            if (g[0].equals(id)) {
                return Integer.parseInt(g[2]);
            }
        }
        JsonObject guard = HOME.getAsJsonObject("guard").getAsJsonObject("gift");
        if (guard.get("id").getAsString().equals(id)) {
            return guard.get("price").getAsInt();
        }
        throw new Reply(1, "礼物不存在");
    }

    private static boolean isRoom(String id) {
        for (JsonElement room : ROOMS) {
            if (room.getAsJsonObject().get("roomid").getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /** What a chat room (group chat) opens with: sending is allowed. The user is a member from then on. */
    private Object initRoom(Call call) {
        String me = call.me().get("userid").getAsString();
        if (!isRoom(call.get("roomid"))) {
            throw new Reply(1, "聊天室不存在");
        }
        members.computeIfAbsent(call.get("roomid"), k -> new LinkedHashSet<>()).add(me);
        JsonObject sendMsg = new JsonObject();
        sendMsg.addProperty("allowed", 1);
        JsonObject request = new JsonObject();
        request.addProperty("userid", call.get("roomid"));
        request.add("send_msg", sendMsg);
        return request;
    }

    /** What a one-to-one chat opens with (a chat room too, by its roomid, and the customer service): the peer, my guard score on it, no tips or top gifts; sending is allowed. */
    private Object chatRequest(Call call) {
        call.me();
        JsonObject peer = call.store.user(call.get("userid"));
        if (peer == null && !isRoom(call.get("userid")) && !ServiceArea.ID.equals(call.get("userid"))) {
            throw new Reply(1, "用户不存在");
        }
        JsonObject guardian = new JsonObject();
        guardian.addProperty("guardscore", call.store.guardScores.getOrDefault(call.me().get("userid").getAsString() + ">" + call.get("userid"), 0));
        guardian.addProperty("is_angel", 0);
        JsonObject sendMsg = new JsonObject();
        sendMsg.addProperty("allowed", 1);
        JsonObject request = new JsonObject();
        request.addProperty("userid", call.get("userid"));
        request.add("guardian", guardian);
        request.add("send_msg", sendMsg);
        request.add("top_tips", new JsonArray());
        request.add("topgifts", new JsonArray());
        request.add("quickreply", new JsonArray());
        return request;
    }

    private Object send(Call call) {
        if (call.get("from").isEmpty() || call.get("to").isEmpty() || call.get("data").isEmpty()) {
            throw new Reply(1, "from, to and data are needed");
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("from", call.get("from"));
        msg.addProperty("to", call.get("to"));
        msg.addProperty("data", call.get("data"));
        outbox.computeIfAbsent(call.get("to"), k -> new JsonArray()).add(msg);
        ConvArea.sent(call.store, call.get("from"), call.get("to"), call.get("data"));
        return new JsonObject();
    }

    private Object callback(Call call) {
        String from = call.get("from");
        JsonObject reply = new JsonObject();
        if ("profile".equals(call.get("event"))) {
            // a user's nickname and face as the IM service shows them
            JsonObject user = ServiceArea.ID.equals(from) ? ServiceArea.profile() : call.store.user(from);
            if (user == null) {
                throw new Reply(1, "用户不存在");
            }
            reply.addProperty("userid", from);
            reply.add("nickname", user.get("nickname"));
            reply.add("faceurl", user.get("avatar"));
            return reply;
        }
        if ("login".equals(call.get("event"))) {
            // the userSig is the one the login reply handed out: "im-" + a live session token of this user
            String sig = call.get("data");
            if (!sig.startsWith("im-") || !from.equals(call.store.sessions.get(sig.substring(3)))) {
                throw new Reply(IM_ERR_USER_SIG, "userSig invalid");
            }
            logins.put(from, sig);
        } else if ("sync".equals(call.get("event")) && logins.containsKey(from) && !logins.get(from).equals(call.get("data"))) {
            throw new Reply(IM_ERR_KICKED, "the account logged in elsewhere");
        } else if ("send".equals(call.get("event"))) {
            ChatSetArea.refuseBlocked(call.store, from, call.get("to"));
            charge(call.store, call.store.user(from), call.get("data"));
            calls.signal(call.store, from, call.get("data"));
            ConvArea.sent(call.store, from, call.get("to"), call.get("data"));
            if (!call.get("groupid").isEmpty()) {
                JsonArray room = new JsonArray();
                members.getOrDefault(call.get("groupid"), Set.of()).forEach(room::add);
                reply.add("members", room);
            }
        }
        JsonArray waiting = outbox.remove(from);
        reply.add("deliver", waiting != null ? waiting : new JsonArray());
        return reply;
    }

    /** A gift costs its price in the shop (by its id, not the price the app sends) x number for each receiver, taken from the sender's gold; it adds to the sender's guard score on each receiver. */
    private void charge(Store store, JsonObject sender, String data) {
        JsonObject info;
        try {
            JsonElement json = JsonParser.parseString(data);
            info = json.getAsJsonObject().getAsJsonObject("info");
        } catch (RuntimeException e) {
            return;
        }
        if (info == null || !info.has("cmd") || !"gift".equals(info.get("cmd").getAsString()) || !info.has("gift")) {
            return;
        }
        int receivers = info.has("to") && info.get("to").isJsonArray() ? Math.max(1, info.getAsJsonArray("to").size()) : 1;
        int number = info.has("number") ? Math.max(1, info.get("number").getAsInt()) : 1;
        JsonObject gift = info.getAsJsonObject("gift");
        int cost = price(gift.has("id") ? gift.get("id").getAsString() : "") * number * receivers;
        int gold = sender != null && sender.has("gold") ? sender.get("gold").getAsInt() : 0;
        if (sender == null || gold < cost) {
            JsonObject api = new JsonObject();
            api.addProperty("code", 501);
            api.addProperty("msg", "金币不足");
            throw new Reply(IM_ERR_BALANCE, api.toString());
        }
        sender.addProperty("gold", gold - cost);
        if (info.has("to") && info.get("to").isJsonArray()) {
            for (JsonElement to : info.getAsJsonArray("to")) {
                store.guardScores.merge(sender.get("userid").getAsString() + ">" + to.getAsString(), cost / receivers, Integer::sum);
            }
        }
    }
}
