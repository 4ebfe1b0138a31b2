/*
 * Gson-mapped "switch" message with two string switches, ca and dm; the sample above sends only
 * ca, which leaves dm null.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

/**
 * {"type":"switch","ca":"01"}
 */

public class SwitchMsg extends BaseCustomMsg{
    @SerializedName("ca")
    public String ca;

    @SerializedName("dm")
    public String dm;

    public SwitchMsg(){
        super("switch");
    }
}
