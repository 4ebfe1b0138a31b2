/*
 * Stand-in for the OPPO (HeyTap) push SDK's registration callback type (no member is called).
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
}
