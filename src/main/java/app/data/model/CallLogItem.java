/*
 * Describes one call log entry that is received as JSON and stored in Realm. It holds the other
 * user's id, nickname and avatar, the call's duration, date, type and direction as text, and its
 * video and audio rates as numbers with display text. No primary key is declared, so saving the
 * same entry twice gives two rows.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CallLogItem extends RealmObject {

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("userid")
    public String userid;
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("duration")
    public String duration;

    @SerializedName("date")
    public String date;

    @SerializedName("type")
    public String type;

    @SerializedName("direction")
    public String direction;

    /**
     * A missing rate key leaves the int at 0, while the matching text field stays null.
     */
    @SerializedName("video_rate")
    public int videoRate;

    @SerializedName("video_rate_text")
    public String video_rate_text;

    @SerializedName("audio_rate")
    public int audioRate;
    @SerializedName("audio_rate_text")
    public String audio_rate_text;

    public String realmGet$avatar() {
        return avatar;
    }

    public String realmGet$date() {
        return date;
    }

    public String realmGet$direction() {
        return direction;
    }

    public String realmGet$duration() {
        return duration;
    }

    public String realmGet$nickname() {
        return nickname;
    }

    public String realmGet$type() {
        return type;
    }

    public String realmGet$userid() {
        return userid;
    }

    /**
     * Only the user id and the two rates with their texts have setters.
     */
    public void realmSet$audioRate(int audioRate) {
        this.audioRate = audioRate;
    }

    public void realmSet$audio_rate_text(String audio_rate_text) {
        this.audio_rate_text = audio_rate_text;
    }

    public void realmSet$userid(String userid) {
        this.userid = userid;
    }

    public void realmSet$videoRate(int videoRate) {
        this.videoRate = videoRate;
    }

    public void realmSet$video_rate_text(String video_rate_text) {
        this.video_rate_text = video_rate_text;
    }
}
