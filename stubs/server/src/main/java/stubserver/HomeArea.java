package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The home screen: more users for the list (home.json), banners by slot, the chat-room strip, random avatars for the quick buttons, saying hello (to one, or to a few nearby at once), a user's gifts, the guard gift and the caller's guard score on a user, blocking and reporting a user. */
class HomeArea implements Area {
    final JsonObject data = load("/home.json");
    /** userid to the users that it has greeted */
    final Map<String, Set<String>> greeted = new HashMap<>();
    private Routes routes;

    static JsonObject load(String resource) {
        try (Reader reader = new InputStreamReader(HomeArea.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stub server " + resource, e);
        }
    }

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject profile = user.getAsJsonObject();
            routes.store.users.putIfAbsent(profile.get("userid").getAsString(), profile);
        }
        routes.add("/user/banner.php", this::banner);
        routes.add("/nearby/chatroom/rooms.php", call -> {
            JsonObject top = new JsonObject();
            top.add("hometop", data.get("rooms"));
            return top;
        });
        routes.add("/nearby/daily/image_rand_list.php", this::randomImages);
        routes.add("/user/accost.php", this::accost);
        routes.add("/nearby/fullscreen/message_list.php", call -> {
            JsonObject lines = new JsonObject();
            lines.add("send_message", data.get("greet_lines"));
            return lines;
        });
        routes.add("/nearby/distance_search/index.php", this::greetNearby);
        routes.add("/gift/usergift.php", call -> {
            call.me();
            JsonObject gifts = data.getAsJsonObject("gifts");
            return gifts.has(call.get("userid")) ? gifts.get(call.get("userid")) : new JsonArray();
        });
        routes.add("/user/guardquery.php", call -> {
            String me = call.me().get("userid").getAsString();
            if (call.store.user(call.get("userid")) == null) {
                throw new Reply(1, "用户不存在");
            }
            JsonObject guard = data.getAsJsonObject("guard").deepCopy();
            guard.addProperty("guardscore", String.valueOf(call.store.guardScores.getOrDefault(me + ">" + call.get("userid"), 0)));
            return guard;
        });
        routes.add("/nearby/blocked.php", call -> {
            String me = call.me().get("userid").getAsString();
            if (call.store.user(call.get("userid")) == null) {
                throw new Reply(1, "用户不存在");
            }
            call.store.blocked(me).add(call.get("userid"));
            return new JsonObject();
        });
        routes.add("/nearby/report.php", call -> {
            call.me();
            if (call.store.user(call.get("userid")) == null) {
                throw new Reply(1, "用户不存在");
            }
            JsonObject status = new JsonObject();
            status.addProperty("code", 0);
            status.addProperty("info", "举报成功");
            return status;
        });
    }

    private Object banner(Call call) {
        JsonObject banners = data.getAsJsonObject("banners");
        String pos = call.get("pos");
        if (!banners.has(pos)) {
            throw new Reply(1, "没有广告");
        }
        return banners.get(pos);
    }

    /** Avatars of other users, in a new order each time, for the call and guess buttons (five each). */
    private Object randomImages(Call call) {
        String me = call.me().get("userid").getAsString();
        List<String> avatars = new ArrayList<>();
        for (JsonObject user : call.store.users.values()) {
            if (!user.get("userid").getAsString().equals(me) && user.has("avatar")) {
                avatars.add(user.get("avatar").getAsString());
            }
        }
        JsonObject images = new JsonObject();
        for (String key : new String[]{"call_img", "guess_img"}) {
            Collections.shuffle(avatars);
            JsonArray list = new JsonArray();
            avatars.stream().limit(5).forEach(list::add);
            images.add(key, list);
        }
        return images;
    }

    /** Say hello: once a day is enough, a second greeting to the same user is refused. */
    private Object accost(Call call) {
        String me = call.me().get("userid").getAsString();
        String to = call.get("userid");
        if (call.store.user(to) == null) {
            throw new Reply(1, "用户不存在");
        }
        if (!greeted.computeIfAbsent(me, k -> new LinkedHashSet<>()).add(to)) {
            throw new Reply(1, "今天已经打过招呼了");
        }
        JsonObject result = new JsonObject();
        result.add("gift", data.get("greeting"));
        return result;
    }

    /** Greet up to limit users that the caller hasn't greeted yet, with one line: a one-to-one text from the caller to each, through the IM relay. */
    private Object greetNearby(Call call) {
        String me = call.me().get("userid").getAsString();
        if (call.get("content").isEmpty()) {
            throw new Reply(1, "请选择打招呼的内容");
        }
        Set<String> done = greeted.computeIfAbsent(me, k -> new LinkedHashSet<>());
        int count = 0;
        for (String userid : call.store.users.keySet()) {
            if (count >= call.getInt("limit", 1)) {
                break;
            }
            if (!userid.equals(me) && done.add(userid)) {
                JsonObject info = new JsonObject();
                info.addProperty("cmd", "TEXT");
                info.addProperty("from", me);
                info.addProperty("msg", call.get("content"));
                JsonObject msg = new JsonObject();
                msg.addProperty("type", 100);
                msg.add("info", info);
                routes.get("/im/send.php").handle(new Call(call.store, "/im/send.php", Map.of("from", me, "to", userid, "data", msg.toString()), null, null));
                count++;
            }
        }
        if (count == 0) {
            throw new Reply(1, "附近没有可以打招呼的人了");
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("info", "已向" + count + "人打招呼");
        return status;
    }

    static JsonArray page(JsonArray rows, int offset, int limit) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, offset); i < rows.size() && page.size() < limit; i++) {
            page.add(rows.get(i));
        }
        return page;
    }
}
