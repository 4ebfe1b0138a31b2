/*
 * Stand-in for the login helper of the TRTC calling kit fork (not in the tree): the IM identity of
 * the logged-in user. Written from its callers; filled by the TUIKit stand-in at IM login.
 */
package com.tencent.liteav.login;

import java.io.Serializable;

public class UserModel implements Serializable {
    public String phone;
    public String userId;
    public String userSig;
    public String userName;
    public String userAvatar;
}
