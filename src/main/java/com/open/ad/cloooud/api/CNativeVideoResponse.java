/*
 * Holds one native ad bid and turns it into an Android view in one of five layouts: text, big
 * image, small image, three images, or video. Each layout gets a close button, a detail or
 * download button and optional shake-to-click. The full constructor copies the bid's fields,
 * initNativeAdView builds the view on the UI thread for getNativeAdView, and setAdImpression
 * starts visibility tracking, touch capture and the win notice. The first visible frame sets
 * impressionShown, which gates shake clicks, while touch times, coordinates and shake values feed
 * the record that setAdClick reports. prepareVideoSource downloads the video on a pool thread and
 * reports the result through the video action listener.
 */
package com.open.ad.cloooud.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.open.ad.R;
import com.open.ad.cloooud.api.listener.CNativeVideoActionListener;
import com.open.ad.cloooud.api.listener.NativeListener;
import com.open.ad.cloooud.view.CWebViewActivity;
import com.open.ad.cloooud.view.NativeVideoLayout;
import com.open.ad.polyunion.AdConfig;

import ad.banner.AdRequestUtil;
import ad.banner.AdCacheFiles;
import ad.banner.CloudLog;
import ad.banner.HashUtil;
import ad.banner.PermissionDialog;
import ad.banner.ClickReporter;
import ad.banner.BidRecord;
import ad.banner.ShakeDetector;
import ad.banner.ThreadUtils;
import ad.banner.VisibilityTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Most ad data lives in public mutable fields. The full constructor fills them from a BidInfo, but
 * the Context-only constructor leaves bidData null, and every view builder and the click path
 * dereference it.
 */
public class CNativeVideoResponse {

	public static final int NATIVE_AD_MATERIAL_TYPE_UNKNOWN = -1; // 未知类型

	public static final int NATIVE_AD_MATERIAL_TYPE_TEXT = 0; // 文本

	public static final int NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE = 1; // 大图

	public static final int NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE = 2; // 小图

	public static final int NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE = 3; // 三图

	public static final int NATIVE_AD_MATERIAL_TYPE_VIDEO = 4; // 视频广告

	public static final int NATIVE_AD_MATERIAL_TYPE_IMAGE_TEXT = 5; // 图文广告

	public String bidId;

	public String img_url;

	public List<String> imgUrls;

	public int price;

	public String title;

	public String logo_url;

	public String desc;

	/**
	 * The default 5 (image-text) has no case of its own in initNativeAdView, so it falls to the
	 * default branch and renders the text layout.
	 */
	public int native_type = 5;

	public String videoUrl;

	public int videoDuration;

	public List<String> videoMonitorUrl;

	public List<String> imageUrls;

	/**
	 * Every shake feature depends on this flag: the shake views, the attach listeners, startShake
	 * and stopShake.
	 */
	private boolean shakeEnabled = false;

	/**
	 * Read only when startShake first creates the detector, so changing it after that has no
	 * effect on the existing detector.
	 */
	private int shakeLevel;

	/**
	 * Points at the shake view of whichever layout was built last; the shake listener hides it
	 * when a shake counts as a click.
	 */
	private View shakeView;

	/**
	 * Its width and height go into the click record, or 0 and 0 when no impression view has been
	 * set.
	 */
	public View impressionView;

	/**
	 * Set to true before the download is queued, so any later call returns at once, whatever the
	 * first download's result.
	 */
	private boolean sourcePrepared = false;

	/**
	 * Written from the pool thread in prepareVideoSource and read through getVideoFilePath.
	 */
	private String videoFilePath;
	private Bitmap frameBitmap;
	public Context mContext;

	/**
	 * Prefixed to videoUrl to form the hash key of the video cache entry, so the same URL under
	 * different search ids maps to different keys.
	 */
	private String searchId = "";

	public AdConfig.BidInfo bidData;

	/**
	 * Must be set before setAdImpression or setAdClick, because both call methods on it without a
	 * null check.
	 */
	public ClickReporter adsResponseHelper;

	public boolean isAppAd = false;

	private boolean videoVoiceOn = false;

	private CNativeVideoActionListener nativeVideoActionListener;

	private int layoutType;

	private VisibilityTracker visibilityHelper;

	private boolean autoPlay = false;

	/**
	 * setAdClick reports up_time minus down_time as the press length; a down at 1000 ms and an up
	 * at 1120 ms give 120.
	 */
	public long down_time;
	public long up_time;

	/**
	 * Together with serverBackTime, gives the delay from building the response to registering the
	 * impression view; for example, 5300 minus 5000 is 300 ms.
	 */
	public long showSuccessTime;

	/**
	 * The full constructor sets this to its own creation time; setServerBackTime can replace it.
	 */
	private long serverBackTime;

	public float down_x;
	public float down_y;

	public float up_x;
	public float up_y;

	/**
	 * The three axis values from the last counted shake. setAdClick scales each by 100 and
	 * truncates it, so 1.234 becomes 123, then clears the array.
	 */
	private float[] shakeValues;

	// 负责视图播放和相关控制
	public CNativeVideoView mNativeVideoView;

	public List<String> startPlayMonitors = new ArrayList<String>();

	public List<String> playCompleteMonitors = new ArrayList<String>();

	public static final int NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY = 1;
	public static final int NATIVEVIDEO_PLAY_TYPE_RESUMEPLAY = 2;
	public static final int NATIVEVIDEO_PLAY_TYPE_REPLAY = 3;

	private ShakeDetector shakeHelper; // 摇一摇抖动检测器
	/**
	 * Set to true once a shake counts as a click, and nothing shown here resets it. After that,
	 * startShake never restarts detection for this response.
	 */
	private boolean shakeTriggered;
	/**
	 * Starts at NATIVEVIDEO_PLAY_TYPE_FIRSTPLAY.
	 */
	public int play_type = 1;

	// 下载的包信息
	public int interactionType = -1;//  交互类型 1:下载应用

	public String appDetailName = ""; // 应用名称

	public String appDetailVersion = "";// 应用版本

	public String appDetailDev = "";// 开发者信息

	public String privacyFile = ""; // 隐私协议文件

	public String privacyLink = "";

	public String appIconUrl = ""; // 应用图标

	public String appPermission = ""; // 权限信息

	public String appDownLoadUrl = ""; // 应用下载地址

	public String appIntroLink = ""; // 应用介绍链接

	/**
	 * Copy of the shared counter, taken just before this instance's view is built and passed to
	 * NativeVideoLayout.
	 */
	private int viewIndex = 0;

	/**
	 * Static counter shared by every instance and bumped on the UI thread after each build. The
	 * first view built gets index 0, the next gets 1, and so on.
	 */
	public static int number = 0;

	/**
	 * Created early by setAdImpression when given an Activity, or later by showInstallDialog.
	 */
	private PermissionDialog actionDialog;

	/**
	 * Returns before any view exists. The build runs later on the UI thread, so getNativeAdView
	 * stays null, or keeps an older view, until the posted runnable has run.
	 */
	public void initNativeAdView(final int width, final int height) {

		// Read on the calling thread before posting, so a setNative_type call made afterwards does
		// not change this build.
		final int type = getNative_type();

		ThreadUtils.runOnUiThread(new Runnable() {
			public void run() {

				// When the context is missing or the Activity is already destroyed, nothing is
				// built and the counter is not advanced.
				if (mContext == null) {
					return;
				}
				if (mContext instanceof Activity && ((Activity) mContext).isDestroyed()) {
					return;
				}

				// Captured before the switch so createVideoView can pass the index to its layout.
				viewIndex = number;

				switch (type) {
				case NATIVE_AD_MATERIAL_TYPE_TEXT:
					nativeAdView = createTextView();
					break;
				case NATIVE_AD_MATERIAL_TYPE_BIG_IMAGE:
					nativeAdView = createBigImageView(width, height);
					break;
				case NATIVE_AD_MATERIAL_TYPE_SMALL_IMAGE:
					nativeAdView = createSmallImageView(width, height);
					break;
				case NATIVE_AD_MATERIAL_TYPE_TRI_IMAGE:
					nativeAdView = createTriImageView(width, height);
					break;
				case NATIVE_AD_MATERIAL_TYPE_VIDEO:
					nativeAdView = createVideoView(width, height);
					break;
				// Covers image-text (5), unknown (-1) and any other value.
				default:
					nativeAdView = createTextView();
					break;
				}
				number = number + 1;

			}

		});

	}

	private View nativeAdView;

	// 大图view
	private View createBigImageView(int width, int height) {
		// Inflated without a parent, so the root has no layout params until the else branch below
		// sets them.
		View rootView = LayoutInflater.from(mContext).inflate(R.layout.c_native_big_img_ad, null);
		TextView cTitle = (TextView) rootView.findViewById(R.id.native_big_img_title);
		cTitle.setText(title);
		TextView description = (TextView) rootView.findViewById(R.id.native_big_img_desc);
		description.setText(desc);
		ImageView img = (ImageView) rootView.findViewById(R.id.native_big_img_pic);
		// Uses the first creative, so an empty creative list throws here.
		AdConfig.BidCreative bidCreative = bidData.getCreatives().get(0);
		Glide.with(mContext).load(bidCreative.getUrl()).into(img);
		TextView down_btn = (TextView) rootView.findViewById(R.id.native_big_img_down_btn);
		if (shakeEnabled) {
			shakeView = rootView.findViewById(R.id.native_big_img_shake_layout);
			shakeView.setVisibility(View.VISIBLE);
			final ImageView shakeImg = (ImageView) rootView.findViewById(R.id.native_shake_img);
			// Starts the rotation animation and shake detection each time the view is attached,
			// and stops detection on detach, so sensor listening follows the view being on screen.
			rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					// 当View被添加到Window上时启动动画和摇一摇检测
					ShakeDetector.startRotation(shakeImg);
					startShake();
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					// 当View从Window上移除时停止摇一摇检测
					stopShake();
				}
			});
		}

		bindDownButton(rootView, down_btn);

		// 设置高度
		if (height <= 0) {
			FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.native_big_img_pic_layout);
			frameLayout.getLayoutParams().height = AdRequestUtil.dpToPx(mContext, 170);
			frameLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		} else {
			rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		}
		return rootView;
	}

	// 绑定关闭按钮、下载信息区域和操作按钮
	private void bindDownButton(View rootView, TextView down_btn) {
		View down_layout = rootView.findViewById(R.id.c_native_down_layout);
		// The close button only notifies the listener; removing the view is left to the listener.
		rootView.findViewById(R.id.c_native_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nativeListener != null) {
					nativeListener.onAdClose();
				}
			}
		});
		// Interaction type 1 shows the app details row and a download button that goes through
		// setAdClick. Any other type hides the row and opens the landing page instead.
		if (bidData.getInteractionType() == 1) {
			down_layout.setVisibility(View.VISIBLE);
			TextView down_version = (TextView) rootView.findViewById(R.id.native_down_version);
			down_version.setText("版本：" + appDetailVersion);
			TextView down_developer = (TextView) rootView.findViewById(R.id.native_down_developer);
			down_developer.setText(appDetailDev);
			rootView.findViewById(R.id.native_down_intro).setOnClickListener(this::onIntroClick);
			rootView.findViewById(R.id.native_down_privacy).setOnClickListener(this::onPrivacyClick);
			rootView.findViewById(R.id.native_down_permission).setOnClickListener(this::onPermissionClick);
			down_btn.setText("立即下载");
			down_btn.setOnClickListener(this::onDownloadClick);
		} else {
			down_layout.setVisibility(View.GONE);
			down_btn.setText("查看详情");
			down_btn.setOnClickListener(this::onDetailClick);
		}
	}

	// 小图view
	private View createSmallImageView(int width, int height) {
		// Width and height are ignored here, so the layout file decides the size.
		View rootView = LayoutInflater.from(mContext).inflate(R.layout.c_native_small_img_ad, null);
		TextView cTitle = (TextView) rootView.findViewById(R.id.native_small_img_title);
		cTitle.setText(title);
		TextView description = (TextView) rootView.findViewById(R.id.native_small_img_desc);
		description.setText(desc);
		ImageView img = (ImageView) rootView.findViewById(R.id.native_small_img_pic);
		AdConfig.BidCreative bidCreative = bidData.getCreatives().get(0);
		Glide.with(mContext).load(bidCreative.getUrl()).into(img);

		// Here the shake image itself is the shake view, unlike the big-image and video layouts,
		// which show a surrounding layout.
		if (shakeEnabled) {
			final ImageView shakeImg = (ImageView) rootView.findViewById(R.id.native_shake_img);
			shakeView = shakeImg;
			shakeView.setVisibility(View.VISIBLE);
			rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					// 当View被添加到Window上时启动动画和摇一摇检测
					ShakeDetector.startRotation(shakeImg);
					startShake();
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					// 当View从Window上移除时停止摇一摇检测
					stopShake();
				}
			});
		}
		TextView down_btn = (TextView) rootView.findViewById(R.id.native_small_img_down_btn);
		bindDownButton(rootView, down_btn);
		return rootView;
	}

	// 文本view
	private View createTextView() {
		View rootView = LayoutInflater.from(mContext).inflate(R.layout.c_native_text_ad, null);
		TextView cTitle = (TextView) rootView.findViewById(R.id.native_text_title);
		cTitle.setText(title);
		TextView description = (TextView) rootView.findViewById(R.id.native_text_desc);
		description.setMaxLines(4);
		description.setText(desc);

		TextView down_btn = (TextView) rootView.findViewById(R.id.native_text_down_btn);
		bindDownButton(rootView, down_btn);

		return rootView;
	}

	// 三小排块广告
	private View createTriImageView(int width, int height) {
		View rootView = LayoutInflater.from(mContext).inflate(R.layout.c_native_tri_img_ad, null);
		TextView cTitle = (TextView) rootView.findViewById(R.id.native_tri_img_title);
		cTitle.setText(title);
		TextView description = (TextView) rootView.findViewById(R.id.native_tri_img_desc);
		description.setText(desc);
		ImageView imagel_1 = (ImageView) rootView.findViewById(R.id.native_tri_img_pic_1);
		ImageView imagel_2 = (ImageView) rootView.findViewById(R.id.native_tri_img_pic_2);
		ImageView imagel_3 = (ImageView) rootView.findViewById(R.id.native_tri_img_pic_3);

		View pic_Laout = (LinearLayout) rootView.findViewById(R.id.native_tri_img_pic_layout);

		TextView down_btn = (TextView) rootView.findViewById(R.id.native_tri_img_down_btn);
		if (shakeEnabled) {
			final ImageView shakeImg = (ImageView) rootView.findViewById(R.id.native_shake_img);
			shakeView = shakeImg;
			shakeView.setVisibility(View.VISIBLE);
			rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					// 当View被添加到Window上时启动动画和摇一摇检测
					ShakeDetector.startRotation(shakeImg);
					startShake();
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					// 当View从Window上移除时停止摇一摇检测
					stopShake();
				}
			});
		}
		bindDownButton(rootView, down_btn);
		// With no creatives, the picture row is hidden and no image is loaded.
		if (!bidData.getCreatives().isEmpty()) {
			if (height <= 0) {
				int maxHeight = 0;
				for (int i = 0; i < Math.min(3, bidData.getCreatives().size()); i++) {
					maxHeight = Math.max(maxHeight, bidData.getImage(i).getHeight());
				}
				// Without a height, the picture row is fixed at 120 dp; with one, the root takes
				// it at full width.
				pic_Laout.getLayoutParams().height = AdRequestUtil.dpToPx(mContext, 120);
			} else {
				rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			}

			// Fills three slots from what is present. One creative fills all three with the same
			// image; two give first, second, first; three or more use the first three.
			switch (bidData.getCreatives().size()) {
			case 1:
				Glide.with(mContext).load(bidData.getCreatives().get(0).getUrl()).into(imagel_1);
				Glide.with(mContext).load(bidData.getCreatives().get(0).getUrl()).into(imagel_2);
				Glide.with(mContext).load(bidData.getCreatives().get(0).getUrl()).into(imagel_3);
				break;
			case 2:
				Glide.with(mContext).load(bidData.getCreatives().get(0).getUrl()).into(imagel_1);
				Glide.with(mContext).load(bidData.getCreatives().get(1).getUrl()).into(imagel_2);
				Glide.with(mContext).load(bidData.getCreatives().get(0).getUrl()).into(imagel_3);
				break;
			default:
				Glide.with(mContext).load(bidData.getCreatives().get(0).getUrl()).into(imagel_1);
				Glide.with(mContext).load(bidData.getCreatives().get(1).getUrl()).into(imagel_2);
				Glide.with(mContext).load(bidData.getCreatives().get(2).getUrl()).into(imagel_3);
				break;
			}
		} else {
			pic_Laout.setVisibility(View.GONE);
		}

		return rootView;
	}

	/**
	 * Hands the view index, this response and the video URL to NativeVideoLayout, which is the
	 * part that plays the video.
	 */
	private View createVideoView(int width, int height) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.c_native_video_ad, null);
		NativeVideoLayout mNativeVideoLayout = view.findViewById(R.id.native_video_root_view);
		mNativeVideoLayout.setNumber(viewIndex);
		mNativeVideoLayout.setVideoResponse(this);
		mNativeVideoLayout.setVideoUrl(videoUrl);
		if (shakeEnabled) {
			shakeView = view.findViewById(R.id.native_shake_layout);
			shakeView.setVisibility(View.VISIBLE);
			ImageView shakeImg = (ImageView) view.findViewById(R.id.native_shake_img);
			view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View v) {
					// 当View被添加到Window上时启动动画和摇一摇检测
					ShakeDetector.startRotation(shakeImg);
					startShake();
				}

				@Override
				public void onViewDetachedFromWindow(View v) {
					// 当View从Window上移除时停止摇一摇检测
					stopShake();
				}
			});
		}
		TextView cTitle = (TextView) view.findViewById(R.id.native_video_title);
		cTitle.setText(title);
		TextView description = (TextView) view.findViewById(R.id.native_video_desc);
		description.setText(desc);
		ImageView imgCover = (ImageView) view.findViewById(R.id.native_video_cover);
		// The cover image comes from bidData's video object, not from img_url.
		Glide.with(mContext).load(this.bidData.getVideo().getCoverUrl()).into(imgCover);

		imgCover.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
		imgCover.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;

		TextView down_btn = (TextView) view.findViewById(R.id.native_video_down_btn);
		bindDownButton(view, down_btn);

		// Without a height, the player is 180 dp tall at full width. With a height, the root takes
		// it and the player fills the root.
		if (height <= 0) {
			mNativeVideoLayout.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
			mNativeVideoLayout.getLayoutParams().height = AdRequestUtil.dpToPx(mContext, 180);
		} else {
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
			mNativeVideoLayout.getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT;
			mNativeVideoLayout.getLayoutParams().height = FrameLayout.LayoutParams.MATCH_PARENT;
		}

		return view;
	}

	/**
	 * Destroys the tracker and drops the reference; safe to call more than once.
	 */
	private void releaseVisibilityHelper() {
		if (visibilityHelper != null) {
			visibilityHelper.destroy();
			visibilityHelper = null;
		}
	}

	private ClickReporter getAdsResponseHelper() {
		return adsResponseHelper;
	}

	private String getSearchId() {
		return searchId;
	}

	private void onIntroClick(View view) {
		skipWebpage(mContext, appIntroLink);
	}

	private void onPrivacyClick(View view) {
		skipWebpage(mContext, privacyLink);
	}

	/**
	 * Opens appPermission as a web page URL, like the intro and privacy links.
	 */
	private void onPermissionClick(View view) {
		skipWebpage(mContext, appPermission);
	}

	private void onDownloadClick(View view) {
		setAdClick(mContext);
	}

	private void onDetailClick(View view) {
		skipWebpage(mContext, bidData.getLandingUrl());
	}

	/**
	 * Records where and when the press went down and up, and counts every ACTION_UP as a click.
	 * Returning true consumes the event for this view, so its own onTouchEvent and click handling
	 * do not run.
	 */
	private boolean onImpressionTouch(Context context, View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			down_x = event.getX();
			down_y = event.getY();
			down_time = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			up_x = event.getX();
			up_y = event.getY();
			up_time = System.currentTimeMillis();
			setAdClick(context);
			break;
		}
		return true;
	}

	/**
	 * With no listener set, each call returns a new no-op listener, so video callbacks are simply
	 * dropped.
	 */
	public CNativeVideoActionListener getmNativeVideoActionListener() {
		if (nativeVideoActionListener == null) {
			return new CNativeVideoActionListener() {

				@Override
				public void onVideoStartPlay() {

				}

				@Override
				public void onVideoSourceSuccess() {

				}

				@Override
				public void onVideoSourceFailed(String reason) {

				}

				@Override
				public void onVideoResumePlay() {

				}

				@Override
				public void onVideoReadyPlay() {

				}

				@Override
				public void onVideoPlayPause() {

				}

				@Override
				public void onVideoPlayComplete() {

				}

				@Override
				public void onVideoError(String reason) {

				}

				@Override
				public void onAdShow() {

				}

				@Override
				public void onAdClick(String reason) {

				}
			};
		}
		return nativeVideoActionListener;

	}

	public CNativeVideoResponse(Context context) {
		this.mContext = context;
	}

	/**
	 * Copies the bid into the public fields, turns autoPlay on and the sound off, and stamps
	 * serverBackTime. Called with a bid that lacks a video or app info object, it throws.
	 */
	public CNativeVideoResponse(Context context, AdConfig.BidInfo bidData, Bitmap frameBitmap, String videoFilePath) {
		this.mContext = context;
		this.videoFilePath = videoFilePath;
		desc = bidData.getDesc();
		price = bidData.getPrice();
		title = bidData.getTitle();
		imageUrls = bidData.getImageUrls();
		// img_url becomes the first image URL only when the video cover URL is empty and the bid
		// has creatives. A video ad with a cover gets an empty img_url.
		img_url = bidData.getVideo().getCoverUrl().isEmpty() && !bidData.getCreatives().isEmpty()
				? bidData.getImageUrls().get(0) : "";
		serverBackTime = System.currentTimeMillis();
		this.frameBitmap = frameBitmap;
		autoPlay = true;
		videoVoiceOn = false;
		videoUrl = bidData.getVideo().getVideoUrl();
		this.bidData = bidData;
		appDetailName = bidData.getAppInfo().getName();
		appDetailVersion = bidData.getAppInfo().getVersion();
		appIconUrl = bidData.getAppInfo().getIconUrl();
		appDownLoadUrl = bidData.getAppInfo().getDownloadUrl();
		privacyLink = bidData.getAppInfo().getPrivacyLink();
		appPermission = bidData.getAppInfo().getPermission();
		appDetailDev = bidData.getAppInfo().getDeveloper();
		appIntroLink = bidData.getAppInfo().getIntroLink();
	}

	public boolean isAutoPlay() {
		return autoPlay;
	}

	public void setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
	}

	public boolean isAppAd() {
		return isAppAd;
	}

	public void setAppAd(boolean isAppAd) {
		this.isAppAd = isAppAd;
	}

	public boolean isVideoVoiceOn() {
		return videoVoiceOn;
	}

	public void setVideoVoiceOn(boolean videoVoiceOn) {
		this.videoVoiceOn = videoVoiceOn;
	}

	private void stopShake() {
		if (!shakeEnabled || shakeHelper == null) {
			return;
		}
		shakeHelper.stop();
	}

	/**
	 * Does nothing once a shake has been counted. The detector is created once and reused, so
	 * later attaches only start it again.
	 */
	private void startShake() {
		if (!shakeEnabled || shakeTriggered) {
			return;
		}

		if (shakeHelper == null) {
			shakeHelper = new ShakeDetector(mContext, shakeLevel);
			// A shake counts only after the first impression and only once. A shake that comes
			// earlier just stops the detector until the next attach starts it again.
			shakeHelper.setListener((trigger, values) -> {
				if (impressionShown.get() && !shakeTriggered) {
					if (shakeView != null) {
						shakeView.setVisibility(View.GONE);
					}
					shakeHelper.stop();
					shakeValues = values;
					shakeTriggered = true;
					setAdClick(mContext);
				} else {
					shakeHelper.stop();
				}
			});
		}
		shakeHelper.start();
	}

	/**
	 * Set once, by the visibility callback. It blocks repeat impressions in setVisibility and
	 * gates shake clicks.
	 */
	private AtomicBoolean impressionShown = new AtomicBoolean(false);

	public AdConfig.BidInfo getBidData() {
		return bidData;
	}

	public int getNative_type() {
		return native_type;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<String> getImageUrls() {
		return imageUrls;
	}

	public void setimageUrls(List<String> imageUrls) {
		this.imageUrls = imageUrls;
	}

	public List<String> getImgUrls() {
		return imgUrls;
	}

	public void setImgUrls(List<String> imgUrls) {
		this.imgUrls = imgUrls;
	}

	public String getImg_url() {
		return img_url;
	}

	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getLogo_url() {
		return logo_url;
	}

	public void setLogo_url(String logo_url) {
		this.logo_url = logo_url;
	}

	public Bitmap getFrameBitmap() {
		return frameBitmap;
	}

	public void setFrameBitmap(Bitmap frameBitmap) {
		this.frameBitmap = frameBitmap;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public String getBidId() {
		return bidId;
	}

	public void setSearchId(String searchId) {
		this.searchId = searchId;
	}

	public void setNativeVideoActionListener(CNativeVideoActionListener listener) {
		this.nativeVideoActionListener = listener;
	}

	public boolean isShakeEnable() {
		return shakeEnabled;
	}

	public void setShakeEnable(boolean enable) {
		this.shakeEnabled = enable;
	}

	public void setShakeLevel(int shakeLevel) {
		this.shakeLevel = shakeLevel;
	}

	public int getLayoutType() {
		return layoutType;
	}

	public void setLayoutType(int layoutType) {
		this.layoutType = layoutType;
	}

	public void setNative_type(int native_type) {
		this.native_type = native_type;
	}

	/**
	 * 获取视频文件路径，有可能为空 注意为空表示没有该资源
	 *
	 * @return 视频下载本地的文件路径
	 */
	public String getVideoFilePath() {
		return videoFilePath;
	}

	public void setVideoFilePath(String videoFilePath) {
		this.videoFilePath = videoFilePath;
	}

	/**
	 * 返回视频广告的时长
	 */
	public int getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	public List<String> getVideoMonitorUrl() {
		return videoMonitorUrl;
	}

	public void setVideoMonitorUrl(List<String> videoMonitorUrl) {
		this.videoMonitorUrl = videoMonitorUrl;
	}

	/**
	 * 取出指定类型的第一组上报地址
	 */
	public List<String> getTrackingList(int type) {
		List<String> trackingList = new ArrayList<>();
		for (AdConfig.AdConfigItem configItem : bidData.getTrackers()) {
			if (configItem.getType() == type) {
				trackingList.addAll(configItem.getUrls());
				break;
			}
		}
		return trackingList;
	}

	/**
	 * Synchronized so that the check and the setting of sourcePrepared cannot interleave between
	 * threads. Every result callback fires on the pool thread, not the UI thread.
	 */
	public synchronized void prepareVideoSource() {
		if (sourcePrepared)
			return;
		// A non-video ad logs an error and returns without setting the flag.
		if (native_type != NATIVE_AD_MATERIAL_TYPE_VIDEO) {
			CloudLog.error("图文类原生广告请勿调用该接口");
			return;
		}
		sourcePrepared = true;
		CAdView.MTHREADPOOL.execute(new Runnable() {
			@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			@Override
			public void run() {
				if (AdRequestUtil.isNotBlank(videoUrl)) {
					// 下载视频文件
					HashMap<File, Boolean> csjvideofileMap = AdCacheFiles.getVideoFileMap(mContext,
							HashUtil.hash(getSearchId() + videoUrl));
					CloudLog.error("get VideoFile");
					if (csjvideofileMap != null) {
						Set<File> file = csjvideofileMap.keySet();
						if (file != null) {
							if (file.size() == 1) {
								for (File cacheFile : file) {
									if (!csjvideofileMap.get(cacheFile)) {
										// Downloads into the cache file's own folder and name, so
										// the path stays the same.
										if (AdRequestUtil.downloadVideo(videoUrl, cacheFile.getParentFile().getAbsolutePath(), cacheFile.getName())) {
											setVideoFilePath(cacheFile.getAbsolutePath());
											// Only this download branch tells a bound video view
											// to prepare; the cached branch below reports success
											// without calling it.
											if (mNativeVideoView != null) {
												mNativeVideoView.prepareVideoViewPlay();
											}
											getmNativeVideoActionListener().onVideoSourceSuccess();
										} else {
											getmNativeVideoActionListener().onVideoSourceFailed("video download failed");
										}
									} else {
										setVideoFilePath(cacheFile.getAbsolutePath());
										getmNativeVideoActionListener().onVideoSourceSuccess();
									}
								}
							} else {
								getmNativeVideoActionListener().onVideoSourceFailed("video file error!!!");
							}
						}
						else {
							getmNativeVideoActionListener().onVideoSourceFailed("video file error!!!");
						}
					} else {
						getmNativeVideoActionListener().onVideoSourceFailed("video file error!!!");
					}
				} else {
					getmNativeVideoActionListener().onVideoSourceFailed("video url is null");
				}
			}
		});
	}

	/**
	 * 获取渲染好的原生广告view
	 */
	public View getNativeAdView() {
		return nativeAdView;
	}

	public void bindNativeVideoView(CNativeVideoView view) {
		this.mNativeVideoView = view;
	}

	public List<String> getStartPlayMonitors() {
		return startPlayMonitors;
	}

	public void setStartPlayMonitors(List<String> startPlayMonitors) {
		this.startPlayMonitors = startPlayMonitors;
	}

	public List<String> getPlayCompleteMonitors() {
		return playCompleteMonitors;
	}

	public void setPlayCompleteMonitors(List<String> playCompleteMonitors) {
		this.playCompleteMonitors = playCompleteMonitors;
	}

	public int getPlay_type() {
		return play_type;
	}

	public void setPlay_type(int play_type) {
		this.play_type = play_type;
	}

	/**
	 * 监播里面的上报
	 */
	public void sendStartPlayMonitors() {
		try {
			if (startPlayMonitors != null && startPlayMonitors.size() > 0) {
				for (int i = 0; i < startPlayMonitors.size(); i++) {
					String monitorUrl = startPlayMonitors.get(i);
					monitorUrl = AdRequestUtil.replaceUrlMacros(mContext, monitorUrl);
					if (AdRequestUtil.isNotBlank(monitorUrl))
						AdRequestUtil.sendGetRequest(mContext, monitorUrl, false);
				}
			}
		} catch (Exception ex) {
			CloudLog.error(ex);
		}
	}

	/**
	 * 监播里面播放完成的上报
	 */
	public void sendPlayCompleteMonitors() {
		try {
			if (playCompleteMonitors != null && playCompleteMonitors.size() > 0) {
				for (int i = 0; i < playCompleteMonitors.size(); i++) {
					String monitorUrl = playCompleteMonitors.get(i);
					monitorUrl = AdRequestUtil.replaceUrlMacros(mContext, monitorUrl);
					if (AdRequestUtil.isNotBlank(monitorUrl))
						AdRequestUtil.sendGetRequest(mContext, monitorUrl, false);
				}
			}
		} catch (Exception ex) {
			CloudLog.error(ex);
		}
	}

	/**
	 * 上报视频播放结束
	 */
	public void sendVideoPlayEndMonitors(int reason, boolean isClick, int playProgress, int currentSound) {
		try {
			List<String> monitorUrls = getVideoMonitorUrl();
			if (monitorUrls != null) {
				for (int i = 0; i < monitorUrls.size(); i++) {
					String monitorUrl = monitorUrls.get(i);
					monitorUrl = AdRequestUtil.replaceVideoMacros(monitorUrl, getVideoDuration(), getLayoutType(),
							reason, isClick ? 1 : 2,
							playProgress, currentSound);
					CloudLog.error("NativeVideo HttpGet VideoMonitor：" + monitorUrl);
					AdRequestUtil.sendGetRequest(mContext, monitorUrl, false);
				}
			}
		} catch (Exception ex) {
			CloudLog.error(ex);
		}
	}

	// 监听广告视图曝光，首次可见时上报
	public void setVisibility(final Context context, final View adView) {
		try {
			if (impressionShown.get())
				return;
			visibilityHelper = new VisibilityTracker(context.getApplicationContext());
			visibilityHelper.addView(adView, 0, null);
			visibilityHelper.setVisibilityListener(new VisibilityTracker.VisibilityListener() {
				@Override
				public void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews) {
					if (visibleViews != null) {
						try {
							for (int i = 0; i < visibleViews.size(); i++) {
								View view = visibleViews.get(i);
								if (view == adView && visibilityHelper != null) {
									// 取消监听
									visibilityHelper.removeView(adView);
									// 标记广告已展示
									impressionShown.set(true);
									if (nativeListener != null) {
										nativeListener.onAdShow();
									}
									// 宏替换上报的地方
									List<String> imUrls = new ArrayList<>();
									// Takes only the first tracker group of type 10, the same as
									// getTrackingList(10).
									for (AdConfig.AdConfigItem configItem : bidData.getTrackers()) {
										if (configItem.getType() == 10) {
											imUrls.addAll(configItem.getUrls());
											break;
										}
									}
									// The price goes in as a decimal string, so 150 becomes "150",
									// along with the view's current pixel size.
									AdRequestUtil.reportMacroUrls(mContext, imUrls, bidId, price + "", adView.getWidth(),
											adView.getHeight());
									releaseVisibilityHelper();
								}
							}
						} catch (Throwable e) {
							e.printStackTrace();
						}
					}
				}
			});
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the result of AdRequestUtil.handleAction. It returns an empty string when the click
	 * object is null, when the install dialog is shown instead, or when an exception is caught.
	 */
	public String setAdClick(final Context context) {
		try {
			JSONObject object = getAdsResponseHelper().getAdObject();
			if (object != null) {
				if (nativeListener != null) {
					nativeListener.onAdClick();
				}
				// Float touch coordinates are cut to ints, so 12.7 becomes 12. The record also
				// carries the press length and the delay from response to impression.
				BidRecord adClickObj = new BidRecord(bidId, (int) down_x, (int) down_y, (int) up_x, (int) up_y,
						impressionView != null ? impressionView.getWidth() : 0,
						impressionView != null ? impressionView.getHeight() : 0,
						up_time-down_time, showSuccessTime-serverBackTime);
				// Shake values go into at most one click record and are then cleared.
				if (shakeTriggered && shakeValues != null) {
					adClickObj.setShakeFlag(1);
					adClickObj.setShakeX((int) (shakeValues[0] * 100));
					adClickObj.setShakeY((int) (shakeValues[1] * 100));
					adClickObj.setShakeZ((int) (shakeValues[2] * 100));
					shakeValues = null;
				}
				// 上报
				List<String> clickMonitors = new ArrayList<>();
				for (AdConfig.AdConfigItem configItem : bidData.getTrackers()) {
					if (configItem.getType() == 11) {
						clickMonitors.addAll(configItem.getUrls());
					} else if (configItem.getType() == 104) {
						for (String item : configItem.getUrls()) {
							clickMonitors.add(item+"&ishc=1");
						}
					}
				}
				AdRequestUtil.reportAll(context, clickMonitors, price + "", adClickObj);
				// The install dialog takes over only for interaction type 1 when the package is
				// not installed; in that case handleAction is not called here.
				if (interactionType == 1 && !AdRequestUtil.isPackageInstalled(context,bidData.getAppInfo().getPackageName())) {
					showInstallDialog(object, adClickObj);
				} else {
					return AdRequestUtil.handleAction(context, object, price + "", adClickObj);
				}
			}
		} catch (Exception exception) {
			CloudLog.error(exception);
		}
		return "";
	}

	/**
	 * 设置曝光视图并上报竞价成功
	 * 
	 * @param context 需要activity的context对象
	 */
	public void setAdImpression(View impressionView, Context context) {
		if (impressionView != null) {
			setVisibility(mContext, impressionView);
			this.impressionView = impressionView;
			showSuccessTime = System.currentTimeMillis();
			impressionView.setOnTouchListener((View view, MotionEvent event) -> onImpressionTouch(context, view, event));
			// The dialog is prepared only for an Activity context; otherwise showInstallDialog
			// creates it later from mContext.
			if (context != null && context instanceof Activity) {
                if (actionDialog == null) {
                    actionDialog= new PermissionDialog(context);
                }
            }
		}

		CloudLog.info("竞价成功 url = " + getBidData().getWinNoticeUrl() + "\n" + getBidData().getNoticeParams());
		if (!TextUtils.isEmpty(getBidData().getWinNoticeUrl())) {
			BidRecord obj = new BidRecord(getBidId(),0,0,0, 0,0,0,0,0);
			ArrayList<String> reports = new ArrayList<>();
			reports.add(getBidData().getWinNoticeUrl());
			AdRequestUtil.reportAll(context, reports,
					String.valueOf(getPrice()),obj);
		}
		
		// Throws if setAdsResponseHelper was never called, since nothing guards this call.
		getAdsResponseHelper().reportImpression(mContext);

	}

	public void setAdsResponseHelper(ClickReporter adsResponseHelper) {
		this.adsResponseHelper = adsResponseHelper;
	}

	private NativeListener nativeListener;

	public void setNativeListener(NativeListener listener) {
		this.nativeListener = listener;
	}

	/**
	 * Opens the built-in web view activity, passing the URL under the WEB_URL_KEY extra.
	 */
	public void skipWebpage(Context context, String url) {
		Intent intent = new Intent(context, CWebViewActivity.class);
		intent.putExtra("WEB_URL_KEY", url);
		context.startActivity(intent);
	}

	public void setServerBackTime(long serverBackTime) {
		this.serverBackTime = serverBackTime;
	}

	public long getServerBackTime() {
		return serverBackTime;
	}

	/**
	 * The only place that sets interactionType and privacyFile; the install dialog reads both.
	 */
	public void setDialogInformation(int mInteractionType, String appName, String appDetailsVersion,
			String appDetailsDevelop, String privacyFile, String appIconUrl, String appPermission) {
		this.interactionType = mInteractionType;
		this.appDetailName = appName;
		this.appDetailVersion = appDetailsVersion;
		this.appDetailDev = appDetailsDevelop;
		this.privacyFile = privacyFile;
		this.appIconUrl = appIconUrl;
		this.appPermission = appPermission;
	}

	/**
	 * 展示应用下载确认弹窗
	 */
	private void showInstallDialog(final JSONObject clickJsonObject, final BidRecord adClickObj) {
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (actionDialog == null) {
					actionDialog = new PermissionDialog(mContext);
				}
				actionDialog.setAppInfo(appDetailName, appDetailVersion, appDetailDev, privacyFile, appIconUrl,
						appPermission).setAdData(clickJsonObject, adClickObj).show();
			}
		});

	}

	public String getPrivacyFile() {
		return privacyFile;
	}

	public String getAppDetailDev() {
		return appDetailDev;
	}

	public String getAppPermission() {
		return appPermission;
	}

	public String getAppIconUrl() {
		return appIconUrl;
	}

	public String getAppDetailName() {
		return appDetailName;
	}

	public String getAppDetailVersion() {
		return appDetailVersion;
	}

	public int getInteractionType() {
		return interactionType;
	}
}
