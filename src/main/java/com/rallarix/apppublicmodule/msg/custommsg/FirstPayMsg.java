/*
 * Message whose cmd is always firstPaySuccess; the constructor argument is ignored.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

public class FirstPayMsg extends BaseCustomMsg {
    public FirstPayMsg(String cmd) {
        super("firstPaySuccess");
    }
}
