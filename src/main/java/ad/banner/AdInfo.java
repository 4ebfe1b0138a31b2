/*
 * Plain holder of ad fields, all public and mutable, with no behavior or validation of its own.
 */
package ad.banner;

public class AdInfo {
    public String channel;
    public String title;
    public String description;
    public String imageUrl;
    public String iconUrl;
    public int code;
    public String clickUrl;
    public String materialUrl;
    public int id;
    public String desc;
    public int duration;
    public int displayType;
    public int adMode;
}
