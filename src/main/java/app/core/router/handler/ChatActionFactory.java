/*
 * Keeps one ButtonActionHandler in a static field with no locking: setActionHandler replaces it
 * and getHandler returns it, so readers see null before the first set.
 */
package app.core.router.handler;

/**
 * Holds the app's {@link ButtonActionHandler} for the library screens; null until the
 * application sets it.
 */
public class ChatActionFactory {

    private static ButtonActionHandler handler;

    public static void setActionHandler(ButtonActionHandler actionHandler) {
        handler = actionHandler;
    }

    public static ButtonActionHandler getHandler() {
        return handler;
    }
}
