/*
 * Message with cmd location_lock giving a location and its status, both as strings.
 */
package com.rallarix.apppublicmodule.msg.custommsg;

import com.google.gson.annotations.SerializedName;

public class ClubLocationLockMsg extends BaseCustomMsg {
    @SerializedName("status")
    public String status;
    @SerializedName("location")
    public String location;

    public ClubLocationLockMsg() {
        super("location_lock");
    }
}
