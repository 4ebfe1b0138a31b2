/*
 * Shows a seven-day sign-in card at full screen height and at screen width minus 60dp. The opener
 * passes the record through setSignInData before showing. init reads the bound views, so it must
 * run after binding; it paints one slot per list entry, choosing the background and overlay
 * visibility from that day's flags and writing its explain text. The sign-in button sends a
 * request through ApiRepository, and on a reply or an error it shows the returned text in a toast
 * and closes. The close icon only closes the card.
 */
package com.rallarix.lm.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.call.api.ApiRepository;
import app.data.model.SignInInfo;
import app.data.model.SignInInfo2;
import app.data.model.ResultStatus;
import api.rx.DefaultErrorSubscriber;

import java.util.List;

public class SignInDialog extends BaseDialogFragment {

    /**
     * Close icon; one of the two click targets of onClick.
     */
    @BindView(R.id.close_img)
    public ImageView close_img;

    /**
     * Per-day overlays numbered 1 to 7 like the slots; init shows one when that day is signed and
     * hides it on a day that is neither signed nor current.
     */
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.view3)
    public View view3;
    @BindView(R.id.view4)
    public View view4;
    @BindView(R.id.view5)
    public View view5;
    @BindView(R.id.view6)
    public View view6;
    @BindView(R.id.view7)
    public View view7;

    /**
     * Slot backgrounds, declared from day 7 down to day 1; init gives each one the gold drawable
     * or the can-sign-in drawable.
     */
    @BindView(R.id.lay_7)
    public RelativeLayout lay_7;
    @BindView(R.id.lay_6)
    public RelativeLayout lay_6;
    @BindView(R.id.lay_5)
    public RelativeLayout lay_5;
    @BindView(R.id.lay_4)
    public RelativeLayout lay_4;
    @BindView(R.id.lay_3)
    public RelativeLayout lay_3;
    @BindView(R.id.lay_2)
    public RelativeLayout lay_2;
    @BindView(R.id.lay_1)
    public RelativeLayout lay_1;

    /**
     * Per-day receive labels, shown and hidden together with the matching overlay view.
     */
    @BindView(R.id.receive1)
    public TextView receive1;
    @BindView(R.id.receive2)
    public TextView receive2;
    @BindView(R.id.receive3)
    public TextView receive3;
    @BindView(R.id.receive4)
    public TextView receive4;
    @BindView(R.id.receive5)
    public TextView receive5;
    @BindView(R.id.receive6)
    public TextView receive6;
    @BindView(R.id.receive7)
    public TextView receive7;
    /**
     * Per-day text fields, each set to its entry's explain string.
     */
    @BindView(R.id.gold_num_text7)
    public TextView gold_num_text7;
    @BindView(R.id.gold_num_text6)
    public TextView gold_num_text6;
    @BindView(R.id.gold_num_text5)
    public TextView gold_num_text5;
    @BindView(R.id.gold_num_text4)
    public TextView gold_num_text4;
    @BindView(R.id.gold_num_text3)
    public TextView gold_num_text3;
    @BindView(R.id.gold_num_text2)
    public TextView gold_num_text2;
    @BindView(R.id.gold_num_text1)
    public TextView gold_num_text1;


    /**
     * Set through setSignInData before the card is shown. A card rebuilt by the system (a turned
     * screen, a restored process) has none and closes, as its opener queues it again.
     */
    private SignInInfo2 sign_in_record;

    /**
     * Without a record the card closes at once. Otherwise list index j drives slot j+1, so entries
     * past the seventh are skipped and slots with no entry keep their layout defaults. Each flag
     * is tested with equals on the entry's own string, so isSignIn and isDay must be non-null.
     */
    @Override
    public void init() {
        if (sign_in_record == null) {
            dismiss();
            return;
        }

        List<SignInInfo> list = sign_in_record.list;

        for (int j = 0; j < list.size(); j++) {
            switch (j) {
                // The rule for every slot, shown here for day 1. If isSignIn is "1", the label and
                // overlay show on the gold background. Otherwise, if isDay is "1", the slot gets
                // the can-sign-in background and its visibility is left alone. Otherwise both are
                // hidden on gold. For example, a first entry with isSignIn "0" and isDay "1" gives
                // slot 1 the can-sign-in background plus its explain text.
                case 0:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive1.setVisibility(View.VISIBLE);
                        view1.setVisibility(View.VISIBLE);
                        lay_1.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        // The day is not signed yet; isDay "1" picks out the one that can be
                        // signed now.
                        if (list.get(j).isDay.equals("1")) {
                            lay_1.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive1.setVisibility(View.GONE);
                            view1.setVisibility(View.GONE);
                            lay_1.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    // The text is written whatever the flags are.
                    gold_num_text1.setText(list.get(j).explain);

                    break;
                case 1:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive2.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.VISIBLE);
                        lay_2.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        if (list.get(j).isDay.equals("1")) {
                            lay_2.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive2.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);
                            lay_2.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    gold_num_text2.setText(list.get(j).explain);
                    break;
                case 2:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive3.setVisibility(View.VISIBLE);
                        view3.setVisibility(View.VISIBLE);
                        lay_3.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        if (list.get(j).isDay.equals("1")) {
                            lay_3.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive3.setVisibility(View.GONE);
                            view3.setVisibility(View.GONE);
                            lay_3.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    gold_num_text3.setText(list.get(j).explain);
                    break;
                case 3:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive4.setVisibility(View.VISIBLE);
                        view4.setVisibility(View.VISIBLE);
                        lay_4.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        if (list.get(j).isDay.equals("1")) {
                            lay_4.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive4.setVisibility(View.GONE);
                            view4.setVisibility(View.GONE);
                            lay_4.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    gold_num_text4.setText(list.get(j).explain);
                    break;
                case 4:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive5.setVisibility(View.VISIBLE);
                        view5.setVisibility(View.VISIBLE);
                        lay_5.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        if (list.get(j).isDay.equals("1")) {
                            lay_5.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive5.setVisibility(View.GONE);
                            view5.setVisibility(View.GONE);
                            lay_5.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    gold_num_text5.setText(list.get(j).explain);
                    break;
                case 5:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive6.setVisibility(View.VISIBLE);
                        view6.setVisibility(View.VISIBLE);
                        lay_6.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        if (list.get(j).isDay.equals("1")) {
                            lay_6.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive6.setVisibility(View.GONE);
                            view6.setVisibility(View.GONE);
                            lay_6.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    gold_num_text6.setText(list.get(j).explain);
                    break;
                // Index 6 fills the last slot, day 7.
                case 6:


                    if (list.get(j).isSignIn.equals("1")) {
                        receive7.setVisibility(View.VISIBLE);
                        view7.setVisibility(View.VISIBLE);
                        lay_7.setBackgroundResource(R.drawable.sign_in_gold_bg);
                    } else {
                        if (list.get(j).isDay.equals("1")) {
                            lay_7.setBackgroundResource(R.drawable.can_sign_in_bg);
                        } else {
                            receive7.setVisibility(View.GONE);
                            view7.setVisibility(View.GONE);
                            lay_7.setBackgroundResource(R.drawable.sign_in_gold_bg);
                        }
                    }
                    gold_num_text7.setText(list.get(j).explain);
                    break;
                // Indexes from 7 up match no slot and are skipped.
                default:
                    break;
            }

        }

    }

    /**
     * Ignores taps after the dialog has closed, and taps that DoubleUtils flags as a fast repeat.
     */
    @OnClick({R.id.close_img, R.id.sign_in_text})
    public void onClick(View view) {
        if (dismissed || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.close_img:
                dismiss();
                break;
            // The request's outcome, success or failure, is shown as a toast, and the card closes
            // either way.
            case R.id.sign_in_text:
                //签到
                ApiRepository.fetchVersionInfo().toFlowable().subscribeWith(new DefaultErrorSubscriber<ResultStatus>() {
                    @Override
                    public void onNext(ResultStatus value) {
                        super.onNext(value);
                        if (value != null) {
                            if (!TextUtils.isEmpty(value.info)) {

                            }
                        }
                        ToastUtil2.show(value.info);
                        dismiss();
                    }

                    @Override
                    public void onError(String value) {
                        ToastUtil2.show(value);
                        dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.dialog_sign_in;
    }

    /**
     * Must be called before show; init reads this record and closes the card when it is null.
     */
    public void setSignInData(SignInInfo2 sign_in_record) {
        this.sign_in_record = sign_in_record;
    }

    @Override
    public int getDiaLogHeight() {
        return ScreenUtils.screenHeight;
    }

    /**
     * Leaves a 60dp margin in total. On a screen 1080px wide at density 3, dp2px(60) is 180, so
     * the card is 900px wide.
     */
    @Override
    public int getDialogWidth() {
        return ScreenUtils.screenWidth - ScreenUtils.dp2px(60);
    }


}
