/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

/** What the service tells the kit about the login: the account logged in elsewhere. */
public abstract class V2TIMSDKListener {
    public void onKickedOffline() {
    }
}
