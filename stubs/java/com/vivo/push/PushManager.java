package com.vivo.push;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for the vivo push SDK: the app's tags, alias and settings, and the task results. */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public String alias;
    public final Map<String, String> settings = new HashMap<>();
    public final Set<String> tags = new LinkedHashSet<>();
    public final Map<String, Integer> results = new HashMap<>();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void addTags(List<String> newTags) {
        tags.addAll(newTags);
    }

    public void notifyResult(String taskId, int code) {
        results.put(taskId, code);
    }
}
