/*
 * Unchecked exception carrying either a failure message or a wrapped cause.
 */
package com.open.ad.polyunion;

public final class PolyUnionException extends RuntimeException {
    public PolyUnionException(String pailureMessage) {
        super(pailureMessage);
    }
    /**
     * The message becomes the cause's toString(), or null when the cause is null.
     */
    public PolyUnionException(Throwable throwable){
        super(throwable);
    }
}
