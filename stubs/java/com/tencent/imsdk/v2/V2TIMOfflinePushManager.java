/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

/** There is no offline push here: the app being in front or behind changes nothing. */
public class V2TIMOfflinePushManager {
    public void doForeground(V2TIMCallback callback) {
        V2TIMManager.post(callback, 0, null);
    }
}
