/*
 * Carries a badge's image, link and show flag as parsed by Gson, with plain getters and setters;
 * it is not stored in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class BadgeInfo {

    @SerializedName("image")
    public String image;

    @SerializedName("url")
    public String url;

    /**
     * The show flag stays the string as sent, so callers compare its text rather than a boolean.
     */
    @SerializedName("is_show")
    public String isShow;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIsShow(String mIsShow) {
        this.isShow = mIsShow;
    }

    public String getIsShow() {
        return isShow;
    }

}
