/*
 * A single shared ToneGenerator is made on the first start and reused for every later beep.
 */
package app.common.base.util;

import android.media.AudioManager;
import android.media.ToneGenerator;

/** The short sound of a gift combo. */
public class SoundPlayer {
    private static final SoundPlayer instance = new SoundPlayer();
    private ToneGenerator tone;

    public static SoundPlayer getInstance() {
        return instance;
    }

    public void start() {
        try {
            if (tone == null) {
                // Music stream at volume 60 out of 100.
                tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 60);
            }
            // Each call plays a 120 ms beep.
            tone.startTone(ToneGenerator.TONE_PROP_BEEP, 120);
        } catch (RuntimeException ignored) {
            // no audio device
        }
    }
}
