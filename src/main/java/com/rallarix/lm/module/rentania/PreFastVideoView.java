/*
 * Shows the screen shown before a video match starts. bindData fills in the avatar, a radio group
 * of price options and the start and stop buttons from a RoomInfo, and statusCode decides which
 * state the buttons show. click sends close, start and stop presses to the inherited callBack. On
 * start it checks for an active call and for camera and audio permission, reads the checked
 * option's ProductPrice from the radio button tag, shows a loading dialog and passes the price id
 * on. updateMatchState later dismisses that dialog and, when isStartChat is false, switches to the
 * waiting layout and starts the wave animation.
 */
package com.rallarix.lm.module.rentania;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.lm.R;
import com.rallarix.lm.widget.WaveView;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import app.dravino.CallManager;

import app.base.widget.dialog.LiveVideoController;
import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.data.model.RoomInfo;
import app.data.model.UserInfo2;
import app.data.model.ProductPrice;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class PreFastVideoView extends BaseFastView {
    @BindView(R.id.iv_head)
    public ImageView iv_head;
    @BindView(R.id.v_wave)
    public WaveView v_wave;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_tips_title)
    public TextView tvTipsTitle;
    @BindView(R.id.tv_tips_desc)
    public TextView tvTipsDesc;
    @BindView(R.id.btn_start)
    public Button btnStart;
    @BindView(R.id.btn_stop)
    public Button btnStop;
    @BindView(R.id.rg_price)
    public RadioGroup rgPrice;
    /**
     * Starts as "1" until bindData copies roomInfo.keepSupei into it. When it equals "1", the
     * start button gets the waiting label and the stop button is shown.
     */
    private String statusCode = "1";
    /**
     * Created on the first start press and reused after that. updateMatchState and
     * onDetachedFromWindow dismiss it.
     */
    private LiveVideoController loadingDialog;

    public PreFastVideoView(@NonNull Context context) {
        super(context);
    }
    public PreFastVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PreFastVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getViewId() {
        return R.layout.view_pre_fast_video;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    public void setAudioTitle(String title) {
        tvTitle.setText(title);
    }

    public void bindData(UserInfo2 toUserInfo, RoomInfo roomInfo) {
        // A null roomInfo leaves every view and statusCode unchanged, even when toUserInfo is
        // given.
        if (roomInfo == null) return;
        statusCode = roomInfo.keepSupei;
        if (toUserInfo != null) {
            ImageLoader2.getInstance().loadCircle(toUserInfo.realmGet$avatar(), iv_head);
        }

        List<ProductPrice> priceList = roomInfo.rateList;
        if (priceList != null) {
            setPriceList(priceList);
            // femaleText is applied only when a price list exists; otherwise tvTipsDesc keeps its
            // current text.
            if (!TextUtils.isEmpty(roomInfo.femaleText)) {
                tvTipsDesc.setText(roomInfo.femaleText);
            }
        }

        // The button text doubles as state, because click compares it with the non-"1" label to
        // choose between starting and cancelling.
        btnStart.setText("1".equals(statusCode) ? "后台坐等速配" : "开始速配");
        btnStop.setVisibility("1".equals(statusCode) ? VISIBLE : GONE);
    }

    private void setPriceList(List<ProductPrice> priceList) {
        // Clearing first keeps repeated bindData calls from stacking duplicate options.
        rgPrice.removeAllViews();
        for (int i = 0; i < priceList.size(); i++) {
            ProductPrice productPrice = priceList.get(i);
            // A null entry ends the whole method rather than skipping the entry. For example, [a,
            // null, c] shows only a, and a is still preselected.
            if (productPrice == null) return;
            RadioButton rb = new RadioButton(getContext());
            rb.setText(productPrice.priceText);
            rb.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_fast_video_price));
            rb.setButtonDrawable(R.drawable.selector_fast_video_price);
            rb.setTextSize(14);
            // The tag carries the ProductPrice so click can recover it from whichever button is
            // checked.
            rb.setTag(productPrice);
            rb.setPadding(ScreenUtils.dp2px(5.0F), ScreenUtils.dp2px(5.0F), ScreenUtils.dp2px(5.0F), ScreenUtils.dp2px(5.0F));
            rgPrice.addView(rb);
            // The first option is preselected. The check runs after addView because RadioGroup
            // gives an id-less child a generated id when the child is added.
            if (i == 0) {
                rgPrice.check(rb.getId());
            }
        }
    }

    /**
     * When isStartChat is true, this only makes the start button clickable again; a null
     * isStartChat throws on unboxing. When it is false, the price list is hidden, the start button
     * shows the waiting label, stop appears and the wave runs. In both cases the loading dialog is
     * dismissed first.
     */
    public void updateMatchState(Boolean isStartChat, int isStart) {
        if (loadingDialog != null) loadingDialog.dismiss();
        if (isStartChat) {
            btnStart.setClickable(true);
        } else {
            tvTipsTitle.setText("正在为您匹配");
            rgPrice.setVisibility(GONE);
            btnStart.setText("后台坐等速配");
            btnStop.setVisibility(VISIBLE);
            // An isStart of 1 hides the start button so only stop remains; any other value keeps
            // it visible.
            btnStart.setVisibility(isStart == 1 ? GONE : VISIBLE);
            v_wave.setColor(ContextCompat.getColor(getContext(), R.color.cl_fast_video_wave));
            v_wave.setSpeed(1000);
            v_wave.setDuration(4000);
            v_wave.start();
        }
    }

    @OnClick({R.id.iv_close, R.id.btn_start, R.id.btn_stop})
    public void click(View view) {
        if (view.getId() == R.id.iv_close) {
            if (callBack != null) callBack.closeActivity();
        } else if (view.getId() == R.id.btn_start) {
            // While a floating call is shown, a start press only shows a toast and sends nothing
            // to callBack.
            if (CallManager.getInstance().getFloatShown()) {
                ToastUtil.toastShortMessage("当前正在通话中");
                return;
            }
            // Only the start label triggers a match; the waiting label routes to onCancel. With no
            // callBack, a press does nothing.
            if (callBack != null && btnStart.getText().toString().equals("开始速配")) {
                // When the camera and audio check fails, the method returns before touching the
                // tips text or the dialog.
                if (!PermissionUtils.checkPermission(getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}))
                    return;
                ProductPrice price = null;
                if (rgPrice.getChildCount() > 0) {
                    int checkedRadioButtonId = rgPrice.getCheckedRadioButtonId();
                    RadioButton radioButton = rgPrice.findViewById(checkedRadioButtonId);
                    if (radioButton != null)
                        price = (ProductPrice) radioButton.getTag();
                }
                // If there are no options, or nothing is checked, onWarning receives an empty id.
                String priceId = price != null ? price.supeiId : "";
                tvTipsDesc.setText((price != null && !TextUtils.isEmpty(price.successTips)) ? price.successTips : "配对成功后，将会立即开始视频通话");
                if (loadingDialog == null) {
                    loadingDialog = new LiveVideoController(getContext());
                }
                loadingDialog.show();
                callBack.onWarning(priceId);
            } else if (callBack != null) {
                callBack.onCancel();
            }
        } else if (view.getId() == R.id.btn_stop) {
            // The stop button reports "0" through onInfo and leaves the view state as it is.
            if (callBack != null) callBack.onInfo("0");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Dismissing before detaching keeps the dialog from staying on screen after this view
        // leaves its window.
        if (loadingDialog != null) loadingDialog.dismiss();
        super.onDetachedFromWindow();
    }
}
