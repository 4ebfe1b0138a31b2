/*
 * Bottom popup for buying coins. init starts the user's charge-package request, builds and shows
 * the popup with its progress view, and arms a 10 second fallback. Whichever of the request or the
 * fallback first finds chargeInfo null fills it, then bindData or showBalanceInsufficient renders
 * the coin packs and pay modes. The confirm button calls pay, which submits an order and opens the
 * returned URL, while paying and updateSureButton block repeat taps. The instance listens on RxBus
 * from construction until the popup is dismissed: PayReceipt events reset the paying state and
 * PayConfig events close the popup.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.lm.R;
import com.rallarix.lm.dialog.ChargeCoinAdapter;
import com.rallarix.lm.dialog.ChargePayAdapter;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils3;
import com.dalretec.torvatix.net.ApiError;

import app.ads.DensityUtil;
import app.pay.PayConfig;
import app.pay.PayReceipt;
import app.popup.CommonPopupWindow;
import app.scheme.SchemeRouter;
import app.core.Navigator;
import app.ui.ActivityStack;
import app.dravino.CallManager;
import app.util.ImageLoader2;
import app.util.ToastUtil2;
import app.call.api.UserRepository;
import app.call.api.UserRepository2;
import app.call.model.delete.DataCache;
import app.badge.RequestHeaders;
import app.data.model.GoldPackItem;
import app.data.model.GoodsItem;
import app.data.model.InitConfig;
import app.data.model.MyAccount;
import app.data.model.PayListItem;

import app.base.widget.dialog.LiveVideoController;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChargeDialog {

    private CommonPopupWindow popupWindow;
    private Context context;
    private View view;
    private RecyclerView payRecycler;
    private TextView titleText;
    private TextView contentText;
    private TextView goldText;
    private TextView payModeText;
    private TextView sureButton;
    private RecyclerView chargeRecycler;
    private ChargePayAdapter payAdapter;
    private ChargeCoinAdapter coinAdapter;
    private ImageView iv_close;
    /**
     * Set once, either by the profile request or by the delayed fallback. The other path then sees
     * it non-null and does nothing. bindData, filterPayModes and pay all read it.
     */
    private GoldPackItem chargeInfo;
    private ImageView dragIcon;
    private ImageView chargeIcon;
    private View progressView;
    private View contentLayout;
    /**
     * Created in init and shown while the external pay target is opened. openPause hides it, so
     * init must run before any PayReceipt event arrives.
     */
    private LiveVideoController loadingDialog;
    /**
     * Starts true. An API error 207 or any dismiss sets it to false, which stops the delayed
     * fallback from rebuilding and reshowing the popup.
     */
    private boolean ready = true;
    /**
     * True from the moment pay starts until openPause runs or the order request fails. While it is
     * true, pay returns at once.
     */
    private boolean paying = false;
    /**
     * Set only by show3. When it is null, the popup anchors to the Activity's decor view, so
     * context must then be an Activity.
     */
    private View anchorView;

    public ChargeDialog() {
        // The check keeps the subscriber from being registered a second time on the shared bus.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
    }

    /**
     * Fallback if the profile request has not filled chargeInfo within 10 seconds: builds it from
     * cached init config products and pay modes. It is skipped when an API error 207 or a dismiss
     * set ready to false or when no config is cached.
     */
    public void loadChargeInfoDelayed() {
        // A no-argument Handler binds to the calling thread's Looper, so this must be called on a
        // thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: if the profile arrives at 3 s, chargeInfo is already set when this runs
                // at 10 s, and nothing happens.
                if (chargeInfo == null) {
                    if (!ready) {
                        return;
                    }
                    InitConfig initConfig = DataCache.getInstance().getMsgIconInfo();
                    if (initConfig == null) {
                        return;
                    }
                    chargeInfo = new GoldPackItem();
                    chargeInfo.goodsList = initConfig.realmGet$products();
                    chargeInfo.payList = initConfig.realmGet$paymode();
                    // The fallback renders fixed texts and the cached balance instead of server
                    // HTML, and calls showAtLocation on the popup again.
                    showBalanceInsufficient();
                }
            }
        }, 10000);
    }

    /**
     * Returns null, after a toast, when either id is "0". Otherwise it appends paymode, productid,
     * the current user id, the user agent and a time in seconds as query parameters.
     */
    public String url(String paymode, String productid) {
        if (paymode.equals("0") || productid.equals("0")) {
            ToastUtil2.showToast("充值错误");
            return null;
        }
        String url = "https://app.example/pay/web_order.php";
        // _t is the Unix time in whole seconds, for example 1700000000123 ms / 1000 gives
        // 1700000000.
        url += "?paymode=" + paymode + "&productid=" + productid + "&" + "" + "userid=" + UserRepository2.getCurrentUser().realmGet$userid() + "&ua=" + RequestHeaders.getUserAgent() + "&_t=" + System.currentTimeMillis() / 1000;
        return url;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(PayConfig payConfig) {
        // Dismissing here also runs the popup's onDismiss listener: it unregisters from RxBus,
        // clears ready and may open the task tip dialog.
        popupWindow.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openPause(PayReceipt payResult) {

        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Clearing paying before updateSureButton restores the normal button label and allows
        // another pay call.
        paying = false;
        updateSureButton();
    }

    /**
     * Builds a new list holding every entry of chargeInfo.payList in the same order, so chargeInfo
     * must already be set.
     */
    public List<PayListItem> filterPayModes(String payModes) {
        List<PayListItem> payList = chargeInfo.payList;
        return new ArrayList<PayListItem>() {
            {
                for (
                        PayListItem payListItem : payList) {
                    add(payListItem);
                }
            }
        };
    }

    /**
     * The order matters. The request is subscribed first, but observeOn posts its result to the
     * main looper, so when init runs on the main thread, onSuccess runs only after initPopup has
     * created the views that bindData uses. The fallback timer starts last.
     */
    public void init(Context context) {
        this.context = context;
        loadingDialog = new LiveVideoController(context);
        UserRepository.fetchUserProfile().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        }).observeOn(
                AndroidSchedulers.mainThread()).subscribe(new SingleObserver<GoldPackItem>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(GoldPackItem goldPackItem) {
                if (chargeInfo == null) {
                    chargeInfo = goldPackItem;
                    ChargeDialog.this.bindData();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Only error code 207 is handled: it stops the fallback and closes the popup. Any
                // other error leaves the popup on its progress view until the fallback fills it.
                if (throwable instanceof ApiError && ((ApiError) throwable).getCode() == 207) {
                    ready = false;
                    popupWindow.dismiss();
                }
            }
        });
        initPopup();
        loadChargeInfoDelayed();
    }

    /**
     * The anchor is stored before init because initPopup reads it when it first shows the popup.
     */
    public void show3(View anchorView, Context context) {
        this.anchorView = anchorView;
        init(context);
    }

    /**
     * Swaps the progress view for the content and renders the server-supplied HTML strings. It
     * then builds the adapters, with false passed as their flag, unlike the true passed by
     * showBalanceInsufficient and by the selection handlers.
     */
    public void bindData() {
        progressView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        setHtmlText(titleText, chargeInfo.title);
        setHtmlText(contentText, chargeInfo.desc);
        setHtmlText(goldText, chargeInfo.goldBalance);
        setHtmlText(payModeText, chargeInfo.payTitle);
        ImageLoader2.getInstance().load2(chargeInfo.goldIcon, chargeIcon);
        // A one-column coin list and a two-column pay-mode grid.
        chargeRecycler.setLayoutManager(new GridLayoutManager(context, 1));
        payAdapter = new ChargePayAdapter(chargeInfo.payList, false);
        payRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        payRecycler.setAdapter(payAdapter);
        coinAdapter = new ChargeCoinAdapter(chargeInfo.goodsList, false, new ChargeCoinAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(GoodsItem goodsItem) {
                // Each time a coin pack is selected, a fresh pay adapter replaces the field. The
                // confirm button reads payAdapter when it is clicked, so it always uses the latest
                // adapter.
                payAdapter = new ChargePayAdapter(ChargeDialog.this.filterPayModes(goodsItem.realmGet$pay_modes()), true);
                payRecycler.setAdapter(payAdapter);
            }
        });
        chargeRecycler.setAdapter(coinAdapter);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay(payAdapter.getSelectedPayMode(), coinAdapter.getSelectedId());
            }
        });
        dragIcon.setVisibility(View.GONE);
        // Posted so the list has been measured first. Example: at density 3, 62 dp is 186 px and
        // the cap is 558 px, so an 800 px list is clamped while a 400 px list keeps its height.
        chargeRecycler.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams params = chargeRecycler.getLayoutParams();
                int maxHeight = DensityUtil.dp2px(context, 62) * 3;
                if (chargeRecycler.getMeasuredHeight() > maxHeight) {
                    params.height = maxHeight;
                }
                chargeRecycler.setLayoutParams(params);
            }
        });
    }

    /**
     * Html.fromHtml with a flags argument exists from API 24; older devices use the
     * single-argument form.
     */
    public void setHtmlText(TextView textView, String text) {
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }

    /**
     * Fallback rendering: fixed title and tip texts, the gold value from the cached account after
     * the balance label, a local coin icon, and the popup shown again at the bottom.
     */
    public void showBalanceInsufficient() {
        progressView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        setHtmlText(titleText, "金币余额不足");
        setHtmlText(contentText, "充值金币，继续进行送礼、视频、聊天等操作");
        MyAccount myAccount = UserRepository.getCachedInfo();
        setHtmlText(goldText, "当前余额：" + myAccount.realmGet$gold());
        setHtmlText(payModeText, "选择支付方式");
        chargeIcon.setImageResource(R.drawable.ic_gift_balance_coin);
        if (anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        chargeRecycler.setLayoutManager(new GridLayoutManager(context, 1));
        payAdapter = new ChargePayAdapter(chargeInfo.payList, true);
        payRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        payRecycler.setAdapter(payAdapter);
        coinAdapter = new ChargeCoinAdapter(chargeInfo.goodsList, true, new ChargeCoinAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(GoodsItem goodsItem) {
                payAdapter = new ChargePayAdapter(ChargeDialog.this.filterPayModes(goodsItem.realmGet$pay_modes()), true);
                payRecycler.setAdapter(payAdapter);
            }
        });
        chargeRecycler.setAdapter(coinAdapter);
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pay(payAdapter.getSelectedPayMode(), coinAdapter.getSelectedId());
            }
        });
        dragIcon.setVisibility(View.GONE);
    }

    /**
     * Shows the in-progress label while paying is true and the confirm label otherwise; every
     * change to paying is followed by this call.
     */
    public void updateSureButton() {
        if (paying) {
            sureButton.setText("支付中...");

        } else {
            sureButton.setText("确定充值");
        }
    }

    public void initPopup() {
        // Inflated without a parent, so its size comes from the popup's MATCH_PARENT by
        // WRAP_CONTENT size set below.
        view = LayoutInflater.from(context).inflate(R.layout.pop_charge_window, null, false);
        popupWindow = new CommonPopupWindow.Builder(context)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.5f)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // After dismissal, this instance gets no more bus events, and ready is
                        // false, so a pending fallback does nothing.
                        RxBus.getDefault().unregister(ChargeDialog.this);
                        ready = false;
                        try {
                            Activity curActivity = ActivityStack.getInstance().getTopActivity();
                            // The tip dialog opens only when this is not a fast repeat, a top
                            // Activity exists and no floating call window is shown. Exceptions are
                            // caught so that the dismissal still completes.
                            if (!DoubleUtils3.isFastDoubleClick()
                                    && curActivity != null && !CallManager.getInstance().getFloatShown()) {
                                new TaskTipDialog(context).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .create();
        titleText = view.findViewById(R.id.title_tv);
        contentText = view.findViewById(R.id.tip_tv);
        goldText = view.findViewById(R.id.charge_tv);
        payModeText = view.findViewById(R.id.pay_tv);
        sureButton = view.findViewById(R.id.sure_btn);
        chargeRecycler = view.findViewById(R.id.charge_rv);
        payRecycler = view.findViewById(R.id.pay_rv);
        dragIcon = view.findViewById(R.id.iv_action_drag);
        chargeIcon = view.findViewById(R.id.charge_iv);
        progressView = view.findViewById(R.id.progress_view);
        contentLayout = view.findViewById(R.id.content_ll);
        iv_close = view.findViewById(R.id.iv_close);

        // The popup is shown right away so the progress view is visible while the profile request
        // is still running.
        if (anchorView != null) {
            popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }

        // Opens the full charge screen; the popup stays open.
        view.findViewById(R.id.more_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startChargeCoin(context);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void pay(String paymode, String productid) {
        if (paying) {
            return;
        }
        paying = true;
        updateSureButton();
        // This check only shows a toast; execution continues to the order request below.
        if (paymode.equals("0") || productid.equals("0")) {
            ToastUtil2.showToast("充值错误");
        }
        // Sends the selected pay mode and product, the user id, the user agent, chargeInfo.url and
        // the Unix time in seconds as a string.
        UserRepository.submitOrder(paymode, productid,
                UserRepository2.getCurrentUser().realmGet$userid(),
                RequestHeaders.getUserAgent(),
                chargeInfo.url,
                String.valueOf(System.currentTimeMillis() / 1000)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Object>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object o) {
                // The response is read as a Map whose "url" entry is a String.
                String url = (String) ((Map) o).get("url");
                loadingDialog.show();

                if (!SchemeRouter.route((Activity) context, url)) {
                    if (url.startsWith("weixin://") || url.startsWith("alipays://")) {
                        try {
                            final Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            context.startActivity(intent);

                        } catch (Exception e) {
                            // Reached when startActivity throws, for example when no installed app
                            // handles the scheme. The toast names the app for that scheme.
                            if (url.startsWith("weixin://")) {
                                ToastUtil2.showToast("无法打开微信客户端，请检查是否已安装微信");
                            } else if (url.startsWith("alipays://")) {
                                ToastUtil2.showToast("无法打开支付宝客户端，请检查是否已安装支付宝");
                            } else {
                                ToastUtil2.showToast("无法启动支付");
                            }
                        }

                    }
                }
                // Called directly after the launch attempt, so the loading dialog closes and the
                // button resets at once, without waiting for a PayReceipt event on the bus.
                openPause(new PayReceipt());
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtil2.showToast("付款失败，请重试");
                // let the user retry after a failed order
                paying = false;
                updateSureButton();
            }
        });
    }
}
