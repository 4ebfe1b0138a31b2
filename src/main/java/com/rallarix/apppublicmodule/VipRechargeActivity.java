/*
 * Shows a VIP package picker in an activity styled as a centered window at 80% of the screen
 * width. After the list and footer are set up, the VipRecharge object is read from the
 * "vipRecharge" serializable extra. Its colours go to VipRechargeListAdapter, its header image
 * goes to the background ImageView, and its package list fills the adapter. The pay button routes
 * the selected package's target through the registered action handler. onStart and onDestroy add
 * and remove the activity in ActivityStack's secondary list.
 */
package com.rallarix.apppublicmodule;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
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
import com.rallarix.baselibs.base.BaseActivity;
import com.dalretec.torvatix.data.model.VipRecharge;

import app.core.router.handler.ButtonActionHandler;
import app.core.router.handler.ChatActionFactory;
import app.ui.ActivityStack;
import app.util.ImageLoader2;
import app.util.ScreenUtils;

public class VipRechargeActivity extends BaseActivity {

    private VipRecharge vipRecharge;
    private VipRechargeListAdapter adapter;


    @Override
    public int getContentViewId() {
        // Sets the base class's status-bar text flag before handing back the layout id.
        isStatusBarTextBlack = false;

        return R.layout.activity_vip_charge;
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
        // 80% of the screen width, e.g. a 720 px screen gives 576 px.
        params.width = (int) (ScreenUtils.screenWidth * 0.8);
        params.gravity = Gravity.CENTER;

        RecyclerView rv_list = findViewById(R.id.rv_product);
        ImageView iv_bg = findViewById(R.id.bg_img);
        ImageView iv_close = findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rv_list.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The zero-width divider drawable, with a height of space_10, acts as a transparent gap
        // between rows.
        GradientDrawable dividerDrawable = new GradientDrawable();
        dividerDrawable.setSize(0, getResources().getDimensionPixelSize(R.dimen.space_10));
        divider.setDrawable(dividerDrawable);
        rv_list.addItemDecoration(divider);
        adapter = new VipRechargeListAdapter();
        rv_list.setAdapter(adapter);

        View footer = LayoutInflater.from(this).inflate(R.layout.footer_view_for_dialog_vip_charge, null);
        TextView tv_more = footer.findViewById(R.id.tv_more_product);
        Button btn_pay = footer.findViewById(R.id.btn_pay);

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the activities above an existing ChargeCoinActivity and closes this
                // window.
                startActivity(new Intent(VipRechargeActivity.this, ChargeCoinActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });

        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected position indexes viplist directly, since the adapter's rows are
                // that same list. Nothing is routed when no handler exists or the list is empty,
                // and the window closes in every case.
                ButtonActionHandler handler = ChatActionFactory.getHandler();
                if (handler != null) {
                    if (vipRecharge.viplist.size() > 0) {
                        handler.handleAction(VipRechargeActivity.this, vipRecharge.viplist.get(getAdapter(VipRechargeActivity.this).getSelectedPosition()).target);
                    }
                }
                finish();
            }
        });

        adapter.addFooterView(footer);

        rv_list.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                getAdapter(VipRechargeActivity.this).setSelectedPosition(position);
            }
        });


        // Read only after the listeners are attached; the pay button reads vipRecharge only on a
        // click, which comes after init has finished.
        vipRecharge = (VipRecharge) getIntent().getSerializableExtra("vipRecharge");
        //更新vip套餐按钮颜色
        adapter.setColors(vipRecharge.activited_bgcolor, vipRecharge.activited_border_color, vipRecharge.activited_color);
        ImageLoader2.getInstance().load2(vipRecharge.titlebg, iv_bg);
        // An empty viplist leaves the adapter with no rows, so only the footer shows.
        if (vipRecharge.viplist.size() > 0) {
            adapter.setNewData(vipRecharge.viplist);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeSecondaryActivity(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        ActivityStack.getInstance().addSecondaryActivity(this);
    }

    /**
     * Static accessor the touch and pay listeners use to reach the typed adapter.
     */
    public static VipRechargeListAdapter getAdapter(VipRechargeActivity resource) {
        return resource.adapter;
    }

    /**
     * Returns the object read in init, or null before init has run.
     */
    public static VipRecharge getVipRecharge(VipRechargeActivity resource) {
        return resource.vipRecharge;
    }

}
