package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Umeng push SDK. There is no Umeng push service here: registration fails,
 * aliases are kept in this process only.
 */
public class PushAgent {
    private static PushAgent instance;
    private final Map<String, Set<String>> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler;
    private String resourcePackageName;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    /**
     * Fails before returning; Umeng's register later returns a device token on success.
     */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "no push service on this device");
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callBack) {
        Set<String> set = new LinkedHashSet<>();
        set.add(alias);
        aliases.put(type, set);
        // Succeeds at once without a server; Umeng calls back after its server answers.
        callBack.onMessage(true, alias);
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        if (!aliases.containsKey(type)) {
            aliases.put(type, new LinkedHashSet<String>());
        }
        aliases.get(type).add(alias);
        callBack.onMessage(true, alias);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        Set<String> set = aliases.get(type);
        callBack.onMessage(set != null && set.remove(alias), alias);
    }

    public void onAppStart() {
    }
}
