package app.data.model;

import com.google.gson.annotations.SerializedName;

public class SocialCounts {

    @SerializedName("guardme")
    public CountItem guardMe;

    @SerializedName("funs")
    public CountItem funs;

    @SerializedName("visitor")
    public CountItem visitor;

    @SerializedName("following")
    public CountItem following;

    @SerializedName("blog")
    public CountItem blog;

    /**
     * Counts arrive as strings, so callers must parse number and increment before doing arithmetic
     * on them.
     */
    public static class CountItem {

        @SerializedName("number")
        public String number;

        @SerializedName("incr")
        public String increment;

        @SerializedName("badgemode")
        public String badgeMode;
    }
}
