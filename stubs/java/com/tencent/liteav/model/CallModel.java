// Stand-in for the call signalling data of the TRTC calling layer (a modified fork, not in the
// tree). A call signal travels as this JSON from one user to the other.
package com.tencent.liteav.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.nio.charset.StandardCharsets;

public class CallModel {
    public static final int ACTION_DIALING = 1;
    public static final int ACTION_SPONSOR_CANCEL = 2;
    public static final int ACTION_REJECT = 3;
    public static final int ACTION_SPONSOR_TIMEOUT = 4;
    public static final int ACTION_HANGUP = 5;
    public static final int ACTION_LINE_BUSY = 6;
    public static final int ACTION_ACCEPT = 7;
    /** Marks the JSON as a call signal among other custom messages. */
    public static final String SIGNAL_KEY = "av_call";

    @SerializedName(SIGNAL_KEY)
    public int version = 1;
    @SerializedName("action")
    public int action;
    @SerializedName("room_id")
    public String roomId;
    @SerializedName("call_type")
    public int callType;
    /** Seconds of talk, set on hang-up. */
    @SerializedName("duration")
    public int duration;

    public CallModel() {
    }

    public CallModel(int action, String roomId, int callType) {
        this.action = action;
        this.roomId = roomId;
        this.callType = callType;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /** The call signal that an IM message carries, or null. */
    public static CallModel convert2VideoCallData(V2TIMMessage msg) {
        if (msg == null || msg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM || msg.getCustomElem() == null) {
            return null;
        }
        return fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8));
    }

    public static CallModel fromJson(String json) {
        if (json == null || !json.contains("\"" + SIGNAL_KEY + "\"")) {
            return null;
        }
        try {
            return new Gson().fromJson(json, CallModel.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
