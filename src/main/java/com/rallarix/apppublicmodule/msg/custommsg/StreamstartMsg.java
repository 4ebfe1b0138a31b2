/*
 * Gson-mapped "streamstart" message naming a channel, the called and calling user ids, and the
 * stream kind.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class StreamstartMsg extends BaseCustomMsg {
    @SerializedName("channelid")
    public String  channelid;
    @SerializedName("called_userid")
    public String called_userid;

    @SerializedName("caller_userid")
    public String caller_userid ;

    /**
     *标识本次连麦的类型，可选值见 StreamType
     */
    @SerializedName("streamtype")
    public String streamtype ;

    public StreamstartMsg() {
        super("streamstart");
    }

    /**
     * Constant holder for streamtype; plain String equality is case-sensitive, so comparisons need
     * these exact uppercase values.
     */
    public interface StreamType{
        String VIDEO_STREAM = "VIDEO";//视频流
        String AUDIO_STREAM = "AUDIO";//语音流
    }
}
