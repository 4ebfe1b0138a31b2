/*
 * Keeps a Context and lazily builds a SoundPool capped at ten streams, together with the
 * AudioManager and the ringer mode read when the pool is built.
 */
package app.notify;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

public class SoundPlayer {
    private SoundPool soundPool;
    private SoundPool.OnLoadCompleteListener loadListener = new SoundPool.OnLoadCompleteListener() {
        @Override
        public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        }
    };

    private AudioManager audioManager;
    private int ringerMode;
    private Context context;

    /**
     * Runs its body only while soundPool is null, so repeated calls keep the first pool and the
     * first ringer mode read. It relies on context, which the constructor sets.
     */
    private void initSoundPool() {
        if (soundPool == null) {
            // API 21 and later use SoundPool.Builder; earlier versions use the older constructor
            // on the music stream.
            if (Build.VERSION.SDK_INT >= 21) {
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(10);
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
            }
            soundPool.setOnLoadCompleteListener(loadListener);

            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // A one-time snapshot; later changes to the ringer mode are not reflected here.
            ringerMode = audioManager.getRingerMode();
        }
    }

    public SoundPlayer(Context activity) {
        context = activity;
    }
}
