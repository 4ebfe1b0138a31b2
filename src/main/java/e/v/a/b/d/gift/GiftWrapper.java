/*
 * Wraps one Gift that the JSON nests under the "gift" key.
 */
package e.v.a.b.d.gift;

import com.dalretec.torvatix.data.model.gift.Gift;

import com.google.gson.annotations.SerializedName;

public class GiftWrapper {

    @SerializedName(value = "gift")
    public Gift gift;
}
