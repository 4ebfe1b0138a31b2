package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Fast matching (user/supei/*). One side hosts: it makes a room (createroom), waits in it and asks
 * start_supei again on each heartbeat; each ask invites one user of the other gender: first one
 * waiting in the queue for the same kind of match (start_supei without a room of its own), else
 * one online. The invite comes from the system account "1000" over IM; the invitee's answer
 * (deal_supei, once) joins the room, and then the host is told the same way. A room whose host
 * stops beating for HEARTBEAT_TIMEOUT_MS, or that a side quits (quit_supei), is gone, and the
 * others it concerns are told the invite is no longer valid. quit "1" keeps the user waiting.
 */
class FastMatchArea implements Area {
    private static final long HEARTBEAT_TIMEOUT_MS = 30_000;
    /** supei_id, coins a minute */
    private static final String[][] PRICES = {{"1", "30"}, {"2", "60"}};

    private static class Room {
        String id;
        String host;
        String supei;
        String cmd = "video_joinroom_invite";
        String partner;
        long beat = System.currentTimeMillis();
        final Set<String> invited = new LinkedHashSet<>();
    }

    private final Map<String, Room> rooms = new LinkedHashMap<>();
    /** userid to the kind of match (cmd) that it waits for without a room */
    private final Map<String, String> waiting = new LinkedHashMap<>();
    /** roomid_userid of the invites answered */
    private final Set<String> answered = new HashSet<>();
    private int nextRoom = 200001;
    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.add("/user/supei/index.php", this::index);
        routes.add("/user/supei/supei.php", this::index);
        routes.add("/user/supei/createroom.php", this::createRoom);
        routes.add("/user/supei/start_supei.php", this::start);
        routes.add("/user/supei/quit_supei.php", this::quit);
        routes.add("/user/supei/deal_supei", this::deal);
    }

    /** The prices, and keep_supei "1" while I wait (in the queue or hosting a room nobody joined). */
    private Object index(Call call) {
        String me = call.me().get("userid").getAsString();
        expire(call.store);
        boolean hosting = rooms.values().stream().anyMatch(r -> r.host.equals(me) && r.partner == null);
        JsonArray prices = new JsonArray();
        for (String[] p : PRICES) {
            JsonObject price = new JsonObject();
            price.addProperty("supei_id", p[0]);
            price.addProperty("price", p[1]);
            price.addProperty("price_text", p[1] + "金币/分钟");
            price.addProperty("success_tips", "配对成功后，将会立即开始通话");
            prices.add(price);
        }
        JsonObject info = new JsonObject();
        info.addProperty("keep_supei", waiting.containsKey(me) || hosting ? "1" : "0");
        info.add("rate_list", prices);
        info.addProperty("female_text", "速配成功后按分钟计费");
        return info;
    }

    private Object createRoom(Call call) {
        Room room = new Room();
        room.id = String.valueOf(nextRoom++);
        room.host = call.me().get("userid").getAsString();
        room.supei = call.get("supei_id");
        rooms.put(room.id, room);
        JsonObject record = new JsonObject();
        record.addProperty("roomid", room.id);
        record.addProperty("caller_record", room.id + "_" + room.host);
        record.addProperty("called_record", "");
        return record;
    }

    /** The host's ask (and heartbeat) for its room invites the next user; anyone else's puts it in the queue. */
    private Object start(Call call) {
        String me = call.me().get("userid").getAsString();
        expire(call.store);
        Room room = rooms.get(call.get("roomid"));
        String supei = call.get("supei_id");
        if (room != null && room.host.equals(me)) {
            room.cmd = call.get("cmd");
            room.beat = System.currentTimeMillis();
            supei = room.supei;
            String next = room.partner == null ? next(call.store, room) : null;
            if (next != null) {
                room.invited.add(next);
                tell(next, room, call.store.user(me), "_supei_valid");
            }
        } else if (room != null || !(call.get("roomid").isEmpty() || "0".equals(call.get("roomid")))) {
            throw new Reply(1, "当前通话已失效");
        } else {
            waiting.put(me, call.get("cmd"));
        }
        JsonObject rate = new JsonObject();
        rate.addProperty("fee_rate", price(supei));
        JsonObject reply = new JsonObject();
        reply.add("data", rate);
        return reply;
    }

    /** An answer to an invite (deal 1 accept, 2 refuse, 3 ran out), once each: the first to accept joins and the host is told. */
    private Object deal(Call call) {
        JsonObject me = call.me();
        String id = me.get("userid").getAsString();
        Room room = rooms.get(call.get("roomid"));
        if (room == null || !(room.host.equals(id) || room.invited.contains(id)) || !answered.add(room.id + "_" + id)) {
            throw new Reply(1, "当前通话已失效");
        }
        if ("1".equals(call.get("deal")) && !room.host.equals(id)) {
            if (room.partner != null) {
                throw new Reply(1, "当前通话已失效");
            }
            room.partner = id;
            waiting.remove(id);
            tell(room.host, room, me, "_supei_valid");
        }
        return new JsonObject();
    }

    private Object quit(Call call) {
        String me = call.me().get("userid").getAsString();
        if (!"1".equals(call.get("quit"))) {
            waiting.remove(me);
            Room room = rooms.get(call.get("roomid"));
            if (room != null && (me.equals(room.host) || me.equals(room.partner))) {
                end(call.store, room, me);
            }
        }
        return new JsonObject();
    }

    /** The first waiting user of the other gender for this kind of match, else the first online one, not yet invited and not in a room. */
    private String next(Store store, Room room) {
        int gender = genderOf(store.user(room.host));
        for (Map.Entry<String, String> w : waiting.entrySet()) {
            if (w.getValue().equals(room.cmd) && free(store, w.getKey(), gender, room)) {
                return w.getKey();
            }
        }
        for (JsonObject user : store.users.values()) {
            String id = user.get("userid").getAsString();
            boolean online = user.has("online") && "1".equals(user.get("online").getAsString()) || store.sessions.containsValue(id);
            if (online && free(store, id, gender, room)) {
                return id;
            }
        }
        return null;
    }

    private boolean free(Store store, String id, int hostGender, Room room) {
        if (genderOf(store.user(id)) + hostGender != 3 || room.invited.contains(id)) {
            return false;
        }
        return rooms.values().stream().noneMatch(r -> id.equals(r.host) || id.equals(r.partner));
    }

    /** Rooms whose host stopped beating before anyone joined. */
    private void expire(Store store) {
        long now = System.currentTimeMillis();
        for (Room room : rooms.values().toArray(new Room[0])) {
            if (room.partner == null && now - room.beat > HEARTBEAT_TIMEOUT_MS) {
                end(store, room, room.host);
            }
        }
    }

    /** The room is gone: each other user it concerns is told the invite is no longer valid. */
    private void end(Store store, Room room, String by) {
        rooms.remove(room.id);
        Set<String> told = new LinkedHashSet<>(room.invited);
        told.add(room.host);
        told.remove(by);
        for (String id : told) {
            tell(id, room, store.user(by), "_supei_invalid");
        }
    }

    /** A fast-matching invite from the system account "1000" over IM, naming the other side (caller). */
    private void tell(String to, Room room, JsonObject other, String state) {
        boolean video = room.cmd.startsWith("video");
        JsonObject caller = new JsonObject();
        caller.add("userid", other.get("userid"));
        caller.add("nickname", other.get("nickname"));
        caller.add("avatar", other.get("avatar"));
        JsonObject info = new JsonObject();
        info.addProperty("cmd", room.cmd);
        info.addProperty("type", (video ? "video" : "audio") + state);
        info.addProperty("channelid", room.id);
        info.addProperty("room_name", room.id);
        info.addProperty("called_record", room.id + "_" + (room.partner != null ? room.partner : to));
        info.addProperty("msg", video ? "想和你视频" : "想和你语音");
        info.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        info.add("caller", caller);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 100);
        msg.add("info", info);
        Map<String, String> form = new HashMap<>();
        form.put("from", "1000");
        form.put("to", to);
        form.put("data", msg.toString());
        routes.get("/im/send.php").handle(new Call(routes.store, "/im/send.php", form, null, null));
    }

    private static int price(String supei) {
        for (String[] p : PRICES) {
            if (p[0].equals(supei)) {
                return Integer.parseInt(p[1]);
            }
        }
        return 0;
    }

    private static int genderOf(JsonObject user) {
        return user != null && user.has("gender") ? user.get("gender").getAsInt() : 0;
    }
}
