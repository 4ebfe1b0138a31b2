/*
 * Small count picker anchored at the bottom-end corner that lists preset gift counts and reports
 * the tapped one to its result listener. init fills a vertical RecyclerView with a fixed option
 * list; a tap sends request code 2 with the count and then dismisses, and every dismissal sends
 * request code 3 with an empty Intent.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.ScreenUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.dalretec.torvatix.data.model.gift.GiftNumInfo;

import java.util.ArrayList;
import java.util.List;

public class GiftShopNumDialog extends BaseDialogFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.rv_list) public RecyclerView rv_list;

    private GiftNumAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_gift_shop_num;
    }

    @Override
    public int getDialogStyle() {
        return 0;
    }

    @Override
    public int getGravity() {
        // Sits in the bottom-right corner in left-to-right layouts, near the count button.
        return Gravity.BOTTOM | Gravity.END;
    }

    @Override
    public int getDialogWidth() {
        // Fixed 220dp wide rather than full screen.
        return ScreenUtils.dp2px(220.0F);
    }

    @Override
    public void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_list.setLayoutManager(manager);
        adapter = new GiftNumAdapter();
        adapter.setOnItemClickListener(this);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(adapter);

        List<GiftNumInfo> allDatas = buildNumOptions();
        adapter.setNewData(allDatas);
    }

    /**
     * Options run from custom entry through 9999 down to 1; num -1 marks custom entry, which the
     * host answers by opening its own input dialog.
     */
    private List<GiftNumInfo> buildNumOptions() {
        List<GiftNumInfo> customs = new ArrayList<>();
        customs.add(new GiftNumInfo(-1, "其他数量", "输入数量"));
        customs.add(new GiftNumInfo(9999, "送9999个", "天长地久"));
        customs.add(new GiftNumInfo(3344, "送3344个", "生生世世"));
        customs.add(new GiftNumInfo(1314, "送1314个", "一生一世"));
        customs.add(new GiftNumInfo(520, "送520个", "我爱你"));
        customs.add(new GiftNumInfo(188, "送188个", "要抱抱"));
        customs.add(new GiftNumInfo(66, "送66个", ""));
        customs.add(new GiftNumInfo(30, "送30个", ""));
        customs.add(new GiftNumInfo(10, "送10个", ""));
        customs.add(new GiftNumInfo(1, "送1个", ""));
        return customs;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every close, including after a pick, so the host receives code 2 and then code
        // 3; the Intent is non-null because the host ignores null Intents.
        if (resultListener != null) {
            resultListener.onDialogResult(3, new Intent());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == null) {
            return;
        }
        GiftNumInfo numInfo = (GiftNumInfo) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra("data", numInfo.num);
        // The count is stored under "data", the key the host reads with a default of 1.
        resultListener.onDialogResult(2, intent.putExtra("data", numInfo.num));

        dismiss();
    }
}
