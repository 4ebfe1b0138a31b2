/*
 * Callback pair for when the app moves to foreground or background.
 */
package app.ui.lifecycle;

public interface ForegroundListener {
    void toForeground();

    void toBackground();
}
