/*
 * Binds the activity's three layout views by id and releases them on unbind. Each lookup uses
 * findRequiredViewAsType, which throws if the id is absent or has another view type; payButton is
 * made in code and is not touched here.
 */
package com.rallarix.apppublicmodule.module.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallarix.apppublicmodule.R;

public class SelectChargeWayActivity_ViewBinding implements Unbinder {
    private SelectChargeWayActivity target;

    @UiThread
    public SelectChargeWayActivity_ViewBinding(SelectChargeWayActivity target) {
        // Given only the activity, the views are looked up in its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectChargeWayActivity_ViewBinding(SelectChargeWayActivity target, View source) {
        this.target = target;

        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.rcyclvWay = Utils.findRequiredViewAsType(source, R.id.rcyclv_way, "field 'rcyclvWay'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectChargeWayActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCoin = null;
        target.tvMoney = null;
        target.rcyclvWay = null;
    }
}
