/*
 * Plays the full-screen gift effect from a first-in, first-out queue, one gift at a time.
 * showEffect enqueues a gift and starts playback if idle; each gift's picture shows for SHOW_MS,
 * and then the next Runnable moves on. The playing flag is the only guard against overlap.
 * release() drops pending gifts and the scheduled step.
 */
package com.rallarix.apppublicmodule.anim.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;

import java.util.LinkedList;
import java.util.List;

import app.util.ImageLoader2;

/**
 * Full-screen effect for gifts that carry an effect package: plays the queued gifts one after
 * another, each shown large for a few seconds.
 */
public class EffectGiftAnimView extends FrameLayout {

    /**
     * Time each gift stays on screen. For example, three gifts queued together appear at 0 s, 3 s
     * and 6 s, and the view hides at 9 s.
     */
    private static final long SHOW_MS = 3000;
    private final LinkedList<GiftChatMsg> queue = new LinkedList<>();
    private final ImageView effectView;
    /**
     * True from the moment a gift is shown until its timer fires; it keeps a new arrival from
     * cutting the current one short.
     */
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // The flag must be cleared first, because playNext() returns at once while playing is
            // true and the queue would stall.
            playing = false;
            playNext();
        }
    };

    public EffectGiftAnimView(Context context) {
        this(context, null);
    }

    public EffectGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        effectView = new ImageView(context);
        effectView.setVisibility(View.GONE);
        addView(effectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void showEffect(GiftChatMsg msg) {
        // Gifts without a gift payload are dropped rather than queued, since playNext reads
        // msg.gift.src.
        if (msg == null || msg.gift == null) return;
        queue.add(msg);
        // Starts at once when idle; otherwise the gift waits until the current timer fires.
        playNext();
    }

    public void showEffectList(List<GiftChatMsg> msgs) {
        // Queues each message through showEffect, so the list plays in its own order after
        // anything already queued.
        for (GiftChatMsg msg : msgs) showEffect(msg);
    }

    private void playNext() {
        if (playing) return;
        GiftChatMsg msg = queue.poll();
        // An empty queue ends the run and hides the image view.
        if (msg == null) {
            effectView.setVisibility(View.GONE);
            return;
        }
        playing = true;
        effectView.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().loadImage(msg.gift.src, effectView);
        // Schedules this view's own Runnable, so release() can cancel it with removeCallbacks.
        postDelayed(next, SHOW_MS);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        // Without removing the callback, a pending timer would later call playNext() and play
        // again after release.
        removeCallbacks(next);
        queue.clear();
        playing = false;
        effectView.setVisibility(View.GONE);
    }
}
