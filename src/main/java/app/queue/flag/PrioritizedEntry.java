/*
 * QueueEntry subclass with a constructor-set public enabled flag, independent of active.
 */
package app.queue.flag;

import app.queue.QueueEntry;

public class PrioritizedEntry extends QueueEntry {

    public boolean enabled;

    public PrioritizedEntry(boolean enabled) {
        this.enabled = enabled;
    }

}
