/*
 * Shows a video ad from IFLYVideoAd in a full-screen dialog with a cover image, a skip control, a
 * close button and a detail link. Each control forwards to the caller's ActionListener. showVideo
 * puts the ad's view into the container, starts the ad and opens the dialog; showCover switches to
 * the cover with close visible and skip hidden. onWindowFocusChanged pauses the video when focus
 * is lost and restarts it when focus returns. It uses playing so a restart happens only after a
 * pause, and coverShown to leave the ad alone while the cover is up.
 */
package ad.banner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.open.ad.R;
import com.shu.priory.IFLYVideoAd;

public class RewardVideoDialog extends Dialog {
    public IFLYVideoAd videoAd;
    public FrameLayout videoContainer;
    public ImageView coverImage;
    public ImageView closeButton;
    public TextView skipView;
    /**
     * True from showCover until the next showVideo; while it is set, focus changes do not touch
     * playback.
     */
    public boolean coverShown = false;
    /**
     * Tracks whether the video is running, so regaining focus restarts it only after a pause.
     */
    public boolean playing = false;

    public interface ActionListener {
        void onClose();

        void onSkip();

        void onDetail();
    }

    public RewardVideoDialog(@NonNull Context context, @NonNull IFLYVideoAd iflyVideoAd, String cover, @NonNull ActionListener listener) {
        super(context, R.style.CPolyTTBannerDisLikeDialogStyle);
        this.videoAd = iflyVideoAd;
        setContentView(R.layout.c_ifly_reward_video);
        videoContainer = findViewById(R.id.ifly_reward_video);
        coverImage = findViewById(R.id.ifly_reward_video_cover);
        // Glide loads the cover asynchronously into the image view.
        Glide.with(context).load(cover).into(coverImage);
        closeButton = findViewById(R.id.ifly_reward_close);
        skipView = findViewById(R.id.ifly_reward_skip);
        skipView.setOnClickListener(v -> listener.onSkip());
        closeButton.setOnClickListener(v -> listener.onClose());
        findViewById(R.id.ifly_reward_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetail();
            }
        });
        // Makes the dialog window fill the screen, centred.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        // Outside touches and the back key are both blocked, so leaving the dialog depends on what
        // the listener does.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes back presses; any other key returns false so it is
                    // handled normally.
                    return true;
                }
                return false;
            }
        });
    }

    public ViewGroup getVideoContainer() {
        return videoContainer;
    }

    public void showCover() {
        coverShown = true;
        coverImage.setVisibility(View.VISIBLE);
        skipView.setVisibility(View.GONE);
        closeButton.setVisibility(View.VISIBLE);
    }

    public void showSkip() {
        skipView.setVisibility(View.VISIBLE);
    }

    public void showVideo() {
        View view = videoAd.getVideoView();
        // The ad view is sized to fill the container before it is added.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoAd.showAd(1);
        // Removing earlier views keeps a single video view in the container when showVideo is
        // called again.
        videoContainer.removeAllViews();
        videoContainer.addView(view);
        skipView.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.GONE);
        coverShown = false;
        playing = true;
        show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus handling is skipped while the cover is shown. Otherwise, losing focus pauses the
        // video and regaining it restarts playback only if it was paused.
        if (coverShown) return;
        if (!hasFocus) {
            playing = false;
            videoAd.onPause();
        } else if (!playing) {
            videoAd.startPlay();
            playing = true;
        }
    }
}
