/*
 * Hosts the quick top-up product list in an activity styled as a centered window at 80% of the
 * screen width. Products arrive as a JSON list in the "data" intent extra, are parsed by
 * loadProducts and fed to NewFastChargeListAdapter. A footer holds a "more products" link and a
 * pay button that acts on the adapter's selected row. onNewIntent reloads the list into the same
 * adapter, while onStart and onDestroy add and remove the activity in ActivityStack's secondary
 * list.
 */
package com.rallarix.apppublicmodule;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.rallarix.baselibs.base.BaseActivity;
import com.dalretec.torvatix.data.model.Product;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.ui.ActivityStack;
import app.util.GsonUtils;
import app.data.model.ProductInfo;
import app.util.ScreenUtils;

import java.util.List;

public class FastChargeActivity extends BaseActivity {

    /**
     * Static accessor the item touch listener uses to reach the typed adapter field.
     */
    public static NewFastChargeListAdapter getAdapter(FastChargeActivity resource) {
        return resource.adapter;
    }

    private NewFastChargeListAdapter adapter;
    private List<ProductInfo> products;

    /**
     * Returns true when parsing yields null, which callers treat as a signal to stop: init leaves
     * the views unwired and onNewIntent keeps the old rows.
     */
    private boolean loadProducts() {
        products = GsonUtils.parseList(getIntent().getStringExtra("data"), ProductInfo.class);

        return products == null;
    }


    @Override
    public int getContentViewId() {
        // Sets the base class's status-bar text flag before handing back the layout id.
        isStatusBarTextBlack = false;
        return R.layout.activity_fast_charge;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void init() {
        getWindow().setBackgroundDrawable(null);
        getWindowManager();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 80% of the screen width, e.g. a 1080 px screen gives 864 px.
        params.width = (int) (ScreenUtils.screenWidth * 0.8);
        params.gravity = Gravity.CENTER;

        // Returning here leaves the close button and the list without listeners.
        if (loadProducts()) return;

        RecyclerView rv_list = findViewById(R.id.rv_product);
        ImageView iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The divider drawable has zero width and a height of space_10, so it works as a
        // transparent gap between rows.
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setSize(0, getResources().getDimensionPixelSize(R.dimen.space_10));
        divider.setDrawable(dividerDrawable);
        rv_list.addItemDecoration(divider);
        adapter = new NewFastChargeListAdapter();
        rv_list.setAdapter(adapter);

        View footer = LayoutInflater.from(this).inflate(R.layout.footer_view_for_dialog_fast_charge, null);
        TextView tv_more = footer.findViewById(R.id.tv_more_product);
        Button btn_pay = footer.findViewById(R.id.btn_pay);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing ChargeCoinActivity forward by
                // clearing the activities above it; this window then closes.
                startActivity(new Intent(FastChargeActivity.this, ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter starts with position 0 selected, so the first row counts as chosen
                // until the user taps another; only -1 aborts, and in that case the window stays
                // open.
                int selectedPosition = adapter.getSelectedPosition();

                if (selectedPosition == -1) return;

                ProductInfo info = adapter.getItem(selectedPosition);

                if (info != null) {
                    // Products without a target open SelectChargeWayActivity with a Product built
                    // from the row; the rest are routed by the registered action handler. The
                    // window closes in both cases, even when no handler is registered.
                    if (TextUtils.isEmpty(info.target)) {
                        startActivity(new Intent(FastChargeActivity.this, SelectChargeWayActivity.class).putExtra("product", Product.from(info)));
                    } else {
                        ButtonActionHandler handler = ChatActionFactory.getHandler();
                        if (handler != null) {
                            handler.handleAction(FastChargeActivity.this, info.target);
                            // 注册工厂跳转方法.
                        }
                    }
                }
                finish();
            }
        });

        adapter.addFooterView(footer);

        rv_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the static accessor to reach the typed adapter rather than the callback's
                // untyped adapter parameter.
                getAdapter(FastChargeActivity.this).setSelectedPosition(position);
            }
        });

        adapter.setNewData(products);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSecondaryActivity(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes loadProducts read the new extras rather than the launch intent.
        setIntent(intent);
        if (loadProducts()) return;

        // adapter is null when init returned early, and then no rows are shown.
        if (adapter != null) adapter.setNewData(products);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityStack.getInstance().addSecondaryActivity(this);
    }
}
