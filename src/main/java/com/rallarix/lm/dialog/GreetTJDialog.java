/*
 * Shows a grid of recommended users, all of whom stay selected until unchecked, and sends one
 * greeting to each selected user. The caller passes a MessageListResult through setGreetData
 * before the dialog is shown. init then builds the three-column adapter and loads that list, and
 * showDataInfo can replace the rows later. Users can uncheck rows, open a user's page by tapping
 * the row, or flip a "don't show" flag that is saved right away to preferences. Saying hello sends
 * the first text of greetData.sendMessage to every row still checked, then closes. Every user
 * close reports result 104 to resultListener.
 */
package com.rallarix.lm.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.adapter.GreetUserAdapter;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.core.Navigator;
import app.presenter.CustomMsgPresenter;
import app.view.DataView;
import app.scheme.SchemeRouter;
import app.data.model.MessageListResult;
import app.data.model.ReportInfo;

import java.util.List;

/**
 * dialog_greet_tuijian.xml
 */
public class GreetTJDialog extends BaseDialogFragment implements DataView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Created in init; its rows' unchecked flags are the only record of which users get a
     * greeting.
     */
    private GreetUserAdapter adapter;

    @BindView(R.id.close_greet_img)
    public ImageView close_greet_img;
    @BindView(R.id.rv_greet)
    public RecyclerView rv_greet;
    @BindView(R.id.ic_not_vis_img)
    public ImageView ic_not_vis_img;
    @BindView(R.id.say_hello_text)
    public TextView say_hello_text;
    /**
     * Always starts false, whatever value is already saved, so the first tap on the icon always
     * saves true.
     */
    private boolean notVisible = false;
    private MessageListResult greetData;
    private CustomMsgPresenter presenter;


    private void loadGreetData() {
        if (greetData != null && greetData.list != null) adapter.setNewData(greetData.list);
    }

    @Override
    public void onTipMsg(String msg) {

    }

    @Override
    public void onTipMsg(int code) {

    }

    /**
     * Only the adapter rows change; greetData is not updated, so the greeting text still comes
     * from what setGreetData stored.
     */
    @Override
    public void showDataInfo(MessageListResult data) {
        if (data != null && data.list != null) adapter.setNewData(data.list);
    }


    @Override
    public int getDiaLogHeight() {
        // Height is the full screen height, and width is the screen width minus 60dp.
        return ScreenUtils.screenHeight;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(60f);
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_greet_tuijian;
    }

    @Override
    public void init() {
        presenter = new CustomMsgPresenter(this);
        adapter = new GreetUserAdapter();
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        rv_greet.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_greet.setAdapter(adapter);
        rv_greet.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dp2px(5f), true));
        // Needs setGreetData to have run before init, or the grid opens empty.
        loadGreetData();
    }

    @OnClick({R.id.close_greet_img,R.id.say_hello_text,R.id.ic_not_vis_img})
    public void onClick(View v) {
        // A click that arrives after the dialog is marked dismissed is ignored, so no second
        // dismiss or send can happen.
        if (dismissed) return;
        if (DoubleUtils.isFastDoubleClick()) return;//重复点击拦截
        switch (v.getId()) {
            case R.id.close_greet_img:
                dismiss();
                break;
            case R.id.ic_not_vis_img:
                // Both branches save the same new value under IS_CHECK_GREET; only the icon
                // differs (ic_greet_p when true, ic_greet_n when false).
                notVisible = !notVisible;
                if (notVisible){
                    ic_not_vis_img.setImageResource(R.drawable.ic_greet_p);
                    PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.IS_CHECK_GREET,notVisible);
                }else {
                    ic_not_vis_img.setImageResource(R.drawable.ic_greet_n);
                    PropertiesUtil.getInstance().setBoolean(PropertiesUtil.SpKey.IS_CHECK_GREET,notVisible);
                }
                break;
            case R.id.say_hello_text:
                // A row gets a message only when its unchecked flag is false and it has a
                // userInfo. With three rows and the middle one unchecked, two messages are sent.
                List<ReportInfo> infos = adapter.getData();
                for (int i = 0; i < infos.size(); i++) {
                    ReportInfo.ReportUser userInfo = infos.get(i).userInfo;
                    if (!infos.get(i).unchecked && userInfo != null) {
                        CommonTextMsg commonTextMsg = new CommonTextMsg();
                        // Every recipient gets the same text, the first entry of the list given
                        // through setGreetData.
                        commonTextMsg.msg = greetData.sendMessage.get(0);
                        ChatInfo info = new ChatInfo();
                        info.setId(userInfo.userId);
                        info.setChatName(userInfo.nickname);
                        info.setType(1);
                        //发送打招呼信息
                        presenter.sendCustomMessage(info,commonTextMsg);
                    }
                }
                // The toast and the dismiss run even when no row qualified and nothing was sent.
                ToastUtil2.showToast("打招呼消息已发出");
                dismiss();
                break;
        }
    }

    /**
     * Every close by the user reports 104, on which the opener's dialog queue goes on; the dismiss
     * made while the opener is going away (its state saved) reports nothing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // isStateSaved is true while the host is being torn down, so a dismiss made at that moment
        // sends no 104.
        if (resultListener != null && !isStateSaved()) {
            resultListener.onDialogResult(104, null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ReportInfo listBean = (ReportInfo) adapter.getItem(position);
        if (listBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_check:
                // Flipping the flag and calling setData re-binds that one row so its check mark
                // redraws; the say-hello loop reads the same flag later.
                listBean.unchecked = !listBean.unchecked;
                adapter.setData(position, listBean);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportInfo listBean = (ReportInfo) adapter.getItem(position);
        if (listBean == null) {
            return;
        }
        // A non-empty target wins and is routed as a scheme; otherwise the user's detail page
        // opens. With neither a target nor a userInfo, the tap does nothing.
        if (!TextUtils.isEmpty(listBean.target)) {
            SchemeRouter.route(getActivity(), listBean.target);
        } else {
            if (listBean.userInfo != null)
                Navigator.startFriendDetails(getActivity(), listBean.userInfo.userId);
        }
    }

    /**
     * Returns this so the call can be chained before showing the dialog.
     */
    public GreetTJDialog setGreetData(MessageListResult greetData) {
        this.greetData = greetData;
        return this;
    }
}
