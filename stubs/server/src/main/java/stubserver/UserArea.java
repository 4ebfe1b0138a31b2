/*
 * Registers handlers for profile, search and follow routes, each reading parameters from a Call
 * and reading or changing JSON profiles held in the shared Store. Before a profile is returned or
 * changed, extension and hobbies fill in any missing fields in place. List routes gather every
 * user except the caller, optionally filtered by matches, and pass the rows to Store.page with a
 * default offset of 0 and limit of 20. Follows are kept per user in Store.following, and non-VIP
 * users are capped at followLimit. Errors are thrown as a Reply carrying a code and a message.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Profiles (read, update), the user list and search, follows. */
class UserArea implements Area {
    /** form field of user/update.php to profile field */
    private static final String[][] UPDATE_FIELDS = {{"nickname", "nickname"}, {"birthday", "birthday"},
            {"gender", "gender"}, {"signtext", "signtext"}, {"iconurl", "avatar"},
            {"video_pictures_url", "avatar_video_pictures"}, {"image_video_url", "avatar_video"}};
    private static final String[] EXTENSION_FIELDS = {"age", "height", "weight", "min_annual_income",
            "annual_income", "education", "drink", "smoking", "charm_part", "bodily_form", "profession",
            "home_province", "home_city"};
    private static final String[] HOBBY_FIELDS = {"personal", "movement", "music", "food", "movie", "books"};

    @Override
    public void register(Routes routes) {
        routes.add("/user/viewinfo.php", this::viewInfo);
        routes.add("/user/update.php", this::update);
        routes.add("/user/update/index.php", this::updateExtension);
        routes.add("/user/dating_update/set_label.php", this::setLabel);
        routes.add("/user/dating_verify/edit_bind.php", this::bindIdCard);
        routes.add("/user/bindmobile/index.php", this::bindMobile);
        routes.add("/nearby/search.php", this::search);
        routes.add("/nearby/search/index_top.php", call -> Store.page(rows(call, null), call.getInt("offset", 0), call.getInt("limit", 20)));
        routes.add("/nearby/search/filter.php", this::filter);
        routes.add("/nearby/addfollow.php", this::follow);
        routes.add("/user/addfollow.php", this::follow);
        routes.add("/nearby/delfollow.php", this::unfollow);
        routes.add("/user/delfollow.php", this::unfollow);
        routes.add("/nearby/followlist.php", call -> Store.page(followRows(call, false), call.getInt("offset", 0), call.getInt("limit", 20)));
        routes.add("/user/followlist/json.php", call -> Store.page(followRows(call, "fans".equals(call.get("tab"))),
                call.getInt("offset", 0), call.getInt("limit", 20)));
    }

    private Object viewInfo(Call call) {
        JsonObject me = call.me();
        String id = call.get("userid").isEmpty() ? call.get("username") : call.get("userid");
        JsonObject profile = id.isEmpty() ? me : find(call.store, id);
        ConvArea.visited(call.store, profile, me);
        extension(profile);
        hobbies(profile);
        if (!profile.has("signature_status")) profile.addProperty("signature_status", "0");
        JsonObject row = call.store.row(profile, me.get("userid").getAsString());
        row.add("profile", labels(profile));
        CallArea.rateTexts(row, profile);
        return row;
    }

    /** The profile's labels (name, value): the city and the extension fields that are set. */
    private static JsonArray labels(JsonObject profile) {
        JsonArray labels = new JsonArray();
        String[][] fields = {{"city", "城市", ""}, {"height", "身高", "cm"}, {"education", "学历", ""},
                {"bodily_form", "体型", ""}, {"profession", "职业", ""}};
        for (String[] field : fields) {
            JsonObject from = profile.has(field[0]) ? profile : profile.getAsJsonObject("extension");
            String value = from.has(field[0]) ? from.get(field[0]).getAsString() : "";
            if (!value.isEmpty()) {
                JsonObject label = new JsonObject();
                label.addProperty("name", field[1]);
                label.addProperty("value", value + field[2]);
                labels.add(label);
            }
        }
        return labels;
    }

    private static JsonObject find(Store store, String id) {
        for (JsonObject profile : store.users.values()) {
            if (id.equals(profile.get("userid").getAsString()) || id.equals(profile.get("username").getAsString())) {
                return profile;
            }
        }
        throw new Reply(1, "用户不存在");
    }

    private Object update(Call call) {
        JsonObject me = call.me();
        for (String[] field : UPDATE_FIELDS) {
            if (call.params.containsKey(field[0])) {
                me.addProperty(field[1], call.get(field[0]));
            }
        }
        // a new signature waits for review
        if (call.params.containsKey("signtext")) me.addProperty("signature_status", "2");
        JsonObject resp = new JsonObject();
        if (call.params.containsKey("nickname") || call.params.containsKey("gender")) {
            if (me.get("setinfo").getAsInt() == 1) {
                resp.add("redpacket", newUserRedPacket());
            }
            me.addProperty("setinfo", 0);
        }
        resp.add("nickname", me.get("nickname"));
        resp.add("avatar", me.get("avatar"));
        return resp;
    }

    /** The red packet a new user gets for completing the profile the first time. */
    private static JsonObject newUserRedPacket() {
        JsonObject packet = new JsonObject();
        packet.addProperty("redpacket_id", "newuser");
        packet.addProperty("nickname", "官方小助手");
        packet.addProperty("avatar", "");
        packet.addProperty("content", "新人红包");
        packet.addProperty("money", "1.88");
        packet.addProperty("description", "欢迎加入，送你一个新人红包");
        packet.addProperty("scene", "newuser");
        JsonObject button = new JsonObject();
        button.addProperty("text", "查看领取详情");
        button.addProperty("tag", "valtaren://getpacketdetails?packetsid=newuser");
        packet.add("button", button);
        return packet;
    }

    private Object updateExtension(Call call) {
        JsonObject extension = extension(call.me());
        for (String field : EXTENSION_FIELDS) {
            if (call.params.containsKey(field)) {
                extension.addProperty(field, call.get(field));
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("info", "保存成功");
        return status;
    }

    /** The profile's extension, every field present (empty until set), as the server sends it. */
    private static JsonObject extension(JsonObject profile) {
        JsonObject extension = profile.has("extension") ? profile.getAsJsonObject("extension") : new JsonObject();
        for (String field : EXTENSION_FIELDS) {
            if (!extension.has(field)) extension.addProperty(field, "");
        }
        profile.add("extension", extension);
        return extension;
    }

    /** user/dating_update/set_label.php: the comma-joined tags replace one hobby list of the caller. */
    private Object setLabel(Call call) {
        JsonObject hobbies = hobbies(call.me());
        if (!hobbies.has(call.get("type"))) throw new Reply(1, "参数错误");
        JsonArray tags = new JsonArray();
        for (String tag : call.get("content").split(",")) {
            if (!tag.isEmpty()) tags.add(tag);
        }
        hobbies.add(call.get("type"), tags);
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("info", "保存成功");
        return status;
    }

    /** The SMS code sent to the mobile (always encrypted here) is used up; any other code is refused. */
    private static String checkCode(Call call) {
        String mobile = call.store.decrypt(call.get("mobile"));
        String code = call.store.smsCodes.get(mobile);
        if (code == null || !code.equals(call.get("code"))) throw new Reply(1, "验证码错误");
        call.store.smsCodes.remove(mobile);
        return mobile;
    }

    /** user/dating_verify/edit_bind.php: the ID card is kept on the user and waits for review (realname_verified 2). */
    private Object bindIdCard(Call call) {
        JsonObject me = call.me();
        if (call.get("truename").isEmpty() || call.get("idno").length() < 18) throw new Reply(1, "请输入正确的姓名和身份证号");
        if (call.get("identity_positive").isEmpty() || call.get("identity_back").isEmpty()) throw new Reply(1, "请上传完整身份证照片");
        checkCode(call);
        JsonObject card = new JsonObject();
        for (String field : new String[]{"truename", "idno", "identity_positive", "identity_back", "alipayname"}) {
            card.addProperty(field, call.get(field));
        }
        me.add("idcard", card);
        me.addProperty("realname_verified", "2");
        return new JsonObject();
    }

    /** user/bindmobile/index.php: the mobile, proven by its SMS code, is bound to the user. */
    private Object bindMobile(Call call) {
        JsonObject me = call.me();
        me.addProperty("mobile", checkCode(call));
        me.addProperty("mobile_verified", "1");
        return new JsonObject();
    }

    /** The profile's hobby lists, every category present (empty until set). */
    private static JsonObject hobbies(JsonObject profile) {
        JsonObject hobbies = profile.has("hobbies") ? profile.getAsJsonObject("hobbies") : new JsonObject();
        for (String field : HOBBY_FIELDS) {
            if (!hobbies.has(field)) hobbies.add(field, new JsonArray());
        }
        profile.add("hobbies", hobbies);
        return hobbies;
    }

    /** Everyone but the caller, filtered by the fields that are given. */
    private static List<JsonObject> rows(Call call, Map<String, String> filter) {
        String me = call.me().get("userid").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject profile : call.store.users.values()) {
            if (profile.get("userid").getAsString().equals(me) || (filter != null && !matches(profile, filter))) {
                continue;
            }
            rows.add(call.store.row(profile, me));
        }
        return rows;
    }

    private static boolean matches(JsonObject profile, Map<String, String> filter) {
        int age = profile.has("age") ? profile.get("age").getAsInt() : 0;
        String gender = filter.get("gender");
        // the home list's filter sends the age as "min~max" and "1" for video-verified users only;
        // the search sends max_age 0 when no age is chosen: no upper limit
        int maxAge = parse(filter.get("max_age"), 0);
        String[] range = empty(filter.get("age")) ? new String[0] : filter.get("age").split("~");
        return (gender == null || gender.isEmpty() || "0".equals(gender) || gender.equals(profile.get("gender").getAsString()))
                && age >= parse(filter.get("min_age"), 0) && (maxAge == 0 || age <= maxAge)
                && (range.length != 2 || age >= parse(range[0], 0) && age <= parse(range[1], Integer.MAX_VALUE))
                && (!"1".equals(filter.get("video_verify_status")) || profile.has("videoverify") && profile.get("videoverify").getAsInt() == 1)
                && (empty(filter.get("province")) || profile.has("province") && filter.get("province").equals(profile.get("province").getAsString()))
                && (empty(filter.get("city")) || profile.has("city") && filter.get("city").equals(profile.get("city").getAsString()))
                && (empty(filter.get("userid")) || filter.get("userid").equals(profile.get("userid").getAsString()));
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Object search(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("timestamp", System.currentTimeMillis() / 1000);
        result.add("data", Store.page(rows(call, call.params), call.getInt("offset", 0), call.getInt("limit", 20)));
        return result;
    }

    private Object filter(Call call) {
        return Store.page(rows(call, call.params), call.getInt("offset", 0), call.getInt("limit", 20));
    }

    private Object follow(Call call) {
        JsonObject profile = call.me();
        String me = profile.get("userid").getAsString();
        find(call.store, call.get("userid"));
        boolean vip = profile.has("vip") && profile.get("vip").getAsInt() > 0;
        if (!vip && !call.store.following(me).contains(call.get("userid"))
                && call.store.following(me).size() >= call.store.followLimit) {
            Reply limit = new Reply(202, "关注人数已达上限");
            limit.extra.addProperty("content", "非VIP用户最多关注" + call.store.followLimit + "人，开通VIP可关注更多");
            JsonObject button = new JsonObject();
            button.addProperty("text", "开通VIP");
            button.addProperty("tag", "valtaren://vipshop");
            limit.extra.add("button", button);
            throw limit;
        }
        call.store.following(me).add(call.get("userid"));
        JsonObject result = new JsonObject();
        result.addProperty("isfollowed", 1);
        return result;
    }

    private Object unfollow(Call call) {
        call.store.following(call.me().get("userid").getAsString()).remove(call.get("userid"));
        return new JsonObject();
    }

    /** The users that the caller follows, or (fans) the users that follow the caller. */
    private static List<JsonObject> followRows(Call call, boolean fans) {
        String me = call.me().get("userid").getAsString();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject profile : call.store.users.values()) {
            String id = profile.get("userid").getAsString();
            if (fans ? call.store.following(id).contains(me) : call.store.following(me).contains(id)) {
                rows.add(call.store.row(profile, me));
            }
        }
        return rows;
    }
}
