/*
 * Gson model of level display data: icon, text, level and grade, all strings.
 */
package app.live.model.club;

import com.google.gson.annotations.SerializedName;

public class LevelInfo {
    @SerializedName(value = "level_icon")
    public String levelIcon;
    @SerializedName(value = "level_text")
    public String levelText;
    @SerializedName(value = "level")
    public String level;
    @SerializedName(value = "grade")
    public String grade;
}
