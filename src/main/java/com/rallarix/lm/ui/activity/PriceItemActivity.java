/*
 * Lists the fee-rate options for one answer type and lets the user pick one. The type comes from
 * the "type" intent extra and drives the title, the footer hint, the rate query and which user
 * field is written. For the title, 0 means video and anything else voice; for the hint, 1 means
 * voice and anything else video. init loads the list and records the index of the entry whose
 * selected flag is 2. A tap on an entry flagged 1 calls selectRate, which submits it and, on
 * success, moves the 2 flag from the old index to the new one and saves the rate name on the
 * current user.
 */
package com.rallarix.lm.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;

import app.base.widget.dialog.LiveVideoController;
import app.util.ToastUtil2;
import app.call.api.ShopRepository;
import app.call.api.UserRepository2;
import app.data.model.UserInfo2;
import app.data.model.FeeRate;
import api.rx.DefaultErrorSubscriber;
import api.rx.SingleErrorObserver;
import api.rx.AppSingleton;

import java.util.List;

public class PriceItemActivity extends BaseActivity{
    public static final String EXTRA_TYPE = "type";
    private RecyclerView recyclerView;
    private FeeRateAdapter adapter;
    private LiveVideoController loadingDialog;
    /**
     * Answer type: 0 for video and 1 for voice. It stays 0 when there is no intent or no extra.
     */
    private int type = 0;
    /**
     * Adapter index of the entry currently flagged 2, or -1 when there is none. selectRate uses it
     * to clear the old mark before setting the new one.
     */
    private int selectedPosition = -1;

    @Override
    public View getContentView() {
        // The list is built in code and returned here, which is why getContentViewId returns 0.
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeeRateAdapter();
        recyclerView.setAdapter(adapter);

        // Clicks arrive through a touch listener, not an adapter click hook. The listener resolves
        // items against this activity's adapter field.
        recyclerView.addOnItemTouchListener(itemClickListener);

        return recyclerView;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra(EXTRA_TYPE, 0);
        }
        setTitle(type == 0 ? R.string.video_answer : R.string.voice_answer);
        TextView textView = new TextView(this);
        textView.setText(type == 1 ? R.string.hint_price_setting_audio : R.string.hint_price_setting_video);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, getResources().getDimensionPixelSize(R.dimen.space_15), 0, 0);
        // The hint sits in the adapter footer, so it stays below all rate entries.
        adapter.addFooterView(textView);
        // The first argument picks the answer type; the second is the READ_CACHE flag from
        // preferences, false when unset.
        ShopRepository.observeTypedItems(type,PropertiesUtil.getInstance().getBoolean(PropertiesUtil.SpKey.READ_CACHE, false))
                .subscribe(new DefaultErrorSubscriber<List<FeeRate>>() {
                    @Override
                    public void onError(String message) {
                        ToastUtil2.showText(message);
                    }

                    @Override
                    public void onNext(List<FeeRate> result) {
                        // Stops at the first entry flagged 2. If no entry has that flag,
                        // selectedPosition keeps its previous value. Example: flags [1, 2, 1] set
                        // selectedPosition to 1.
                        for (int i = 0; i < result.size(); i++) {
                            if (result.get(i).realmGet$selected() == 2) {
                                selectedPosition = i;
                                break;
                            }
                        }
                        adapter.setNewData(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void initView() {
        setBack();
        loadingDialog = new LiveVideoController(this);
    }


    /**
     * Binds each FeeRate to list_item_fee_rate. The name and desc become text. The check icon's
     * visibility depends on whether the flag is non-zero, and its image is ic_check for 2 and
     * ic_uncheck otherwise.
     */
    public static class FeeRateAdapter extends BaseQuickAdapter<FeeRate, BaseViewHolder> {
        public FeeRateAdapter() {
            super(R.layout.list_item_fee_rate);
        }

        @Override
        public void convert(BaseViewHolder helper, FeeRate item) {
            helper.setText(R.id.tv_content, item.realmGet$name())
                    .setText(R.id.tv_level, item.realmGet$desc())
                    .setGone(R.id.iv_check, (item.realmGet$selected() != 0))
                    .setImageResource(R.id.iv_check,
                            item.realmGet$selected() == 2 ? R.mipmap.ic_check : R.mipmap.ic_uncheck);
        }
    }


    /**
     * Only entries flagged 1 can be chosen. Null items and entries flagged 0 or 2 are ignored, so
     * tapping the current choice again sends nothing.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            FeeRate item = PriceItemActivity.this.adapter.getItem(position);
            //只有可选状态的才能设置
            if (item != null && item.realmGet$selected() == 1) {
                selectRate(item, position);
            }
        }
    };

    /**
     * Shows the loading dialog and sends the rate's cid for this type. The list and the user
     * record change only once the call succeeds; on error the dialog is dismissed and the list
     * stays as it was.
     */
    public void selectRate(FeeRate rate, int position) {
        loadingDialog.show();
        //提交当前选择的
        ShopRepository.fetchWithType(type, rate.realmGet$cid())
                .subscribe(new SingleErrorObserver<AppSingleton>() {
                    @Override
                    public void onError(String message) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(AppSingleton appSingleton) {
                        //取消上一个选择
                        if (selectedPosition >= 0) {
                            FeeRate previousRate = adapter.getItem(selectedPosition);
                            if (previousRate != null) {
                                previousRate.realmSet$selected(1);
                                adapter.notifyItemChanged(selectedPosition);
                            }
                        }

                        rate.realmSet$selected(2);
                        adapter.notifyItemChanged(position);

                        // Recorded after both notifications so that the next selection clears this
                        // entry.
                        selectedPosition = position;

                        //记录之前后台同步的
                        UserInfo2 user = UserRepository2.getCurrentUser();
                        if (user != null) {
                            if (type == 1) {
                                user.realmSet$audioRateText(rate.realmGet$name());
                            }
                            if (type == 0) {
                                user.realmSet$videoRateText(rate.realmGet$name());
                            }
                            //保存当前用户信息
                            UserRepository2.saveUser(user);
                        }

                        loadingDialog.dismiss();
                    }});
    }
}
