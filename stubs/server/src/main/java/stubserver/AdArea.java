package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The ad layer's hosts (*.adnet.example): the placement waterfall, and the event and material
 * uploads, which are taken and answered (their bodies are AES-encoded by the client).
 */
class AdArea implements Area {
    @Override
    public void register(Routes routes) {
        routes.add("/jvhe_data/appconfig/signal", call -> waterfall());
        routes.add("/jvhe_log/log", call -> new JsonObject());
        routes.add("/jvhe_log/upload", call -> new JsonObject());
    }

    /** One entry per network of the layer (channel = AdSource code, price in cents). */
    static JsonObject waterfall() {
        JsonObject data = new JsonObject();
        data.addProperty("slotId", "10001");
        data.addProperty("slotType", "1");
        JsonArray ads = new JsonArray();
        int[][] entries = {{1, 300}, {2, 280}, {4, 260}, {6, 240}, {5, 220}, {7, 200}, {9, 180}, {10, 160}, {3, 150}};
        for (int[] e : entries) {
            JsonObject ad = new JsonObject();
            ad.addProperty("appId", "5" + e[0]);
            ad.addProperty("slotId", "9" + e[0]);
            ad.addProperty("channel", e[0]);
            ad.addProperty("price", e[1]);
            ads.add(ad);
        }
        data.add("ads", ads);
        return data;
    }
}
