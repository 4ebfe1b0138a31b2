package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Calls: a room per call (video/createroom, join, joinaudio), the pair's guard session (video/session),
 * the end of the call (video/cdr) and each user's call log (video/cdr/history).
 * The caller pays the callee's rate (video_rate or audio_rate, coins a minute started) out of the
 * "gold" of its profile: while the call talks, a timer of the call charges each minute as it starts,
 * tells the caller from the system account "1000" (COUNT_DOWN) when its coins won't pay the next
 * one, and ends the call (endcall, 501 to the caller) at a minute that they can't pay. The app asks
 * createroom for audio and video calls alike; the call's type comes with its invite, a call signal
 * that the IM service shows this server (signal).
 */
class CallArea implements Area {
    private static final int AUDIO = 1;
    private static final int VIDEO = 2;
    /** The call signals' actions (the TRTC stand-in's CallModel) that this area acts on. */
    private static final int SIGNAL_DIALING = 1;
    private static final int SIGNAL_ACCEPT = 7;
    private static final long MINUTE_MS = 60_000;
    /** roomid to {roomid, caller, called, type, rate, state (calling, talking, ended), start} */
    private final Map<String, JsonObject> rooms = new LinkedHashMap<>();
    /** roomid to the timer that charges the call while it talks */
    private final Map<String, Timer> timers = new HashMap<>();
    private Routes routes;
    /** userid to its call log rows, newest first */
    private final Map<String, List<JsonObject>> logs = new HashMap<>();
    private int nextRoom = 100001;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.add("/video/createroom.php", call -> room(call, VIDEO));
        routes.add("/video/join.php", call -> room(call, VIDEO));
        routes.add("/video/joinaudio.php", call -> room(call, AUDIO));
        routes.add("/video/session.php", this::session);
        routes.add("/video/cdr.php", this::cdr);
        routes.add("/video/cdr/history.php", this::history);
    }

    /** A new room for me calling userid; refused while the callee is in a call or I can't pay a minute of the cheaper call. */
    private Object room(Call call, int type) {
        JsonObject me = call.me();
        JsonObject called = call.store.user(call.get("userid"));
        if (called == null) {
            throw new Reply(1, "用户不存在");
        }
        String calledId = called.get("userid").getAsString();
        for (JsonObject room : rooms.values()) {
            if (!"ended".equals(room.get("state").getAsString())
                    && (calledId.equals(room.get("caller").getAsString()) || calledId.equals(room.get("called").getAsString()))) {
                throw new Reply(1, "对方正在通话中");
            }
        }
        int rate = intOf(called, type == VIDEO ? "video_rate" : "audio_rate");
        if (intOf(me, "gold") < Math.min(rate, intOf(called, "audio_rate"))) {
            throw new Reply(501, "金币不足，请先充值");
        }
        String roomId = String.valueOf(nextRoom++);
        JsonObject room = new JsonObject();
        room.addProperty("roomid", roomId);
        room.addProperty("caller", me.get("userid").getAsString());
        room.addProperty("called", calledId);
        room.addProperty("type", type);
        room.addProperty("rate", rate);
        room.addProperty("state", "calling");
        rooms.put(roomId, room);
        JsonObject info = new JsonObject();
        info.addProperty("roomid", roomId);
        info.addProperty("caller_record", roomId + "_" + me.get("userid").getAsString());
        info.addProperty("called_record", roomId + "_" + calledId);
        return info;
    }

    /**
     * A call signal sent over IM (JSON with the key av_call) about a room of this area: the invite
     * sets the call's type and rate, and is refused (IM error, reply code 201: the call screen
     * closes) when the caller can't pay its first minute; the accept starts the talk; every other
     * signal (cancel, reject, timeout, hang-up, busy) ends the call.
     */
    void signal(Store store, String from, String data) {
        JsonObject signal;
        try {
            signal = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!signal.has("av_call") || !signal.has("room_id") || signal.get("room_id").isJsonNull()) {
            return;
        }
        JsonObject room = rooms.get(signal.get("room_id").getAsString());
        if (room == null || "ended".equals(room.get("state").getAsString())) {
            return;
        }
        int action = intOf(signal, "action");
        if (action == SIGNAL_DIALING) {
            int type = intOf(signal, "call_type") == AUDIO ? AUDIO : VIDEO;
            int rate = intOf(store.user(room.get("called").getAsString()), type == VIDEO ? "video_rate" : "audio_rate");
            if (!from.equals(room.get("caller").getAsString())) {
                return;
            }
            if (intOf(store.user(from), "gold") < rate) {
                JsonObject api = new JsonObject();
                api.addProperty("code", 201);
                api.addProperty("msg", "金币不足，请先充值");
                throw new Reply(ImArea.IM_ERR_BALANCE, api.toString());
            }
            room.addProperty("type", type);
            room.addProperty("rate", rate);
        } else if (action == SIGNAL_ACCEPT) {
            start(store, room);
        } else {
            end(store, room);
        }
    }

    /** The pair's guard session, asked for while the call rings (the talk starts with the accept signal): the caller's guard score on the called. */
    private Object session(Call call) {
        call.me();
        JsonObject guardian = new JsonObject();
        guardian.addProperty("is_angel", 0);
        guardian.addProperty("guardscore", call.store.guardScores.getOrDefault(call.get("caller_userid") + ">" + call.get("called_userid"), 0));
        guardian.add("topgifts", new JsonArray());
        guardian.addProperty("freecall", 0);
        return guardian;
    }

    /** The call ended (either side): its timer stops (the caller has paid each minute as it started). */
    private Object cdr(Call call) {
        String me = call.me().get("userid").getAsString();
        JsonObject room = roomOf(call);
        if (!me.equals(room.get("caller").getAsString()) && !me.equals(room.get("called").getAsString())) {
            throw new Reply(1, "通话不存在");
        }
        end(call.store, room);
        return new JsonObject();
    }

    private void start(Store store, JsonObject room) {
        if ("calling".equals(room.get("state").getAsString())) {
            room.addProperty("state", "talking");
            room.addProperty("start", System.currentTimeMillis());
            minute(store, room);
            Timer timer = new Timer(true);
            timers.put(room.get("roomid").getAsString(), timer);
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    synchronized (store) {
                        minute(store, room);
                    }
                }
            }, MINUTE_MS, MINUTE_MS);
        }
    }

    /** A minute of talk starts: the caller pays it, or the call ends when its coins can't; COUNT_DOWN when they won't pay the next. */
    private void minute(Store store, JsonObject room) {
        if (!"talking".equals(room.get("state").getAsString())) {
            return;
        }
        String roomId = room.get("roomid").getAsString();
        JsonObject caller = store.user(room.get("caller").getAsString());
        int rate = room.get("rate").getAsInt();
        int gold = intOf(caller, "gold");
        if (gold < rate) {
            end(store, room);
            JsonObject info = new JsonObject();
            info.addProperty("code", 501);
            info.addProperty("msg", "金币不足，通话已结束");
            tell(store, room.get("caller").getAsString(), "endcall", roomId, info);
            info.addProperty("code", 0);
            info.addProperty("msg", "对方金币不足，通话已结束");
            tell(store, room.get("called").getAsString(), "endcall", roomId, info);
            return;
        }
        caller.addProperty("gold", gold - rate);
        if (gold - rate < rate) {
            JsonObject info = new JsonObject();
            info.addProperty("content", "金币余额不足一分钟，请尽快充值");
            info.addProperty("time", MINUTE_MS / 1000);
            JsonObject button = new JsonObject();
            button.addProperty("text", "去充值");
            button.addProperty("tag", "valtaren://payment");
            info.add("button", button);
            tell(store, room.get("caller").getAsString(), "COUNT_DOWN", roomId, info);
        }
    }

    /** A call event (cmd with the room's channelid) from the system account "1000" over IM. */
    private void tell(Store store, String to, String cmd, String roomId, JsonObject fields) {
        JsonObject info = fields.deepCopy();
        info.addProperty("cmd", cmd);
        info.addProperty("channelid", roomId);
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 100);
        msg.add("info", info);
        routes.get("/im/send.php").handle(new Call(store, "/im/send.php", Map.of("from", "1000",
                "to", to, "data", msg.toString()), null, null));
    }

    private void end(Store store, JsonObject room) {
        if (!"ended".equals(room.get("state").getAsString())) {
            long seconds = room.has("start") ? (System.currentTimeMillis() - room.get("start").getAsLong()) / 1000 : 0;
            room.addProperty("state", "ended");
            Timer timer = timers.remove(room.get("roomid").getAsString());
            if (timer != null) {
                timer.cancel();
            }
            JsonObject caller = store.user(room.get("caller").getAsString());
            JsonObject called = store.user(room.get("called").getAsString());
            log(caller, called, room, seconds, "outgoing");
            log(called, caller, room, seconds, "incoming");
        }
    }

    private Object history(Call call) {
        List<JsonObject> rows = logs.get(call.me().get("userid").getAsString());
        return Store.page(rows == null ? new ArrayList<>() : rows, call.getInt("offset", 0), call.getInt("limit", 20));
    }

    private void log(JsonObject owner, JsonObject peer, JsonObject room, long seconds, String direction) {
        JsonObject row = new JsonObject();
        row.add("userid", peer.get("userid"));
        row.add("nickname", peer.get("nickname"));
        row.add("avatar", peer.get("avatar"));
        row.addProperty("duration", String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
        row.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
        row.addProperty("type", room.get("type").getAsInt() == VIDEO ? "VEDIO" : "AUDIO");
        row.addProperty("direction", direction);
        row.addProperty("video_rate", intOf(peer, "video_rate"));
        row.addProperty("audio_rate", intOf(peer, "audio_rate"));
        rateTexts(row, peer);
        logs.computeIfAbsent(owner.get("userid").getAsString(), k -> new ArrayList<>()).add(0, row);
    }

    private JsonObject roomOf(Call call) {
        JsonObject room = rooms.get(call.get("channelid"));
        if (room == null) {
            throw new Reply(1, "通话不存在");
        }
        return room;
    }

    /** A user's call prices as the call sheet and the call log show them, from its rates. */
    static void rateTexts(JsonObject row, JsonObject user) {
        row.addProperty("video_rate_text", intOf(user, "video_rate") + "金币/分钟");
        row.addProperty("audio_rate_text", intOf(user, "audio_rate") + "金币/分钟");
    }

    private static int intOf(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }
}
