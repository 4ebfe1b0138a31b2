package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** One request: its path, its query and form fields, its uploaded files, and the session that its UID/TOKEN name. */
class Call {
    /** A file part of a multipart request, as the client named and typed it. */
    static class Upload {
        final String filename;
        final String type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    final Store store;
    final String path;
    final Map<String, String> params;
    /** multipart field name to its file */
    final Map<String, Upload> files = new HashMap<>();
    private final String uid;
    private final String token;

    Call(Store store, String path, Map<String, String> params, String uid, String token) {
        this.store = store;
        this.path = path;
        this.params = params;
        this.uid = uid;
        this.token = token;
    }

    String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Keeps the uploaded file of the field; the address that the server then serves it at. Code 1 when there is none. */
    String saveFile(String field) {
        Upload upload = files.get(field);
        if (upload == null || upload.bytes.length == 0) {
            throw new Reply(1, "请选择文件");
        }
        String path = "/uploads/" + (store.uploads.size() + 1) + "/" + upload.filename.replaceAll("[^\\w.-]", "_");
        store.uploads.put(path, upload);
        return "http://" + store.address + path;
    }

    /** A field that the app sends XOR'd and Base64'd when encrypt=1. */
    String decrypted(String name) {
        return "1".equals(get("encrypt")) ? store.decrypt(get(name)) : get(name);
    }

    /** The logged-in user; code 301 (log in again) when the token isn't a live session. */
    JsonObject me() {
        if (uid == null || token == null || !uid.equals(store.sessions.get(token))) {
            throw new Reply(301, "登录已过期，请重新登录");
        }
        return store.user(uid);
    }
}
