package com.rallarix.apppublicmodule.msg.custommsg;

/**
 * Payload-free message carrying only the "LIVING_LEAVE" tag to the base class.
 */
public class LiveLeaveMsg extends BaseCustomMsg {

    public LiveLeaveMsg() {
        super("LIVING_LEAVE");
    }
}
