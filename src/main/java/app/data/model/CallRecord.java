/*
 * Gson model pairing a room id with the called-side and caller-side record strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class CallRecord {
  @SerializedName("roomid") public String roomId;
  @SerializedName("called_record") public String calledRecord;
  @SerializedName("caller_record") public String callerRecord;
}
