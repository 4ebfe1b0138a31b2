package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;

/**
 * Each user's own phrases for the chat (常用语 / greeting templates): listed by media type, added,
 * deleted, and offered as a chat's quick replies. A text phrase has content; mediatype "sixin_text"
 * unless the caller names another.
 */
class PhraseArea implements Area {
    private int lastId;

    @Override
    public void register(Routes routes) {
        routes.add("/user/accost/sayhello_list.php", this::list);
        routes.add("/user/accost/sayhello_add.php", this::add);
        routes.add("/user/accost/sayhello_delete.php", this::delete);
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

    private synchronized Object add(Call call) {
        JsonObject me = call.me();
        if (call.get("content").trim().isEmpty() && call.get("url").isEmpty()) {
            throw new Reply(1, "请输入内容");
        }
        JsonObject phrase = new JsonObject();
        phrase.addProperty("id", String.valueOf(++lastId));
        phrase.addProperty("content", call.get("content").trim());
        phrase.addProperty("url", call.get("url"));
        phrase.addProperty("mediatype", call.get("mediatype").isEmpty() ? "sixin_text" : call.get("mediatype"));
        phrase.addProperty("delete", "1");
        phrases(me).add(phrase);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", phrase.get("id").getAsString());
        return reply;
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
