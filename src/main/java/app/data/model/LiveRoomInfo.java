/*
 * Stores a live room record from JSON in Realm: ID, play address, room code, integer status, live
 * category and message room id. The xingguang key nests an AnchorInfo.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.torvatix.data.model.live.AnchorInfo;

import io.realm.RealmObject;

public class LiveRoomInfo extends RealmObject {

    @SerializedName("ID")
    public String ID;
    @SerializedName("playaddr")
    public String playaddr;
    @SerializedName("roomcode")
    public String roomcode;
    @SerializedName("status")
    public int status;
    @SerializedName("xingguang")
    public AnchorInfo xingguang;
    @SerializedName("live_category")
    public String live_category;
    @SerializedName("msgroomid")
    public String msgroomid;
}
