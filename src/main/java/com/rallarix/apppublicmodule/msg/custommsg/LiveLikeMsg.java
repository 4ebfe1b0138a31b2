package com.rallarix.apppublicmodule.msg.custommsg;

/**
 * Payload-free message that passes only the "Living_Like" tag, with its case as written, to the
 * base class.
 */
public class LiveLikeMsg extends BaseCustomMsg {

    public LiveLikeMsg() {
        super("Living_Like");
    }
}
