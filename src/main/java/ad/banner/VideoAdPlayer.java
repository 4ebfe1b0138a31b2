/*
 * Plays one native video ad in a VideoView under a cover image and fires tracking lists as
 * playback progresses. Callers take the shared player from getInstance, then addTo a container,
 * bindVideo, setVideoUrl and play. bindVideo must come first because play and every report read
 * videoResponse. A ProgressTask on the main-thread handler counts down once a second and reports
 * at fixed fractions of the duration and at the end. pause and resume stop and restart that
 * countdown, while detach and release tear it down.
 */
package ad.banner;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.open.ad.cloooud.api.CNativeVideoResponse;
import com.open.ad.cloooud.view.NativeVideoLayout;

public class VideoAdPlayer {
    public ProgressTask progressTask;
    public CNativeVideoResponse videoResponse;
    public VideoView videoView;
    public Context appContext;
    public int countdown;
    public int totalDuration;
    public ImageView coverView;
    /**
     * Bound to the main looper, so ProgressTask ticks and the view changes they make run on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long resumeTimestamp;
    public long pauseTimestamp;
    /**
     * Static, so this flag is shared by every VideoAdPlayer rather than held per player.
     */
    public static boolean paused;
    /**
     * Set when the countdown ends or detach reports, so detach sends tracking list 113 at most
     * once per play.
     */
    public boolean finished = false;
    public static VideoAdPlayer instance;


    public VideoAdPlayer(Context context){

        appContext = context.getApplicationContext();
        videoView = new VideoView(context);
        coverView = new ImageView(context);
        progressTask = new ProgressTask();
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                CloudLog.info("视频准备就绪");
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                CloudLog.info("视频播放失败");
                return false;
            }
        });
    }

    public static VideoAdPlayer getInstance(Context context) {
        // Built on the application context, so the cached player holds no Activity.
        if (instance == null) {//懒汉式
            instance = new VideoAdPlayer(context.getApplicationContext());
        }
        return instance;
    }

    public void release(){

        handler.removeCallbacks(progressTask);
        paused = false;
        videoView.stopPlayback();
        videoView.suspend();
    }

    public void addTo(ViewGroup container, FrameLayout.LayoutParams lp) {

        // An attached video view returns early, since adding a view that already has a parent
        // throws.
        if (videoView.getParent() != null) return;
        // With one existing child, the video goes to index 1 and the cover to 2, above the video,
        // hiding it until the first tick.
        int index = container.getChildCount() > 0 ? 1 : 0;
        container.addView(videoView,index,lp);
        coverView.setLayoutParams(lp);
        coverView.setVisibility(View.VISIBLE);
        container.addView(coverView,index+1);
    }


    public void bindVideo(CNativeVideoResponse response){

        videoResponse = response;
        totalDuration = response.getVideoDuration();
        // Glide loads the cover asynchronously into coverView from the bid data's video cover URL.
        Glide.with(appContext).load(response.getBidData().getVideo().getCoverUrl()).into(coverView);//封面
    }

    public void setVideoUrl(@NonNull String url){
        videoView.setVideoPath(url);
    }


    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause(){

        // Guard so a repeated pause does not report tracking list 110 twice.
        if (paused) return;
        videoView.pause();
        paused = true;
        progressTask.onPause();
    }

    public boolean detach(){

        if (coverView.getParent() != null){
            ((ViewGroup) coverView.getParent()).removeView(coverView);
        }
        ViewGroup videoParent = (ViewGroup) videoView.getParent();
        if (videoParent != null){
            if (videoParent instanceof NativeVideoLayout){
                ((NativeVideoLayout)videoParent).stopPlayback();
            }
            videoParent.removeView(videoView);
            handler.removeCallbacks(progressTask);
            // Reports only when playback was left unfinished, that is, when detached before the
            // countdown reached zero.
            if (!finished){
                BidRecord info = new BidRecord(videoResponse.getBidId(), 0, 0, 0, 0,
                        videoView.getWidth(), videoView.getHeight(), 0, 0);
                AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(113),videoResponse.getBidData().getTrackingParam()+"",info);
                finished = true;
            }

            // Returns true only when the video view had a parent to be removed from.
            return true;
        }

        return false;
    }

    public void resume(){

        // A no-op unless paused; it hides the cover and resumes the countdown from where the pause
        // left it.
        if (paused){
            videoView.start();
            coverView.setVisibility(View.GONE);
            paused = false;
            progressTask.onResume();
        }
    }

    public void play(){

        videoView.start();
        finished = false;
        paused = false;
        totalDuration = videoResponse.getVideoDuration();
        // Resets the countdown to the full duration, and the first tick runs one second after
        // start.
        countdown = totalDuration;
        handler.postDelayed(progressTask, 1000);

    }

    public class ProgressTask implements Runnable{

        public boolean stopped = false;

        @Override
        public void run() {

            // For a totalDuration of 20, tracking list 100 fires at countdown 19, 101 at 15, 102
            // at 10 and 103 at 5. List 104 fires when the countdown reaches 0.
            countdown--;
            if (countdown > 0){
                // Removing before reposting keeps at most one tick queued.
                handler.removeCallbacks(this);
                handler.postDelayed(this,1000);
                // The time of the latest tick, which onResume uses to schedule the rest of the
                // interrupted second.
                resumeTimestamp = System.currentTimeMillis();
                if (countdown == totalDuration-1){
                    coverView.setVisibility(View.GONE);
                    BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
                    AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(100),videoResponse.getBidData().getTrackingParam()+"",info);
                }else if(countdown == totalDuration - (totalDuration /4)){
                    BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
                    AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(101),videoResponse.getBidData().getTrackingParam()+"",info);
                }else if (countdown == totalDuration - (totalDuration/2)){
                    BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
                    AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(102),videoResponse.getBidData().getTrackingParam()+"",info);
                }else if(countdown == totalDuration - (totalDuration/4)*3){
                    BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
                    AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(103),videoResponse.getBidData().getTrackingParam()+"",info);
                }
            }else{
                // At zero the countdown stops: no repost, finished is set, and tracking list 104
                // is reported.
                finished = true;
                BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
                AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(104),videoResponse.getBidData().getTrackingParam()+"",info);
                handler.removeCallbacks(this);
            }
        }

        public void onPause(){
            stopped = true;
            pauseTimestamp = System.currentTimeMillis();
            handler.removeCallbacks(this);
            BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
            AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(110),videoResponse.getBidData().getTrackingParam()+"",info);
        }

        public void onResume(){
            stopped = false;
            // For a tick at 5000 ms and a pause at 5300 ms, the wait is 700 ms. A pause before any
            // tick leaves resumeTimestamp at 0, so the wait goes negative and becomes 0.
            long wait = 1000 - (pauseTimestamp - resumeTimestamp);
            handler.postDelayed(this, wait <= 0 ? 0 : wait);
            BidRecord info = new BidRecord(videoResponse.getBidId(),0,0,0,0,videoView.getWidth(),videoView.getHeight(),0,0);
            AdRequestUtil.reportAll(appContext,videoResponse.getTrackingList(100),videoResponse.getBidData().getTrackingParam()+"",info);
        }
    }

}
