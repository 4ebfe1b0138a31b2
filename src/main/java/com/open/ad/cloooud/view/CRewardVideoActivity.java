/*
 * Plays a full-screen rewarded video ad from the material RewardVideoManager has prepared, draws a
 * countdown, sound and close controls and a sliding app card over it, and replaces the player with
 * an end page when playback completes. onCreate builds the layouts and stops early if the manager
 * is not ready; initData then builds the RewardVideoView, whose listener starts CountdownTask and
 * ProgressTask on first render and builds the overlay once the video size is known. Both tasks
 * post to mainHandler and share pause and resume timestamps with onPause, onResume, the exit popup
 * and the close control. Taps, shakes and the end-page button lead to downloadTask, detailTask or
 * an equivalent handler, which report the click URL lists and notify the manager. onDestroy
 * unregisters receivers, releases the player, deletes the local video file and restores the music
 * volume saved at start.
 */
package com.open.ad.cloooud.view;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;
import com.open.ad.polyunion.AdConfig;
import com.open.ad.polyunion.CurvedBottomImageView;
import com.open.ad.polyunion.RewardVideoView;

import ad.banner.AdMaterial;
import ad.banner.AdRequestUtil;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.ServerUrls;
import ad.banner.HttpClient;
import ad.banner.CloudLog;
import ad.banner.PermissionDialog;
import ad.banner.BidRecord;
import ad.banner.RewardVideoManager;
import ad.banner.ShakeDetector;
import ad.banner.TaskExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All playback and overlay state lives in public fields shared by the anonymous listeners, the two
 * Runnable tasks and the lifecycle callbacks. Only downloadTask and detailTask are handed to
 * TaskExecutor; everything else shown here runs from views, lifecycle callbacks or mainHandler.
 */
public class CRewardVideoActivity extends Activity {
	/**
	 * Set on completion and on every close path. While it is false, the back key is swallowed and
	 * resumePlayback restarts the video instead of just showing the cover.
	 */
	public boolean videoFinished = false;
	public RelativeLayout rootLayout, overlayLayout;
	/**
	 * Set by pausePlayback. resumePlayback does nothing until it is set, and setupVideoView only
	 * seeks to the saved position while it is clear.
	 */
	public boolean wasPaused = false;
	public RewardVideoView videoView;
	public ImageView coverImage, soundIcon;
	public TextView countdownText;
	/**
	 * durationSeconds is fixed once, in createCountdownView, from the player duration.
	 * remainingSeconds counts down from it in CountdownTask.
	 */
	public int remainingSeconds, durationSeconds;
	public CountdownTask countdownTask;
	/**
	 * progressTicks counts ProgressTask runs from 0 to 100. savedVolume is the music volume read
	 * at start, and volumeBeforeMute is the volume remembered by the last mute.
	 */
	public int progressTicks, progressPercent = 0, spareCounter = 0, savedVolume, volumeBeforeMute;
	/**
	 * Wall-clock millisecond stamps: the start of the current second or percent tick, and the
	 * moment each task was paused. The resume methods use them to post only the part of the
	 * interval that is left.
	 */
	public long progressIntervalMs, countdownStartedAt, progressStartedAt, countdownPausedAt, progressPausedAt;
	public ProgressTask progressTask;
	/**
	 * muted is true while sound is audible, as toggleSound and the volume receiver flip it.
	 * videoCompleted makes the close control finish at once. endPageDisabled blocks showEndCard.
	 * shakeConsumed stops the sensor from restarting after the first shake.
	 */
	public boolean muted = false, videoCompleted, endPageDisabled, shakeConsumed;
	public boolean spareFlag = false;
	public BroadcastReceiver screenReceiver, volumeReceiver;
	public PopupWindow exitDialog;
	public Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * setupDone limits the show notification and event-10 report to one run. endIconPending
	 * records that the end-card timer fired before the card existed.
	 */
	public boolean setupDone = false, endIconPending = false;
	public PermissionDialog endDialog;
	public ShakeDetector shakeSensor;
	public int orientation = 0;
	/**
	 * Touch times and coordinates from the latest gesture on the root or on the end-page button.
	 * Every BidRecord built in this class copies them, including upTime-downTime as the press
	 * length.
	 */
	public long upTime, downTime;
	public AdMaterial adData;
	public Runnable downloadTask, detailTask;
	public Bitmap endCardBitmap;
	public int downX, upX, downY, upY;
	public LinearLayout endCardLayout;
	public LinearLayout bottomLayout;
	/**
	 * Readings from the shake that triggered a click. The first click task that runs copies them
	 * into its BidRecord and clears them.
	 */
	public float[] shakeData;
	public final int defaultEventId = 104;
	/**
	 * Every dp size in the layout code is multiplied by this value, e.g. 50 dp at density 3 gives
	 * 150 px.
	 */
	public final float density = DeviceUtils.getScreenMetrics(this).density;
	public boolean endCardShown = false;
	public final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
	/**
	 * Static, so it applies to every instance. When true the close control pauses playback and
	 * shows the exit popup; when false it reports and finishes at once.
	 */
	public static boolean sEndPageOnClose = true;

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features have to be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		FrameLayout.LayoutParams roots = new FrameLayout.LayoutParams(-1, -1);
		// This local root shadows the field. It is the outer holder, while the field is the inner
		// container that showEndCard and the close paths clear and rebuild.
		RelativeLayout rootLayout = new RelativeLayout(this);
		setContentView(rootLayout, roots);
		setPortraitOrientation();
		this.rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams videoContainer = new RelativeLayout.LayoutParams(-1, -1);
		this.rootLayout.setLayoutParams(videoContainer);
		rootLayout.addView(this.rootLayout);
		RewardVideoManager info = RewardVideoManager.getInstance();
		// When no ad is prepared the activity finishes before adData is read, so adData stays
		// null; onDestroy checks for that before restoring the volume.
		if (!info.isReady()) {
			finish();
			return;
		}
		// Must run before initData because the overlay margins read orientation.
		detectOrientation();
		initData();
	}

	public final void detectOrientation() {
		// Configuration value 2 is landscape and sets 1; value 1 is portrait and sets 0. Any other
		// value leaves the field at its default 0.
		int e = getResources().getConfiguration().orientation;
		if (e == 2)
			orientation = 1;
		else if (e == 1) {
			orientation = 0;
		}
	}

	public final void initData() {
		// Stream 3 is the music stream. The value read here is restored on destroy and is used by
		// toggleSound as a fallback when no mute volume was remembered.
		savedVolume = ((AudioManager) getSystemService("audio")).getStreamVolume(3);
		adData = RewardVideoManager.getInstance().getCallback();
		setupVideoView();

		// Runs after setupVideoView so the click listener lands on the root that already holds the
		// player.
		setupClickHandler(adData.getAdTypeValue(), adData.getSourceId(), adData.getDeepLink(), adData.getAppVersion(),
				adData.getLandingUrl(), adData.getDownloadUrl(), adData.getAppName(), adData.getPackageName());
	}

	public final void setupVideoView() {
		coverImage = new ImageView(this);
		// The logo covers the player until onRenderingStarted hides it.
		coverImage.setImageBitmap(adData.getLogoBitmap());

		videoView = new RewardVideoView(this, adData.getAdCore(),
				DeviceUtils.getScreenMetricsNow(this).widthPixels, coverImage,
				new RewardVideoView.RewardVideoListener() {

					@Override public void onVideoPlayError() {
						// A playback error is reported to the manager as a failure, and the
						// activity closes.
						RewardVideoManager.getInstance().notifyFailed("video play error!!");
						finish();
					}

					// May fire again after a pause and seek. The guard below lets only the first
					// call report event 100, create the tasks and start the shake sensor; a later
					// call only hides the cover.
					@Override public void onRenderingStarted() {
						CloudLog.info("onVideoLive");
						coverImage.setVisibility(View.INVISIBLE);
						if (countdownTask != null && progressTask != null) return;
						BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
						AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(100), adData.getAdSource().getAdId()+"", info);

						countdownTask = new CountdownTask();
						progressTask = new ProgressTask();
						remainingSeconds = durationSeconds;
						countdownText.setText(remainingSeconds + "秒");
						// One progress tick per percent of the duration, e.g. 30 s gives 30000/100
						// = 300 ms, so ticks 0 to 100 span about the whole video.
						progressIntervalMs = (long) (durationSeconds * 1000 / 100);
						progressTicks = 0;
						// The first countdown step comes after one second, while the progress task
						// is posted at once so percent 0 is reported immediately.
						mainHandler.postDelayed(countdownTask, 1000);
						countdownStartedAt = System.currentTimeMillis();
						mainHandler.post(progressTask);
						if (adData.isShakeEnabled()){
							startShakeSensor();
						}
					}

					@Override public void onSeekCompleted() {
						// A seek ends the reload done by resumePlayback. Here the tasks paused by
						// pausePlayback are restarted, and the countdown only while seconds
						// remain.
						if (countdownTask == null || progressTask == null) return;
						if (countdownTask.paused && remainingSeconds > 0) {
							countdownTask.resumeCountdown();
						}
						if (progressTask.paused) {
							progressTask.resumeProgress();
						}
					}

					@Override public void onVideoSizeApplied(int width, int height) {
						CloudLog.info("onVideoShow");
						// endCardShown marks that the overlay has been built, so later size
						// callbacks return here without building a second one.
						if (endCardShown) return;
						endCardShown = true;
						RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(width, height);
						coverParams.addRule(RelativeLayout.CENTER_IN_PARENT);
						// The cover is resized to the reported video size and centred, so the
						// cover shown on pause lines up with the picture.
						coverImage.setLayoutParams(coverParams);
						overlayLayout = new RelativeLayout(CRewardVideoActivity.this);
						overlayLayout.addView(createCountdownView());
						overlayLayout.addView(createControlBar());
						// The small card is built now but attached later, by the iconstarttime
						// timer, the pending branch below, or the completion fallback.
						endCardLayout = createEndCard();

						// Only records coordinates and times for the BidRecords. It returns false
						// so the click listener set in setupClickHandler still receives the tap.
						rootLayout.setOnTouchListener(new View.OnTouchListener() {
							@Override public boolean onTouch(View v, MotionEvent event) {
								switch (event.getAction()) {
									case MotionEvent.ACTION_DOWN:
										downX = (int) event.getX();
										downY = (int) event.getY();
										downTime = System.currentTimeMillis();
										break;
									case MotionEvent.ACTION_MOVE:
										int moveY = (int) event.getY();
										if (moveY - downY > 25) {
											if (videoFinished) break;
										} else if (downY - moveY > 25) {
											if (videoFinished) {
												break;
											}
										}
										break;
									case MotionEvent.ACTION_UP:
										upX = (int) event.getX();
										upY = (int) event.getY();
										upTime = System.currentTimeMillis();
										break;
								}
								return false;
							}
						});

						// The iconstarttime timer already fired while the card did not exist, so
						// the card is attached 300 ms after the overlay is built instead.
						if (endIconPending) {
							mainHandler.postDelayed(new Runnable() {
								@Override public void run() {
									if (endCardLayout != null && endCardLayout.getParent() == null && overlayLayout != null) {
										overlayLayout.addView(endCardLayout);
										slideUp(endCardLayout, density);
									}
								}
							}, 300);
							endIconPending = false;
						}
						if (adData.isShakeEnabled()) {
							// The shake hint sits 95 dp above the bottom during playback.
							bottomLayout = createBottomBar(95);
							overlayLayout.addView(bottomLayout);
						}
						RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(-1, -1);
						overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
						// The overlay is added last so it draws above both the player and the
						// cover.
						rootLayout.addView(overlayLayout, overlayParams);
					}

				});
		if (TextUtils.isEmpty(adData.getTitle())) {
			// The local file named by getTitle is used only when it exists. Otherwise playback
			// falls back to getVideoUrl. releaseResources deletes that file on destroy.
			videoView.setVideoPath(adData.getVideoUrl());
		} else {
			File file = new File(adData.getTitle());
			if (!file.exists()) {
				videoView.setVideoPath(adData.getVideoUrl());
			} else
				videoView.setVideoPath(adData.getTitle());
		}
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override public void onCompletion(MediaPlayer mp) {
				// Both flags are set: videoFinished releases the back key and videoCompleted makes
				// the close control finish without reports.
				videoFinished = true;
				videoCompleted = true;

				BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
				AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(105), adData.getAdSource().getAdId()+"", info);
				AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(104), adData.getAdSource().getAdId()+"", info);
				// notifyCompleted at the end of this callback runs before the posted end-page
				// runnable below, because that runnable only runs on a later pass of the main
				// loop.
				adData.getAdCore().setVideoIsPlayed(true);

				mainHandler.post(new Runnable() {
					@Override public void run() {
						if (adData != null) {
							String endPageBtnText = "";
							// An "endbutton" value in the raw JSON wins. Otherwise width values 2,
							// 3 and 6 select the download text and any other value the details
							// text, the same split createEndCard uses for its badge.
							if (adData.getRawJson() != null) endPageBtnText = AdRequestUtil.optStringOrEmpty(adData.getRawJson(), "endbutton");
							if (!AdRequestUtil.isNotBlank(endPageBtnText)) {
								if (adData.getWidth() == 2 || adData.getWidth() == 3 || adData.getWidth() == 6) {
									endPageBtnText = "立即下载";
								} else {
									endPageBtnText = "查看详情";
								}
							}
							try {
								// When the full end page is built, nothing else is needed. If it
								// is not built or throws, the small card slides in, the player is
								// removed and the cover is shown, with the end bitmap when there
								// is one.
								if (showEndCard(endPageBtnText)) return;
							} catch (Exception e) {
								CloudLog.error(e);
							}
						}

						if (overlayLayout != null && endCardLayout != null && endCardLayout.getParent() == null) {
							overlayLayout.addView(endCardLayout);
							float density = DeviceUtils.getScreenMetrics(CRewardVideoActivity.this).density;
							slideUp(endCardLayout, density);
						}

						if (rootLayout != null && videoView != null && videoView.getParent() == rootLayout) {
							rootLayout.removeView(videoView);
						}
						if (endCardBitmap != null) {
							coverImage.setVisibility(View.VISIBLE);
							coverImage.setImageBitmap(endCardBitmap);
						} else {
							coverImage.setVisibility(View.VISIBLE);
						}
					}
				});

				RewardVideoManager.getInstance().notifyCompleted();
			}
		});

		// The player is added centred at 1x1 px; only the cover is sized to the video in
		// onVideoSizeApplied.
		RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(1, 1);
		videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		rootLayout.addView(videoView, videoParams);
		if (!wasPaused) {
			videoView.requestFocus();
			// Resumes from the position stored in the ad core, which pausePlayback writes.
			videoView.seekTo(adData.getAdCore().playPosition);
		}
		RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(-1, -2);
		coverParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
		// Added after the player so the cover stays on top until rendering starts.
		rootLayout.addView(coverImage, coverParams);

		// The show notification, the event-10 report and the card timers run only on the first
		// setup.
		if (setupDone) return;
		RewardVideoManager.getInstance().notifyShow();

		BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
		AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(10), adData.getAdSource().getAdId()+"", info);
		JSONObject config = adData.getRawJson();
		// The image bitmap is the preferred end-page picture; showEndCard falls back to the
		// background bitmap when this is null.
		endCardBitmap = adData.getImageBitmap();
		long iconDelay = 0;
		if (config != null) {
			// iconstarttime is in seconds, e.g. 5 becomes 5000 ms. A missing key gives 0, so the
			// card timer fires on the next loop pass.
			iconDelay = config.optInt("iconstarttime") * 1000;
		}
		final JSONObject endPageConfig = config;
		// Show the end card after the configured start time and hide it again after the offset time
		mainHandler.postDelayed(new Runnable() {
			@Override public void run() {
				// Before the overlay exists both checks may fail. When endCardLayout is still null
				// the pending flag hands the attach over to onVideoSizeApplied.
				if (overlayLayout != null && endCardLayout != null && endCardLayout.getParent() == null) {
					overlayLayout.addView(endCardLayout);
					float density = DeviceUtils.getScreenMetrics(CRewardVideoActivity.this).density;
					slideUp(endCardLayout, density);
				} else if (endCardLayout == null) {
					endIconPending = true;
				}
				// The hide delay counts from when this timer ran, e.g. start 5 and offset 10 hide
				// the card about 15 s after setup. The catch logs the error when the card or
				// overlay is still null.
				if (endPageConfig != null && endPageConfig.optInt("iconoffsettime") > 0) {
					mainHandler.postDelayed(new Runnable() {
						@Override public void run() {
							try {
								float density = DeviceUtils.getScreenMetrics(CRewardVideoActivity.this).density;
								slideDown(endCardLayout, density);
								overlayLayout.removeView(endCardLayout);
							} catch (Exception e) {
								CloudLog.error(e);
							}
						}
					}, endPageConfig.optInt("iconoffsettime") * 1000);
				}
			}
		}, iconDelay);
		setupDone = true;
	}

	/**
	 * A 50x23 dp pill at the top left, 32 dp from the top in portrait and 16 dp in landscape.
	 */
	public final RelativeLayout createCountdownView() {
		RelativeLayout container = new RelativeLayout(CRewardVideoActivity.this);
		AdRequestUtil.applyTranslucentBackground(CRewardVideoActivity.this, container);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams((int) (50 * density), (int) (23 * density));
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		containerParams.setMargins((int) (10 * density), (int) ((orientation == 0 ? 32 : 16) * density), 0, 0);
		container.setLayoutParams(containerParams);

		if (countdownText == null) {
			countdownText = new TextView(CRewardVideoActivity.this);
			// The text view and durationSeconds are set only once, in whole seconds truncated from
			// milliseconds, e.g. 15800 ms gives 15.
			durationSeconds = videoView.getDuration() / 1000;
			countdownText.setText(durationSeconds + "秒");
			countdownText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9.0f);
			countdownText.setTextColor(Color.parseColor("#ffffff"));
		}
		// A view can have only one parent, so the reused text is detached before it is added to
		// the new pill.
		if (countdownText.getParent() != null) {
			((ViewGroup) countdownText.getParent()).removeView(countdownText);
		}
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		container.addView(countdownText, textParams);
		return container;
	}

	public final LinearLayout createControlBar() {
		LinearLayout container = new LinearLayout(CRewardVideoActivity.this);
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.CENTER);
		AdRequestUtil.applyTranslucentBackground(this, container);
		// A 78x23 dp bar at the top right: a 25 dp sound toggle, a 1x9 dp divider and a 52 dp
		// close area.
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams((int) (78 * density), (int) (23 * density));
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		containerParams.setMargins(0, (int) ((orientation == 0 ? 32 : 16) * density), (int) (10*density), 0);
		container.setLayoutParams(containerParams);

		RelativeLayout soundContainer = new RelativeLayout(CRewardVideoActivity.this);
		LinearLayout.LayoutParams soundParams = new LinearLayout.LayoutParams((int) (25 * density), (int) (23 * density));
		soundContainer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// With voice off, each tap mutes again; with voice on, each tap flips between
				// muted and restored volume.
				toggleSound(CRewardVideoActivity.this, adData.isVoiceOn());
			}
		});
		soundContainer.setLayoutParams(soundParams);
		RelativeLayout resumeContainer = new RelativeLayout(this);
		resumeContainer.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Before completion, playback and both tasks pause only when the video is playing
				// and both tasks exist; then either the exit popup opens or the close is reported
				// and the activity finishes at once.
				if(!videoCompleted){
					if (videoView != null && videoView.isPlaying()) {
						if (countdownTask != null && progressTask != null) {
							videoView.pause();
							countdownTask.pauseCountdown();
							progressTask.pauseProgress();
						}
					}
					if (sEndPageOnClose) {
						showExitPopup();

						BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
						AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(110), adData.getAdSource().getAdId()+"", info);
					} else {
						exitDialog = null;
						videoView.stopPlayback();
						rootLayout.removeAllViews();
						videoFinished = true;

						BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
						AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(113), adData.getAdSource().getAdId()+"", info);
						AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(105), adData.getAdSource().getAdId()+"", info);

						finish();
					}
				} else {
					// After completion the close stops playback and finishes without sending any
					// report.
					videoView.stopPlayback();
					rootLayout.removeAllViews();
					videoFinished = true;
					finish();
				}
			}
		});
		resumeContainer.setLayoutParams(new LinearLayout.LayoutParams((int) (52 * density), (int) (23 * density)));
		// The icon is built once. The first toggleSound sets the starting icon and volume from the
		// voice setting, and the volume receiver is registered only when voice is on.
		if (soundIcon == null) {
			soundIcon = new ImageView(CRewardVideoActivity.this);
			soundIcon.setImageResource(R.drawable.c_union_video_sound_on);
			RelativeLayout.LayoutParams soundIconParams = new RelativeLayout.LayoutParams((int) (11 * density), (int) (11 * density));
			soundIconParams.setMargins((int) (8 * density), 0, (int) (6 * density), 0);
			soundIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			soundIcon.setLayoutParams(soundIconParams);
			toggleSound(CRewardVideoActivity.this, adData.isVoiceOn());
			registerVolumeReceiver(adData.isVoiceOn());
		}
		if (soundIcon.getParent() != null) {
			((ViewGroup) soundIcon.getParent()).removeView(soundIcon);
		}
		soundContainer.addView(soundIcon);
		container.addView(soundContainer);
		View divider = new View(CRewardVideoActivity.this);
		divider.setBackgroundColor(Color.parseColor("#66ffffff"));
		divider.setLayoutParams(new LinearLayout.LayoutParams((int) (1 * density), (int) (9 * density)));
		container.addView(divider);
		TextView closeText = new TextView(CRewardVideoActivity.this);
		closeText.setText("关闭广告");
		// Size is given in px: 9.33 dp scaled by density, truncated to int.
		closeText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (9.33 * density));
		closeText.setTextColor(Color.parseColor("#ffffff"));
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
		closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
		closeParams.setMargins((int) (6 * density), 0, 0, 0);
		closeText.setLayoutParams(closeParams);
		resumeContainer.addView(closeText);
		container.addView(resumeContainer);
		return container;
	}

	/**
	 * A 339x80 dp card at the bottom left holding the app image, two text lines and a badge. It is
	 * returned unattached.
	 */
	public final LinearLayout createEndCard() {
		LinearLayout container = new LinearLayout(CRewardVideoActivity.this);
		AdRequestUtil.applyRoundedWhiteBackground(CRewardVideoActivity.this, container);
		RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams((int) (339 * density), (int) (80 * density));
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		containerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		containerParams.setMargins((int) (10 * density), 0, 0, (int) (10 * density));
		container.setGravity(Gravity.CENTER);
		container.setLayoutParams(containerParams);
		container.setOrientation(LinearLayout.HORIZONTAL);

		ImageView iconView = new ImageView(CRewardVideoActivity.this);
		// The background bitmap is preferred and the icon bitmap is the fallback; a non-null
		// result gets 8 dp rounded corners.
		Bitmap iconBitmap = adData.getBackgroundBitmap() == null ? adData.getIconBitmap() : adData.getBackgroundBitmap();
		if (iconBitmap != null) iconBitmap = AdRequestUtil.roundBitmap(iconBitmap, (int) (8 * density));
		iconView.setImageBitmap(iconBitmap);
		iconView.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (53 * density), (int) (53 * density));
		iconParams.setMargins(0, 0, (int) (10 * density), 0);
		iconView.setLayoutParams(iconParams);
		container.addView(iconView);

		RelativeLayout textContainer = new RelativeLayout(CRewardVideoActivity.this);
		LinearLayout.LayoutParams textContainerParams = new LinearLayout.LayoutParams((int) (155 * density), -2);
		textContainerParams.setMargins(0, 0, (int) (25 * density), 0);
		textContainer.setLayoutParams(textContainerParams);
		TextView titleView = new TextView(CRewardVideoActivity.this);
		String title = null, desc = null;
		JSONObject rawJson = adData.getRawJson();
		if (rawJson != null) {
			title = AdRequestUtil.optStringOrEmpty(rawJson, "endtitle");
			desc = AdRequestUtil.optStringOrEmpty(rawJson, "enddesc");
		}
		// A non-blank endtitle from the raw JSON replaces the button text; enddesc replaces the
		// description in the same way.
		titleView.setText(AdRequestUtil.isNotBlank(title) ? title : adData.getButtonText());
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0f);
		titleView.setTextColor(Color.parseColor("#222222"));
		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -2);
		titleParams.setMargins(0, 0, 0, (int) (6 * density));
		// View.generateViewId exists only from API 17, so older devices take an id from
		// AdRequestUtil. The id is needed for the BELOW rule on the description.
		if (Build.VERSION.SDK_INT < 17) {
			titleView.setId(AdRequestUtil.nextSequence());
		} else {
			titleView.setId(View.generateViewId());
		}
		titleView.setLayoutParams(titleParams);
		TextView descView = new TextView(CRewardVideoActivity.this);
		descView.setText(AdRequestUtil.isNotBlank(desc) ? desc : adData.getDesc());
		descView.setSingleLine();
		descView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
		descView.setTextColor(Color.parseColor("#444444"));
		RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(-2, -2);
		descParams.addRule(RelativeLayout.BELOW, titleView.getId());
		descView.setLayoutParams(descParams);
		textContainer.addView(titleView);
		textContainer.addView(descView);
		container.addView(textContainer);

		ImageView badgeView = new ImageView(CRewardVideoActivity.this);
		if (adData.getWidth() == 2 || adData.getWidth() == 3 || adData.getWidth() == 6) {
			badgeView.setImageResource(R.drawable.c_union_video_down);
		} else {
			badgeView.setImageResource(R.drawable.c_union_video_lp);
		}
		badgeView.setScaleType(ImageView.ScaleType.FIT_XY);
		badgeView.setLayoutParams(new LinearLayout.LayoutParams((int) (60 * density), (int) (30 * density)));
		container.addView(badgeView);
		return container;
	}

	/**
	 * Returns early until soundIcon exists. When the second argument is false, the music stream is
	 * always set to 0 with the off icon and muted is left unchanged. Otherwise it flips: from
	 * audible it remembers the current volume and sets 0; from silent it restores the remembered
	 * volume, or savedVolume when that is 0. Example: savedVolume 7, first call restores 7, next
	 * tap stores 7 and mutes, next tap restores 7.
	 */
	public final void toggleSound(Context context, boolean completed) {
		try {
			if (soundIcon == null) return;
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			if (!completed) {
				soundIcon.setImageResource(R.drawable.c_union_video_sound_off);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
				return;
			}
			if (muted) {
				volumeBeforeMute = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				soundIcon.setImageResource(R.drawable.c_union_video_sound_off);
				muted = false;
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
			} else {
				int restoreVolume = volumeBeforeMute == 0 ? savedVolume : volumeBeforeMute;
				soundIcon.setImageResource(R.drawable.c_union_video_sound_on);
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, restoreVolume, 0);
				muted = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the first config entry with the given id is used; later entries with the same id are
	 * ignored. The list is empty when none match, and it is a new ArrayList so callers can add to
	 * it.
	 */
	public final List<String> getEventUrls(int eventId) {
		List<String> urls = new ArrayList<>();
		for (AdConfig.AdConfigItem item : adData.getAdSource().getEventConfigs()) {
			if (item.getEventId() == eventId) {
				urls.addAll(item.getUrls());
				break;
			}
		}
		return urls;
	}

	/**
	 * Takes the first event-104 entry and appends the literal "&ishc=1" to each URL; click
	 * handlers add these to the event-11 list.
	 */
	public final List<String> getHcUrls() {
		List<String> urls = new ArrayList<>();
		for (AdConfig.AdConfigItem item : adData.getAdSource().getEventConfigs()) {
			if (item.getEventId() == 104) {
				for (String url : item.getUrls()) {
					urls.add(url + "&ishc=1");
				}
				break;
			}
		}
		return urls;
	}

	public final void showExitPopup() {
		exitDialog = new PopupWindow(-1, -1);
		// onContinue restarts the video unless it has finished and resumes both tasks. onExit
		// stops playback, reports the 113 and 105 lists and finishes.
		LinearLayout popup = AdRequestUtil.createTipView(CRewardVideoActivity.this, exitDialog, "观看完整视频才可以获得奖励!", new ExitPopupListener() {
			@Override public void onContinue() {
				exitDialog = null;
				if (videoView == null || progressTask == null || countdownTask == null) return;
				if (!videoFinished) {
					videoView.start();
				}
				progressTask.resumeProgress();
				if (countdownTask.paused && remainingSeconds > 0) {
					countdownTask.resumeCountdown();
				}
			}

			@Override public void onExit() {
				exitDialog = null;
				videoView.stopPlayback();
				rootLayout.removeAllViews();
				videoFinished = true;

				BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
				AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(113), adData.getAdSource().getAdId()+"", info);
				AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(105), adData.getAdSource().getAdId()+"", info);

				finish();
			}
		});

		RelativeLayout wrapper = new RelativeLayout(this);
		wrapper.addView(popup);
		wrapper.setFocusable(true);
		wrapper.setFocusableInTouchMode(true);
		exitDialog.setContentView(wrapper);
		// The popup itself takes no focus, while the focusable wrapper gets key events. Its
		// listener consumes every back-key event (code 4), so back cannot dismiss the popup.
		exitDialog.setFocusable(false);
		exitDialog.setOutsideTouchable(false);
		wrapper.setOnKeyListener(new View.OnKeyListener() {
			@Override public boolean onKey(View v, int keyCode, KeyEvent event) {
				return event.getKeyCode() == 4;
			}
		});
		ViewGroup parent = (ViewGroup) getWindow().getDecorView();
		try {
			// Shown over the decor view, with the window dimmed afterwards. A failure to show is
			// logged, and the popup then stays unshown.
			exitDialog.showAtLocation(parent, Gravity.CENTER, 0, 0);
			AdRequestUtil.dimWindow(CRewardVideoActivity.this);
		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 4 is back. It is consumed until videoFinished is set; after that the default
		// handling applies.
		if (keyCode == 4) {
			if (!videoFinished) {
				CloudLog.info("RewardVideo palying!!");
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override public void onPause() {
		try {
			// Exceptions are logged so that super.onPause is still reached, which the framework
			// requires.
			pausePlayback();
		} catch (Exception e) {
			CloudLog.error(e);
		}
		super.onPause();
	}

	@Override public void onResume() {
		try {
			resumePlayback();
		} catch (Exception e) {
			CloudLog.error(e);
		}
		super.onResume();
	}

	@Override public void onDestroy() {
		if (screenReceiver != null) {
			// Receivers are unregistered before teardown so none can fire on released views.
			unregisterReceiver(screenReceiver);
		}
		if (volumeReceiver != null) {
			unregisterReceiver(volumeReceiver);
		}
		try {
			releaseResources();
			RewardVideoManager.release();
			try {
				AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// The music volume saved at start is restored only when initData ran, i.e. adData
				// was set.
				if (adData != null) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			CloudLog.error(e);
		}
		super.onDestroy();
	}

	public void pausePlayback() {
		// Marks the pause so resumePlayback knows to restore. Tasks pause only when the video was
		// actually playing.
		wasPaused = true;
		if (videoView != null) {
			if (videoView.isPlaying()) {
				videoView.pause();
				if (countdownTask != null) countdownTask.pauseCountdown();
				if (progressTask != null) progressTask.pauseProgress();
			}
			// Stores the position on the shared ad core so resumePlayback can seek back to it.
			adData.getAdCore().playPosition = videoView.getCurrentPosition();
			// An open exit popup is dismissed and the window dim undone, so the user returns to
			// the player rather than the popup.
			if (exitDialog != null && exitDialog.isShowing()) {
				exitDialog.dismiss();
				exitDialog = null;
				AdRequestUtil.restoreWindow(CRewardVideoActivity.this);
			}
			coverImage.setVisibility(View.VISIBLE);
		}
		if (shakeSensor != null) {
			shakeSensor.stop();
		}
	}

	public void resumePlayback() {
		KeyguardManager keyguardManager = (KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
		boolean locked = keyguardManager.inKeyguardRestrictedInputMode();
		// Nothing happens while the keyguard restricts input or when there was no pause to undo.
		if (!wasPaused || locked) return;
		if (shakeSensor != null) {
			if (!shakeConsumed) {
				CloudLog.info("onVideoResume----->startShake");
				shakeSensor.start();
			}
		}
		wasPaused = false;
		if (videoView != null && !videoFinished) {
			// Position 0 means the player lost its state, so the source is set again and the
			// player seeks to the saved position; onSeekCompleted then resumes the tasks.
			// Otherwise playback and tasks restart directly.
			if (videoView.getCurrentPosition() == 0) {
				if (adData.getTitle() != null) {
					File file = new File(adData.getTitle());
					if (!file.exists()) {
						videoView.setVideoPath(adData.getVideoUrl());
					} else videoView.setVideoPath(adData.getTitle());
				} else videoView.setVideoPath(adData.getVideoUrl());
				videoView.requestFocus();
				videoView.seekTo(adData.getAdCore().playPosition);
			} else {
				videoView.start();
				if (countdownTask.paused) countdownTask.resumeCountdown();
				if (progressTask.paused) progressTask.resumeProgress();
			}
		} else if (videoFinished) {
			// After completion only the cover is shown again.
			coverImage.setVisibility(View.VISIBLE);
		}
		if (shakeSensor != null && !shakeConsumed) {
			shakeSensor.start();
		}
	}

	public void releaseResources() {
		// Clearing every pending callback first stops the tasks and the delayed card runnables
		// from touching views during and after teardown.
		this.mainHandler.removeCallbacksAndMessages(null);
		RewardVideoManager.getInstance().clear();
		if (videoView != null) {
			if (videoView.isPlaying()) videoView.pause();
			videoView.stopPlayback();
		}
		if (this.rootLayout != null) {
			this.rootLayout.removeAllViews();
		}
		if (shakeSensor != null) {
			shakeSensor.stop();
			shakeSensor = null;
		}
		// The local video named by getTitle is deleted here, which is why playback checks that the
		// file exists before using it.
		if (adData != null && AdRequestUtil.isNotBlank(adData.getTitle())) {
			File file = new File(adData.getTitle());
			if (file.exists()) file.delete();
		}
	}

	public final void startShakeSensor() {
		// Started on first render when shake is enabled. The first shake stops the sensor, stores
		// the readings, hides the hint and runs the same task a tap would, chosen by ad type.
		shakeSensor = new ShakeDetector(CRewardVideoActivity.this, adData.getShakeLevel());
		shakeConsumed = false;
		shakeSensor.setListener(new ShakeDetector.OnShakeListener() {
			@Override public void onShake(boolean isShakeTriggered, float[] shakeData) {
				CRewardVideoActivity.this.shakeSensor.stop();
				shakeConsumed = true;
				CRewardVideoActivity.this.shakeData = shakeData;
				if (bottomLayout != null) {
					bottomLayout.setVisibility(View.GONE);
				}
				if (adData.getAdTypeValue() == 1) {
					TaskExecutor.execute(downloadTask);
				} else {
					TaskExecutor.execute(detailTask);
				}
			}
		});
		shakeSensor.start();
	}

	public final LinearLayout createBottomBar(int bottomMarginDp) {
		LinearLayout shakeView = ShakeDetector.createShakeView(this);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The margin is in dp: 95 during playback and 180 on the end page, where it sits above the
		// action button.
		params.bottomMargin = (int) (bottomMarginDp * density);
		shakeView.setLayoutParams(params);
		return shakeView;
	}

	public final void registerVolumeReceiver(final boolean completed) {
		// With voice off, no receiver is registered and volumeReceiver stays null.
		if (!completed) return;
		volumeReceiver = new BroadcastReceiver() {
			@Override public void onReceive(Context context, Intent intent) {
				if (!VOLUME_CHANGED_ACTION.equals(intent.getAction())) return;
				AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
				int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				// This keeps the icon in step with hardware volume keys, using the same inverted
				// flag. Reaching 0 while the sound is on shows the off icon. Any nonzero volume while
				// the sound is off shows the on icon.
				if (currentVolume == 0 && muted) {
					volumeBeforeMute = currentVolume;
					soundIcon.setImageResource(R.drawable.c_union_video_sound_off);
					muted = false;
				} else if (!muted && currentVolume > 0) {
					soundIcon.setImageResource(R.drawable.c_union_video_sound_on);
					muted = true;
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(VOLUME_CHANGED_ACTION);
		registerReceiver(volumeReceiver, filter);
	}

	// Ticks once per percent of the video duration to fire the percentage trackers
	public class ProgressTask implements Runnable {
		/**
		 * Set by pauseProgress and cleared by resumeProgress; callers check it to avoid resuming a
		 * task that is still running.
		 */
		public boolean paused = false;

		public void resumeProgress() {
			paused = false;
			// Posts only the rest of the interrupted tick, e.g. interval 300, tick started at
			// 1000, paused at 1200, gives 100 ms. A pause longer than the interval posts at 0.
			long remaining = progressIntervalMs - (progressPausedAt - progressStartedAt);
			mainHandler.postDelayed(this, remaining <= 0 ? 0 : remaining);
		}

		public void pauseProgress() {
			paused = true;
			progressPausedAt = System.currentTimeMillis();
			mainHandler.removeCallbacks(this);
		}

		@Override public void run() {
			// Reports the current tick as a percent and reschedules until progressTicks passes
			// 100. Percents 0 to 100 are each reported once, over 101 runs.
			reportPercent(progressTicks);
			progressTicks++;
			if (progressTicks > 100) {
				mainHandler.removeCallbacks(this);
			} else {
				// Removing first keeps at most one copy of the task pending when run is called
				// early.
				mainHandler.removeCallbacks(this);
				mainHandler.postDelayed(this, progressIntervalMs);
				progressStartedAt = System.currentTimeMillis();
			}
		}
	}

	public final void reportPercent(int percent) {
		try {
			JSONArray trackingUrls = adData.getTrackingUrls();
			JSONArray remaining = new JSONArray();
			for (int i = 0; trackingUrls != null && i < trackingUrls.length(); i++) {
				JSONObject item = trackingUrls.getJSONObject(i);
				// Checkpoints are fractions rounded to two decimals and compared as percent, e.g.
				// 0.25 gives 25.0 and matches tick 25.
				double checkpoint = AdRequestUtil.roundToTwoDecimals(item.optDouble("checkpoint"));
				if (checkpoint * 100 == percent) {
					JSONArray urls = item.optJSONArray("urls");
					CloudLog.info("doVideoPercentMonitor:  --------------------------" + percent);
					for (int u = 0; urls != null && u < urls.length(); u++) {
						AdRequestUtil.sendGetRequest(this, AdRequestUtil.decodeUrl(urls.optString(u)), true);
					}
				} else {
					// Matched entries are left out of the list written back, so each checkpoint's
					// URLs fire once; unmatched entries stay for later ticks.
					remaining.put(item);
				}
			}
			adData.setTrackingUrls(remaining);
		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	/**
	 * Only adType is used here; the rest is passed to prepareActions. A tap on the root runs
	 * downloadTask for type 1 and detailTask otherwise.
	 */
	public final void setupClickHandler(final int adType, final String sourceId, final String deepLink,
								   final String appVersion, final String landingUrl, final String downloadUrl, final String appName, final String packageName) {
		prepareActions(sourceId, deepLink, appVersion, landingUrl, downloadUrl, appName);
		rootLayout.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				if(adType == 1){
					TaskExecutor.execute(downloadTask);
				}else {
					TaskExecutor.execute(detailTask);
				}
			}
		});
	}

	public final void prepareActions(final String sourceId, final String deepLink, final String appVersion, final String landingUrl, final String downloadUrl, final String appName) {
		// Both runnables read the shared touch and shake fields when they run, not when they are
		// built, so they report the latest gesture.
		downloadTask = new Runnable() {
			@Override public void run() {
				try {
					final BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
					if (shakeConsumed && shakeData != null) {
						info.setTriggerType(1);
						// Each axis is scaled by 100 and truncated, e.g. 12.345 becomes 1234.
						// shakeData is cleared so a later tap is not tagged as a shake.
						info.setShakeX((int) (shakeData[0] * 100));
						info.setShakeY((int) (shakeData[1] * 100));
						info.setShakeZ((int) (shakeData[2] * 100));
						shakeData = null;
					}
					JSONObject extra = adData.getExtraJson();
					// In click mode 1 a blocking GET to the click API runs first. On success,
					// data.dstlink and data.clickid go into the extra JSON and the click id onto
					// the record. A failure response leaves them unchanged, while a thrown error
					// skips the rest of the task.
					if (adData.getAdSource().getClickMode() == 1) {
						String apiUrl = adData.getAdSource().getClickApiUrl();
						Request request = new Request.Builder().url(apiUrl).build();
						final Response response = HttpClient.getPlainClient().newCall(request).execute();
						if (response.isSuccessful()) {
							JSONObject data = new JSONObject(response.body().string()).getJSONObject("data");
							String dstLink = data.getString("dstlink");
							String clickId = data.getString("clickid");
							extra.put("appDownLoadUrl", dstLink);
							extra.put("gdt_id", clickId);
							info.setClickId(clickId);
						}
					}
					// The click reports are the event-11 URLs plus the marked event-104 URLs from
					// getHcUrls.
					List<String> clickUrls = getEventUrls(11);
					clickUrls.addAll(getHcUrls());
					AdRequestUtil.reportAll(CRewardVideoActivity.this, clickUrls, (adData.getAdSource().getAdId()+""), info);
					// The trace id returned by handleActionUrl is passed to notifyClick before the
					// app dialog opens.
					String traceId = AdRequestUtil.handleActionUrl(CRewardVideoActivity.this, extra, info);
					RewardVideoManager.getInstance().notifyClick(traceId);
					showAdDialog(extra, info, sourceId, deepLink, appVersion, landingUrl, downloadUrl, appName);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		detailTask = new Runnable() {
			@Override public void run() {
				try {
					BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
					if (shakeConsumed && shakeData != null) {
						info.setTriggerType(1);
						info.setShakeX((int) (shakeData[0] * 100));
						info.setShakeY((int) (shakeData[1] * 100));
						info.setShakeZ((int) (shakeData[2] * 100));
						shakeData = null;
					}
					List<String> clickUrls = getEventUrls(11);
					clickUrls.addAll(getHcUrls());
					AdRequestUtil.reportAll(CRewardVideoActivity.this, clickUrls, (adData.getAdSource().getAdId()+""), info);
					// Unlike downloadTask, this one opens no dialog; the link with macros replaced
					// is passed straight to notifyClick.
					String dstLink = AdRequestUtil.replaceClickMacros(CRewardVideoActivity.this, adData.getExtraJson(),
							(adData.getAdSource().getAdId()+""), info);
					RewardVideoManager.getInstance().notifyClick(dstLink);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}

	public final void showAdDialog(final JSONObject adJson, final BidRecord reportInfo,
							  final String sourceId, final String deepLink,
							  final String appVersion, final String landingUrl,
							  final String downloadUrl, final String appName) {
		// A single dialog is reused, and its app info and ad data are replaced on every call.
		if (endDialog == null) {
			endDialog = new PermissionDialog(CRewardVideoActivity.this);
		}
		endDialog.setAppInfo(sourceId, deepLink, appVersion, landingUrl, downloadUrl, appName)
				.setAdData(adJson, reportInfo)
				.show();
	}

	public void setPortraitOrientation() {
		// Value 1 requests portrait. This is also the only place shown that writes
		// endPageDisabled.
		setRequestedOrientation(1);
		this.endPageDisabled = false;
	}

	public class CountdownTask implements Runnable {
		public boolean paused = false;

		@Override public void run() {
			remainingSeconds--;
			// progressPercent is elapsed seconds plus one, e.g. duration 20 and remaining 15 give
			// 6.
			progressPercent = durationSeconds - remainingSeconds + 1;
			countdownText.setText(remainingSeconds + "秒");
			if (remainingSeconds > 0) {
				mainHandler.removeCallbacks(this);
				mainHandler.postDelayed(this, 1000);
				countdownStartedAt = System.currentTimeMillis();
				// Quartile reports at a quarter, half and three quarters of the duration
				if (remainingSeconds == durationSeconds - durationSeconds/4) {
					BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
					AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(101), (adData.getAdSource().getAdId()+""), info);
				} else if (remainingSeconds == durationSeconds - durationSeconds/2) {
					BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
					AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(102), (adData.getAdSource().getAdId()+""), info);
				} else if (remainingSeconds == durationSeconds - (durationSeconds/4)*3) {
					BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
					AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(103), (adData.getAdSource().getAdId()+""), info);
				}
			} else {
				// At zero the event-104 list is reported and the task stops; the completion
				// listener reports 104 again.
				BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
				AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(104), (adData.getAdSource().getAdId()+""), info);
				mainHandler.removeCallbacks(this);
			}
		}

		public void resumeCountdown() {
			paused = false;
			// Posts the rest of the interrupted second, e.g. second started at 1000 and paused at
			// 1400 gives 600 ms. Each resume also reports the event-100 list.
			long remaining = 1000 - (countdownPausedAt - countdownStartedAt);
			mainHandler.postDelayed(this, remaining <= 0 ? 0 : remaining);
			BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
			AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(100), (adData.getAdSource().getAdId()+""), info);
		}

		/**
		 * Each pause reports the event-110 list.
		 */
		public void pauseCountdown() {
			paused = true;
			countdownPausedAt = System.currentTimeMillis();
			mainHandler.removeCallbacks(this);
			BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
			AdRequestUtil.reportAll(CRewardVideoActivity.this, getEventUrls(110), (adData.getAdSource().getAdId()+""), info);
		}
	}

	public void slideDown(View view, float density) {
		view.clearAnimation();
		// Moves the view 90 dp down over 700 ms, and fillAfter keeps it there. Only the drawing
		// moves; the layout position stays the same.
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (int) (density * 90));
		animation.setDuration(700L);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	public void slideUp(View view, float density) {
		view.clearAnimation();
		// The reverse move: it starts 90 dp below and slides into its laid-out place.
		TranslateAnimation animation = new TranslateAnimation(0.0F, 0.0F, (int) (density * 90), 0.0F);
		animation.setDuration(700L);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		view.startAnimation(animation);
	}

	public final boolean showEndCard(final String actionText) {
		float density = DeviceUtils.getScreenMetricsNow(CRewardVideoActivity.this).density;
		LinearLayout container = new LinearLayout(CRewardVideoActivity.this);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL);
		container.setBackgroundColor(Color.WHITE);
		if (endCardBitmap == null) {
			if (adData != null) {
				endCardBitmap = adData.getBackgroundBitmap();
			}
		}

		// Returns false without changing the layout when there is no end bitmap, adData is null or
		// the end page is disabled. The caller then falls back to the small card.
		if (endCardBitmap == null || adData == null || this.endPageDisabled) return false;
		CurvedBottomImageView cardImage = new CurvedBottomImageView(this);
		cardImage.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout.LayoutParams cardImageParams = new LinearLayout.LayoutParams(-1, (int) (202 * density));
		cardImage.setImageBitmap(endCardBitmap);
		cardImage.setLayoutParams(cardImageParams);
		container.addView(cardImage);

		Bitmap iconBitmap = adData.getBackgroundBitmap() == null ? adData.getIconBitmap() : adData.getBackgroundBitmap();
		if (iconBitmap != null) {
			iconBitmap = AdRequestUtil.roundBitmap(iconBitmap, (int) (12 * density));
			ImageView iconView = new ImageView(this);
			iconView.setImageBitmap(iconBitmap);
			LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (70 * density), (int) (70 * density));
			iconParams.gravity = 1;
			// The negative top margin pulls the 70 dp icon 29 dp up over the curved image.
			iconParams.setMargins(0, (int) (-29 * density), 0, (int) (20 * density));
			iconView.setLayoutParams(iconParams);
			container.addView(iconView);
		}

		TextView titleView = new TextView(CRewardVideoActivity.this);
		titleView.setSingleLine();
		titleView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		String title = "", desc = "";
		int rating = 0, comments = 0;
		JSONObject rawJson = adData.getRawJson();
		if (rawJson != null) {
			title = AdRequestUtil.optStringOrEmpty(rawJson, "endtitle");
			desc = AdRequestUtil.optStringOrEmpty(rawJson, "enddesc");
			rating = rawJson.optInt("endrating");
			comments = rawJson.optInt("endcomments");
		}
		if (comments == 0) {
			// When endcomments is missing or 0, a count from 1500 to 1999 is drawn with
			// Math.random. It is shown only in the rating row.
			comments = (int) (1500 + Math.random() * 500);
		}
		titleView.setText(AdRequestUtil.isNotBlank(title) ? title : adData.getButtonText());
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (21 * density));
		titleView.setTextColor(Color.parseColor("#232323"));
		titleView.setGravity(Gravity.CENTER_HORIZONTAL);
		container.addView(titleView);

		// Shown only when endrating is positive: the rating as "n.0", then rating filled stars and
		// 5 minus rating empty ones, e.g. 4 gives 4 and 1.
		if (rating > 0) {
			LinearLayout ratingRowAndr = new LinearLayout(CRewardVideoActivity.this);
			ratingRowAndr.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams ratingRowParams = new LinearLayout.LayoutParams(-2, -2);
			ratingRowParams.setMargins(0, (int) (20 * density), 0, 0);
			ratingRowAndr.setGravity(Gravity.CENTER_HORIZONTAL);
			container.addView(ratingRowAndr, ratingRowParams);

			TextView ratingText = new TextView(CRewardVideoActivity.this);
			ratingText.setSingleLine();
			ratingText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			ratingText.setText(String.valueOf(rating) + ".0");
			ratingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (13 * density));
			ratingText.setTextColor(Color.parseColor("#232323"));
			LinearLayout.LayoutParams ratingTextParams = new LinearLayout.LayoutParams(-2, -2);
			ratingTextParams.gravity = 16;
			ratingRowAndr.addView(ratingText, ratingTextParams);

			LinearLayout starsRow = new LinearLayout(this);
			starsRow.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams starsParams = new LinearLayout.LayoutParams(-2, -2);
			starsParams.gravity = 16;
			starsRow.setLayoutParams(starsParams);

			LinearLayout.LayoutParams starIconParams = new LinearLayout.LayoutParams((int) (9 * density), (int) (9 * density));
			starIconParams.gravity = 16;
			starIconParams.setMargins((int) (6 * density), 0, 0, 0);
			for (int i = 0; i < rating; i++) {
				ImageView starOn = new ImageView(this);
				starOn.setImageResource(R.drawable.c_union_xx_on);
				starsRow.addView(starOn, starIconParams);
			}
			for (int i = 0; i < 5 - rating; i++) {
				ImageView starOff = new ImageView(this);
				starOff.setImageResource(R.drawable.c_union_xx_off);
				starsRow.addView(starOff, starIconParams);
			}
			ratingRowAndr.addView(starsRow);

			View divider = new View(CRewardVideoActivity.this);
			divider.setBackgroundColor(Color.parseColor("#a0a0a0"));
			LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams((int) (1 * density), (int) (15 * density));
			dividerParams.gravity = 16;
			dividerParams.setMargins((int) (10 * density), 0, 0, 0);
			ratingRowAndr.addView(divider, dividerParams);

			TextView commentsText = new TextView(CRewardVideoActivity.this);
			commentsText.setSingleLine();
			commentsText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			commentsText.setText(comments + "评论");
			commentsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (13 * density));
			commentsText.setTextColor(Color.parseColor("#232323"));
			LinearLayout.LayoutParams commentsParams = new LinearLayout.LayoutParams(-2, -2);
			commentsParams.setMargins((int) (10 * density), 0, 0, 0);
			commentsParams.gravity = 16;
			ratingRowAndr.addView(commentsText, commentsParams);
		}

		// Falls back to the material description, and no line is added when both are blank.
		desc = AdRequestUtil.isNotBlank(desc) ? desc : adData.getDesc();
		if (AdRequestUtil.isNotBlank(desc)) {
			TextView descView = new TextView(CRewardVideoActivity.this);
			descView.setSingleLine();
			descView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			descView.setText("\"" + desc + "\"");
			descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16 * density));
			descView.setTextColor(Color.parseColor("#444444"));
			LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(-2, -2);
			descParams.setMargins(0, (int) (30 * density), 0, 0);
			container.addView(descView, descParams);
		}

		final RelativeLayout actionButton = new RelativeLayout(CRewardVideoActivity.this);
		// Reports and notifies like detailTask but never adds shake data.
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				BidRecord info = new BidRecord(adData.getAdSourceName(), downX, downY, upX, upY, rootLayout.getWidth(), rootLayout.getHeight(), upTime-downTime, 0);
				List<String> clickUrls = getEventUrls(11);
				clickUrls.addAll(getHcUrls());
				AdRequestUtil.reportAll(CRewardVideoActivity.this, clickUrls, (adData.getAdSource().getAdId()+""), info);
				String dstLink = AdRequestUtil.replaceClickMacros(CRewardVideoActivity.this, adData.getExtraJson(),
						(adData.getAdSource().getAdId()+""), info);
				RewardVideoManager.getInstance().notifyClick(dstLink);
			}
		});
		actionButton.setOnTouchListener(new View.OnTouchListener() {
			@Override public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						// Raw screen coordinates are used here, while the root listener stores
						// view-relative ones. Both feed the same BidRecord fields.
						downX = (int) event.getRawX();
						downY = (int) event.getRawY();
						downTime = System.currentTimeMillis();
						AdRequestUtil.applyPressedBackground(CRewardVideoActivity.this, actionButton);
						break;
					case MotionEvent.ACTION_MOVE:
						break;
					case MotionEvent.ACTION_UP:
						upX = (int) event.getRawX();
						upY = (int) event.getRawY();
						upTime = System.currentTimeMillis();
						AdRequestUtil.applyBlueBackground(CRewardVideoActivity.this, actionButton);
						break;
				}
				return false;
			}
		});
		RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (237 * density), (int) (38 * density));
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The button sits 123 dp above the bottom; the end-page shake hint at 180 dp sits above
		// it.
		buttonParams.setMargins(0, 0, 0, (int) (123 * density));
		actionButton.setLayoutParams(buttonParams);
		AdRequestUtil.applyBlueBackground(this, actionButton);

		TextView buttonText = new TextView(CRewardVideoActivity.this);
		buttonText.setSingleLine();
		buttonText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		buttonText.setText(actionText);
		buttonText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16 * density));
		buttonText.setTextColor(Color.parseColor("#ffffff"));
		RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
		textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		buttonText.setLayoutParams(textParams);
		actionButton.addView(buttonText);

		ImageView closeButton = new ImageView(CRewardVideoActivity.this);
		RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams((int) (27 * density), (int) (27 * density));
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		closeParams.setMargins(0, (int) (14 * density), (int) (12 * density), 0);
		closeButton.setLayoutParams(closeParams);
		closeButton.setImageResource(R.drawable.c_union_end_page_close);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				// Only finishes; onDestroy does the cleanup.
				finish();
			}
		});

		if (rootLayout != null) {
			// Clearing the inner root drops the player, cover and overlay, so the end page stands
			// alone. The method returns true only on this path.
			rootLayout.removeAllViews();
			rootLayout.addView(container, new RelativeLayout.LayoutParams(-1, -1));
			rootLayout.addView(actionButton);
			rootLayout.addView(closeButton);
			// The hint returns only if no shake was used yet. The sensor itself is not restarted
			// here and only runs if it is still active.
			if (adData.isShakeEnabled() && !shakeConsumed) {
				bottomLayout = createBottomBar(180);
				rootLayout.addView(bottomLayout);
			}
			return true;
		}
		return false;
	}

	/**
	 * Callbacks passed to createTipView: onContinue resumes playback, and onExit reports the close
	 * and finishes.
	 */
	public interface ExitPopupListener {
		void onContinue();

		void onExit();
	}

}
