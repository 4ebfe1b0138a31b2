/*
 * Reads MicUser entries from the top-level "data" array, whereas MicListResponse reads them from
 * "list".
 */
package e.v.a.b.d.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MicUsersResponse {

    @SerializedName(value = "data")
    public List<MicUser> micUsers;
}
