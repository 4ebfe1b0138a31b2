/*
 * Payload-free message whose tag comes entirely from the caller's record argument.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

/**
 * 宝箱相关
 *
 */

public class PrizeBoxMsg extends BaseCustomMsg {
    public PrizeBoxMsg(String record) {
        super(record);

    }
}
