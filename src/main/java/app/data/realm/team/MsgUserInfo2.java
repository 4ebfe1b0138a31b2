/*
 * User profile attached to a message, filled from JSON keys through the JsonField annotations.
 * Wealth, charm and vip arrive as strings. Gender, top and deleteDisabled are ints that hold
 * Java's default of 0 until a value is set.
 */
package app.data.realm.team;

import app.json.mapping.annotation.JsonField;
import app.data.model.IconInfo;

import java.util.List;

public class MsgUserInfo2 {

    @JsonField(value = "userid")
    public String userId;

    @JsonField(value = "nickname")
    public String nickname;

    @JsonField(value = "gender")
    public int gender;

    @JsonField(value = "wealth")
    public String wealth;
    @JsonField(value = "charm")
    public String charm;
    @JsonField(value = "vip")
    public String vip;

    @JsonField(value = "top")
    public int top;

    @JsonField(value = "target")
    public String target;
    /**
     * icons holds plain strings, while newIcons holds structured IconInfo entries from a separate
     * key.
     */
    @JsonField(value = "icons")
    public List<String> icons;
    @JsonField(value = "new_icons")
    public List<IconInfo> newIcons;
    @JsonField(value = "room_nickname_color")
    public String roomNicknameColor;
    @JsonField(value = "delete_disabled")
    public int deleteDisabled;
}
