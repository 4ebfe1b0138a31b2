/*
 * Holds one fixed row of the gift-count picker, built by hand through the constructor rather than
 * parsed.
 */
package com.dalretec.torvatix.data.model.gift;

/**
 * One choice of the gift-count picker: the count (-1 for "enter a count"), its title and wish.
 */
public class GiftNumInfo {
    /**
     * A positive count to send, or -1 for the row that asks the user for a count.
     */
    public int num;
    public String numTitle;
    public String numDesc;

    public GiftNumInfo(int num, String numTitle, String numDesc) {
        this.num = num;
        this.numTitle = numTitle;
        this.numDesc = numDesc;
    }
}
