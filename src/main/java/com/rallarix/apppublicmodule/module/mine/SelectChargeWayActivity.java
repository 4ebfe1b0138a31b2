/*
 * Shows a product's title and price, lists the payment methods it allows, and starts payment with
 * the chosen one. initView sets up the list layout, the loading dialog and a pay button built in
 * code. init then reads the product from the launching intent, fills the texts, builds the method
 * list and adds the button as the list footer, so init needs initView to have run first. The
 * adapter keeps the one selected row, and the button click reads it. It either opens
 * WXPayEntryActivity, or requests an order from the server and passes an Alipay sign to the Alipay
 * helper.
 */
package com.rallarix.apppublicmodule.module.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.apppublicmodule.thirdparty.wx.WXPayEntryActivity;
import com.rallarix.baselibs.base.BaseActivity;
import com.dalretec.torvatix.data.model.Product;
import com.dalretec.torvatix.enumdata.PayWayEnum;

import app.base.widget.dialog.LiveVideoController;
import app.pay.AlipayPayHelper;
import app.util.ToastUtil2;
import app.data.model.PayInfo;
import api.rx.SingleErrorObserver;
import app.call.api.UserRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectChargeWayActivity extends BaseActivity {
    /**
     * Intent extra key for the Serializable Product; the same key is reused when forwarding the
     * product to WXPayEntryActivity.
     */
    public static final String EXTRA_PRODUCT = "product";
    @BindView(R2.id.tv_coin)
    public TextView tvCoin;
    @BindView(R2.id.tv_money)
    public TextView tvMoney;
    @BindView(R2.id.rcyclv_way)
    public RecyclerView rcyclvWay;

    /**
     * Created in initView rather than bound from the layout, so the binding class never sets it;
     * it is shown as the list's footer.
     */
    private Button payButton;

    private LiveVideoController loadingDialog;

    private PayWayAdapter wayAdapter;

    /**
     * Null until init reads it from the intent; the pay click returns early while it is null.
     */
    private Product product;

    /**
     * Holds three ints, with constants 0, 1 and 2 naming their positions.
     */
    public static class PayWayIndexes {
        public static final int INDEX_FIRST = 0;
        public static final int INDEX_SECOND = 1;
        public static final int INDEX_THIRD = 2;

        public int first;
        public int second;
        public int third;

        public PayWayIndexes(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    public static class PayWayAdapter extends BaseQuickAdapter<PayWayEnum, BaseViewHolder> {

        /**
         * Starts at 0, so the first method shows as checked, and is the one paid with, until the
         * user taps another row.
         */
        private int selectedPosition;

        public PayWayAdapter(List<PayWayEnum> list) {
            super(R.layout.list_item_pay_way, list);
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, PayWayEnum entity) {
            // Checks the box only on the row whose adapter position equals selectedPosition;
            // moving the check to another row needs a refresh of the old row too.
            baseViewHolder.setText(R.id.tv_title, entity.getPayName())
                    .setImageResource(R.id.iv_ic, entity.getPayRes())
                    .setChecked(R.id.cbx_pay, selectedPosition == baseViewHolder.getAdapterPosition());
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_select_charge_way;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        // With no intent nothing is filled and wayAdapter stays null.
        if (intent == null) return;
        product = (Product) intent.getSerializableExtra(EXTRA_PRODUCT);
        if (product != null) {
            tvCoin.setText(product.title);
            tvMoney.setText(getString(R.string.format_price_text, product.priceText));
            payButton.setText(getString(R.string.format_confirm_pay, product.priceText));

            List<PayWayEnum> mDatas = new ArrayList<>();
            // payModes is a comma-separated list of labels, each mapped through getPayEnumByLabel;
            // labels with no match are dropped, so three labels with one unknown give two rows, in
            // the given order.
            if (!TextUtils.isEmpty(product.payModes)) {
                List<String> strings = Arrays.asList(product.payModes.split(","));
                for (int i = 0; i < strings.size(); i++) {
                    PayWayEnum payEnum = PayWayEnum.getPayEnumByLabel(strings.get(i));
                    if (payEnum != null) {
                        mDatas.add(payEnum);
                    }
                }
            } else {
                // When payModes is null or empty the list falls back to WxPay then AliPay.
                mDatas.add(PayWayEnum.WxPay);
                mDatas.add(PayWayEnum.AliPay);
            }

            wayAdapter = new PayWayAdapter(mDatas);
            rcyclvWay.setAdapter(wayAdapter);
            rcyclvWay.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Records the tapped position and redraws every row so only that row stays
                    // checked.
                    wayAdapter.setSelectedPosition(position);
                    wayAdapter.notifyDataSetChanged();
                }
            });

            // The button goes after the method rows, so it scrolls with the list.
            wayAdapter.addFooterView(payButton);
        }
    }

    @Override
    public void initView() {
        setBack();
        setTitle(R.string.charge_coin);

        // Shown while the order request runs and dismissed in both callbacks.
        loadingDialog = new LiveVideoController(this);

        rcyclvWay.setLayoutManager(new LinearLayoutManager(this));
        rcyclvWay.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        payButton = new Button(this);
        payButton.setBackgroundResource(R.mipmap.bg_pay);
        payButton.setTextColor(Color.WHITE);
        payButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        payButton.setGravity(Gravity.CENTER);
        // Full width, height from pay_btn_height; left and right margins both use
        // pay_btn_left_margin, with a top margin and no bottom margin.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.pay_btn_height));
        lp.setMargins(getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), getResources().getDimensionPixelSize(R.dimen.pay_btn_top_margin), getResources().getDimensionPixelSize(R.dimen.pay_btn_left_margin), 0);
        payButton.setLayoutParams(lp);
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row last chosen, which is row 0 if none was tapped.
                PayWayEnum payWay = wayAdapter.getItem(wayAdapter.getSelectedPosition());
                // Returns without action when init has not set a product or no method was found at
                // the selected position.
                if (product == null || payWay == null) {
                    return;
                }
                // WxPay hands the product to WXPayEntryActivity and sends no request from here.
                if (payWay == PayWayEnum.WxPay) {
                    Intent intent = new Intent(SelectChargeWayActivity.this, WXPayEntryActivity.class);
                    intent.putExtra(EXTRA_PRODUCT, SelectChargeWayActivity.this.product);
                    SelectChargeWayActivity.this.startActivity(intent);
                } else {
                    loadingDialog.show();

                    // Any way other than WxPay or HwPay is sent with the AliPay label.
                    String payLabel = payWay == PayWayEnum.HwPay ? PayWayEnum.HwPay.getPayLabel() :
                            PayWayEnum.AliPay.getPayLabel();
                    // Asks the server for order data for this product and label; the remaining
                    // arguments are passed as fixed values.
                    UserRepository.fetchOrderResult(
                            SelectChargeWayActivity.this.product.id,
                            payLabel,
                            1,
                            null,
                            null)
                            .subscribe(new SingleErrorObserver<PayInfo>() {
                                @Override
                                public void onSuccess(PayInfo o) {
                                    loadingDialog.dismiss();
                                    if (o == null) return;
                                    // Only AliPay with a non-empty sign starts the Alipay helper;
                                    // a null result just closes the dialog.
                                    if (payWay == PayWayEnum.AliPay && !TextUtils.isEmpty(o.alipaySign)) {
                                        new AlipayPayHelper(SelectChargeWayActivity.this).pay(o.alipaySign);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    loadingDialog.dismiss();
                                    ToastUtil2.show(R.string.pay_failed);
                                    // A failed request shows pay_failed and closes this screen.
                                    SelectChargeWayActivity.this.finish();
                                }
                            });

                }
            }
        });
    }
}
