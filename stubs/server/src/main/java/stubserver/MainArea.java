package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * What the main screen asks for after login: the users to greet (the greet list), the full-screen
 * web ad and the message-page ad. The web ad is the welcome page, shown once per fullscreenid.
 */
class MainArea implements Area {
    @Override
    public void register(Routes routes) {
        routes.add("/nearby/fullscreen/messagelist.php", this::greetList);
        routes.add("/nearby/fullscreen.php", call -> {
            call.me();
            JsonObject ad = new JsonObject();
            ad.addProperty("fullscreenid", "welcome");
            ad.addProperty("target", "http://" + call.store.address + "/web/welcome.html");
            return ad;
        });
        routes.add("/web/welcome.html", call -> SystemArea.page("欢迎", "欢迎来到这里，去认识新朋友吧。"));
        routes.add("/nearby/fullscreen/say_hello.php", call -> {
            call.me();
            return new JsonObject();
        });
    }

    /** Users of the other gender that the user doesn't follow yet, with the line that greets them. */
    private Object greetList(Call call) {
        JsonObject me = call.me();
        String myId = me.get("userid").getAsString();
        int myGender = me.get("gender").getAsInt();
        JsonArray list = new JsonArray();
        for (JsonObject profile : call.store.users.values()) {
            String id = profile.get("userid").getAsString();
            int gender = profile.get("gender").getAsInt();
            if (id.equals(myId) || call.store.following(myId).contains(id) || (myGender != 0 && gender == myGender)) {
                continue;
            }
            JsonObject user = new JsonObject();
            user.addProperty("userid", id);
            user.add("nickname", profile.get("nickname"));
            user.add("avatar", profile.get("avatar"));
            JsonObject row = new JsonObject();
            row.add("userinfo", user);
            row.addProperty("unChecked", false);
            list.add(row);
        }
        JsonArray lines = new JsonArray();
        lines.add("你好，很高兴认识你");
        JsonObject reply = new JsonObject();
        reply.add("list", list);
        reply.add("send_message", lines);
        return reply;
    }
}
