/*
 * A single-type list adapter for payment methods that records the chosen pay mode string in
 * selectedPayMode, with "0" meaning none. The constructor takes the mode of the last item flagged
 * "1", or "alipay" when the list is null or empty and showAlipay is set. A row tap sets the mode,
 * rewrites every item's isSelected flag to match, and redraws the list. payItems refers to the
 * caller's list, so those flag changes land on the caller's items.
 */
package com.rallarix.lm.dialog;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.lm.R;

import app.util.ImageLoader2;
import app.data.model.PayListItem;

import java.util.ArrayList;
import java.util.List;

public class ChargePayAdapter extends BaseMultiItemQuickAdapter<PayListItem, BaseViewHolder> {


    /**
     * "0" stands for no mode chosen, and convert checks for it before adopting a flagged row.
     */
    private String selectedPayMode = "0";
    private List<PayListItem> payItems = new ArrayList<>();

    public ChargePayAdapter(List<PayListItem> data, boolean showAlipay) {
        super(data);
        this.payItems = data;
        // Later flagged items overwrite earlier ones. For example, flags 1, 0, 1 on modes a, b, c
        // leave c selected.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if ("1".equals(data.get(i).realmGet$isSelected())) {
                    selectedPayMode = data.get(i).realmGet$pay_mode();
                }
            }
        } else {
            if (showAlipay) {
                selectedPayMode = "alipay";
            }
        }
        addItemType(0, R.layout.item_btn_charge_pay);
    }

    @Override
    public void convert(BaseViewHolder helper, final PayListItem item) {
        helper.setText(R.id.pay_tv, item.realmGet$pay_text());
        ImageLoader2.getInstance().load2(item.realmGet$pay_icon(), (ImageView) helper.getView(R.id.pay_logo_iv));
        helper.itemView.setSelected(item.realmGet$pay_mode().equals(selectedPayMode));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPayMode = item.realmGet$pay_mode();
                try {
                    // Only rows whose mode equals the tapped one end flagged "1". Any exception in
                    // the loop is printed, and notifyDataSetChanged still runs afterwards.
                    for (int i = 0; i < payItems.size(); i++) {
                        if (!payItems.get(i).realmGet$pay_mode().equals(item.realmGet$pay_mode())) {
                            payItems.get(i).realmSet$isSelected("0");
                        } else {
                            payItems.get(i).realmSet$isSelected("1");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyDataSetChanged();
            }
        });
        // Applies only when nothing was chosen. The first bound row flagged "1" then claims the
        // selection, and later ones do not, because selectedPayMode is no longer "0".
        if ("1".equals(item.realmGet$isSelected()) && selectedPayMode.equals("0")) {
            selectedPayMode = item.realmGet$pay_mode();
            helper.itemView.setSelected(true);
        }
    }

    public String getSelectedPayMode() {
        return selectedPayMode;
    }

    public void setHtmlText(TextView textView, String costPrice) {
        // From API 24 the flags overload is used, where 0 means legacy parsing; earlier releases
        // use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(costPrice, 0));
        } else {
            textView.setText(Html.fromHtml(costPrice));
        }
    }
}
