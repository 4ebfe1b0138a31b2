package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.Gift;

import e.m.d.a.c_2;

/**
 * Envelope whose "gift" key holds a single Gift.
 */
public class GiftWrapper {

    @c_2(value = "gift")
    public Gift gift;
}
