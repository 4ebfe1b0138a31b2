package stubserver;

import com.google.gson.JsonObject;

/**
 * Thrown by an endpoint to answer with a code other than 0 and the server's message, and, for
 * the prompt codes, the fields the app shows: content and button (202), data_err (207).
 */
class Reply extends RuntimeException {
    final int code;
    final JsonObject extra = new JsonObject();

    Reply(int code, String info) {
        super(info);
        this.code = code;
    }
}
