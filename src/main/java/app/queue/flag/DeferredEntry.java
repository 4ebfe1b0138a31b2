/*
 * QueueEntry subclass adding a public enabled flag, separate from active.
 */
package app.queue.flag;

import app.queue.QueueEntry;

public class DeferredEntry extends QueueEntry {

    public boolean enabled;

    public DeferredEntry(boolean enabled) {
        this.enabled = enabled;
    }
}
