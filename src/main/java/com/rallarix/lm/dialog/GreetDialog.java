/*
 * Shows a grid of users with check marks and a spinner of greeting lines. On the greet button it
 * sends the chosen line as a custom text message to every user still checked. Data comes either
 * from withData before the dialog starts or later through showDataInfo, and both fill the same
 * adapter and spinner. CustomMsgPresenter sends the messages and is detached on dismissal, when a
 * listener, if set, also receives result code 103.
 */
package com.rallarix.lm.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.rallarix.lm.adapter.GreetUserAdapter;
import com.rallarix.lm.widget.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.view.DataView;
import app.presenter.CustomMsgPresenter;
import app.scheme.SchemeRouter;
import app.core.Navigator;
import app.data.model.MessageListResult;
import app.data.model.ReportInfo;

import java.util.List;

/**
 * 一键打招呼
 */
public class GreetDialog extends BaseDialogFragment implements DataView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.sp_content)
    public Spinner sp_content;
    @BindView(R.id.rv_greet)
    public RecyclerView rv_greet;
    @BindView(R.id.btn_greet)
    public Button btn_greet;
    @BindView(R.id.today_setting_img)
    public ImageView today_setting_img;
    @BindView(R.id.close_today_img)
    public ImageView close_today_img;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    @BindView(R.id.v_bg)
    public View v_bg;
    /**
     * Holds the ReportInfo rows; each row's unchecked flag decides whether the greet button
     * messages that user.
     */
    private GreetUserAdapter userAdapter;
    /**
     * Set through withData and read by populateDialog during init.
     */
    private MessageListResult greetData;
    private CustomMsgPresenter presenter;

    /**
     * Must be called before the dialog shows, since init reads greetData only once; returns this
     * so calls can be chained.
     */
    public GreetDialog withData(MessageListResult data) {
        greetData = data;
        return this;
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_greet;
    }

    @Override
    public int getDiaLogHeight() {
        return ScreenUtils.screenHeight;
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth - ScreenUtils.dpToPx(60);
    }

    @Override
    public void init() {
        presenter = new CustomMsgPresenter(this);
        // The background height is 1.8 times the dialog width; a 900 px wide dialog gives 1620 px.
        v_bg.getLayoutParams().height = (int) (getDialogWidth() * 1.8);
        userAdapter = new GreetUserAdapter();
        userAdapter.setOnItemChildClickListener(this);
        userAdapter.setOnItemClickListener(this);
        // A three-column grid; the decoration is built for the same column count, 3, with 5dp
        // spacing.
        rv_greet.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rv_greet.setAdapter(userAdapter);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, ScreenUtils.dpToPx(5), true);
        rv_greet.addItemDecoration(itemDecoration);
        populateDialog();
    }

    // 填充数据
    private void populateDialog() {
        // Without withData the dialog starts empty until showDataInfo supplies rows.
        if (greetData == null) {
            return;
        }
        List<ReportInfo> users = greetData.list;
        if (users != null) {
            userAdapter.setNewData(users);
        }
        // A null list keeps whatever adapter the spinner already has.
        if (greetData.sendMessage != null) {
            ArrayAdapter<String> greetAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_greet, greetData.sendMessage);
            sp_content.setAdapter(greetAdapter);
        }
    }

    @Override
    public void showDataInfo(MessageListResult data) {
        if (data != null) {
            List<ReportInfo> users = data.list;
            if (users != null) {
                userAdapter.setNewData(users);
            }
            if (data.sendMessage != null) {
                ArrayAdapter<String> greetAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_greet, data.sendMessage);
                sp_content.setAdapter(greetAdapter);
            }
        }
    }

    @OnClick({R.id.btn_greet, R.id.close_today_img, R.id.today_setting_img, R.id.tv_next})
    public void onClick(View view) {
        if (dismissed || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_greet: {
                // Walks every row and messages each one whose unchecked flag is false and which
                // has user info. Every user gets one message with the same spinner line.
                List<ReportInfo> users = userAdapter.getData();
                for (int i = 0; i < users.size(); i++) {
                    ReportInfo.ReportUser userInfo = users.get(i).userInfo;
                    if (!users.get(i).unchecked) {
                        if (userInfo != null) {
                            // With an empty greeting list, getSelectedItem returns null and
                            // no message is sent.
                            Object selectedGreeting = sp_content.getSelectedItem();
                            if (selectedGreeting == null) {
                                continue;
                            }
                            String sayHello = selectedGreeting.toString();
                            // 开始打招呼
                            CommonTextMsg textMessage = new CommonTextMsg();
                            textMessage.msg = sayHello;
                            ChatInfo chatInfo = new ChatInfo();
                            chatInfo.setId(userInfo.userId);
                            chatInfo.setChatName(userInfo.nickname);
                            chatInfo.setType(1);
                            presenter.sendCustomMessage(chatInfo, textMessage);
                        }
                    }
                }
                // Shown, and the dialog dismissed, after the loop no matter how many messages were
                // actually sent.
                ToastUtil2.show("打招呼消息已发出");
                dismiss();
            }
            break;
            case R.id.today_setting_img: {
                // Routes to a fixed web page through the scheme router; the dialog stays open.
                SchemeRouter.route(getActivity(), "valtaren://webview?url=https://web.site.example/setting/setprivacy.php");
            }
            break;
            // The close icon and the skip text both only dismiss, which runs onDismiss below.
            case R.id.close_today_img://返回
                dismiss();
                break;
            case R.id.tv_next://跳过
                dismiss();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.detachView();
        if (resultListener != null) {
            resultListener.onDialogResult(103, null);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ReportInfo item = (ReportInfo) adapter.getItem(position);
        if (item == null) return;
        if (view.getId() == R.id.iv_check) {
            item.unchecked = !item.unchecked;
            adapter.setData(position, item);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportInfo data = (ReportInfo) adapter.getItem(position);
        if (data != null) {
            if (!TextUtils.isEmpty(data.target)) {
                SchemeRouter.route(getActivity(), data.target);
            } else if (data.userInfo != null) {
                Navigator.startFriendDetails(getActivity(), data.userInfo.userId);
            }
        }
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
    }

    @Override
    public void onTipMsg(int msgId) {

    }
}
