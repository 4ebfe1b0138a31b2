/*
 * A speaking-volume reading from JSON, keyed by the "uid" value held as a string.
 */
package app.live.voice;

import app.json.mapping.annotation.JsonField;

public class VolumeInfo {
    @JsonField("uid")
    public String userId;
    @JsonField("volume")
    public int volume;
}
