package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

/**
 * The ad layer's hosts (*.adnet.example): the placement waterfall, and the event and material
 * uploads, which are taken and answered (their bodies are AES-encoded by the client), and the
 * house network's (SSP) bid: one placeholder app ad with a video and a picture, whatever the slot.
 */
class AdArea implements Area {
    @Override
    public void register(Routes routes) {
        routes.add("/jvhe_data/appconfig/signal", call -> waterfall());
        routes.add("/jvhe_log/log", call -> new JsonObject());
        routes.add("/jvhe_log/upload", call -> new JsonObject());
        routes.add("/ydsdk", call -> houseBid(call.store.address));
        routes.add("/adx/ssptest", call -> houseBid(call.store.address));
        // the house ad's media: a plain grey picture and an MP4 header with no picture
        for (String icon : new String[]{"/media/icon.png", "/media/cover.png"}) {
            routes.store.uploads.put(icon, new Call.Upload(icon.substring(7), "image/png", solidPng()));
        }
        routes.store.uploads.put("/media/video.mp4", new Call.Upload("video.mp4", "video/mp4",
                new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0}));
    }

    private static byte[] solidPng() {
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 320, 180);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /**
     * The same waterfall for every slot: one entry per network of the layer (channel = AdSource
     * code, price in cents). The SDK networks come in three groups by price, which the splash,
     * banner, interstitial and rewarded loaders try in turn; the house network (3) bids, so it is the
     * bidding list (ads), whose entries carry their SSP's address (host) and join the first group
     * (position 2).
     */
    static JsonObject waterfall() {
        JsonObject data = new JsonObject();
        data.addProperty("slotId", "10001");
        data.addProperty("slotType", "1");
        data.addProperty("position", 2);
        JsonArray ads = new JsonArray();
        JsonArray groups = new JsonArray();
        int[][] entries = {{1, 300}, {2, 280}, {4, 260}, {6, 240}, {5, 220}, {7, 200}, {9, 180}, {10, 160}, {3, 150}};
        for (int i = 0; i < entries.length; i++) {
            int[] e = entries[i];
            JsonObject ad = new JsonObject();
            ad.addProperty("appId", "5" + e[0]);
            ad.addProperty("slotId", "9" + e[0]);
            ad.addProperty("channel", e[0]);
            ad.addProperty("price", e[1]);
            if (e[0] == 3) {
                ad.addProperty("host", "https://ssp.adnet.example/ydsdk");
                ads.add(ad);
                continue;
            }
            if (i % 3 == 0) {
                groups.add(new JsonArray());
            }
            JsonObject entry = ad.deepCopy();
            entry.addProperty("groupId", i / 3 + 1);
            entry.addProperty("strategySort", i % 3);
            groups.get(i / 3).getAsJsonArray().add(entry);
        }
        data.add("ads", ads);
        data.add("groups", groups);
        return data;
    }

    /**
     * One seat with one bid (price in cents); the media URLs are on the ad host that the app's
     * client routes here. The picture (creatives), which the image layouts load with Glide and so
     * not through that client, is at this server's own address.
     */
    static JsonObject houseBid(String address) {
        JsonObject app = new JsonObject();
        app.addProperty("name", "House app");
        app.addProperty("description", "A placeholder house ad");
        app.addProperty("icon_url", "https://ssp.adnet.example/media/icon.png");
        app.addProperty("landing_url", "https://ssp.adnet.example/landing");
        app.addProperty("cover_url", "https://ssp.adnet.example/media/cover.png");
        app.addProperty("button_text", "Open");
        JsonObject video = new JsonObject();
        video.addProperty("url", "https://ssp.adnet.example/media/video.mp4");
        video.addProperty("image_url", "https://ssp.adnet.example/media/cover.png");
        video.addProperty("duration", 15);
        JsonObject creative = new JsonObject();
        creative.addProperty("url", "http://" + address + "/media/cover.png");
        JsonArray creatives = new JsonArray();
        creatives.add(creative);
        JsonObject bid = new JsonObject();
        bid.addProperty("adid", 1);
        bid.addProperty("price", 150);
        bid.addProperty("channel", "3");
        bid.addProperty("network", "cloooud");
        bid.addProperty("appid", "house");
        bid.addProperty("sourceid", "ssp");
        bid.addProperty("clickurl", "https://ssp.adnet.example/landing");
        bid.add("app", app);
        bid.add("video", video);
        bid.add("creatives", creatives);
        JsonArray bids = new JsonArray();
        bids.add(bid);
        JsonObject seat = new JsonObject();
        seat.add("bid", bids);
        JsonObject data = new JsonObject();
        data.addProperty("id", "house-" + System.nanoTime());
        data.addProperty("bidid", "b1");
        data.add("seatbid", seat);
        return data;
    }
}
