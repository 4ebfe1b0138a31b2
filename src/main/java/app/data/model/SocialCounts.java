package app.data.model;

import com.google.gson.annotations.SerializedName;

public class SocialCounts {

    @SerializedName("guardme")
    public CountItem guardMe;

    @SerializedName("funs")
    public CountItem fans;

    @SerializedName("visitor")
    public CountItem visitor;

    @SerializedName("following")
    public CountItem follow;

    @SerializedName("blog")
    public CountItem dynamic;

    /**
     * Counts arrive as strings, so callers must parse count and newCount before doing arithmetic
     * on them.
     */
    public static class CountItem {

        @SerializedName("number")
        public String count;

        @SerializedName("incr")
        public String newCount;

        @SerializedName("badgemode")
        public String newFlag;
    }
}
