/*
 * Builds an image interstitial ad and shows it in a host Activity, either added straight to the
 * window's decor view or wrapped in a full-screen PopupWindow. The constructor queues loadAdTask
 * on the CAdView pool. That task fetches a bid, copies app and tracking details into fields, loads
 * the creative bitmap and tells the listener it is ready. If a show was requested within the last
 * 30 seconds, it replays that show. showInline and showPopup assemble the layout from
 * createImageLayout, createBottomBar and createCloseButton, report the impression and start the
 * countdown; close and dismissAd tear it down. Touch positions, timestamps and shake readings
 * gathered here feed the click runnables built by initClickActions, and adBitmap, isShowing,
 * pendingShow and isPopupMode are shared between the pool thread and the main thread.
 */
package com.open.ad.polyunion;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.open.ad.R;
import com.open.ad.cloooud.api.CAdType;
import com.open.ad.cloooud.api.CAdView;

import ad.banner.AdInfo;
import ad.banner.AdRequestUtil;
import ad.banner.ClickReporter;
import ad.sdk.core.util.DeviceUtils;
import ad.banner.ServerUrls;
import ad.banner.HttpClient;
import ad.banner.CloudLog;
import ad.banner.PermissionDialog;
import ad.banner.BidRecord;
import ad.banner.ShakeDetector;
import ad.banner.TaskExecutor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 自定义插屏广告
 *
 */
public class InterstitialAdView extends LinearLayout {
	/**
	 * Static, so it applies to every instance: when true, createBottomBar adds the countdown text
	 * and both show paths post countdownTask.
	 */
	public static boolean countdownEnabled = false;
	// 显示图片的宽高
	public int scaledWidth = 0, scaledHeight = 0;

	public CAdView adView;// 广告View
	public String slotId;// 广告位ID
	public int adType;
	public int adSize;
	public Context context;
	/**
	 * Set by a show request made through either show method with a true first argument; loadAdTask
	 * checks it after a load to replay that show. close and dismissAd clear it.
	 */
	public boolean pendingShow = false;
	public boolean isShowing = false;
	/**
	 * Decides which teardown a close button uses and which show method a replay calls; showPopup
	 * sets it and dismissAd clears it.
	 */
	public boolean isPopupMode = false;
	/**
	 * Time the bid response returned; click records measure the show delay from the later of this
	 * and lastActionTime.
	 */
	public long requestTime;

	/**
	 * close and dismissAd reset countdownSeconds to this value, so the next show counts down from
	 * the start again.
	 */
	public static int defaultCountdownSeconds = 5;

	/**
	 * Stops the shake listener from firing a second click for one detector run; initShakeDetector
	 * resets it.
	 */
	public boolean shakeTriggered = false;
	public float[] shakeValues;
	public int orientation = -1;
	public String bidId;
	public DisplayMetrics displayMetrics;
	/**
	 * View-local coordinates written by dispatchTouchEvent and read by the click records and the
	 * coordinate JSON helpers.
	 */
	public double upX;
	public double upY;
	public double downX;
	public double downY;
	// 显示时间戳
	public long showTime;
	public long downTime;
	public long upTime;
	public long loadStartTime;
	/**
	 * Written by recordReadyTime; when it is later than requestTime, it becomes the reference
	 * point for the show delay in click records.
	 */
	public long lastActionTime;

	/**
	 * Time of the latest show request; loadAdTask replays a pending show only if less than 30 000
	 * ms have passed since then.
	 */
	public long lastShowRequestTime = 0;

	public ImageView adImageView = null;
	public TextView countdownView;

	public ShakeDetector shakeDetector;
	public boolean shakeEnabled;
	public int shakeLevel;
	public LinearLayout shakeView; // 摇一摇引导view
	public boolean showDownloadDialog;

	/**
	 * Copied from the bid's interaction type: 1 routes clicks and shakes to downloadClickTask on
	 * the pool, and any other value routes them to jumpClickTask on the main thread.
	 */
	public int interactionMode;
	public Bitmap adBitmap;
	public AdConfig.BidInfo bidItem;

	public String appName;
	public String appVersion;
	public String appDeveloper;
	public String appPermissions;
	public String appDescription;
	public String privacyUrl;
	public PermissionDialog clickDialog;

	// 弹框
	public PopupWindow popupWindow = null;
	/**
	 * Set by onConfigurationChanged before it dismisses the popup, so the dismiss listener skips
	 * dismissAd(true) and the rebuild is not reported as a dismissal; showPopup clears it at its
	 * end.
	 */
	public boolean skipDismissHandling = false;
	public int pendingCount = 0;

	// 默认倒计时5s
	public int countdownSeconds = defaultCountdownSeconds;
	/**
	 * Returned by the getVisibility override; it follows onWindowVisibilityChanged rather than the
	 * view's own visibility flag.
	 */
	public int windowVisibility = View.INVISIBLE;

	public ClickReporter clickReporter = new ClickReporter();

	/**
	 * Guards loadAdTask so only one load runs at a time; show methods check it before queueing a
	 * reload.
	 */
	public AtomicBoolean loading = new AtomicBoolean(false);

	public Runnable loadAdTask = new Runnable() {

		@Override
		public void run() {
			// getAndSet returns the previous value, so a run that starts while a load is in flight
			// returns at once. Every exit path of the worker below sets the flag back to false.
			if (loading.getAndSet(true)) {
				return;
			}
			// The outer runnable can run on the pool (from the constructor) or on the main thread
			// (a reload from a show method). The network request and bitmap decode always move to
			// the pool.
			CAdView.MTHREADPOOL.execute(new Runnable() {

				@Override
				public void run() {
					loadStartTime = System.currentTimeMillis();
					// Sends the slot id and the interstitial type value, with adSize and adType
					// converted from dp to pixels for the current screen density.
					AdConfig.BidResponse bidResponse = AdRequestUtil.requestAdData(adView.getMyContext().getApplicationContext(),
							ServerUrls.getSspUrl(), slotId, CAdType.InterstitialAd.getValue(), AdRequestUtil.dpToPx(context,
									adSize), AdRequestUtil.dpToPx(context, adType));
					requestTime = System.currentTimeMillis();
					try {
						if (bidResponse == null) {
							adView.getListener().onAdFailed("no ad returned,error_code:  bidResponse is null");
							loading.set(false);
							return;
						} else {

							bidId = bidResponse.getBidId();
							// A missing seat bid or an empty bid list reports failure and returns;
							// failure is also reported when the response itself is null.
							if (bidResponse.getSeatBid() != null && bidResponse.getSeatBid().getBidList().size() > 0) {
								List<AdConfig.BidInfo> bidInfos = new ArrayList<AdConfig.BidInfo>();
								// Each bid in the list overwrites the shared fields and adBitmap
								// and posts its own onAdReady, so after the loop the fields hold
								// the last bid.
								for (int i = 0; i < bidResponse.getSeatBid().getBidList().size(); i++) {
									AdConfig.BidInfo bidInfo = bidResponse.getSeatBid().getBidList().get(i);
									bidItem = bidInfo;

									interactionMode = bidInfo.getInteractionType();

									appName = bidInfo.getAppInfo().getName();
									appVersion = bidInfo.getAppInfo().getVersion();
									appDeveloper = bidInfo.getAppInfo().getDeveloper();
									appPermissions = bidInfo.getAppInfo().getPermissions();
									appDescription = bidInfo.getAppInfo().getDescription();
									privacyUrl = bidInfo.getAppInfo().getPrivacyUrl();

									clickReporter.setBidInfo(bidInfo);
									// Chooses the primary image URL when it is not empty, then the
									// first entry of the image list, and otherwise an empty
									// string.
									adBitmap = AdRequestUtil.loadBitmap(bidInfo.getImage().getUrl().isEmpty() ? (bidInfo.getImageCount() > 0) ? bidInfo
											.getImageList().get(0).getUrl() : "" : bidInfo.getImage().getUrl());
									// 使用原图显示
									int oldWidth = adBitmap.getWidth();
									int oldHeight = adBitmap.getHeight();
									// Computes the display size into scaledWidth and scaledHeight
									// from this.adBitmap and the current orientation.
									scaleBitmap(adView.getMyContext(), adBitmap);
									Matrix matrix = new Matrix();
									matrix.postScale(scaledWidth / oldWidth, scaledHeight / oldHeight);
									matrix.reset();
									adBitmap = Bitmap.createBitmap(adBitmap, 0, 0, oldWidth, oldHeight, matrix, true);

									// The listener runs on the main thread. It reads bidItem when
									// the runnable runs, not when it was posted.
									TaskExecutor.postToMain(new Runnable() {

										@Override
										public void run() {
											AdInfo adInfo = new AdInfo();
											adInfo.code = bidItem.getAdId();
											adInfo.title = bidItem.getImage().getUrl();
											adInfo.description = bidItem.getDescription();
											adInfo.imageUrl = bidItem.getImageUrl();
											adInfo.iconUrl = bidItem.getIconUrl();
											adInfo.clickUrl = bidItem.getClickUrl();
											adInfo.channel = bidItem.getChannel();
											adView.getListener().onAdReady(adInfo);
										}

									});

									// Set when a show was asked for before the bitmap existed; the
									// replay is posted to the main thread because it adds views.
									if (pendingShow) {
										// 加载完成前已请求展示，30秒内则补展示
										new Handler(Looper.getMainLooper()).post(new Runnable() {

											@Override
											public void run() {
												try {
													// Example: a show requested at t and a load that
													// finishes at t+12 s is replayed; a load that
													// finishes at t+40 s only clears pendingShow and
													// nothing appears.
													if (System.currentTimeMillis() - lastShowRequestTime < 30 * 1000) {

														if (!isPopupMode) {
															// Passing true makes the replay fire onAdShow and
															// report the impression, just as the original
															// request would have.
															showInline(true, showMode);
														} else {
															showPopup(true, showMode);
														}
													}else{
														pendingShow = false;
													}
												} catch (Exception e) {
													CloudLog.error(e);
												}

											}
										});

									}
								}

							} else {
								adView.getListener().onAdFailed("no ad returned,error_code:  BidList is null");
								loading.set(false);
								return;
							}

						}
					} catch (Exception e) {
						if (adView != null) {
							adView.getListener().onAdFailed("no ad returned!!");
						}
						CloudLog.error(e);
					}
					// Reached after a successful loop or after the catch, so a later show request
					// can start a new load.
					loading.set(false);
				}
			});
		}

	};

	/**
	 * Null until initClickActions runs from setInteractionType inside createImageLayout. The click
	 * listeners and the shake listener run whichever instance is current.
	 */
	public Runnable downloadClickTask = null;

	public Runnable jumpClickTask = null;

	/**
	 * Picks the close controls. 1, and any other unlisted value, uses the bottom bar; 2 uses the
	 * button over the image; 3 uses the round button below the image.
	 */
	public int showMode = 1;

	/**
	 * destroy sets this to false, so later show calls without a bitmap stop queueing reloads.
	 */
	public boolean retryEnabled = true;

	/**
	 * The context must be an Activity, because the show and close paths cast it to get the window.
	 * Display metrics are read before the load starts because scaleBitmap uses them on the pool
	 * thread.
	 */
	public InterstitialAdView(Activity context, CAdView adView, String slotId, int adSize, int adType) {
		super(context);
		this.context = context;
		this.slotId = slotId;
		this.adType = adType;
		this.adSize = adSize;
		this.adView = adView;
		this.pendingShow = false;
		initDisplayMetrics();

		CAdView.MTHREADPOOL.execute(loadAdTask);
	}

	/**
	 * Builds the 31 dp round close button placed under the image; it is the visible close control
	 * only in showMode 3.
	 */
	public final ImageView createCloseButton(final Context context) {
		ImageView closeButton = new ImageView(context);

		closeButton.setImageResource(R.drawable.c_union_close_2);
		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (31 * displayMetrics.density),
				(int) (31 * displayMetrics.density));
		closeParams.gravity = Gravity.CENTER_HORIZONTAL;
		// This 30 dp top margin and the 31 dp size are the values the mode-3 offset in both show
		// methods is calculated from.
		closeParams.topMargin = (int) (30 * displayMetrics.density);
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In popup mode the popup is dismissed; inline, the view is detached and the
				// window alpha is restored.
				if (isPopupMode) {
					dismissAd(false);
				} else {
					close();
					resetWindowAlpha((Activity) context);
				}

			}
		});
		closeButton.setLayoutParams(closeParams);
		return closeButton;
	}

	/**
	 * Full teardown for the host: disables reloads, closes the ad if needed, detaches the view and
	 * recycles the bitmap. close and dismissAd set adBitmap to null first, so recycle runs only
	 * when neither of them ran.
	 */
	public void destroy() {
		try {
			// Casts the stored context, so it relies on the Activity passed to the constructor.
			resetWindowAlpha((Activity) context);
			retryEnabled = false;
			if (isPopupMode) {
				dismissAd(false);
			} else {
				if (isShowing) {
					close();
				}
			}

			removeAllViews();
			try {
				if (getParent() != null) {
					((ViewGroup) getParent()).removeView(this);
				}
			} catch (Exception e) {
				CloudLog.error(e);
			}

			if (adBitmap != null && !adBitmap.isRecycled()) {
				adBitmap.recycle();
				adBitmap = null;
			}
		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	/**
	 * Inline teardown: stops the shake detector, cancels the countdown and resets its seconds,
	 * detaches the view, then reports onAdDismissed.
	 */
	public void close() {
		try {
			if (shakeDetector != null) {
				shakeDetector.stop();
			}

			adView.mHandler.removeCallbacks(countdownTask);
			countdownSeconds = defaultCountdownSeconds;

			ViewGroup parent = (ViewGroup) this.getParent();
			this.removeAllViews();
			if (parent != null) {
				parent.removeView(this);
			}

			// Dropping the bitmap makes the next showInline take the reload branch rather than
			// showing a stale creative.
			adBitmap = null;
			pendingShow = false;
			adView.getListener().onAdDismissed();
			isShowing = false;

			CloudLog.debug("Interstial.onClosed");
		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	/**
	 * Records a ready timestamp that click records prefer over requestTime when it is later.
	 */
	public void recordReadyTime() {
		lastActionTime = System.currentTimeMillis();
	}

	/**
	 * Lays out the creative with the ad badge, an optional shake hint and the close button over
	 * its top corner, and binds the click handlers. In portrait the image is 3/4 of the screen
	 * width, with the height set by aspect ratio. Example: a 1080 px wide screen and a 600x400
	 * bitmap give 810 x (810*400/600) = 810 x 540.
	 */
	public final FrameLayout createImageLayout(final Context context, ImageView closeButton, float density) {
		FrameLayout imageLayout = new FrameLayout(context);
		LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		imageLayoutParams.gravity = Gravity.CENTER;
		imageLayout.setLayoutParams(imageLayoutParams);

		adImageView = new ImageView(context);
		FrameLayout.LayoutParams imageLayoutParams2;
		if (AdRequestUtil.isPortrait(adView.getMyContext())) {
			imageLayoutParams2 = new FrameLayout.LayoutParams(displayMetrics.widthPixels * 3 / 4, displayMetrics.widthPixels
					* 3 / 4 * adBitmap.getHeight() / adBitmap.getWidth());
		} else {
			imageLayoutParams2 = new FrameLayout.LayoutParams(displayMetrics.heightPixels * 3 / 4
					* adBitmap.getWidth() / adBitmap.getHeight(), displayMetrics.heightPixels * 3 / 4);
		}

		imageLayoutParams2.topMargin = (int) (14 * density);

		// 调整输出的图片大小适应屏幕
		adBitmap = AdRequestUtil.extractThumbnail(adBitmap, imageLayoutParams2.width, imageLayoutParams2.height);

		// Rounds the corners with a 10 dp radius before display; the ImageView gets the rounded
		// copy.
		Bitmap bitmap = AdRequestUtil.roundBitmap(adBitmap, (int) (10 * density));
		adImageView.setImageBitmap(bitmap);
		// Also builds the click runnables, so downloadClickTask and jumpClickTask exist once the
		// layout has been created.
		setInteractionType(adImageView);
		imageLayout.addView(adImageView, imageLayoutParams2);

		ImageView adLogoView = new ImageView(context);
		adLogoView.setImageResource(R.drawable.c_union_adicon2);

		FrameLayout.LayoutParams adLogoViewParams = new FrameLayout.LayoutParams((int) (32 * density), (int) (18 * density));
		adLogoViewParams.rightMargin = (int) (16 * density);
		adLogoViewParams.bottomMargin = (int) (6 * density);
		adLogoViewParams.gravity = Gravity.BOTTOM | Gravity.END;
		adLogoView.setLayoutParams(adLogoViewParams);
		imageLayout.addView(adLogoView, adLogoViewParams);

		// shakeEnabled must be set before a show, because only this step creates the hint view and
		// starts the detector.
		if (shakeEnabled) {
			shakeView = ShakeDetector.createShakeView(context);
			FrameLayout.LayoutParams shakeParams = new FrameLayout.LayoutParams(-2, -2);
			shakeParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
			shakeParams.bottomMargin = (int) (40 * density);
			shakeView.setLayoutParams(shakeParams);
			imageLayout.addView(shakeView);
			initShakeDetector(context);
		}
		// A view can have only one parent, so a reused button is detached first.
		if (closeButton == null) {
			closeButton = new ImageView(context);
		} else {
			if (closeButton.getParent() != null) {
				((ViewGroup) closeButton.getParent()).removeView(closeButton);
			}
		}
		closeButton.setImageResource(R.drawable.c_union_lp_close_btn);

		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isPopupMode) {
					dismissAd(false);
				} else {
					close();
					resetWindowAlpha((Activity) context);
				}
			}
		});
		FrameLayout.LayoutParams closeImageParams = new FrameLayout.LayoutParams((int) (30 * density), (int) (30 * density));
		closeImageParams.gravity = Gravity.TOP | Gravity.END;
		// Offsets the button by the image width less 18 dp, so it overlaps the image's top edge
		// near the corner.
		closeImageParams.leftMargin = (int) (imageLayoutParams2.width - 18 * density);
		imageLayout.addView(closeButton, closeImageParams);
		return imageLayout;
	}

	/**
	 * Back always runs the inline close() and consumes the event, whichever show mode is active.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			try {
				close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			CloudLog.debug("remove ad back key!!!");
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Stores down and up positions and times before normal dispatch, so they are recorded even
	 * when a child consumes the touch.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		int action = ev.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				downTime = System.currentTimeMillis();
				CloudLog.debug("chapin ad down X= " + downX + "    down Y = " + downY + "---------down X = " + ev.getX()
						+ " down Y = " + ev.getY());
				break;
			case MotionEvent.ACTION_UP:
				upX = ev.getX();
				upY = ev.getY();
				upTime = System.currentTimeMillis();

				CloudLog.debug("chapin ad up X= " + upX + "    up Y = " + upY + "---------up X = " + ev.getX() + " up Y = "
						+ ev.getY());
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Row above the image, as wide as the image, holding the optional countdown text and a 31 dp
	 * close button. The -7 dp bottom margin pulls the image up under it.
	 */
	public final LinearLayout createBottomBar(Context context, int width) {
		LinearLayout bottomBar = new LinearLayout(context);
		LayoutParams buttomParams = new LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
		buttomParams.gravity = Gravity.LEFT;
		buttomParams.leftMargin = (int) (15 * displayMetrics.density);
		buttomParams.bottomMargin = (int) (-7 * displayMetrics.density);
		bottomBar.setLayoutParams(buttomParams);

		ImageView closeButton = new ImageView(context);
		closeButton.setImageResource(R.drawable.c_union_close_2);
		closeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if (isPopupMode) {
					dismissAd(false);
				} else {
					close();
					resetWindowAlpha((Activity) context);
				}

			}
		});

		LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams((int) (31 * displayMetrics.density),
				(int) (31 * displayMetrics.density));
		closeParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
		closeParams.bottomMargin = (int) (10 * displayMetrics.density);
		// 显示倒计时

		if (countdownEnabled) {
			countdownView = createCountdownView(context);
			// The countdown text takes the row width minus the close button's width, so the button
			// stays at the right end.
			LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams((int) (width - (int) (31 * displayMetrics.density)),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textParams.gravity = Gravity.LEFT | Gravity.BOTTOM;
			countdownView.setLayoutParams(textParams);
			bottomBar.addView(countdownView);
		}

		bottomBar.addView(closeButton, closeParams);
		return bottomBar;
	}

	/**
	 * Reads default display metrics through the application context's WindowManager. A new
	 * DisplayMetrics is assigned before the lookup, so the field is non-null even if the lookup
	 * fails and is only logged.
	 */
	public void initDisplayMetrics() {
		try {
			displayMetrics = new DisplayMetrics();
			WindowManager windowManager = (WindowManager) adView.getContext().getApplicationContext()
					.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		} catch (Exception e) {
			CloudLog.warn(e);
		}

	}

	/**
	 * JSON of the recorded touch points truncated to int pixels; an empty string is returned if
	 * building the JSON throws.
	 */
	public String getAbsoluteCoord() {
		JSONObject coord = new JSONObject();
		try {
			coord.put("down_x", String.valueOf((int) downX));
			coord.put("down_y", String.valueOf((int) downY));
			coord.put("up_x", String.valueOf((int) upX));
			coord.put("up_y", String.valueOf((int) upY));
			return coord.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Maps touch points onto a 0 to 1000 grid of this view's size. Example: width 800 and downX
	 * 200 give 200 * 1.25 = 250. Before layout the width is 0, so a nonzero coordinate casts to
	 * Integer.MAX_VALUE and a zero one to 0.
	 */
	public String getRelativeCoord() {
		JSONObject coord = new JSONObject();
		try {

			double width = getWidth();
			double height = getHeight();
			CloudLog.debug("Interstial ad width= " + width + " height= " + height);
			double scaleX = 1000.0 / width;
			coord.put("down_x", String.valueOf((int) (downX * scaleX)));
			double scaleY = 1000.0 / height;
			coord.put("down_y", String.valueOf((int) (downY * scaleY)));
			coord.put("up_x", String.valueOf((int) (upX * scaleX)));
			coord.put("up_y", String.valueOf((int) (upY * scaleY)));
			return coord.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	@Override
	public int getVisibility() {
		return windowVisibility;
	}

	/**
	 * Sets the host window's alpha back to fully opaque, undoing setWindowDim.
	 */
	public final void resetWindowAlpha(Activity activity) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 1f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Replaces any running detector with a fresh one at shakeLevel. Its listener reacts to the
	 * first shake only: it stops the detector, hides the hint and runs the click action for the
	 * interaction mode.
	 */
	public final void initShakeDetector(Context context) {
		if (this.shakeDetector != null) {
			this.shakeDetector.stop();
		}
		this.shakeDetector = new ShakeDetector(context, shakeLevel);
		shakeTriggered = false;
		shakeDetector.setListener(new ShakeDetector.OnShakeListener() {
			@Override
			public void onShake(boolean result, float[] values) {

				if (shakeTriggered) {
					return;
				}

				shakeTriggered = true;

				shakeValues = values;
				shakeDetector.stop();
				if (shakeView != null) {
					shakeView.setVisibility(View.GONE);
				}
				// The download action runs on the pool because it may make a blocking HTTP call;
				// the jump action is posted to the main thread.
				if (interactionMode == 1) {
					CAdView.MTHREADPOOL.execute(downloadClickTask);
				} else {
					TaskExecutor.postToMain(jumpClickTask);
				}

			}
		});

		shakeDetector.start();

	}

	/**
	 * Fits the creative to 3/4 of the short screen side, then shrinks it by 10% per step until the
	 * long side is within 3/4 of the screen. Example: portrait 1080x1920 and a 400x800 bitmap give
	 * 810x1620, then 729x1458, then 656x1312, which fits under 1440. An undefined orientation
	 * leaves the fields unchanged.
	 */
	public final void scaleBitmap(Context context, Bitmap bitmap) {
		int orientation = context.getResources().getConfiguration().orientation; // 获取屏幕方向
		int width = this.adBitmap.getWidth();
		int height = this.adBitmap.getHeight();
		int screenWidth = this.displayMetrics.widthPixels;
		int screenHeight = this.displayMetrics.heightPixels;

		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			double targetWidth = screenWidth * 0.75;
			scaledWidth = (int) targetWidth;
			scaledHeight = (int) (targetWidth * height / width);
			while (scaledHeight > (int) (screenHeight * 0.75)) {
				scaledWidth = (int) (scaledWidth * 0.9);
				scaledHeight = (int) (scaledHeight * 0.9);
			}
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int maxScreen = (screenWidth > screenHeight) ? screenWidth : screenHeight;
			int minScreen = (screenWidth >= screenHeight) ? screenHeight : screenWidth;
			double targetHeight = minScreen * 0.75;
			scaledHeight = (int) targetHeight;
			scaledWidth = (int) (targetHeight * width / height);
			while (scaledWidth > (int) (maxScreen * 0.75)) {
				scaledHeight = (int) (scaledHeight * 0.9);
				scaledWidth = (int) (scaledWidth * 0.9);
			}

		}
	}

	/**
	 * Rebuilds the click runnables, then binds the view's tap to the same action the shake
	 * listener would run for this interaction mode.
	 */
	private void setInteractionType(View view) {
		initClickActions();
		if (interactionMode == 1) {
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CAdView.MTHREADPOOL.execute(downloadClickTask);
				}
			});
		} else {
			view.setOnClickListener(new OnClickListener() {

				@Override
				// 跳转
				public void onClick(View v) {
					TaskExecutor.postToMain(jumpClickTask);
				}
			});
		}

	}

	/**
	 * Runs on the main thread. It sends the click trackers (type 11 as given, type 104 with the
	 * suffix appended) and builds the click URL with macros filled in. It then passes that URL to
	 * onAdClick and shows the permission dialog with the app details, reusing one dialog per view.
	 */
	public final void handleClick(JSONObject clickData, BidRecord reportInfo, String appName, String appVersion,
			String appDeveloper, String appPermissions, String appDescription, String privacyUrl) {

		List<String> urls = new ArrayList<>();

		for (AdConfig.AdConfigItem clk : bidItem.getTrackingList()) {
			if (clk.getType() == 11) {
				urls.addAll(clk.getUrls());
			} else if (clk.getType() == 104) {
				for (String url : clk.getUrls()) {
					urls.add(url + "&ishc=1");
				}
			}
		}
		AdRequestUtil.reportAll(context, urls, bidItem.getAdId() + "", reportInfo);

		String url = AdRequestUtil.replaceClickMacros(context, clickData, reportInfo);

		adView.getListener().onAdClick(url);
		if (clickDialog == null) {
			clickDialog = new PermissionDialog(context);
		}
		clickDialog.setClickData(clickData, reportInfo).setAppInfo(appName, appVersion, appDeveloper, appPermissions, appDescription, privacyUrl)
				.show();
		clickDialog.show();
	}

	/**
	 * Rebuilds the layout for the new orientation when the creative is on screen. Both paths pass
	 * false, so no second impression or onAdShow is reported.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		this.orientation = newConfig.orientation;

		try {
			if (adImageView != null && adImageView.getVisibility() == View.VISIBLE) {
				if (!isPopupMode) {
					ViewGroup parentView = (ViewGroup) this.getParent();
					this.removeAllViews();
					parentView.removeView(this);
					showInline(false, showMode);
				} else {
					// Without this flag, the dismiss listener would call dismissAd(true), which
					// clears the bitmap and reports a dismissal before the rebuild.
					skipDismissHandling = true;
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
					this.removeAllViews();
					showPopup(false, showMode);
				}
			}

		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	/**
	 * Back in the key-down path also closes inline and consumes the key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			close();
			CloudLog.debug("click back key on normal show");
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		this.windowVisibility = visibility;

	}

	/**
	 * The flag is true only when called from the popup's dismiss listener. Then the popup is
	 * already closing and onAdDismissed is reported here. When the flag is false (close buttons,
	 * destroy), the popup is dismissed here and its listener then makes the true call.
	 */
	public void dismissAd(boolean triggeredByDissmiss) {
		try {
			if (shakeDetector != null) {
				shakeDetector.stop();
			}

			adView.mHandler.removeCallbacks(countdownTask);
			countdownSeconds = defaultCountdownSeconds;

			// 弹框
			if (popupWindow != null) {
				if (!triggeredByDissmiss && isShowing) {
					popupWindow.dismiss();
				}
			}

			adBitmap = null;
			pendingShow = false;
			if (triggeredByDissmiss) {
				adView.getListener().onAdDismissed();
			}
			isShowing = false;
			isPopupMode = false;

		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	/**
	 * Each tick shows the remaining seconds, decrements them and re-posts itself one second later.
	 * Example: starting at 5, it shows 5 down to 0 over six ticks, and after the tick that reaches
	 * -1 it calls closePopAds, about 5.2 s after the first post.
	 */
	public Runnable countdownTask = new Runnable() {
		@Override
		public void run() {
			if (countdownView != null) {
				countdownView.setText(String.valueOf(countdownSeconds) + "秒后自动关闭");
			}
			countdownSeconds -= 1;

			if (adView != null) {
				if (countdownSeconds > -1) {
					// Removing pending callbacks first keeps a single countdown chain running even
					// if the task was posted twice.
					adView.mHandler.removeCallbacks(this);
					adView.mHandler.postDelayed(this, 1000);
				} else {
					adView.closePopAds();
				}
			}
		}
	};

	/**
	 * Returns true when the ad is shown or already showing. Returns false when no bitmap exists
	 * yet (after queueing a reload if allowed) or when building the view throws.
	 */
	public boolean showInline(boolean triggeredByAutoPreloadDisplay, int showMode) {
		try {
			// A true argument marks a caller's request: it records the request time and
			// pendingShow so a load that finishes later can replay it.
			if (triggeredByAutoPreloadDisplay) {
				if (isShowing) {
					lastShowRequestTime = System.currentTimeMillis();
					return true;
				}
				pendingShow = true;
				lastShowRequestTime = System.currentTimeMillis();

			}

			this.showMode = showMode;

			if (adBitmap != null) {
				initDisplayMetrics();
				CloudLog.debug("bitmap != null");
				isShowing = true;
				if (triggeredByAutoPreloadDisplay) {
					adView.getListener().onAdShow();
					List<String> urls = new ArrayList<>();
					// Only the first tracking entry of type 10 is used for the impression.
					for (AdConfig.AdConfigItem pvUrl : bidItem.getTrackingList()) {
						if (pvUrl.getType() == 10) {
							urls.addAll(pvUrl.getUrls());
							break;
						}
					}

					// Reports 3/4 of the screen width as both the width and the height values.
					AdRequestUtil.reportMacroUrls(context, urls, bidId, bidItem.getAdId() + "", displayMetrics.widthPixels * 3 / 4,
							displayMetrics.widthPixels * 3 / 4);
				}

				Context context = adView.getMyContext();

				this.setOrientation(LinearLayout.VERTICAL);

				CloudLog.debug("Interstial.addAdImage");
				float density = DeviceUtils.getScreenMetrics(adView.getMyContext()).density;
				ImageView closeButton = new ImageView(context);
				FrameLayout imageView = createImageLayout(context, closeButton, density);
				// Uses the width that createImageLayout gave the image, so the bar lines up with
				// the creative.
				LinearLayout bottomBar = createBottomBar(context, adImageView.getLayoutParams().width);

				ImageView buttomCloseButtonView = createCloseButton(context);

				// Vertical order inside this view: bottom bar, image block, round close button.
				this.addView(bottomBar);
				this.addView(imageView);
				this.addView(buttomCloseButtonView);
				ViewGroup rootView = (ViewGroup) (((Activity) context).getWindow().getDecorView());

				FrameLayout.LayoutParams layouParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				layouParams.gravity = Gravity.CENTER;
				this.setFocusable(true);
				this.setFocusableInTouchMode(true);
				switch (this.showMode) {
					case 2: {
						bottomBar.setVisibility(View.GONE);
						buttomCloseButtonView.setVisibility(View.GONE);
						break;
					}

					case 3: {
						bottomBar.setVisibility(View.GONE);
						closeButton.setVisibility(View.INVISIBLE);
						break;
					}

					default: {
						closeButton.setVisibility(View.INVISIBLE);
						buttomCloseButtonView.setVisibility(View.GONE);
						break;
					}
				}

				// adImageView has just been created and not laid out, so getHeight() returns 0
				// here. At density 3, mode 1 gives 0 - (0+9+93)/2 = -51 px and mode 3 gives
				// (0+90+93)/2 - 0 = 91 px.
				int layoutMarginTop = 0;
				switch (this.showMode) {
					case 1: {
						layoutMarginTop = adImageView.getHeight() / 2
								- (adImageView.getHeight() + (int) (3 * displayMetrics.density) + (int) (31 * displayMetrics.density)) / 2;
						break;
					}
					case 3: {
						layoutMarginTop = (adImageView.getHeight() + (int) (30 * displayMetrics.density) + (int) (31 * displayMetrics.density))
								/ 2
								- adImageView.getHeight() / 2;
						break;
					}
					case 2: {
						break;
					}
				}

				layouParams.topMargin = layoutMarginTop;

				// Centered over the activity content in the decor view, with the computed top
				// margin.
				rootView.addView(this, layouParams);
				showTime = System.currentTimeMillis();
				// The first countdown tick runs after 200 ms.
				if (countdownEnabled && adView != null) {
					adView.mHandler.postDelayed(countdownTask, 200);
				}
				return true;
			} else {
				CloudLog.debug("bitmap == null");
				// Reloads only when no load is running and destroy has not been called; the
				// pendingShow set above lets the finished load replay the show.
				if (!loading.get() && retryEnabled) {
					new Handler(Looper.getMainLooper()).post(loadAdTask);
				}
				return false;

			}

		} catch (Exception e) {
			CloudLog.error(e);
		}
		return false;

	}

	/**
	 * 设置是否启用摇一摇
	 */

	public void setShakeEnable(boolean enable) {
		// Read when the image layout is built, so it must be set before a show to take effect.
		shakeEnabled = enable;
	}

	public void setShakeLevel(int level) {
		// Passed to the ShakeDetector constructor the next time a detector is created.
		shakeLevel = level;
	}

	public void setShowDownLoadDialog(boolean isShow) {
		showDownloadDialog = isShow;
	}

	/**
	 * White text at 0xcc alpha with a 12 dp size converted to pixels by hand. Returns null if
	 * creating the view throws.
	 */
	public TextView createCountdownView(Context context) {
		TextView countdownTextView = null;
		try {
			countdownTextView = new TextView(context);
			countdownTextView.setText(String.valueOf(countdownSeconds) + "秒后自动关闭");
			countdownTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					(int) (12 * DeviceUtils.getScreenMetrics(context).density));
			countdownTextView.setTextColor(0xccffffff);
		} catch (Exception e) {
			CloudLog.error(e);
		}

		return countdownTextView;
	}

	/**
	 * Builds the click runnables. Each one packs touch coordinates, press duration and
	 * display-to-ready delay into a BidRecord. Shake values are attached once, then cleared.
	 */
	public final void initClickActions() {

		// Runs on the pool, because the linkType 1 branch performs a blocking HTTP call.
		downloadClickTask = new Runnable() {

			@Override
			public void run() {
				try {
					// The press time is upTime - downTime. The show delay is showTime minus the
					// later of lastActionTime and requestTime; example: request at 1000, ready at
					// 1500 and show at 4000 give 2500 ms.
					BidRecord reportInfo = new BidRecord(bidId, (int) downX, (int) downY, (int) upX, (int) upY, getWidth(),
							getHeight(), upTime - downTime, showTime - ((lastActionTime >= requestTime) ? lastActionTime : requestTime));
					if (shakeTriggered && shakeValues != null) {
						reportInfo.setShakeType(1);
						// Readings are scaled by 100 and truncated, so 0.123 becomes 12.
						reportInfo.setShakeX((int) (shakeValues[0] * 100));
						reportInfo.setShakeY((int) (shakeValues[1] * 100));
						reportInfo.setShakeZ((int) (shakeValues[2] * 100));
						shakeValues = null;
					}

					JSONObject clickData = clickReporter.getClickData();
					String responseStr = "";
					// 需要先请求真实下载地址和点击ID
					if (bidItem.getLinkType() == 1) {
						String resUrl = bidItem.getLinkUrl();
						Request request = new Request.Builder().url(resUrl).build();
						Response response = HttpClient.getClient().newCall(request).execute();
						if (response.isSuccessful()) {
							responseStr = response.body().string();
							JSONObject jobj = new JSONObject(responseStr);
							JSONObject data = jobj.getJSONObject("data");
							String dstLink = data.getString("dstlink");
							String gdtId = data.getString("clickid");
							clickData.put("appDownLoadUrl", dstLink);
							clickData.put("gdt_id", gdtId);
							reportInfo.setClickId(gdtId);
						}
					}
					// Without a non-blank url, nothing further happens. Otherwise handleClick is
					// posted to the main thread because it shows a dialog.
					if (AdRequestUtil.isNotBlank(clickData.optString("url"))) {
						final JSONObject finalClickData = clickData;
						final BidRecord finalReportInfo = reportInfo;
						TaskExecutor.postToMain(new Runnable() {
							@Override
							public void run() {
								try {
									handleClick(finalClickData, finalReportInfo, appName, appVersion, appDeveloper, appPermissions,
											appDescription, privacyUrl);
								} catch (Exception e) {
									CloudLog.error(e);
								}
							}
						});
					}
				} catch (Exception e) {
					CloudLog.error(e);
					e.printStackTrace();
				}
			}
		};

		// Runs on the main thread. It reports the click trackers itself, then lets handleAction
		// perform the click and passes its result to onAdClick.
		jumpClickTask = new Runnable() {

			@Override
			public void run() {
				try {
					BidRecord reportInfo = new BidRecord(bidId, (int) downX, (int) downY, (int) upX, (int) upY, getWidth(),
							getHeight(), upTime - downTime, showTime - ((lastActionTime >= requestTime) ? lastActionTime : requestTime));
					if (shakeTriggered && shakeValues != null) {
						reportInfo.setShakeType(1);
						reportInfo.setShakeX((int) (shakeValues[0] * 100));
						reportInfo.setShakeY((int) (shakeValues[1] * 100));
						reportInfo.setShakeZ((int) (shakeValues[2] * 100));
						shakeValues = null;
					}

					JSONObject clickData = clickReporter.getClickData();
					List<String> urls = new ArrayList<>();

					for (AdConfig.AdConfigItem clk : bidItem.getTrackingList()) {
						if (clk.getType() == 11) {
							urls.addAll(clk.getUrls());
						} else if (clk.getType() == 104) {
							for (String url : clk.getUrls()) {
								urls.add(url + "&ishc=1");
							}
						}
					}
					AdRequestUtil.reportAll(context, urls, bidItem.getAdId() + "", reportInfo);
					if (AdRequestUtil.isNotBlank(clickData.optString("url"))) {
						adView.getListener().onAdClick(
								AdRequestUtil.handleAction(context, clickData, bidItem.getAdId() + "", reportInfo));
					}
				} catch (Exception e) {
					CloudLog.error(e);
					e.printStackTrace();
				}
			}
		};

	}

	/**
	 * Dims the whole host window to 0.4 alpha behind the popup. Each dismiss of the popup resets
	 * it.
	 */
	public final void setWindowDim(Activity activity) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.4f;
		activity.getWindow().setAttributes(lp);
	}

	/**
	 * Same build and impression steps as showInline, but the view is centered in a transparent
	 * RelativeLayout inside a full-screen focusable PopupWindow over the decor view.
	 */
	public void showPopup(boolean triggeredByAutoPreloadDisplay, int showMode) {
		try {
			if (triggeredByAutoPreloadDisplay) {
				if (isShowing) {
					lastShowRequestTime = System.currentTimeMillis();
					return;
				}
				pendingShow = true;
				lastShowRequestTime = System.currentTimeMillis();

			}

			this.showMode = showMode;
			// Set before the bitmap check, so a replay after loading also takes the popup path.
			isPopupMode = true;

			if (adBitmap != null) {
				initDisplayMetrics();
				CloudLog.debug("bitmap != null");
				isShowing = true;
				if (triggeredByAutoPreloadDisplay) {
					adView.getListener().onAdShow();
					List<String> urls = new ArrayList<>();
					for (AdConfig.AdConfigItem pvUrl : bidItem.getTrackingList()) {
						if (pvUrl.getType() == 10) {
							urls.addAll(pvUrl.getUrls());
							break;
						}
					}

					AdRequestUtil.reportMacroUrls(context, urls, bidId, bidItem.getAdId() + "", displayMetrics.widthPixels * 3 / 4,
							displayMetrics.widthPixels * 3 / 4);
				}

				Context context = adView.getMyContext();

				this.setOrientation(LinearLayout.VERTICAL);

				CloudLog.debug("Interstial.addAdImage");
				float density = DeviceUtils.getScreenMetrics(adView.getMyContext()).density;

				ImageView closeButton = new ImageView(context);
				FrameLayout imageView = createImageLayout(context, closeButton, density);
				LinearLayout bottomBar = createBottomBar(context, adImageView.getLayoutParams().width);
				ImageView buttomCloseButtonView = createCloseButton(context);

				this.addView(bottomBar);
				this.addView(imageView);
				this.addView(buttomCloseButtonView);

				ViewGroup rootView = (ViewGroup) (((Activity) context).getWindow().getDecorView());
				setWindowDim((Activity) context);

				// Case 1 matches the default branch: only the bottom bar's close control is
				// visible.
				switch (this.showMode) {
					case 1: {
						closeButton.setVisibility(View.INVISIBLE);
						buttomCloseButtonView.setVisibility(View.GONE);
						break;
					}
					case 2: {
						bottomBar.setVisibility(View.GONE);
						buttomCloseButtonView.setVisibility(View.GONE);
						break;
					}
					case 3: {
						bottomBar.setVisibility(View.GONE);
						closeButton.setVisibility(View.INVISIBLE);
						break;
					}
					default: {
						closeButton.setVisibility(View.INVISIBLE);
						buttomCloseButtonView.setVisibility(View.GONE);
						break;
					}
				}

				int layoutMarginTop = 0;
				switch (this.showMode) {
					case 1: {
						layoutMarginTop = adImageView.getHeight() / 2
								- (adImageView.getHeight() + (int) (3 * displayMetrics.density) + (int) (31 * displayMetrics.density)) / 2;
						break;
					}
					case 3: {
						layoutMarginTop = (adImageView.getHeight() + (int) (30 * displayMetrics.density) + (int) (31 * displayMetrics.density))
								/ 2
								- adImageView.getHeight() / 2;
						break;
					}
					case 2: {
						break;
					}
				}

				RelativeLayout layout = new RelativeLayout(context);
				layout.setBackgroundColor(Color.TRANSPARENT);

				RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				centerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				centerParams.setMargins(0, layoutMarginTop, 0, 0);
				this.setLayoutParams(centerParams);
				// The view may still be attached to a previous layout, which would block adding it
				// to the new one.
				if (getParent() != null) {
					((ViewGroup) getParent()).removeView(this);
				}
				layout.addView(this);

				PopupWindow mPopupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT, true);
				this.popupWindow = mPopupWindow;
				popupWindow.setTouchable(true);
				popupWindow.setFocusable(true);
				popupWindow.setBackgroundDrawable(new ColorDrawable());
				popupWindow.setOutsideTouchable(false);

				// The listener restores window alpha on every dismiss. It skips dismissAd(true)
				// only while onConfigurationChanged rebuilds the popup.
				popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						if (!skipDismissHandling) {
							dismissAd(true);
						}

						resetWindowAlpha((Activity) context);
					}
				});

				// Returning true for ACTION_OUTSIDE consumes taps outside the content, so they are
				// not handled further.
				popupWindow.setTouchInterceptor(new OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
							return true;
						}
						return false;
					}
				});

				applyTouchModal(popupWindow, false);

				// showTime and the countdown start only if showAtLocation succeeds; a failure is
				// logged.
				try {
					popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
					showTime = System.currentTimeMillis();
					if (countdownEnabled) {
						adView.mHandler.postDelayed(countdownTask, 200);
					}
				} catch (Exception e) {
					CloudLog.error(e);
				}

				// Cleared after each build, so a later real dismiss goes through dismissAd(true)
				// and reports onAdDismissed.
				skipDismissHandling = false;
			} else {
				CloudLog.debug("bitmap == null");
				if (!loading.get() && retryEnabled) {
					new Handler(Looper.getMainLooper()).post(loadAdTask);
				}
				return;
			}
		} catch (Exception e) {
			CloudLog.error(e);
		}
	}

	// 通过反射设置 PopupWindow 的触摸模态
	public static void applyTouchModal(PopupWindow w, boolean touchModal) {
		// A null window is ignored.
		if (w == null) {
			return;
		}
		try {
			// setTouchModal is not public, so it is looked up and called by reflection. If the
			// lookup or the call fails, the error is printed and the popup keeps its default
			// setting.
			Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
			method.setAccessible(true);
			method.invoke(w, touchModal);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
