/*
 * Gson result for a message list: ReportInfo entries plus a list of message strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResult {
    @SerializedName("list")
    public List<ReportInfo> list;
    @SerializedName("send_message")
    public List<String> sendMessage;
}
