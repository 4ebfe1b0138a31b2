/*
 * Reads a list of MicUser entries from the JSON key "list".
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MicListResponse {

    @SerializedName(value = "list")
    public List<MicUser> micUsers;
}
