package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Coins and VIP: the products, orders, the coin balance and the VIP level; red packets; the coins for a
 * watched reward video. An order is unpaid until the billing provider settles it; the provider is a
 * stand-in that settles none, so no order is paid.
 */
class PayArea implements Area {
    /** id, title, price (yuan), coins; vip products grant a VIP level for 30 days instead */
    private static final String[][] COIN_PRODUCTS = {{"c60", "60金币", "6", "60"}, {"c300", "300金币", "30", "300"},
            {"c980", "980金币", "98", "980"}};
    private static final String[][] VIP_PRODUCTS = {{"vip1", "VIP 1个月", "30", "1"}, {"vip3", "VIP 3个月", "78", "1"}};
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** red packet id to {description, money, sender, opened: [{userid, nickname, avatar, goldnum, updatetime}]}; a group's also num */
    private final Map<String, JsonObject> packets = new LinkedHashMap<>();
    private int nextOrder = 1000;
    /** the coins for one watched reward video */
    private static final int AD_REWARD = 10;
    private Routes routes;

    @Override
    public void register(Routes routes) {
        this.routes = routes;
        routes.add("/pay/shop.php", call -> {
            call.me();
            JsonObject result = new JsonObject();
            JsonArray data = products(COIN_PRODUCTS);
            result.addProperty("count", String.valueOf(data.size()));
            result.add("data", data);
            return result;
        });
        routes.add("/pay/vip_shop_new.php", this::vipShop);
        routes.add("/pay/huiyuan.php", this::vipRecharge);
        routes.add("/user/getredpacket.php", this::openPacket);
        routes.add("/user/getredpacket/openpacket.php", this::openPacket);
        routes.add("/user/putpackets.php", this::putPackets);
        routes.add("/user/getredpacket/getpacketdetails.php", call -> {
            JsonObject packet = packet(call);
            JsonObject details = new JsonObject();
            JsonObject sender = packet.getAsJsonObject("sender").deepCopy();
            sender.add("description", packet.get("description"));
            details.add("userinfo", sender);
            details.add("list", packet.get("opened"));
            return details;
        });
        routes.add("/pay/order.php", this::order);
        routes.add("/pay/notify.php", this::notifyPaid);
        routes.add("/pay/myaccount.php", this::account);
        routes.add("/pay/shop/opengoods.php", this::openGoods);
        routes.add("/pay/web_order.php", this::webOrder);
        // WeChat's H5 cashier (a billing service; its stand-in): the link into WeChat for an order, which stays unpaid
        routes.add("/stub/pay/wxh5.php", call -> {
            JsonObject order = orders.get(call.get("orderid"));
            if (order == null) throw new Reply(1, "订单不存在");
            JsonObject cashier = new JsonObject();
            cashier.addProperty("deeplink", "weixin://wap/pay?prepayid=" + order.get("id").getAsString());
            return cashier;
        });
        // a web page's H5 pay: the app hands over the cashier's answer, which names the link that opens the pay app
        routes.add("/pay/web_order/prepay_request.php", call -> {
            call.me();
            Matcher link = Pattern.compile("(weixin|alipays)://[^\"\\s]+").matcher(call.store.decrypt(call.get("body")));
            if (!link.find()) throw new Reply(1, "支付请求失败");
            JsonObject result = new JsonObject();
            result.addProperty("url", link.group());
            return result;
        });
        // a watched reward video, as the app reports it and as Pangle's server calls back (its console's reward callback)
        routes.add("/ad/task/adreward.php", call -> adReward(call, call.me()));
        routes.add("/ad/task/pangle_reward.php", call -> {
            JsonObject user = call.store.user(call.get("user_id"));
            if (user == null) throw new Reply(1, "用户不存在");
            return adReward(call, user);
        });
    }

    /** The coins for a watched reward video, then the system account tells the user (TaskAd). */
    private Object adReward(Call call, JsonObject me) {
        me.addProperty("gold", gold(me) + AD_REWARD);
        JsonObject info = new JsonObject();
        info.addProperty("cmd", "TaskAd");
        info.addProperty("gold", String.valueOf(AD_REWARD));
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 100);
        msg.add("info", info);
        routes.get("/im/send.php").handle(new Call(call.store, "/im/send.php", Map.of("from", "1000",
                "to", me.get("userid").getAsString(), "data", msg.toString()), null, null));
        return new JsonObject();
    }

    /** The buy-coins sheet: the coin products and the pay ways, the first of each preselected. */
    private Object openGoods(Call call) {
        JsonObject me = call.me();
        JsonObject sheet = new JsonObject();
        sheet.addProperty("title", "充值金币");
        sheet.addProperty("desc", "金币可用于送礼、视频、聊天");
        sheet.addProperty("gold_balance", "当前余额：" + gold(me));
        sheet.addProperty("gold_icon", "");
        sheet.addProperty("pay_title", "选择支付方式");
        JsonArray goods = products(COIN_PRODUCTS);
        goods.get(0).getAsJsonObject().addProperty("isSelected", "1");
        sheet.add("goods_list", goods);
        JsonArray ways = new JsonArray();
        for (String[] way : new String[][]{{"alipay", "支付宝"}, {"wxpay", "微信支付"}}) {
            JsonObject item = new JsonObject();
            item.addProperty("pay_mode", way[0]);
            item.addProperty("pay_text", way[1]);
            item.addProperty("pay_icon", "");
            item.addProperty("isSelected", ways.size() == 0 ? "1" : "0");
            ways.add(item);
        }
        sheet.add("pay_list", ways);
        sheet.addProperty("url", "");
        return sheet;
    }

    /** An order placed from the sheet: the link that pays it in the app (makepayment). */
    private Object webOrder(Call call) {
        JsonObject pay = (JsonObject) order(call);
        String link = "valtaren://makepayment?paymode=" + call.get("paymode") + ("wxpay".equals(call.get("paymode"))
                ? "&wxpay_args=" + URLEncoder.encode(pay.get("wxpay_args").toString(), StandardCharsets.UTF_8)
                : "&alipay_sign=" + URLEncoder.encode(pay.get("alipay_sign").getAsString(), StandardCharsets.UTF_8));
        JsonObject result = new JsonObject();
        result.addProperty("url", link);
        return result;
    }

    private static JsonArray products(String[][] table) {
        JsonArray data = new JsonArray();
        for (String[] p : table) {
            JsonObject product = new JsonObject();
            product.addProperty("id", p[0]);
            product.addProperty("title", p[1]);
            product.addProperty("price", p[2]);
            product.addProperty("price_text", "¥" + p[2]);
            product.addProperty("pay_modes", "alipay,wxpay,huaweipay");
            data.add(product);
        }
        return data;
    }

    private static String[] product(String id) {
        for (String[][] table : new String[][][]{COIN_PRODUCTS, VIP_PRODUCTS}) {
            for (String[] p : table) {
                if (p[0].equals(id)) return p;
            }
        }
        throw new Reply(1, "商品不存在");
    }

    static int gold(JsonObject user) {
        return user.has("gold") ? user.get("gold").getAsInt() : 0;
    }

    private Object vipShop(Call call) {
        JsonObject me = call.me();
        JsonObject result = new JsonObject();
        result.addProperty("title", "VIP会员");
        JsonObject info = new JsonObject();
        info.add("userid", me.get("userid"));
        info.add("nickname", me.get("nickname"));
        info.addProperty("is_vip", me.has("vip") && me.get("vip").getAsInt() > 0 ? "1" : "0");
        result.add("userinfo", info);
        JsonObject tab = new JsonObject();
        tab.addProperty("tab_name", "VIP");
        tab.addProperty("legal_right_name", "专属特权");
        JsonArray goods = products(VIP_PRODUCTS);
        for (JsonElement good : goods) {
            // the plan is bought on the web pay page
            good.getAsJsonObject().addProperty("target", "https://www.app.example/pay/vipshop.php?productid="
                    + good.getAsJsonObject().get("id").getAsString());
            good.getAsJsonObject().addProperty("checked", "0");
        }
        tab.add("good_list", goods);
        JsonArray rights = new JsonArray();
        for (String right : new String[]{"专属标识", "免费私信", "访客记录"}) {
            JsonObject item = new JsonObject();
            item.addProperty("copywriting", right);
            item.addProperty("icon", "");
            // what a tap on the privilege shows
            JsonObject open = new JsonObject();
            open.addProperty("title", right);
            open.addProperty("describe", "开通VIP后享有" + right);
            item.add("open_info", open);
            rights.add(item);
        }
        tab.add("legal_right_list", rights);
        JsonArray tabs = new JsonArray();
        tabs.add(tab);
        result.add("tab_list", tabs);
        return result;
    }

    /** The VIP plans as a card: each plan's target checks it out (a checkout link with the product, encrypted). */
    private Object vipRecharge(Call call) {
        call.me();
        JsonObject card = new JsonObject();
        card.addProperty("activited_color", "#FFFFFF");
        card.addProperty("activited_bgcolor", "#FF5A8C");
        card.addProperty("activited_border_color", "#FF5A8C");
        card.addProperty("titlebg", "");
        JsonArray list = new JsonArray();
        for (JsonElement plan : products(VIP_PRODUCTS)) {
            JsonObject item = plan.getAsJsonObject().deepCopy();
            item.addProperty("icon", "");
            item.addProperty("title_color", "#333333");
            item.addProperty("description", "<font color='#FF5A8C'>VIP特权</font> 30天一档");
            // non-ASCII escaped, so that the XOR'd text is read back byte for byte
            String product = new GsonBuilder().create().toJson(plan).chars()
                    .mapToObj(c -> c < 128 ? String.valueOf((char) c) : String.format("\\u%04x", c))
                    .collect(Collectors.joining());
            item.addProperty("target", "valtaren://checkout?shoppingcart="
                    + URLEncoder.encode(call.store.encrypt(product), StandardCharsets.UTF_8));
            list.add(item);
        }
        card.add("viplist", list);
        return card;
    }

    /**
     * The packet of that id; "newuser" (what a completed profile is given) is each user's own,
     * made on first use.
     */
    private JsonObject packet(Call call) {
        String id = call.get("redpacket_id");
        if ("newuser".equals(id)) {
            id = "newuser:" + call.me().get("userid").getAsString();
            if (!packets.containsKey(id)) {
                JsonObject packet = new JsonObject();
                packet.addProperty("description", "欢迎加入，送你一个新人红包");
                packet.addProperty("money", "1.88");
                JsonObject sender = new JsonObject();
                sender.addProperty("nickname", "官方小助手");
                sender.addProperty("avatar", "");
                packet.add("sender", sender);
                packet.add("opened", new JsonArray());
                packets.put(id, packet);
            }
        }
        JsonObject packet = packets.get(id);
        if (packet == null) throw new Reply(1, "红包不存在");
        call.me();
        return packet;
    }

    /**
     * A member's packet for a group (roomid): the coins leave the sender now, in num equal shares (the
     * last taker also gets what is left over); the system account tells the sender, whose app posts
     * it into the group (redpacket_normal).
     */
    private Object putPackets(Call call) {
        JsonObject me = call.me();
        int coins = call.getInt("goldnum", 0);
        int num = call.getInt("num", 0);
        if (num < 1 || coins < num) throw new Reply(1, "红包金币不能少于个数");
        if (gold(me) < coins) throw new Reply(1, "金币不足");
        me.addProperty("gold", gold(me) - coins);
        String id = "g" + (nextOrder++);
        JsonObject packet = new JsonObject();
        packet.addProperty("description", call.get("remark").isEmpty() ? "恭喜发财，大吉大利" : call.get("remark"));
        packet.addProperty("money", String.valueOf(coins / num));
        packet.addProperty("goldnum", coins);
        packet.addProperty("num", num);
        JsonObject sender = new JsonObject();
        sender.add("nickname", me.get("nickname"));
        sender.add("avatar", me.get("avatar"));
        packet.add("sender", sender);
        packet.add("opened", new JsonArray());
        packets.put(id, packet);
        JsonObject info = sender.deepCopy();
        info.addProperty("cmd", "redpacket_normal");
        info.add("userid", me.get("userid"));
        info.addProperty("redpacket_id", id);
        info.addProperty("scene", call.get("roomid"));
        info.add("description", packet.get("description"));
        JsonObject msg = new JsonObject();
        msg.addProperty("type", 100);
        msg.add("info", info);
        routes.get("/im/send.php").handle(new Call(call.store, "/im/send.php", Map.of("from", "1000",
                "to", me.get("userid").getAsString(), "data", msg.toString()), null, null));
        JsonObject result = new JsonObject();
        result.add("redpacket", info);
        return result;
    }

    /** Opens a packet once per user: the money goes to the user's cash balance, a group packet's share to the coins. */
    private Object openPacket(Call call) {
        JsonObject packet = packet(call);
        JsonObject me = call.me();
        JsonArray taken = packet.getAsJsonArray("opened");
        for (JsonElement opened : taken) {
            if (opened.getAsJsonObject().get("userid").getAsString().equals(me.get("userid").getAsString())) {
                throw new Reply(1, "红包已经领过了");
            }
        }
        String money = packet.get("money").getAsString();
        if (packet.has("num")) {
            int num = packet.get("num").getAsInt();
            if (taken.size() >= num) throw new Reply(1, "红包已经被抢完了");
            if (taken.size() == num - 1) money = String.valueOf(packet.get("goldnum").getAsInt() - Integer.parseInt(money) * (num - 1));
            me.addProperty("gold", gold(me) + Integer.parseInt(money));
        } else {
            me.addProperty("money", new BigDecimal(me.has("money") ? me.get("money").getAsString() : "0").add(new BigDecimal(money)).toPlainString());
        }
        JsonObject row = new JsonObject();
        row.add("userid", me.get("userid"));
        row.add("nickname", me.get("nickname"));
        row.add("avatar", me.get("avatar"));
        row.addProperty("goldnum", money);
        row.addProperty("updatetime", LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        packet.getAsJsonArray("opened").add(row);
        JsonObject result = new JsonObject();
        result.addProperty("money", money);
        result.add("content", packet.get("description"));
        return result;
    }

    private Object order(Call call) {
        JsonObject me = call.me();
        String[] product = product(call.get("productid"));
        String paymode = call.get("paymode");
        String id = "O" + (nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.add("userid", me.get("userid"));
        order.addProperty("productid", product[0]);
        order.addProperty("paymode", paymode);
        order.addProperty("paid", false);
        orders.put(id, order);
        JsonObject pay = new JsonObject();
        pay.addProperty("paymode", paymode);
        pay.addProperty("alipay_sign", "out_trade_no=" + id + "&total_amount=" + product[2] + "&subject=" + product[1]);
        JsonObject wx = new JsonObject();
        wx.addProperty("prepayid", id);
        wx.addProperty("package", "Sign=WXPay");
        pay.add("wxpay_args", wx);
        JsonObject hw = new JsonObject();
        hw.addProperty("requestId", id);
        hw.addProperty("amount", product[2]);
        hw.addProperty("productName", product[1]);
        pay.add("huaweipay_sign", hw);
        return pay;
    }

    private JsonObject find(Call call, String id) {
        JsonObject order = orders.get(id);
        if (order == null || !order.get("userid").getAsString().equals(call.me().get("userid").getAsString())) {
            throw new Reply(1, "订单不存在");
        }
        return order;
    }

    /** The app reports a payment it was told of: the order counts only once the provider settled it. */
    private Object notifyPaid(Call call) {
        JsonObject order = find(call, call.get("receiptdata"));
        if (!order.get("paid").getAsBoolean()) {
            throw new Reply(1, "订单未支付");
        }
        return account(call);
    }

    private Object account(Call call) {
        JsonObject me = call.me();
        JsonObject account = new JsonObject();
        account.addProperty("gold", gold(me));
        account.addProperty("text", "我的金币");
        account.addProperty("usemoney", String.valueOf(gold(me)));
        account.addProperty("jifen", me.has("jifen") ? me.get("jifen").getAsInt() : 0);
        return account;
    }
}
