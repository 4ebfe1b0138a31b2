/*
 * Callback interface whose single method receives the QueueEntry that changed.
 */
package app.queue;

public interface QueueListener {

    void onEntryChanged(QueueEntry entry);
}
