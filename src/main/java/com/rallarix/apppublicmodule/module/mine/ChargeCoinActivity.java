/*
 * Shows the coin recharge screen: the current user's avatar, nickname and VIP badge, the gold
 * balance, a coupon summary and a list of products framed by rounded header and footer strips.
 * init fills the user section and asks ProductListPresenter for data. The presenter answers
 * through showProductResult, which sets the coupon, balance, an optional banner header and the
 * product rows; onNewIntent repeats that request. Taps on products, account, VIP, coupon and
 * banner either open SelectChargeWayActivity or go through the shared ButtonActionHandler.
 */
package com.rallarix.apppublicmodule.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.apppublicmodule.module.mine.adapter.ProductListAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.dalretec.torvatix.data.model.Product;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import com.youth.banner.listener.OnBannerClickListener;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import app.util.ToastUtil2;
import app.base.widget.dialog.LiveVideoController;
import app.product.presenter.ProductListPresenter;
import app.product.view.ProductListView;
import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.call.api.UserRepository2;
import app.badge.BadgeManager;
import app.call.model.HomeData;
import app.data.model.BannerGalleryItem;
import app.data.model.BannerInfo;
import app.data.model.IconInfo;
import app.data.model.MyAccount;
import app.data.model.UserInfo2;

public class ChargeCoinActivity extends BaseActivity implements ProductListView {

    @BindView(R2.id.tv_rest_money)
    public TextView tvRestMoney;
    @BindView(R2.id.rcyclv_product)
    public RecyclerView rcyclvProduct;
    @BindView(R2.id.tv_account_detail)
    public TextView tv_account_detail;
    @BindView(R2.id.iv_head)
    public ImageView ivHead;
    @BindView(R2.id.tv_nick)
    public TextView tvNick;
    @BindView(R2.id.iv_vip)
    public ImageView ivVip;
    @BindView(R2.id.tv_to_vip)
    public TextView tvToVip;
    @BindView(R2.id.tv_coupon_desc)
    public TextView tvCouponDesc;

    private ProductListPresenter presenter;
    private LiveVideoController loadingDialog;
    /**
     * Account part of the last HomeData, holding the coupon text, gold balance and the coupon
     * row's target; it stays null until the first result arrives.
     */
    private MyAccount coupon;
    private ProductListAdapter productAdapter;
    /**
     * Kept in a field so addHeader can put the rounded top strip back after clearing all headers.
     */
    private View headerView;

    @Override
    public int getContentViewId() {
        // Set before applyStatusBar runs, so the status bar is applied with this setting.
        isStatusBarTextBlack = false;
        StatusBarUtils.applyStatusBar(this);
        return R.layout.activity_charge_coin;
    }

    @Override
    public void init() {
        UserInfo2 user = UserRepository2.getCurrentUser();
        if (user != null) {
            ImageLoader2.getInstance().loadCircle(user.avatar, ivHead);
            tvNick.setText(user.nickname);
            // The badge key is built from the VIP level, so level 2 looks up "vip_2_big"; without
            // a matching icon the badge is left as laid out.
            IconInfo icon = BadgeManager.getInstance().getIcon(String.format("vip_%s_big", user.vip));
            if (icon != null) {
                ivVip.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = ivVip.getLayoutParams();
                // Height is fixed at 16dp and width follows the icon's aspect ratio: a 60x20 icon
                // gives scale 3 and a width of 48dp. With a zero icon height the width falls back
                // to 40dp instead.
                float scale = (float) icon.w / icon.h;
                layoutParams.height = ScreenUtils.dp(16);
                layoutParams.width = ScreenUtils.dp(icon.h == 0 ? 40 : (16 * scale));

                ImageLoader2.getInstance().load2(icon.url, ivVip);
            }
            // The upgrade prompt shows only for users at VIP level 0 or below.
            tvToVip.setVisibility(user.vip > 0 ? View.GONE : View.VISIBLE);
        }
        loadingDialog = new LiveVideoController(this);

        presenter = new ProductListPresenter(this);
        presenter.loadProductData();
    }

    @Override
    public void initView() {
        productAdapter = new ProductListAdapter();
        rcyclvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcyclvProduct.setAdapter(productAdapter);

        rcyclvProduct.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only Product items react. A product with an empty target opens
                // SelectChargeWayActivity with the product under "product"; otherwise the target
                // goes to the action handler, and nothing happens if there is no handler.
                Object dat = adapter.getItem(position);
                if (dat instanceof Product) {
                    Product product = (Product) dat;
                    if (TextUtils.isEmpty(product.target)) {
                        startActivity(new Intent(ChargeCoinActivity.this, SelectChargeWayActivity.class)
                                .putExtra("product", product));
                    } else {
                        ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
                        if (buttonActionHandler != null) {
                            buttonActionHandler.handleAction(ChargeCoinActivity.this, product.target);
                        }
                    }
                }
            }
        });


        headerView = new View(this);

        View footerView = new View(this);
        // Header and footer share one 10dp-high params object; their top- and bottom-rounded
        // backgrounds make the product rows look like one rounded card.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp(this, 10));
        footerView.setLayoutParams(params);
        headerView.setLayoutParams(params);

        headerView.setBackgroundResource(R.drawable.bg_white_top_round10_sp);
        footerView.setBackgroundResource(R.drawable.bg_white_bottom_round10_sp);
        productAdapter.addHeaderView(headerView);
        productAdapter.addFooterView(footerView);
    }

    @OnClick({R2.id.tv_back, R2.id.tv_account_detail, R2.id.iv_vip, R2.id.tv_to_vip, R2.id.cl_coupon})
    public void click(View view) {
        // Back, account detail and VIP taps are exclusive branches; the coupon check sits in its
        // own if but matches only cl_coupon.
        if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.tv_account_detail) {
            ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
            if (buttonActionHandler != null) {
                buttonActionHandler.openWebPage(this, "https://app-host.example/pay/history.php?type=gold", null, true, null);
            }
        } else if (view.getId() == R.id.iv_vip || view.getId() == R.id.tv_to_vip) {
            ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
            if (buttonActionHandler != null) {
                // The VIP shop page gets the device manufacturer as its brand query parameter.
                buttonActionHandler.openWebPage(this, String.format("%s?brand=%s", "https://app-host.example/pay/vipshop.php", Build.MANUFACTURER), null, true, null);
            }
        }

        if (view.getId() == R.id.cl_coupon) {
            ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
            // Coupon taps do nothing until showProductResult has stored account data.
            if (buttonActionHandler != null && coupon != null) {
                buttonActionHandler.handleAction(this, coupon.target);
            }
        }
    }

    // Bound to the root view; taps on the background are consumed without action.
    @OnClick
    public void onClick() {
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    /**
     * The loading dialog is dismissed first; if data or its account is null nothing else changes,
     * so the banner and product list keep their previous state.
     */
    @Override
    public void showProductResult(HomeData data) {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        if (data != null && data.account != null) {
            this.coupon = data.account;
            // An empty coupon text is shown as "0张", put into the str_coupon_can_use format and
            // rendered as HTML; API 24 and above use the overload that takes a mode flag.
            String coupon = TextUtils.isEmpty(this.coupon.coupon_text) ? "0张" : this.coupon.coupon_text;
            String html = String.format(getString(R.string.str_coupon_can_use), coupon);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvCouponDesc.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvCouponDesc.setText(Html.fromHtml(html));
            }

            tvRestMoney.setText(String.valueOf(data.account.gold));

            BannerInfo banner = data.banner;
            // The banner header is rebuilt before the new product rows are set.
            addHeader(banner);

            productAdapter.setNewData(data.products);
        }
    }

    /**
     * Rebuilds the list headers: it removes them all, adds an optional banner view, then appends
     * headerView after it so the rounded strip sits between the banner and the products. With a
     * null bannerInfo or adapter the existing headers are left as they are.
     */
    private void addHeader(BannerInfo bannerInfo) {
        if (bannerInfo != null && productAdapter != null) {
            productAdapter.removeAllHeaderView();
            View bannerLayout = null;
            // An image banner needs the "image" container and a non-empty gallery; a "webview"
            // container gets a web view from the handler instead, and any other value adds no
            // banner.
            if ("image".equals(bannerInfo.container) && bannerInfo.gallery != null && !bannerInfo.gallery.isEmpty()) {
                bannerLayout = getLayoutInflater().inflate(R.layout.view_charge_banner, null);

                Banner header = bannerLayout.findViewById(R.id.banner);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, ScreenUtils.dp(this, 10));
                header.setLayoutParams(layoutParams);
                header.setIndicatorGravity(6).setBannerStyle(1)
                        .setImages(bannerInfo.gallery)
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                BannerGalleryItem item = (BannerGalleryItem) path;
                                ImageLoader2.getInstance().loadRounded(item.src, imageView, 5);
                            }
                        })
                        .start()
                        .setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Click positions are shifted down by one before indexing, so position 1
                        // opens gallery item 0; positions outside the gallery, or a null item, do
                        // nothing.
                        --position;
                        if (position < bannerInfo.gallery.size() && position >= 0) {

                            BannerGalleryItem info = bannerInfo.gallery.get(position);
                            if (info == null) {
                                return;
                            }
                            String href = info.href;
                            ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
                            if (buttonActionHandler != null) {
                                buttonActionHandler.handleAction(ChargeCoinActivity.this, href);
                            }
                        }
                    }
                });
                // Stops the banner and its child views from taking focus.
                header.setFocusableInTouchMode(false);
                header.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            } else if ("webview".equals(bannerInfo.container)) {
                ButtonActionHandler buttonActionHandler = ChatActionFactory.getHandler();
                if (buttonActionHandler != null) {
                    bannerLayout = buttonActionHandler.createWebView(this, bannerInfo.url);
                }
            }
            if (bannerLayout != null) {
                productAdapter.addHeaderView(bannerLayout);
                productAdapter.notifyDataSetChanged();
            }
            productAdapter.addHeaderView(headerView);
        }
    }

    @Override
    public void onTipMsg(int strid) {
    }

    @Override
    public void onDestroy() {
        // The loading dialog is closed before the activity's own teardown, and the presenter is
        // detached only after super.onDestroy.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onTipMsg(String msg) {
        // Errors close the loading dialog and show the message as a toast.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastUtil2.showToast(msg);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity reloads product data, refreshing balance, coupon
        // and list.
        if(presenter != null) {
            presenter.loadProductData();
        }
    }
}
