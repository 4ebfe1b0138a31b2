package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class SceneMsg extends BaseCustomMsg {

    /**
     * 当前场景
     * userinfo  消息中心界面
     * video 直播界面
     * chat 聊天界面
     * audio 点唱界面
     */
    @SerializedName("scene")
    public String scene;

    /**
     * scene holds one of the SceneEnum values.
     */
    public SceneMsg() {
        super("ENTER_SCENE");
    }
}
