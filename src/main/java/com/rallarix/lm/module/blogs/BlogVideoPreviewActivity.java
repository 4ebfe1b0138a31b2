/*
 * Plays one video full-screen and on a loop in a KSYTextureView. The source is the "datauri" extra
 * when present, otherwise the "data" extra, and it is passed through ProxyManager to get the URL
 * actually played. initView sets looping, volume, scaling and the listeners; init sets the data
 * source and starts asynchronous preparation. Tapping the video pauses it and shows the play icon,
 * tapping the icon resumes, and the lifecycle methods pause, resume and release the player.
 */
package com.rallarix.lm.module.blogs;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.ProxyManager;
import app.util.StatusBarUtils;

import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;

import java.io.IOException;

public class BlogVideoPreviewActivity extends BaseActivity implements IMediaPlayer.OnPreparedListener,IMediaPlayer.OnErrorListener,
		IMediaPlayer.OnInfoListener,IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener{

	private String videoUrl;
	@BindView(R.id.videoView)
	public KSYTextureView textureView;
	@BindView(R.id.iv_play)
	public ImageView iv_play;

	@Override
	public int getContentViewId() {
		// These are set before the layout id is returned: light status-bar text, an immersive
		// status bar, and (via showTitleBar) no title bar.
		isStatusBarTextBlack = false;
		StatusBarUtils.setImmersive(this);
		return R.layout.activity_blog_video_preview;
	}
	@Override
	public boolean showTitleBar() {
		return false;
	}

	@Override
	public void init() {
		String result = getIntent().getStringExtra("data");
		String datauri = getIntent().getStringExtra("datauri");
		// When both extras are present, "datauri" wins.
		if (datauri != null) {
			videoUrl = ProxyManager.getInstance().getProxyUrl(this, datauri);
		} else if (result != null) {
			videoUrl = ProxyManager.getInstance().getProxyUrl(this, result);
		}
		try {
			// With no "datauri", the URL is passed as a plain string; otherwise it is parsed as a
			// Uri and given with this context.
			if (TextUtils.isEmpty(datauri)) {
				textureView.setDataSource(videoUrl);
			} else {
				textureView.setDataSource(this, Uri.parse(videoUrl));
			}
			textureView.prepareAsync();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initView() {
		// Looping keeps the clip repeating, so playback never ends on its own.
		textureView.setLooping(true);
		textureView.setBackgroundColor(Color.TRANSPARENT);
		//信息回调
		textureView.setOnInfoListener(this);
		//准备监听
		textureView.setOnPreparedListener(this);
		//缓冲区回调
		textureView.setOnBufferingUpdateListener(this);
		//播放完成后的回调
		textureView.setOnCompletionListener(this);
		//错误回调
		textureView.setOnErrorListener(this);
		//设置音量
		textureView.setVolume(100, 100);
		//设置画面填充模式
		textureView.setVideoScalingMode(1);
	}
	@OnClick({R.id.videoView,R.id.iv_play,R.id.iv_back})
	public void click(View view){
		switch (view.getId()){
			case R.id.iv_back:
				finish();
				break;
			case R.id.videoView:
				// Tapping the picture pauses playback and reveals the play icon over it.
				textureView.pause();
				iv_play.setVisibility(View.VISIBLE);
				break;
			case R.id.iv_play:
				// Tapping play resumes the paused player and hides the play icon.
				textureView.start();
				iv_play.setVisibility(View.GONE);
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (textureView != null) {
			// Releasing the player in onDestroy frees its resources once the screen is gone.
			textureView.release();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		//开始播放后才可操作，否则会发生异常
		if(textureView.isPlaying()) {
			textureView.pause();
			// From API level 24 on, only the pause above is done.
			if (Build.VERSION.SDK_INT < 24) {
				//设置进入后台的状态
				textureView.runInBackground(false);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//开始播放后才可操作，否则会发生异常
		if(textureView.isPlayable()) {
			//设置回前台的状态
			textureView.runInForeground();
			// Playback restarts whenever the player is playable, whether or not it was playing
			// before the pause.
			textureView.start();
		}
	}

	//缓冲更新回调接口
	@Override
	public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {

	}

	//播放完成后的回调
	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {

	}

	//播放出错后的回调
	@Override
	public boolean onError(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
		return false;
	}

	//视频信息的回调
	@Override
	public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
		return false;
	}

	@Override
	public void onPrepared(IMediaPlayer iMediaPlayer) {
	}
}
