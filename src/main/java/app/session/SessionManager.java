/*
 * Static helpers that join calls in UserRepository2 to the IM login in ImManager through RxJava
 * Singles. Each sign-in path takes the LoginInfo from a repository call and zips it with
 * ImManager.loginUser. It keeps only the LoginInfo and saves it with UserRepository2.saveLogin
 * once both succeed. checkSession reuses a stored login for the IM step, and logout removes the
 * push alias, ends the IM session, clears the cache and drops a stored property.
 */
package app.session;

import com.rallarix.baselibs.utils.PropertiesUtil;

import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.chat.dialog.ImManager;
import app.AppContext;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import app.push.PushAliasHelper;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SessionManager {

    /**
     * 检查会话是否存在
     */
    public static Single<Boolean> checkSession() {
        LoginInfo info = UserRepository2.getCurrentLogin();
        // With no stored login, emits false at once without touching ImManager.
        if (info == null) return Single.just(false);
        // The Boolean from ImManager.loginUser becomes the result directly, so an IM error
        // surfaces as an error here rather than as false.
        return ImManager.loginUser(info);
    }

    /**
     * 账号密码登录
     */
    public static Single<LoginInfo> login(String phoneOrAccount, String captcha, String password) {
        // Passes an empty string as the second argument; the caller supplies only account, captcha
        // and password.
        return UserRepository2.loginByPassword(phoneOrAccount, "", captcha, password)
                .flatMap(new Function<LoginInfo, SingleSource<LoginInfo>>() {
                    @Override
                    public SingleSource<LoginInfo> apply(final LoginInfo loginInfo) throws Exception {
                        // zip waits for both Singles; if the IM login errors, the chain errors and
                        // saveLogin below is skipped. The Boolean is discarded, so an IM result of
                        // false still lets the login be saved.
                        return Single.zip(Single.just(loginInfo), ImManager.loginUser(loginInfo), new BiFunction<LoginInfo, Boolean, LoginInfo>() {
                            @Override
                            public LoginInfo apply(LoginInfo loginInfo, Boolean aBoolean) throws Exception {
                                return loginInfo;
                            }
                        });
                    }
                })
                .doOnSuccess(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(final LoginInfo loginInfo) throws Exception {
                        // Runs only on success, after the IM step, so a login is stored only when
                        // both steps completed.
                        UserRepository2.saveLogin(loginInfo);
                    }
                });
    }

    /**
     * 退出登录
     */
    public static void logout() {
        UserInfo2 u = UserRepository2.getCurrentUser();
        if (u != null) {
            // The push alias is removed only when a current user exists; the remaining teardown
            // runs either way.
            PushAliasHelper.deleteAlias2(AppContext.getContext(), u.realmGet$userid());
        }
        // IM logout, cache clearing and removal of the LAST_TEAM_USER property follow in this
        // order, whether or not a user was found.
        ImManager.logout();
        DataCache.getInstance().clearAll();
        PropertiesUtil.getInstance().remove(PropertiesUtil.SpKey.LAST_TEAM_USER);
    }

    public static Single<LoginInfo> register(String phone, String captcha, 
                                              String nickname, String avatar,
                                              String signature, int sex, String city) {
        // Uses UserRepository2.loginThirdParty with the profile fields, then the same
        // IM-login-and-save chain as login.
        return UserRepository2.loginThirdParty(phone, captcha, nickname, avatar, signature, sex, city)
                .flatMap(new Function<LoginInfo, SingleSource<LoginInfo>>() {
                    @Override
                    public SingleSource<LoginInfo> apply(final LoginInfo loginInfo) throws Exception {
                        return Single.zip(Single.just(loginInfo), ImManager.loginUser(loginInfo), new BiFunction<LoginInfo, Boolean, LoginInfo>() {
                            @Override
                            public LoginInfo apply(LoginInfo loginInfo, Boolean aBoolean) throws Exception {
                                return loginInfo;
                            }
                        });
                    }
                })
                .doOnSuccess(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(final LoginInfo loginInfo) throws Exception {
                        UserRepository2.saveLogin(loginInfo);
                    }
                });
    }

    public static Single<LoginInfo> loginByAccount(String token, String account) {
        // Signs in with an existing token and account, then follows the same zip with
        // ImManager.loginUser and saveLogin on success.
        return UserRepository2.loginByToken(token, account)
                .flatMap(new Function<LoginInfo, SingleSource<LoginInfo>>() {
                    @Override
                    public SingleSource<LoginInfo> apply(final LoginInfo loginInfo) throws Exception {
                        return Single.zip(Single.just(loginInfo), ImManager.loginUser(loginInfo), new BiFunction<LoginInfo, Boolean, LoginInfo>() {
                            @Override
                            public LoginInfo apply(LoginInfo loginInfo, Boolean aBoolean) throws Exception {
                                return loginInfo;
                            }
                        });
                    }
                })
                .doOnSuccess(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(final LoginInfo loginInfo) throws Exception {
                        UserRepository2.saveLogin(loginInfo);
                    }
                });
    }

    /**
     * Despite the name, this calls register and then follows the same log in and save
     * sequence as the other entry points.
     */
    public static Single<LoginInfo> bindPhone(String phone, String captcha, String password, String area) {
        return UserRepository2.register(phone, captcha, password, area)
                .flatMap(new Function<LoginInfo, SingleSource<LoginInfo>>() {
                    @Override
                    public SingleSource<LoginInfo> apply(final LoginInfo loginInfo) throws Exception {
                        // Same zip as in login: an IM error fails the whole Single, while an IM
                        // result of false is ignored.
                        return Single.zip(Single.just(loginInfo), ImManager.loginUser(loginInfo), new BiFunction<LoginInfo, Boolean, LoginInfo>() {
                            @Override
                            public LoginInfo apply(LoginInfo loginInfo, Boolean aBoolean) throws Exception {
                                return loginInfo;
                            }
                        });
                    }
                })
                .doOnSuccess(new Consumer<LoginInfo>() {
                    @Override
                    public void accept(final LoginInfo loginInfo) throws Exception {
                        // Saving happens last, so the stored login is the one returned by
                        // UserRepository2.register.
                        UserRepository2.saveLogin(loginInfo);
                    }
                });
    }
}
