/*
 * The callbacks a gift dialog makes to its host screen: reading the spend total, and reporting a
 * sent gift or the dialog closing, each with the GiftChatMsg involved.
 */
package app.module.common.callback.gift;

import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;

/** What a gift dialog asks of the screen that opened it: the gold already spent, sending a gift, closing. */
public interface GiftSendListener {
    int getSpend();

    void onSendGiftMsg(GiftChatMsg msg);

    void onGiftDismiss(GiftChatMsg msg);
}
