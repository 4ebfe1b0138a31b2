/*
 * Maps scene strings to constants, with CHAT as the fallback.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

public enum SceneEnum {
    CHAT("chat"),
    USER_INFO("userinfo"),
    VIDEO("video"),
    AUDIO("audio");

    private String value;


    SceneEnum(String value) {
        this.value = value;
    }

    /**
     * Uses an exact, case-sensitive match on value, and no match or null falls back to CHAT. For
     * example, "video" gives VIDEO but "VIDEO" gives CHAT.
     */
    public static SceneEnum getEnum(String value){
        for (SceneEnum se:SceneEnum.values()
             ) {
                if(se.getValue().equals(value))
                    return se;
        }
        return SceneEnum.CHAT;
    }

    public String getValue() {
        return value;
    }
}
