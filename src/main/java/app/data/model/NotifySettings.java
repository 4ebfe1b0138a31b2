/*
 * Gson-mapped notification switches for message and call ring, message and call vibrate, and
 * message float.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class NotifySettings {
    /**
     * Every switch starts as true, so a switch missing from the JSON stays enabled after Gson
     * fills the object.
     */
    @SerializedName("msgRing")
    public boolean msgRingEnabled = true;
    @SerializedName("msgVibrate")
    public boolean msgVibrateEnabled = true;
    @SerializedName("callRing")
    public boolean callRingEnabled = true;
    @SerializedName("callVibrate")
    public boolean callVibrateEnabled = true;
    @SerializedName("msgFloat")
    public boolean msgFloatEnabled = true;

}
