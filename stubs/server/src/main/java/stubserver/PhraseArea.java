package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Each user's own phrases for the chat (常用语 / greeting templates): listed by media type, added,
 * deleted, and offered as a chat's quick replies. A text phrase has content; mediatype "sixin_text"
 * unless the caller names another. A picture phrase ("image") has the address of an uploaded picture.
 */
class PhraseArea implements Area {
    private int lastId;

    @Override
    public void register(Routes routes) {
        routes.add("/user/accost/sayhello_list.php", this::list);
        routes.add("/user/accost/sayhello_add.php", this::add);
        routes.add("/user/accost/sayhello_delete.php", this::delete);
        // a picture phrase: the picture is uploaded first, then its address is kept as the user's phrase
        routes.add("/user/accost/upload.php", call -> {
            call.me();
            JsonObject file = new JsonObject();
            file.addProperty("url", call.saveFile("image"));
            return file;
        });
        routes.add("/user/accost/sayhelloimgsave.php", call -> {
            if (call.get("url").isEmpty()) {
                throw new Reply(1, "请选择图片");
            }
            phrases(call.me()).add(phrase("", call.get("url"), "image"));
            JsonObject status = new JsonObject();
            status.addProperty("info", "保存成功");
            return status;
        });
        // a one-to-one chat opens with the caller's text phrases as its quick replies (ImArea registers the chat before this)
        Routes.Endpoint chatRequest = routes.get("/nearby/chatrequest.php");
        routes.add("/nearby/chatrequest.php", call -> {
            JsonObject request = (JsonObject) chatRequest.handle(call);
            JsonArray replies = new JsonArray();
            for (JsonElement phrase : phrases(call.me())) {
                if ("sixin_text".equals(phrase.getAsJsonObject().get("mediatype").getAsString())) {
                    replies.add(phrase.getAsJsonObject().get("content"));
                }
            }
            request.add("quickreply", replies);
            return request;
        });
    }

    private static JsonArray phrases(JsonObject me) {
        if (!me.has("phrases")) {
            me.add("phrases", new JsonArray());
        }
        return me.getAsJsonArray("phrases");
    }

    private Object list(Call call) {
        JsonArray list = new JsonArray();
        for (JsonElement phrase : phrases(call.me())) {
            if (phrase.getAsJsonObject().get("mediatype").getAsString().equals(call.get("mediatype"))) {
                list.add(phrase);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("data", list);
        return reply;
    }

    private Object add(Call call) {
        JsonObject me = call.me();
        if (call.get("content").trim().isEmpty() && call.get("url").isEmpty()) {
            throw new Reply(1, "请输入内容");
        }
        JsonObject phrase = phrase(call.get("content").trim(), call.get("url"), call.get("mediatype").isEmpty() ? "sixin_text" : call.get("mediatype"));
        phrases(me).add(phrase);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", phrase.get("id").getAsString());
        return reply;
    }

    private JsonObject phrase(String content, String url, String mediatype) {
        JsonObject phrase = new JsonObject();
        phrase.addProperty("id", String.valueOf(++lastId));
        phrase.addProperty("content", content);
        phrase.addProperty("url", url);
        phrase.addProperty("mediatype", mediatype);
        phrase.addProperty("delete", "1");
        return phrase;
    }

    private Object delete(Call call) {
        for (Iterator<JsonElement> it = phrases(call.me()).iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("id").getAsString().equals(call.get("id"))) {
                it.remove();
                return new JsonObject();
            }
        }
        throw new Reply(1, "常用语不存在");
    }
}
