/*
 * Gson model holding the list of message strings sent under send_message.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageList {
    @SerializedName(value = "send_message")
    public List<String> sendMessages;
}
