/*
 * Single-method callback interface whose implementers supply onConfirm, which takes no arguments
 * and returns nothing.
 */
package app.friend;

public interface ActionCallback {
    void onConfirm();
}
