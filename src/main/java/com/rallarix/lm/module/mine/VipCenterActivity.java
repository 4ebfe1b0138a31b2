/*
 * Shows a VIP purchase screen: a fetch from UserRepository runs on an IO thread, and bindVipInfo
 * then fills the header, a price grid and a rights grid on the main thread from the first tab of
 * the response. Tapping a price item stores its title, price and target URL and marks it checked.
 * Tapping a right opens a VipInfoDialog. The buy button hands the stored targetUrl and
 * selectedGoodTitle to BuyVipTipDialog, so what it receives depends on whether a price item was
 * tapped first. The view fields are filled by VipCenterActivity_ViewBinding.
 */
package com.rallarix.lm.module.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.baselibs.base.BaseActivity;
import com.rallarix.lm.R;
import com.rallarix.lm.module.mine.adapter.VipActionAdapter;
import com.rallarix.lm.module.mine.adapter.VipPriceAdapter;
import com.rallarix.lm.utils.BuyVipTipDialog;
import com.dalretec.torvatix.data.model.VipBuyNoInfo;

import app.call.api.UserRepository;
import app.ui.dialog.VipInfoDialog;
import app.util.ImageLoader2;
import app.util.StatusBarUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VipCenterActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.price_rv)
    public RecyclerView price_rv;
    @BindView(R.id.action_rv)
    public RecyclerView action_rv;
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.nick_name_tv)
    public TextView nick_name_tv;
    @BindView(R.id.ic_vip)
    public ImageView ic_vip;
    @BindView(R.id.tip_tv)
    public TextView tip_tv;
    @BindView(R.id.buy_tv)
    public TextView buy_tv;
    @BindView(R.id.price_tv)
    public TextView price_tv;
    @BindView(R.id.days_tv)
    public TextView days_tv;
    @BindView(R.id.info_ll)
    public RelativeLayout info_ll;
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.zsqy)
    public TextView zsqy;

    private VipPriceAdapter priceAdapter;
    private VipActionAdapter actionAdapter;
    /**
     * Holds the goods from the latest successful fetch; onItemClick indexes it by adapter
     * position, so it must stay the same list the price adapter was given.
     */
    private List<VipBuyNoInfo.TabListDTO.GoodListDTO> goodList;
    private List<VipBuyNoInfo.TabListDTO.LegalRightListDTO> legalRightList;

    @Override
    public int getContentViewId() {
        isStatusBarTextBlack = false;
        StatusBarUtils.setTranslucent(this);
        StatusBarUtils.setTextBlack(true, this);
        return R.layout.act_vip_center;
    }

    /**
     * Null until a price item is tapped, and kept across refetches; bindVipInfo checks it for null
     * to decide whether to reset selectedGoodTitle to the first good.
     */
    private String targetUrl;

    @Override
    public void init() {
        loadVipInfo();
        loaded = false;
    }

    @Override
    public void initView() {
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finish();
            }
        });
        // The rights grid always has 3 columns and is built once here, so bindVipInfo only
        // replaces its data.
        action_rv.setLayoutManager(new GridLayoutManager(this, 3));
        actionAdapter = new VipActionAdapter();
        action_rv.setAdapter(actionAdapter);
    }

    /**
     * Failures are ignored in onError, so after a failed fetch the screen keeps whatever it showed
     * before.
     */
    public void loadVipInfo() {
        UserRepository.fetchVipInfo().subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<VipBuyNoInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(VipBuyNoInfo vipBuyInfo) {
                        // Runs on the main thread because of observeOn, so bindVipInfo can touch
                        // views directly.
                        bindVipInfo(vipBuyInfo);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private String title = "";
    public void bindVipInfo(VipBuyNoInfo vipBuyInfo) {
        title = vipBuyInfo.title;
        tv_title.setText(title);
        VipBuyNoInfo.UserinfoDTO userinfo = vipBuyInfo.userinfo;
        if (userinfo != null) {

            ImageLoader2.getInstance().load2(userinfo.avatar, iv_head);
            nick_name_tv.setText(userinfo.nickname);
            // Only the exact string "1" counts as VIP; null or any other value selects the non-VIP
            // state and the purchase label.
            info_ll.setSelected("1".equals(userinfo.isVip));
            buy_tv.setText("1".equals(userinfo.isVip) ? "立即续费" : "立即购买");

            if (userinfo.vipIcon != null) {
                ImageLoader2.getInstance().loadResized(userinfo.vipIcon.image, ic_vip, userinfo.vipIcon.h, userinfo.vipIcon.w);
            }
            tip_tv.setText(userinfo.subTitle);
        }

        List<VipBuyNoInfo.TabListDTO> tabList = vipBuyInfo.tabList;
        // Only the first tab is read; any further tabs in the response are ignored.
        if(tabList != null && tabList.size() > 0){
              VipBuyNoInfo.TabListDTO tabListDTO =  vipBuyInfo.tabList.get(0);
              zsqy.setText(tabListDTO.legalRightName);
              goodList = tabListDTO.goodList;
              if (goodList != null && goodList.size() > 0) {
                  // The value is the grid's span count, capped at 3: with 2 goods the grid has 2
                  // columns, with 5 goods it has 3 columns and two rows.
                  int rows = goodList.size() < 3 ? goodList.size() : 3;
                  price_rv.setLayoutManager(new GridLayoutManager(this, rows));
                  // A new adapter is built on every successful fetch, so the click listener has to
                  // be registered again each time.
                  priceAdapter = new VipPriceAdapter();
                  price_rv.setAdapter(priceAdapter);
                  priceAdapter.setOnItemClickListener(this);
                  priceAdapter.setNewData(goodList);
                  // The first good's title is the default choice, but targetUrl stays null and the
                  // price and days views stay unset until the user taps a good. A good already
                  // picked keeps its title on a refetch, matching the kept targetUrl.
                  if (targetUrl == null) {
                      selectedGoodTitle = goodList.get(0).title;
                  }

              }


              legalRightList = tabListDTO.legalRightList;
              // The rights adapter's data is replaced only when the new list is non-empty;
              // otherwise it keeps its earlier items.
              if (legalRightList != null && legalRightList.size() > 0) {
                  actionAdapter.setNewData(legalRightList);
                  actionAdapter.setOnItemClickListener(this);
              }
        }

    }

    /**
     * Empty until a fetch with goods sets it to the first good's title, or until a price item is
     * tapped.
     */
    private String selectedGoodTitle = "";

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == priceAdapter) {
            VipBuyNoInfo.TabListDTO.GoodListDTO item = goodList.get(position);
            selectedGoodTitle = item.title;
            days_tv.setText(selectedGoodTitle);
            price_tv.setText("￥" + item.price);
            targetUrl = item.target;
            for (VipBuyNoInfo.TabListDTO.GoodListDTO it : goodList) {
                if ("1".equals(it.checked) && position == goodList.indexOf(it)) {
                    return;
                } else {
                    it.checked = "0";
                }
            }
            item.checked = "1";
            adapter.notifyDataSetChanged();

        } else if (adapter == actionAdapter) {
            // A new dialog is made on each tap and anchored to action_rv; rights with no openInfo
            // do nothing.
            rightsHelper = new VipInfoDialog(this);
            VipBuyNoInfo.TabListDTO.LegalRightListDTO item = legalRightList.get(position);
            VipBuyNoInfo.TabListDTO.LegalRightListDTO.OpenInfoDTO openInfo = item.openInfo;
            if(openInfo != null){
                rightsHelper.showInfo(action_rv,openInfo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loadVipInfo();
        }
    }

    private VipInfoDialog rightsHelper;
    private boolean loaded = true;

    @OnClick({R.id.buy_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_ll:
                BuyVipTipDialog buyVipTipDialog = new BuyVipTipDialog();
                buyVipTipDialog.setVipInfo(targetUrl,selectedGoodTitle);
                buyVipTipDialog.show(getFragmentManager(),"vip");
                break;
        }
    }

    @Override
    public boolean showTitleBar() {
        // The layout draws its own title and back button, so the base title bar is turned off.
        return false;
    }
}
