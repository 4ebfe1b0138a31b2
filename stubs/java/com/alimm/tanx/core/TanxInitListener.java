package com.alimm.tanx.core;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public interface TanxInitListener {
    void b();

    void a(int code, String message);
}
