/*
 * Wraps the hometop JSON array as a list of ChatSession entries.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class HomeTopData {

    @SerializedName("hometop")
    public List<ChatSession> homeTop;
}
