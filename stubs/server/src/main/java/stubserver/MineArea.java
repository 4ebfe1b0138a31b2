package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Mine page's server side: its counters, VIP tip and invite summary, daily sign-in (coins),
 * teen mode, settings, feedback and call prices; the latest release that About offers.
 */
class MineArea implements Area {
    /** the coins a minute that a callee may ask for a video or a voice call */
    private static final int[] VIDEO_RATES = {30, 50, 80, 100};
    private static final int[] AUDIO_RATES = {15, 20, 30, 50};
    /** coins for the 1st..7th day of a sign-in streak */
    private static final int[] SIGN_REWARD = {5, 5, 10, 10, 15, 15, 30};
    private final Map<String, Set<LocalDate>> signed = new HashMap<>();

    @Override
    public void register(Routes routes) {
        routes.add("/user/mygrowth.php", this::counters);
        routes.add("/user/viewinfo/pay_user_seller.php", call -> {
            JsonObject tip = new JsonObject();
            boolean vip = call.me().has("vip") && call.me().get("vip").getAsInt() > 0;
            tip.addProperty("status", vip ? 1 : 0);
            tip.addProperty("content", vip ? "尊贵的VIP会员" : "开通VIP，畅享特权");
            return tip;
        });
        routes.add("/user/mygrowth/invite_user_credit.php", call -> {
            JsonObject summary = new JsonObject();
            summary.addProperty("inviteCount", call.me().has("invited") ? call.me().get("invited").getAsInt() : 0);
            summary.addProperty("income", call.me().has("jifen") ? call.me().get("jifen").getAsInt() : 0);
            return summary;
        });
        // the latest release, which the About screen offers as an optional update (upgrade 1; 2 would force it)
        routes.add("/sys/ext/get_new.php", call -> {
            JsonObject release = new JsonObject();
            release.addProperty("version", "1.1.0");
            release.addProperty("title", "发现新版本 1.1.0");
            release.addProperty("description", "修复了一些问题");
            release.addProperty("download", "https://www.app.example/download/app-1.1.0.apk");
            release.addProperty("upgrade", 1);
            return release;
        });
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
        routes.add("/setting/videofeerate.php", call -> rates(call.me(), "video_rate", VIDEO_RATES));
        routes.add("/setting/audiofeerate.php", call -> rates(call.me(), "audio_rate", AUDIO_RATES));
        routes.add("/setting/setvideofee.php", call -> setRate(call, "video_rate", VIDEO_RATES));
        routes.add("/setting/setaudiofee.php", call -> setRate(call, "audio_rate", AUDIO_RATES));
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

    /** follows and fans from the follow lists, visitors from the profile visits; no guards or posts are counted here */
    private Object counters(Call call) {
        String me = call.me().get("userid").getAsString();
        int fans = 0;
        for (String userid : call.store.users.keySet()) {
            if (call.store.following(userid).contains(me)) fans++;
        }
        JsonObject counts = new JsonObject();
        counts.add("following", count(call.store.following(me).size()));
        counts.add("funs", count(fans));
        List<JsonObject> visits = call.store.visitors.get(me);
        counts.add("visitor", count(visits == null ? 0 : visits.size()));
        counts.add("guardme", count(0));
        counts.add("blog", count(0));
        return counts;
    }

    private static JsonObject count(int n) {
        JsonObject item = new JsonObject();
        item.addProperty("number", String.valueOf(n));
        item.addProperty("incr", "");
        item.addProperty("badgemode", "0");
        return item;
    }

    /** A VIP may ask for every rate, others for the lowest two; the current one is selected 2. */
    private static JsonArray rates(JsonObject me, String field, int[] table) {
        int current = me.has(field) ? me.get(field).getAsInt() : table[0];
        boolean vip = me.has("vip") && me.get("vip").getAsInt() > 0;
        JsonArray list = new JsonArray();
        for (int i = 0; i < table.length; i++) {
            JsonObject rate = new JsonObject();
            rate.addProperty("cid", String.valueOf(table[i]));
            rate.addProperty("name", table[i] + "金币/分钟");
            rate.addProperty("desc", i < 2 ? "" : "VIP可选");
            rate.addProperty("selected", table[i] == current ? 2 : vip || i < 2 ? 1 : 0);
            list.add(rate);
        }
        return list;
    }

    private static Object setRate(Call call, String field, int[] table) {
        JsonObject me = call.me();
        for (JsonElement rate : rates(me, field, table)) {
            JsonObject r = rate.getAsJsonObject();
            if (r.get("cid").getAsString().equals(call.get("cid")) && r.get("selected").getAsInt() > 0) {
                me.addProperty(field, call.getInt("cid", 0));
                me.add(field + "_text", r.get("name"));
                return new JsonObject();
            }
        }
        throw new Reply(1, "该价格不可选");
    }

    private static LocalDate today() {
        return LocalDate.now();
    }

    /** messages and calls accepted (1; 2 refuses), private messages free (msgcharge 2) until the user sets them */
    private static JsonObject settings(JsonObject me) {
        if (!me.has("settings")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("msgaccept", 1);
            settings.addProperty("callaccept", 1);
            settings.addProperty("msgcharge", 2);
            me.add("settings", settings);
        }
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
