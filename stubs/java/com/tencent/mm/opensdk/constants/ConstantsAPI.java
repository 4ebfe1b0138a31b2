package com.tencent.mm.opensdk.constants;

/** Stand-in for the WeChat OpenSDK: request types. */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
