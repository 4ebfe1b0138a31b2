/*
 * Signals that an OAID supplier could not give an id, carrying either a message or the underlying
 * cause.
 */
package com.open.ad.polyunion;

/**
 * Why an OAID supplier could not give an id.
 */
public class OaidException extends Exception {
    /**
     * Used when there is a text reason and no underlying exception.
     */
    public OaidException(String message) {
        super(message);
    }

    /**
     * Wraps a thrown failure so its message and stack trace stay with this exception.
     */
    public OaidException(Throwable cause) {
        super(cause);
    }
}
