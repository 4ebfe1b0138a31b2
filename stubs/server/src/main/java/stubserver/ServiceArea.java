package stubserver;

import com.google.gson.JsonObject;

/**
 * The customer-service account "10000" (the Mine page's 联系客服 opens a chat with it): its profile.
 * It is no user of the lists; its staff answer through the IM relay (ImArea's /im/send.php).
 */
class ServiceArea implements Area {
    static final String ID = "10000";

    @Override
    public void register(Routes routes) {
        Routes.Endpoint viewInfo = routes.get("/user/viewinfo.php");
        routes.add("/user/viewinfo.php", call -> {
            if (!ID.equals(call.get("userid"))) {
                return viewInfo.handle(call);
            }
            call.me();
            return profile();
        });
    }

    static JsonObject profile() {
        JsonObject profile = new JsonObject();
        profile.addProperty("userid", ID);
        profile.addProperty("username", ID);
        profile.addProperty("nickname", "在线客服");
        profile.addProperty("avatar", "");
        profile.addProperty("gender", 0);
        return profile;
    }
}
