package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/** Accounts: SMS codes (logged, not sent), register or reset by code, login by phone+password or userid, one-key login token. */
class AccountArea implements Area {
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Routes routes) {
        routes.add("/user/verifycode.php", this::sendCode);
        routes.add("/user/register.php", this::registerOrReset);
        routes.add("/user/login.php", this::login);
        routes.add("/user/quicklogin.php", this::quickLogin);
    }

    private Object sendCode(Call call) {
        String mobile = call.decrypted("mobile");
        if (mobile.isEmpty()) {
            throw new Reply(1, "请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        call.store.smsCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": " + code);
        return new JsonObject();
    }

    private Object registerOrReset(Call call) {
        String mobile = call.decrypted("mobile");
        String code = call.store.smsCodes.get(mobile);
        if (code == null || !code.equals(call.decrypted("verifycode"))) {
            throw new Reply(1, "验证码错误");
        }
        call.store.smsCodes.remove(mobile);
        JsonObject account = call.store.accounts.get(mobile);
        if (account == null) {
            account = call.store.newUser(mobile);
        }
        account.addProperty("password", call.decrypted("password"));
        return session(call.store, account);
    }

    private Object login(Call call) {
        String mobile = call.decrypted("mobile");
        JsonObject account = mobile.isEmpty() ? call.store.accountOf(call.get("userid")) : call.store.accounts.get(mobile);
        if (account == null || account.get("password").getAsString().isEmpty()
                || !account.get("password").getAsString().equals(call.decrypted("password"))) {
            throw new Reply(1, "账号或密码错误");
        }
        return session(call.store, account);
    }

    private Object quickLogin(Call call) {
        String mobile = call.store.loginTokens.get(call.get("logintoken"));
        if (mobile == null) {
            throw new Reply(1, "一键登录失败，请使用其他方式登录");
        }
        JsonObject account = call.store.accounts.get(mobile);
        return session(call.store, account != null ? account : call.store.newUser(mobile));
    }

    /** A new login token for the account: the LoginInfo reply. */
    static JsonObject session(Store store, JsonObject account) {
        String userid = account.get("userid").getAsString();
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, userid);
        JsonObject profile = store.user(userid);
        JsonObject login = new JsonObject();
        login.addProperty("userid", userid);
        login.add("username", profile.get("username"));
        login.addProperty("token", token);
        login.add("mobile", account.get("mobile"));
        login.addProperty("password", store.encrypt(account.get("password").getAsString()));
        login.add("gender", profile.get("gender"));
        login.add("setinfo", profile.get("setinfo"));
        login.addProperty("imtoken", "im-" + token);
        login.add("sysinit", store.init);
        return login;
    }
}
