package com.alimm.tanx.core.request;

/** Stand-in for the Tanx ad SDK (ads are a service not rebuilt here): only the members the app calls. */
public class TanxPlayerError extends TanxError {
    public TanxPlayerError(String message) {
        super(message);
    }
}
