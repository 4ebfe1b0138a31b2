package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Sign-up helpers: random nicknames for the profile form, the password reset by SMS code, and the
 * third-party login that exchanges the openid a WeChat/QQ sign-in handed to the app for a session
 * (a first login makes the account).
 */
class SignupArea implements Area {
    private static final String[] FIRST = {"快乐的", "安静的", "勇敢的", "温柔的", "爱笑的", "认真的"};
    private static final String[] MALE = {"小熊", "少年", "骑士", "旅人"};
    private static final String[] FEMALE = {"小鹿", "姑娘", "花朵", "星星"};
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Routes routes) {
        routes.add("/user/rand/randName", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("data", name(call.getInt("gender", 1)));
            return reply;
        });
        routes.add("/user/register/rand_nickname", call -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("nickname", name(call.getInt("gender", 1)));
            return reply;
        });
        routes.add("/user/openid_login.php", this::openidLogin);
        routes.add("/user/dating_login/reset_passwd.php", this::resetPassword);
    }

    private Object resetPassword(Call call) {
        String mobile = call.decrypted("mobile");
        String code = call.store.smsCodes.get(mobile);
        if (code == null || !code.equals(call.decrypted("verifycode"))) {
            throw new Reply(1, "验证码错误");
        }
        JsonObject account = call.store.accounts.get(mobile);
        if (account == null) {
            throw new Reply(1, "该手机号未注册");
        }
        call.store.smsCodes.remove(mobile);
        account.addProperty("password", call.decrypted("passwd_one"));
        return new JsonObject();
    }

    private String name(int gender) {
        String[] last = gender == 2 ? FEMALE : MALE;
        return FIRST[random.nextInt(FIRST.length)] + last[random.nextInt(last.length)];
    }

    /** The account key of a third-party login is type:openid, kept where the mobile accounts are. */
    private Object openidLogin(Call call) {
        String type = call.get("type");
        String openid = call.get("openid");
        if (type.isEmpty() || openid.isEmpty()) {
            throw new Reply(1, "授权失败，请重试");
        }
        String key = type + ":" + openid;
        JsonObject account = call.store.accounts.get(key);
        if (account == null) {
            account = call.store.newUser(key);
            JsonObject profile = call.store.user(account.get("userid").getAsString());
            if (!call.get("name").isEmpty()) {
                profile.addProperty("nickname", call.get("name"));
            }
            profile.addProperty("avatar", call.get("iconurl"));
        }
        return AccountArea.session(call.store, account);
    }
}
