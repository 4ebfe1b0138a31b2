/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

/** The signalling (call invite) a message carries; action 1 invite, 2 cancel, 3 accept, 4 reject, 5 timeout. */
public class V2TIMSignalingInfo {
    int actionType;
    String inviteID;
    String data;

    public int getActionType() {
        return actionType;
    }

    public String getData() {
        return data;
    }
}
