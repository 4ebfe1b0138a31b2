/*
 * Keeps one shared player. play stops any current tone, opens a new ToneGenerator on the ring
 * stream at full volume, and starts beep. beep sounds the tone for one second; looping types post
 * beep again on the main handler every three seconds until stop clears the handler and releases
 * the generator.
 */
package cn.valtaren.tim_lib.avchat;

import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays the call and message tones: the ring of an incoming call, the ringback of an outgoing
 * one, the fast matching tones and the new-message beep. One tone at a time; the waiting tones
 * repeat until stop().
 */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        RING(ToneGenerator.TONE_SUP_RINGTONE, true),
        OUT_CALL(ToneGenerator.TONE_SUP_DIAL, true),
        NEW_MSG(ToneGenerator.TONE_PROP_BEEP, false),
        FAST_WAITING(ToneGenerator.TONE_SUP_CALL_WAITING, true),
        FAST_CONNECTED(ToneGenerator.TONE_PROP_ACK, false);

        final int tone;
        /**
         * loop decides whether beep reschedules itself. RING, OUT_CALL and FAST_WAITING repeat,
         * while NEW_MSG and FAST_CONNECTED sound once.
         */
        final boolean loop;

        RingerTypeEnum(int tone, boolean loop) {
            this.tone = tone;
            this.loop = loop;
        }
    }

    private static final int TONE_MS = 1000;
    private static final int LOOP_MS = 3000;
    private static AVChatSoundPlayer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ToneGenerator generator;
    private RingerTypeEnum playing;

    public static synchronized AVChatSoundPlayer getInstance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        // Stopping first means a new type always replaces the old one, and its pending repeats are
        // removed before they can fire.
        stop();
        playing = type;
        try {
            // A generator that cannot be created leaves generator null, so beep and stop then do
            // nothing.
            generator = new ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME);
        } catch (RuntimeException e) {
            // no audio output: play nothing
            generator = null;
            return;
        }
        beep();
    }

    private void beep() {
        if (generator == null || playing == null) {
            return;
        }
        generator.startTone(playing.tone, TONE_MS);
        if (playing.loop) {
            // A looping tone sounds for 1000 ms and then rests for 2000 ms, so each cycle is 3000
            // ms.
            handler.postDelayed(this::beep, LOOP_MS);
        }
    }

    public synchronized void stop() {
        // A null token removes every posted beep from this handler.
        handler.removeCallbacksAndMessages(null);
        playing = null;
        if (generator != null) {
            generator.stopTone();
            generator.release();
            generator = null;
        }
    }

    /** The peer is in the room: the ringback ends. */
    public void onRemoteUserEnter() {
        // This ends whatever tone is playing, not only the ringback.
        stop();
    }
}
