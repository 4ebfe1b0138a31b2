/*
 * Describes one chat session entry parsed by Gson: room id, target, name, avatar, subtitle,
 * description and unread markers.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ChatSession {

    @SerializedName("roomid")
    public String roomId;

    @SerializedName("target")
    public String target;

    @SerializedName("name")
    public String name;

    @SerializedName("avatar")
    public String avatar;
    
    /**
     * The unread count arrives as a string, while dot is already an int.
     */
    @SerializedName("unread")
    public String unread;

    @SerializedName("dot")
    public int dot;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("desc")
    public String desc;
}
