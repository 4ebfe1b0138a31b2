/*
 * Custom message model that passes video_verify to BaseCustomMsg and maps a single integer from
 * the JSON key status.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import app.json.mapping.annotation.JsonField;

public class VideoVerifyMsg extends BaseCustomMsg {
    @JsonField("status")
    public int status;

    public VideoVerifyMsg() {
        super("video_verify");
    }
}
