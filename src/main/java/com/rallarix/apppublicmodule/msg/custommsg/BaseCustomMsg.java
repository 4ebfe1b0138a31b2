/*
 * Base for custom messages: each holds a cmd and serializes itself with Gson.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseCustomMsg implements Serializable {
    public static final int DEFAULT_TYPE = 100;

    public static final String TYPE = "type";
    public static final String INFO = "info";

    @SerializedName("cmd")
    public String cmd;

    public BaseCustomMsg(String cmd) {
        this.cmd = cmd;
    }

    /**
     * For cmd chatroom_top the object is written as is; any other cmd is wrapped as
     * {"type":100,"info":{the object}}.
     */
    public String toJson() {
        if ("chatroom_top".equals(cmd)) {
            return new Gson().toJson(this);
        }
        Map<String, Object> map = new HashMap<>();
        map.put(TYPE, DEFAULT_TYPE);
        map.put(INFO, this);
        return new Gson().toJson(map);
    }
}
