/*
 * Dialog for one UserUpdateResp red packet. The packet and the opened flag come from the chained
 * setters or from the arguments bundle in parseBundle. init then shows the error text, the opened
 * amount or the unopened state, and fills in avatar, nickname and description. The open button
 * asks UserRepository2.getRedPacket for the packet id and switches to the opened view with the
 * returned money. The tips text routes the button's tag through SchemeRouter.
 */
package com.rallarix.lm.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.dalretec.torvatix.data.model.UserUpdateResp;

import app.util.PicassoUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.scheme.SchemeRouter;
import app.call.api.UserRepository2;
import app.data.model.PayInfo2;
import api.rx.SingleErrorObserver;

public class RedPacketDialog extends BaseDialogFragment {

    /**
     * parseBundle reads the Serializable packet under RED_PACKET_KEY and the opened flag under
     * RED_OPENED_KEY.
     */
    public static final String RED_PACKET_KEY = "red_packet";
    public static final String RED_OPENED_KEY = "red_opened";
    public static final String RED_ERROR_KEY  ="red_error";

    @BindView(R.id.iv_header)
    public ImageView ivHeader;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_remark)
    public TextView tv_remark;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.btn_open)
    public Button btnOpen;
    @BindView(R.id.tv_opened)
    public TextView tvOpened;
    @BindView(R.id.btn_close)
    public ImageButton btnClose;
    @BindView(R.id.layout_opened)
    public View layoutOpened;
    @BindView(R.id.tv_detail_tips)
    public TextView tv_detail_tips;
    /**
     * Null until set; init and the open button both stop early while it is null.
     */
    private UserUpdateResp.Redpacket redPacket;
    /**
     * When true and the packet has money, init shows the amount straight away instead of the open
     * button.
     */
    private boolean redOpened = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_red_packet;
    }

    public RedPacketDialog setRedPacket(UserUpdateResp.Redpacket rp) {
        this.redPacket = rp;
        return this;
    }

    public RedPacketDialog setOpened(boolean opened) {
        this.redOpened = opened;
        return this;
    }

    @Override
    public int getDialogWidth() {
        // Screen width minus the pixel size of 150dp. If 150dp converts to 450px on a 1080px
        // screen, the width is 630px.
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(150.0F);
    }

    @Override
    public int getDiaLogHeight() {
        return ScreenUtils.dp2px(350.0F);
    }

    @Override
    public void parseBundle(Bundle bundle) {
        super.parseBundle(bundle);
        // A non-null bundle overwrites both fields. A missing packet key sets redPacket to null,
        // and a missing flag sets it to false.
        if (bundle != null) {
            redPacket = (UserUpdateResp.Redpacket) bundle.getSerializable(RED_PACKET_KEY);
            redOpened = bundle.getBoolean(RED_OPENED_KEY, false);
        }
    }

    @Override
    public void init() {
         // Without a packet, every view keeps its layout default.
         if (redPacket == null) {
            return;
        }

        // Empty money marks a packet that cannot be opened: the open button and the opened panel
        // hide, and content is shown as the error. Otherwise the open button stays as laid out
        // unless redOpened is set.
        if (TextUtils.isEmpty(redPacket.money)) {
            btnOpen.setVisibility(View.GONE);
            layoutOpened.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(redPacket.content);
        } else {
            if (redOpened) {
                updateOpendView(redPacket.money);
            }
        }

        // The tips text keeps its layout default when the packet has no button.
        if(redPacket.button != null){
            tv_detail_tips.setText(redPacket.button.realmGet$text());
        }


        PicassoUtils.loadImageDefault(redPacket.avatar, ivHeader);
        tvName.setText(getString(R.string.format_red_packet_name, redPacket.nickname));
        tv_remark.setText(redPacket.description);
    }


    /**
     * Lets the open request's observer update this dialog through an explicit reference.
     */
    public static void updateOpenedStatic(RedPacketDialog dialog, String money) {
        dialog.updateOpendView(money);
    }

    /**
     * Shared by init and the open result: hides the button and the error text, then shows the
     * opened panel with the amount.
     */
    private void updateOpendView(String money) {
        btnOpen.setVisibility(View.GONE);
        layoutOpened.setVisibility(View.VISIBLE);
        tvError.setVisibility(View.GONE);
        tvOpened.setText(money);
    }

    @OnClick({R.id.btn_close, R.id.btn_open,R.id.tv_detail_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_open:
                // A failed request only shows a toast; the open button stays visible, so the user
                // can tap it again.
                UserUpdateResp.Redpacket rp = this.redPacket;
                if (rp == null) {
                    return;
                }
                UserRepository2.getRedPacket(rp.redpacketId)
                        .subscribe(new SingleErrorObserver<PayInfo2>() {
                            @Override
                            public void onError(String msg) {
                                ToastUtil2.showText(msg);
                            }

                            @Override
                            public void onSuccess(PayInfo2 payInfo) {
                                RedPacketDialog.updateOpenedStatic(RedPacketDialog.this, payInfo.money);
                            }
                        });
                break;
            case R.id.tv_detail_tips:
                // Routes and closes the dialog only when the packet has a button.
                if(redPacket != null && redPacket.button != null  ){
                    SchemeRouter.route(getActivity(),redPacket.button.realmGet$tag());
                    dismiss();
                }
                break;
        }
    }
}
