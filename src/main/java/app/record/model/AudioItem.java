/*
 * An immutable row value: all four fields are final and set once in the constructor. size arrives
 * as ready-made text, while duration stays a number for the caller to format.
 */
package app.record.model;

/**
 * One audio file row of AudioListAdapter: display name, size text, duration in milliseconds and
 * file extension.
 */
public class AudioItem {

    private final String name;
    private final String size;
    /**
     * Milliseconds, the unit DurationFormatter expects.
     */
    private final long duration;
    private final String extension;

    public AudioItem(String name, String size, long duration, String extension) {
        this.name = name;
        this.size = size;
        this.duration = duration;
        this.extension = extension;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public long getDuration() {
        return duration;
    }

    public String getExtension() {
        return extension;
    }
}
