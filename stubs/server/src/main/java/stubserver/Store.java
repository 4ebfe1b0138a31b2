package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The server's state, in memory, started from data.json. */
public class Store {
    /** The key that the app XORs its encrypted fields with (RequestHeaders.appKey). */
    final String key;
    final JsonObject init;
    /** random box id to its prizes [{name, img, gold}] */
    final JsonObject boxes;
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** mobile to account {userid, mobile, password} */
    final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** login token to userid */
    public final Map<String, String> sessions = new HashMap<>();
    /** the one-key login tokens the carrier would hand out: token to mobile */
    final Map<String, String> loginTokens = new HashMap<>();
    /** the last SMS code sent to a mobile */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** userid to the userids that it follows */
    final Map<String, Set<String>> follows = new HashMap<>();
    /** "from>to" to the gold that from has spent on gifts to to: from's guard score on to */
    final Map<String, Integer> guardScores = new HashMap<>();
    /** the one-to-one messages that the IM service showed this server, oldest first: {from, to, text, time, read} */
    final List<JsonObject> messages = new ArrayList<>();
    /** userid to those who opened its profile, newest first: {userid, time} */
    final Map<String, List<JsonObject>> visitors = new HashMap<>();
    /** userid to the users that it has blocked (their messages to it are refused) */
    final Map<String, Set<String>> blocks = new HashMap<>();
    /** userid to its friends (a friendship holds both ways) */
    final Map<String, Set<String>> friends = new HashMap<>();
    /** "viewer>userid" to the name that viewer has given userid */
    final Map<String, String> remarks = new HashMap<>();
    /** path under /uploads/ to the file uploaded there (and the house ad's /media/ files), which the server serves */
    final Map<String, Call.Upload> uploads = new HashMap<>();
    private int nextId;
    /** how many users one without VIP may follow */
    final int followLimit;
    /** host:port that this server answers on: the backup-domain lookup's answer */
    String address;

    private Store(JsonObject data) {
        key = data.get("key").getAsString();
        init = data.getAsJsonObject("init");
        boxes = data.getAsJsonObject("boxes");
        followLimit = data.get("follow_limit").getAsInt();
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject profile = user.getAsJsonObject();
            users.put(profile.get("userid").getAsString(), profile);
            nextId = Math.max(nextId, profile.get("userid").getAsInt() + 1);
        }
        for (JsonElement account : data.getAsJsonArray("accounts")) {
            accounts.put(account.getAsJsonObject().get("mobile").getAsString(), account.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("logintokens").entrySet()) {
            loginTokens.put(e.getKey(), e.getValue().getAsString());
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("follows").entrySet()) {
            for (JsonElement followed : e.getValue().getAsJsonArray()) {
                following(e.getKey()).add(followed.getAsString());
            }
        }
    }

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(reader).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("stub server data.json", e);
        }
    }

    JsonObject user(String userid) {
        return users.get(userid);
    }

    Set<String> following(String userid) {
        return follows.computeIfAbsent(userid, k -> new LinkedHashSet<>());
    }

    Set<String> blocked(String userid) {
        return blocks.computeIfAbsent(userid, k -> new LinkedHashSet<>());
    }

    Set<String> friends(String userid) {
        return friends.computeIfAbsent(userid, k -> new LinkedHashSet<>());
    }

    JsonObject newUser(String mobile) {
        JsonObject profile = new JsonObject();
        String userid = String.valueOf(nextId++);
        profile.addProperty("userid", userid);
        profile.addProperty("username", userid);
        profile.addProperty("nickname", "用户" + userid);
        profile.addProperty("gender", 0);
        profile.addProperty("setinfo", 1);
        profile.addProperty("avatar", "");
        users.put(userid, profile);
        JsonObject account = new JsonObject();
        account.addProperty("userid", userid);
        account.addProperty("mobile", mobile);
        account.addProperty("password", "");
        accounts.put(mobile, account);
        return account;
    }

    JsonObject accountOf(String userid) {
        for (JsonObject account : accounts.values()) {
            if (account.get("userid").getAsString().equals(userid)) {
                return account;
            }
        }
        return null;
    }

    /** Base64, then XOR with the key: the app's RequestHeaders.encryptToBase64 read back. */
    String decrypt(String value) {
        if (value.isEmpty()) {
            return value;
        }
        try {
            return new String(xor(Base64.getMimeDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    String encrypt(String value) {
        return value.isEmpty() ? value : Base64.getEncoder().encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)));
    }

    private byte[] xor(byte[] bytes) {
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (key.charAt(i % key.length()) ^ bytes[i]);
        }
        return bytes;
    }

    /** A user as a list row (the Friend fields), with isfollowed, blocked and remarkname as seen by viewer. */
    JsonObject row(JsonObject profile, String viewer) {
        JsonObject row = profile.deepCopy();
        String id = profile.get("userid").getAsString();
        row.addProperty("isfollowed", viewer != null && following(viewer).contains(id) ? 1 : 0);
        row.addProperty("blocked", viewer != null && blocked(viewer).contains(id) ? 1 : 0);
        row.addProperty("remarkname", remarks.getOrDefault(viewer + ">" + id, ""));
        return row;
    }

    static JsonArray page(Iterable<JsonObject> rows, int offset, int limit) {
        JsonArray page = new JsonArray();
        int i = 0;
        for (JsonObject row : rows) {
            if (i++ >= offset && page.size() < limit) {
                page.add(row);
            }
        }
        return page;
    }
}
