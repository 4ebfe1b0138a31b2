/*
 * Stand-in for the login helper of the TRTC calling kit fork (not in the tree): the IM identity of
 * the logged-in user. Written from its callers; filled by the TUIKit stand-in at IM login.
 */
package com.tencent.liteav.login;

public class ProfileManager {
    private static final ProfileManager instance = new ProfileManager();
    private UserModel userModel;

    public static ProfileManager getInstance() {
        return instance;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
