/*
 * Payload-free message that only passes the "LIVING_BACK" tag to the base class.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

public class LiveBackMsg extends BaseCustomMsg {

    public LiveBackMsg() {
        super("LIVING_BACK");
    }
}
