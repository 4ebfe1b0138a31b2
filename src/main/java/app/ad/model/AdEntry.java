/*
 * Mutable data holder for one ad entry that Gson maps to and from a JSON object with the keys tag,
 * icon, label and adTextTip, set by its SerializedName annotations. The constructor fills all four
 * fields, and each field has a plain getter and setter.
 */
package app.ad.model;

import com.google.gson.annotations.SerializedName;

public class AdEntry {
    @SerializedName("tag")
    private String tag;
    @SerializedName("icon")
    private int icon;
    @SerializedName("label")
    private String label;
    @SerializedName("adTextTip")
    private String adTextTip;

    public AdEntry(String tag, int icon, String label, String adTextTip) {
        this.tag = tag;
        this.icon = icon;
        this.label = label;
        this.adTextTip = adTextTip;
    }

    public String getAdTextTip() {
        return adTextTip;
    }

    public int getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public void setAdTextTip(String adTextTip) {
        this.adTextTip = adTextTip;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
