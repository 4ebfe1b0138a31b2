package stubserver;

import com.google.gson.JsonObject;

/**
 * A one-to-one chat's settings: unblock (blocking is nearby/blocked.php in HomeArea; a blocked
 * user's messages are refused at the IM callback), friends added and deleted, the remark name a
 * user gives another (shown in viewinfo's remarkname), a report's evidence pictures, and the
 * business card that a chat sends.
 */
class ChatSetArea implements Area {
    /** IM error code for a send that the receiver has blocked; it carries an API reply for the app (ImMessageUtils.handleErrorCode). */
    static final int IM_ERR_BLOCKED = 120301;

    @Override
    public void register(Routes routes) {
        routes.add("/nearby/unblock.php", call -> {
            call.store.blocked(call.me().get("userid").getAsString()).remove(call.get("userid"));
            return new JsonObject();
        });
        routes.add("/user/friends/add.php", call -> {
            String me = call.me().get("userid").getAsString();
            String other = peer(call).get("userid").getAsString();
            call.store.friends(me).add(other);
            call.store.friends(other).add(me);
            return status("已设为好友");
        });
        routes.add("/user/friends/del.php", call -> {
            String me = call.me().get("userid").getAsString();
            String other = call.get("userid");
            call.store.friends(me).remove(other);
            call.store.friends(other).remove(me);
            call.store.following(me).remove(other);
            return status("已删除好友");
        });
        routes.add("/user/friends/addremarkname.php", call -> {
            String me = call.me().get("userid").getAsString();
            String other = peer(call).get("userid").getAsString();
            if (call.get("remarkname").isEmpty()) {
                call.store.remarks.remove(me + ">" + other);
            } else {
                call.store.remarks.put(me + ">" + other, call.get("remarkname"));
            }
            return status("备注已保存");
        });
        routes.add("/user/user_business_card/save_card.php", this::saveCard);
        // a report's evidence picture, kept and served like every upload (the report names its address)
        routes.add("/nearby/report/upload.php", call -> {
            call.me();
            JsonObject file = new JsonObject();
            file.addProperty("iconurl", call.saveFile("image"));
            return file;
        });
    }

    /** The card is saved only with the SMS code sent to its mobile (sent encrypted). */
    private Object saveCard(Call call) {
        JsonObject me = call.me();
        String mobile = call.store.decrypt(call.get("mobile"));
        String code = call.store.smsCodes.get(mobile);
        if (code == null || !code.equals(call.get("code"))) {
            throw new Reply(1, "验证码错误");
        }
        call.store.smsCodes.remove(mobile);
        JsonObject card = me.has("user_card") ? me.getAsJsonObject("user_card") : new JsonObject();
        card.addProperty("id", me.get("userid").getAsString());
        card.addProperty("userid", me.get("userid").getAsString());
        card.addProperty("mobile", mobile);
        card.addProperty("wx_number", call.get("wx_number"));
        card.addProperty("qq_number", call.get("qq_number"));
        card.addProperty("is_card", "1");
        me.add("user_card", card);
        return status("保存成功");
    }

    /** A message to a user who has blocked its sender is refused; the app shows the reply's info (code 200). */
    static void refuseBlocked(Store store, String from, String to) {
        if (store.blocked(to).contains(from)) {
            JsonObject api = new JsonObject();
            api.addProperty("code", 200);
            api.addProperty("info", "对方已将你拉黑，消息发送失败");
            throw new Reply(IM_ERR_BLOCKED, api.toString());
        }
    }

    private static JsonObject peer(Call call) {
        JsonObject user = call.store.user(call.get("userid"));
        if (user == null) {
            throw new Reply(1, "用户不存在");
        }
        return user;
    }

    private static JsonObject status(String info) {
        JsonObject status = new JsonObject();
        status.addProperty("code", 0);
        status.addProperty("info", info);
        return status;
    }
}
