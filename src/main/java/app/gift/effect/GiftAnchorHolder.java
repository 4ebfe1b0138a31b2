/*
 * Keeps one shared spot for the view container and on-screen coordinates that gift animations
 * anchor to. Callers store the container and a location array with the setters and read them back
 * with the getters. reset drops both the container and the instance, so the next getInstance call
 * builds a fresh holder with zeroed arrays.
 */
package app.gift.effect;

import android.view.ViewGroup;

public class GiftAnchorHolder {

    private static GiftAnchorHolder instance;

    /**
     * The getter returns this array itself, not a copy, so writing into the returned array changes
     * the shared value; setLocation swaps in the caller's array by reference.
     */
    private int[] location = new int[2];
    private final int[] fixedLocation = new int[2];
    private ViewGroup container;

    public static GiftAnchorHolder getInstance() {
        if (instance == null) {
            synchronized (GiftAnchorHolder.class) {
                if (instance == null) {
                    instance = new GiftAnchorHolder();
                }
            }
        }
        return instance;
    }

    public void reset() {
        container = null;
        // Clearing the static instance makes any holder reference kept by a caller stale; later
        // getInstance calls return a new object.
        instance = null;
    }

    public int[] getFixedLocation() {
        return fixedLocation;
    }

    public int[] getLocation() {
        return location;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }
}
