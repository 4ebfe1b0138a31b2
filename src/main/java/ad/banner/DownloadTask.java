/*
 * Holds one download record parsed from a JSONObject. It keeps the click URL, file path, start
 * time, download id, package name and title, plus the download, image and audio URL lists parsed
 * from JSON strings.
 */
package ad.banner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadTask {
    public String clickUrl;
    public String appTitle;
    public String filePath;
    public long startTime;
    public long downloadId;
    public String packageName;
    public JSONArray downloadUrls = null;
    public JSONArray imageUrls = null;
    public JSONArray audioUrls = null;

    public DownloadTask(JSONObject data) {
        // Null data leaves strings and arrays null and numbers 0.
        if (data != null) {
            this.clickUrl = data.optString("curl", "");
            this.filePath = data.optString("filepath", "");
            this.startTime = data.optLong("starttime", 0L);
            this.downloadId = data.optLong("downloadid", 0L);
            // A missing URL key yields an empty array. If one of these strings fails to parse, the
            // arrays after it stay null and the package name and title stay null.
            try {
                this.downloadUrls = new JSONArray(data.optString("durl", "[]"));
                this.imageUrls = new JSONArray(data.optString("iurl", "[]"));
                this.audioUrls = new JSONArray(data.optString("aurl", "[]"));
                this.packageName = data.optString("package_name", "");
                this.appTitle = data.optString("title", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Widened to float, so ids above 2^24 can lose precision.
     */
    public float getDownloadIdAsFloat() {
        return this.downloadId;
    }
}
