package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Random boxes (seeded in data.json): each holds a prize list that every user takes once by opening it;
 * a prize's coins go to the user's gold. Opening a box twice, or one that doesn't exist, answers code 1.
 */
class BoxArea implements Area {
    /** box id to the userids that opened it */
    private final Map<String, Set<String>> opened = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.add("/user/box/boxIsOpen", call -> {
            boolean open = openers(call).contains(call.me().get("userid").getAsString());
            JsonObject check = new JsonObject();
            check.addProperty("status", open ? "1" : "0");
            check.addProperty("msg", open ? "宝箱已经打开过了" : "宝箱未打开");
            return check;
        });
        routes.add("/user/box/openBoxApi", call -> {
            JsonObject me = call.me();
            if (!openers(call).add(me.get("userid").getAsString())) throw new Reply(1, "宝箱已经打开过了");
            JsonObject result = new JsonObject();
            result.add("list", call.store.boxes.get(call.get("boxid")));
            for (JsonElement prize : result.getAsJsonArray("list")) {
                me.addProperty("gold", PayArea.gold(me) + prize.getAsJsonObject().get("gold").getAsInt());
            }
            return result;
        });
    }

    private Set<String> openers(Call call) {
        String id = call.get("boxid");
        if (!call.store.boxes.has(id)) throw new Reply(1, "宝箱不存在");
        return opened.computeIfAbsent(id, k -> new HashSet<>());
    }
}
