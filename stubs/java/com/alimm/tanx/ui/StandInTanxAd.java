package com.alimm.tanx.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alimm.tanx.core.ad.ITanxAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedAd;
import com.alimm.tanx.core.ad.ad.feed.ITanxFeedInteractionListener;
import com.alimm.tanx.core.ad.ad.reward.ITanxRewardVideoAd;
import com.alimm.tanx.core.ad.ad.template.rendering.feed.ITanxFeedExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.reward.ITanxRewardExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.splash.ITanxSplashExpressAd;
import com.alimm.tanx.core.ad.ad.template.rendering.table.screen.ITanxTableScreenExpressAd;
import com.alimm.tanx.core.ad.bean.BidInfo;
import com.alimm.tanx.core.ad.bean.CreativeItem;
import com.alimm.tanx.core.ad.bean.TanxBiddingInfo;
import com.alimm.tanx.core.ad.view.TanxAdView;

import java.util.Collections;

/**
 * Stand-in for the Tanx ad SDK's ads (ads are a service not rebuilt here): a plain placeholder view,
 * a fixed bid price, and the listener calls in the order the SDK makes them.
 */
abstract class StandInTanxAd implements ITanxAd {
    /** The bid every stand-in ad reports, in cents. */
    static final long BID_CENTS = 100;
    static final long SPLASH_MS = 5000;

    final Context context;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final BidInfo bidInfo;
    private TanxBiddingInfo biddingInfo = new TanxBiddingInfo();

    StandInTanxAd(Context context, String pid) {
        this.context = context;
        bidInfo = new BidInfo(BID_CENTS, new CreativeItem("Tanx ad " + pid, "Placeholder ad"));
    }

    @Override
    public BidInfo getBidInfo() {
        return bidInfo;
    }

    @Override
    public TanxBiddingInfo getBiddingInfo() {
        return biddingInfo;
    }

    @Override
    public void setBiddingResult(TanxBiddingInfo info) {
        biddingInfo = info;
    }

    /** A solid block with the word "Ad"; onShown runs when it is attached to a window. */
    TanxAdView placeholder(Runnable onShown, View.OnClickListener onClick) {
        TanxAdView view = new TanxAdView(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        label.setBackgroundColor(Color.rgb(0x2e, 0x5c, 0x8a));
        view.addView(label, new ViewGroup.LayoutParams(-1, -1));
        view.setOnClickListener(onClick);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onShown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    /** Shows the placeholder full screen; onClosed runs when it is dismissed. */
    Dialog showFullScreen(Activity activity, Runnable onShown, View.OnClickListener onClick, Runnable onClosed) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(placeholder(onShown, onClick));
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }

    static class Splash extends StandInTanxAd implements ITanxSplashExpressAd {
        private OnSplashAdListener listener;
        private View view;

        Splash(Context context, String pid) {
            super(context, pid);
        }

        @Override
        public View getAdView() {
            if (view == null) {
                // Shown, then finished once the count-down is over.
                view = placeholder(() -> {
                    if (listener != null) {
                        listener.f();
                        handler.postDelayed(() -> listener.c(), SPLASH_MS);
                    }
                }, v -> {
                    if (listener != null) listener.a();
                });
            }
            return view;
        }

        @Override
        public void setOnSplashAdListener(OnSplashAdListener listener) {
            this.listener = listener;
        }
    }

    static class FeedExpress extends StandInTanxAd implements ITanxFeedExpressAd {
        private OnFeedAdListener listener;
        private View view;

        FeedExpress(Context context, String pid) {
            super(context, pid);
        }

        @Override
        public View getAdView() {
            if (view == null) {
                view = placeholder(() -> {
                    if (listener != null) listener.b(this);
                }, v -> {
                    if (listener != null) listener.c(this);
                });
            }
            return view;
        }

        @Override
        public void setOnFeedAdListener(OnFeedAdListener listener) {
            this.listener = listener;
        }
    }

    static class Feed extends StandInTanxAd implements ITanxFeedAd {
        Feed(Context context, String pid) {
            super(context, pid);
        }

        @Override
        public void bindFeedAdView(TanxAdView adView, ViewGroup clickView, View closeView, ITanxFeedInteractionListener listener) {
            if (adView.isAttachedToWindow()) {
                listener.f(this);
            } else {
                adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        adView.removeOnAttachStateChangeListener(this);
                        listener.f(Feed.this);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
            }
            clickView.setOnClickListener(v -> listener.c(adView, this));
            if (closeView != null) {
                closeView.setOnClickListener(v -> listener.d());
            }
        }
    }

    static class TableScreen extends StandInTanxAd implements ITanxTableScreenExpressAd {
        private OnTableScreenAdListener listener;

        TableScreen(Context context, String pid) {
            super(context, pid);
        }

        @Override
        public void showAd(Activity activity) {
            showFullScreen(activity, () -> {
                if (listener != null) listener.d(this);
            }, v -> {
                if (listener != null) listener.a((TanxAdView) v, this);
            }, () -> {
                if (listener != null) listener.b();
            });
        }

        @Override
        public void setOnTableScreenAdListener(OnTableScreenAdListener listener) {
            this.listener = listener;
        }
    }

    static class Reward extends StandInTanxAd implements ITanxRewardExpressAd, ITanxRewardVideoAd {
        private OnRewardAdListener listener;

        Reward(Context context, String pid) {
            super(context, pid);
        }

        /** The placeholder "video" plays through at once: shown, complete, reward; closed on dismiss. */
        @Override
        public void showAd(Activity activity) {
            showFullScreen(activity, () -> {
                if (listener == null) return;
                listener.e(this);
                handler.post(() -> {
                    listener.i();
                    listener.g(true, 1, Collections.emptyMap());
                });
            }, v -> {
                if (listener != null) listener.c((TanxAdView) v, this);
            }, () -> {
                if (listener != null) listener.d();
            });
        }

        @Override
        public void setOnRewardAdListener(OnRewardAdListener listener) {
            this.listener = listener;
        }
    }
}
