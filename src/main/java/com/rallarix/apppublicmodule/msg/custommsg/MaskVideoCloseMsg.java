package com.rallarix.apppublicmodule.msg.custommsg;

/**
 * Reuses all of MaskVideoOpenMsg's fields under the "SCREENMASKOFF" tag through its String
 * constructor.
 */
public class MaskVideoCloseMsg extends MaskVideoOpenMsg {

    public MaskVideoCloseMsg() {
        super("SCREENMASKOFF");
    }
}
