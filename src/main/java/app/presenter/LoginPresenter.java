/*
 * Presenter for a UserInfoView covering config loading and two sign-in paths. Each sign-in runs a
 * session call that yields a LoginInfo. Inside flatMapMaybe it then chooses between showing the
 * user card at once and fetching a refreshed UserInfo2 first. The final showUserInfoCard call
 * carries the setinfo value of whichever object was used. Any error in a chain ends in onTipMsg
 * with the throwable's message, and every subscription is registered through addSubscribe.
 */
package app.presenter;

import android.content.Context;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.dalretec.torvatix.data.model.TPUserInfo;

import app.call.api.ResourceRepository;
import app.call.api.UserRepository2;
import app.data.model.LoginInfo;
import app.data.model.UserInfo2;
import app.session.SessionManager;
import app.ui.lifecycle.mvp.RxPresenter;
import app.view.UserInfoView;
import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginPresenter extends RxPresenter<UserInfoView> {

    public LoginPresenter(UserInfoView view) {
        super(view);
    }

    public void loadAppConfig(Context context) {
        // Success only signals onUserInfoEmpty; the emitted AppSingleton is not inspected.
        addSubscribe(ResourceRepository.fetchServerConfig()
                .toFlowable()
                .subscribeWith(new SafeSubscriber<AppSingleton>(){
                    @Override
                    public void onNext(AppSingleton result) {
                        mView.onUserInfoEmpty();
                    }

                    @Override
                    public void onError(String errorMsg) {
                        mView.onTipMsg(errorMsg);
                    }
                }));
    }

    /**
     * 电话登录
     */
    public void loginWithPhone(final TPUserInfo userInfoCard, String mobile, String code, String userIcon, String nickName, int sex, String extra, String openId) {
        // openId moves to the front of the register call while the other arguments keep their
        // order; userInfoCard is only carried through to the view.
        addSubscribe(SessionManager.register(openId, mobile, code, userIcon, nickName, sex, extra)
                .flatMapMaybe(new Function<LoginInfo, MaybeSource<UserInfo2>>() {
                    @Override
                    public MaybeSource<UserInfo2> apply(LoginInfo userLogin) throws Exception {
                        // When setinfo equals 1 the card is shown straight from the login data and
                        // Maybe.empty completes the chain without emitting, so the success
                        // consumer below is not called. Any other value, for example 0, triggers
                        // refreshUser for the returned user id.
                        if(userLogin.realmGet$setinfo() == 1){
                            mView.showUserInfoCard(userLogin.realmGet$setinfo(), userInfoCard);
                            return Maybe.empty();
                        }
                        return UserRepository2.refreshUser(userLogin.realmGet$userid()).toMaybe();
                    }
                })
                .subscribe(new Consumer<UserInfo2>() {
                    @Override
                    public void accept(UserInfo2 userLevel) throws Exception {
                        // Reached only on the refresh path, so setinfo here comes from the
                        // refreshed UserInfo2 rather than from the LoginInfo.
                        mView.showUserInfoCard(userLevel.realmGet$setinfo(), userInfoCard);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Receives failures from register, from refreshUser, or from an exception
                        // thrown inside the flatMapMaybe function.
                        mView.onTipMsg(throwable.getMessage());
                    }
                }));
    }

    public void loginByFast(String agent, String shortId) {
        addSubscribe(SessionManager.loginByAccount(agent, shortId)
                .flatMapMaybe(new Function<LoginInfo, MaybeSource<UserInfo2>>() {
                    @Override
                    public MaybeSource<UserInfo2> apply(LoginInfo userLogin) throws Exception {
                        // The returned mobile is stored under LOGIN_BY_FAST before the setinfo
                        // check, so it is saved on both branches.
                        PropertiesUtil.getInstance().putString(PropertiesUtil.SpKey.LOGIN_BY_FAST, userLogin.realmGet$mobile());
                        // Same branching as loginWithPhone, but no TPUserInfo exists on this path,
                        // so the view receives null for the card.
                        if (userLogin.realmGet$setinfo() == 1) {
                            mView.showUserInfoCard(userLogin.realmGet$setinfo(), null);
                            return Maybe.empty();
                        }
                        return UserRepository2.refreshUser(userLogin.realmGet$userid()).toMaybe();
                    }
                })
                .subscribe(new Consumer<UserInfo2>() {
                    @Override
                    public void accept(UserInfo2 userLevel) throws Exception {
                        mView.showUserInfoCard(userLevel.realmGet$setinfo(), null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.onTipMsg(throwable.getMessage());
                    }
                }));
    }
}
