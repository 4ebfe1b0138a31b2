package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Uploads that change the caller's profile: the avatar (under review until checked), the album
 * photos (added under review, deleted), the avatar video and the real-person video verification.
 * Uploaded files are kept in memory and served at the address that the upload answers.
 */
class UploadArea implements Area {
    private int nextPhotoId = 1;

    @Override
    public void register(Routes routes) {
        routes.add("/user/upload.php", call -> {
            String url = call.saveFile("image");
            JsonObject avatar = new JsonObject();
            avatar.addProperty("user_avatar", url);
            avatar.addProperty("user_avatar_status", "2");
            call.me().add("user_avatarlist", avatar);
            return urls(url);
        });
        routes.add("/user/dating_upload.php", call -> {
            call.me();
            return urls(call.saveFile("image"));
        });
        routes.add("/user/upload/image_video.php", call -> {
            call.me();
            return urls(call.saveFile("video"));
        });
        routes.add("/user/dating_album_photo/set.php", this::setAlbum);
        routes.add("/video/videoverify.php", call -> {
            JsonObject me = call.me();
            me.addProperty("video_verify_file", call.saveFile("image"));
            me.addProperty("video_verified", 2);
            return new JsonObject();
        });
        // a new avatar video waits for review
        Routes.Endpoint update = routes.get("/user/update.php");
        routes.add("/user/update.php", call -> {
            Object reply = update.handle(call);
            if (!call.get("image_video_url").isEmpty()) {
                call.me().addProperty("video_people_verified", "2");
            }
            return reply;
        });
        // a profile carries its avatar's review state, its album and its verification states
        Routes.Endpoint viewInfo = routes.get("/user/viewinfo.php");
        routes.add("/user/viewinfo.php", call -> {
            JsonObject user = (JsonObject) viewInfo.handle(call);
            if (!user.has("user_avatarlist")) {
                JsonObject avatar = new JsonObject();
                avatar.add("user_avatar", user.get("avatar"));
                avatar.addProperty("user_avatar_status", "1");
                user.add("user_avatarlist", avatar);
            }
            album(user);
            for (String field : new String[]{"video_people_verified", "realname_verified", "mobile_verified"}) {
                if (!user.has(field)) user.addProperty(field, "0");
            }
            return user;
        });
    }

    private static JsonObject urls(String url) {
        JsonObject file = new JsonObject();
        file.addProperty("iconurl", url);
        file.addProperty("iconurl_l", url);
        return file;
    }

    /** The profile's album photos, as the profile carries them: album_photo.album. */
    private static JsonArray album(JsonObject profile) {
        if (!profile.has("album_photo")) {
            JsonObject album = new JsonObject();
            album.add("album", new JsonArray());
            profile.add("album_photo", album);
        }
        return profile.getAsJsonObject("album_photo").getAsJsonArray("album");
    }

    /** all_album: status 2 deletes the photo of that id, any other adds the url under review (status 0). */
    private Object setAlbum(Call call) {
        JsonObject me = call.me();
        JsonArray album = album(me);
        for (JsonElement element : JsonParser.parseString(call.get("all_album")).getAsJsonArray()) {
            JsonObject change = element.getAsJsonObject();
            if ("2".equals(change.get("status").getAsString())) {
                for (int i = 0; i < album.size(); i++) {
                    if (album.get(i).getAsJsonObject().get("id").getAsString().equals(change.get("id").getAsString())) {
                        album.remove(i);
                        break;
                    }
                }
            } else {
                JsonObject photo = new JsonObject();
                photo.addProperty("id", String.valueOf(nextPhotoId++));
                photo.add("userid", me.get("userid"));
                photo.add("src", change.get("url"));
                photo.addProperty("status", "0");
                photo.add("weight", change.get("order"));
                album.add(photo);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", album);
        return reply;
    }
}
