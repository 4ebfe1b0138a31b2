/*
 * Replaces AudioRecord's native minimum-buffer query with a fixed 4096 bytes for every rate,
 * channel count and format, so recording can be set up under Robolectric.
 */
package cn.valtaren.tim_lib.avchat;

import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** A microphone that records: Robolectric's own AudioRecord shadow gives stereo a buffer size that is not a whole frame, which the platform refuses. */
@Implements(AudioRecord.class)
public class Microphone {
    @Implementation
    protected static int native_get_min_buff_size(int sampleRateInHz, int channelCount, int audioFormat) {
        return 4096;
    }
}
