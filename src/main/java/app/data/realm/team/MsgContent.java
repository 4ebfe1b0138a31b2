/*
 * Payload of a message envelope read from JSON: a command string, message text, extra text and
 * structured extension data under "datas".
 */
package app.data.realm.team;

import com.dalretec.torvatix.data.model.msg.ComMsgExtData;

import app.json.mapping.annotation.JsonField;

public class MsgContent {


    @JsonField(value = "text_ext")
    public String textExt;
    @JsonField(value = "cmd")
    public String cmd;
    @JsonField(value = "msg")
    public String msg;
    @JsonField(value = "datas")
    public ComMsgExtData datas;
}
