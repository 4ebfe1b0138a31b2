package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The Mine page's server side: daily sign-in (coins), teen mode, settings and feedback. */
class MineArea implements Area {
    /** coins for the 1st..7th day of a sign-in streak */
    private static final int[] SIGN_REWARD = {5, 5, 10, 10, 15, 15, 30};
    private final Map<String, Set<LocalDate>> signed = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.add("/nearby/sign/index.php", this::signIndex);
        routes.add("/nearby/sign/ajax_sign_in.php", this::signIn);
        routes.add("/user/setyoung/set.php", call -> {
            JsonObject me = call.me();
            if (!"0".equals(call.get("status")) && !"1".equals(call.get("status"))) {
                throw new Reply(1, "参数错误");
            }
            me.addProperty("young_mode", call.getInt("status", 0));
            return new JsonObject();
        });
        routes.add("/setting/get.php", call -> settings(call.me()));
        routes.add("/setting/set.php", call -> {
            JsonObject settings = settings(call.me());
            for (Map.Entry<String, String> e : call.params.entrySet()) {
                settings.addProperty(e.getKey(), e.getValue());
            }
            return settings;
        });
        routes.add("/setting/feedback.php", call -> {
            JsonObject me = call.me();
            if (call.get("info").trim().isEmpty()) throw new Reply(1, "请输入反馈内容");
            JsonArray list = me.has("feedback") ? me.getAsJsonArray("feedback") : new JsonArray();
            JsonObject feedback = new JsonObject();
            feedback.addProperty("info", call.get("info"));
            feedback.addProperty("contact", call.get("contact"));
            list.add(feedback);
            me.add("feedback", list);
            return new JsonObject();
        });
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    private static JsonObject settings(JsonObject me) {
        if (!me.has("settings")) me.add("settings", new JsonObject());
        return me.getAsJsonObject("settings");
    }

    /** days signed in a row up to yesterday, and whether today is signed */
    private int streak(Set<LocalDate> days) {
        int n = 0;
        for (LocalDate d = today().minusDays(1); days.contains(d); d = d.minusDays(1)) n++;
        return n;
    }

    private Object signIndex(Call call) {
        Set<LocalDate> days = signed.computeIfAbsent(call.me().get("userid").getAsString(), k -> new HashSet<>());
        boolean signedToday = days.contains(today());
        int done = streak(days) % SIGN_REWARD.length + (signedToday ? 1 : 0);
        JsonObject info = new JsonObject();
        info.addProperty("day_is_sign_in", signedToday ? "1" : "0");
        JsonArray list = new JsonArray();
        for (int i = 0; i < SIGN_REWARD.length; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", "第" + (i + 1) + "天");
            day.addProperty("data", String.valueOf(SIGN_REWARD[i]));
            day.addProperty("explain", SIGN_REWARD[i] + "金币");
            day.addProperty("is_day", i == (signedToday ? done - 1 : done) ? "1" : "0");
            day.addProperty("is_sign_in", i < done ? "1" : "0");
            list.add(day);
        }
        info.add("list", list);
        return info;
    }

    private Object signIn(Call call) {
        JsonObject me = call.me();
        Set<LocalDate> days = signed.computeIfAbsent(me.get("userid").getAsString(), k -> new HashSet<>());
        if (days.contains(today())) throw new Reply(1, "今天已经签到过了");
        int reward = SIGN_REWARD[streak(days) % SIGN_REWARD.length];
        days.add(today());
        me.addProperty("gold", PayArea.gold(me) + reward);
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("info", "签到成功，获得" + reward + "金币");
        return status;
    }
}
