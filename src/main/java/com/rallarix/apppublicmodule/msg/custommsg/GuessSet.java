/*
 * Gson-mapped message tagged "guess_setting" that carries a single guess_set string value.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class GuessSet extends BaseCustomMsg{
    @SerializedName("guess_set")
    public String guess_set;

    public GuessSet(String scene_audio) {
        super("guess_setting");
    }
}
