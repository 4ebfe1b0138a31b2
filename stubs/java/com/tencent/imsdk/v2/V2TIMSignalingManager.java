/*
 * Stand-in for the Tencent IM SDK v2 (a service with Android-only native libraries that cannot run
 * here). Called members only; keeps conversations and messages in memory, see V2TIMManager.
 */
package com.tencent.imsdk.v2;

public class V2TIMSignalingManager {
    /** The signalling a message carries, or null for an ordinary message. */
    public V2TIMSignalingInfo getSignalingInfo(V2TIMMessage msg) {
        return msg == null ? null : msg.signalingInfo;
    }
}
