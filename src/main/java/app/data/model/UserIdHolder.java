/*
 * Gson model holding one user id, read from the JSON key userid.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserIdHolder {
  @SerializedName("userid") public String userId;
}
