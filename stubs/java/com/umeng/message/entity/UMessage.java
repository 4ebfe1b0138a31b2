package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Umeng push SDK: a received message and its extra fields. */
public class UMessage {
    public String title;
    public String text;
    public Map<String, String> extra = new HashMap<>();

    @Override
    public String toString() {
        return "UMessage{title=" + title + ", text=" + text + ", extra=" + extra + "}";
    }
}
