/*
 * Shows the same quick top-up list as FastChargeActivity, but as a centered dialog fragment at 80%
 * of the screen width that reuses the same layout. Callers pass the list through withProducts
 * before the dialog is shown. init runs after the RecyclerView is bound, then builds the adapter
 * and footer and loads that list. updateProducts replaces the rows later, but only once init has
 * created the adapter.
 */
package com.rallarix.apppublicmodule;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.apppublicmodule.module.mine.ChargeCoinActivity;
import com.rallarix.apppublicmodule.module.mine.SelectChargeWayActivity;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.dalretec.torvatix.data.model.Product;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.data.model.ProductInfo;
import app.util.ScreenUtils;

import java.util.List;

public class FastChargeDialog extends BaseDialogFragment {

    public static NewFastChargeListAdapter getAdapter(FastChargeDialog resource) {
        return resource.adapter;
    }

    /**
     * Filled by the generated binding before init runs.
     */
    @BindView(R2.id.rv_product)
    public RecyclerView recyclerView;
    private NewFastChargeListAdapter adapter;
    /**
     * Held only until init hands it to the adapter; updateProducts does not change this field.
     */
    private List<ProductInfo> products;


    @Override
    public int getDialogWidth() {
        return (int) (ScreenUtils.screenWidth * 0.8);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_fast_charge;
    }

    @Override
    public void init() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setSize(0, getResources().getDimensionPixelSize(R.dimen.space_10));
        divider.setDrawable(dividerDrawable);
        recyclerView.addItemDecoration(divider);
        adapter = new NewFastChargeListAdapter();
        recyclerView.setAdapter(adapter);

        View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_for_dialog_fast_charge, null);
        TextView tv_more = footer.findViewById(R.id.tv_more_product);
        Button btn_pay = footer.findViewById(R.id.btn_pay);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the activities above an existing ChargeCoinActivity, then closes the
                // dialog.
                startActivity(new Intent(getContext(), ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                dismiss();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is preselected by the adapter; -1 returns without dismissing.
                int selectedPosition = adapter.getSelectedPosition();

                if (selectedPosition == -1) return;

                ProductInfo info = adapter.getItem(selectedPosition);

                if (info != null) {
                    if (TextUtils.isEmpty(info.target)) {
                        startActivity(new Intent(getContext(), SelectChargeWayActivity.class).putExtra("product", Product.from(info)));
                    } else {
                        ButtonActionHandler handler = ChatActionFactory.getHandler();
                        if (handler != null) {
                            // The dialog's context is cast to Activity for the handler, so the
                            // dialog must be hosted by an activity.
                            handler.handleAction((Activity) getContext(), info.target);
                            // 注册工厂跳转方法.
                        }
                    }
                }
                // Dismisses whether or not an action started, but not when no row is selected.
                dismiss();
            }
        });

        adapter.addFooterView(footer);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getAdapter(FastChargeDialog.this).setSelectedPosition(position);
            }
        });

        adapter.setNewData(products);
    }

    /**
     * Must be called before init runs, because lists set later reach the rows only through
     * updateProducts. Returns this for chaining.
     */
    public FastChargeDialog withProducts(List<ProductInfo> products) {
        this.products = products;
        return this;
    }

    // 数据变化
    public void updateProducts(List<ProductInfo>  products) {
        // Calls made before init are dropped, because the adapter does not exist yet.
        if (adapter != null){
            adapter.setNewData(products);
        }
    }
}
