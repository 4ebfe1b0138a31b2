/*
 * Message with no fields beyond the cmd the caller passes in.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

public class CustomCmdMsg extends BaseCustomMsg {

    public CustomCmdMsg(String cmd) {
        super(cmd);
    }
}
