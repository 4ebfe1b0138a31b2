/*
 * Shows a dialog where the user picks how many people to greet (10, 5, 3 or 1) and a greeting line
 * from a spinner, then submits both through ProfileDataPresenter. init creates the presenter, asks
 * it to load data, and fills five preview images either from the cached user setting or from a
 * fixed set of image addresses. Count clicks only update greetCount and the highlight. The find
 * click reads greetCount and the spinner at that moment. The presenter answers through the
 * ResultView callbacks, which either fill the spinner or show a toast and close the dialog.
 */
package com.rallarix.lm.dialog;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.baselibs.base.BaseDialogFragment;
import com.rallarix.lm.R;
import com.luck.picture.lib.tools.DoubleUtils;

import app.util.ImageLoader2;
import app.util.ScreenUtils;
import app.util.ToastUtil2;
import app.view.ResultView;
import app.presenter.ProfileDataPresenter;
import app.call.model.delete.DataCache;
import app.data.model.ImageRandomList;
import app.data.model.MessageListResult;
import app.data.model.MessageList;

import io.realm.RealmList;

public class FindDialog extends BaseDialogFragment implements ResultView {

    @BindView(R.id.icon_close)
    public ImageView icon_close;
    @BindView(R.id.sp_content)
    public Spinner sp_content;
    @BindView(R.id.ten_text)
    public TextView ten_text;
    @BindView(R.id.five_text)
    public TextView five_text;
    @BindView(R.id.three_text)
    public TextView three_text;
    @BindView(R.id.one_text)
    public TextView one_text;
    @BindView(R.id.img_1)
    public ImageView img_1;
    @BindView(R.id.img_2)
    public ImageView img_2;
    @BindView(R.id.img_3)
    public ImageView img_3;
    @BindView(R.id.img_4)
    public ImageView img_4;
    @BindView(R.id.img_5)
    public ImageView img_5;
    /**
     * Null until init runs; the find click calls it, so init must come before any submit.
     */
    private ProfileDataPresenter presenter;
    /**
     * Number of people sent with the find request; starts at 10 and is overwritten by whichever
     * count option was clicked last.
     */
    private int greetCount = 10;

    @Override
    public int getLayoutID() {
        return R.layout.dialog_find;
    }

    @Override
    public int getDiaLogHeight() {
        // The dialog is as tall as the full screen height held by ScreenUtils.
        return ScreenUtils.screenHeight;
    }

    @Override
    public int getDialogWidth() {
        // Leaves 60dp of margin in total; for example a 1080 px wide screen at density 3 gives
        // 1080 - 180 = 900 px.
        return ScreenUtils.screenWidth - ScreenUtils.dpToPx(60);
    }

    @Override
    public void init() {
        presenter = new ProfileDataPresenter(this);
        // Data the presenter returns arrives through the ResultView callbacks below, which replace
        // the spinner's adapter.
        presenter.loadCoupons();
        ImageRandomList imageRandomList = DataCache.getInstance().getUserSetting();
        // The cached list is used only when it holds at least five entries. With four or fewer,
        // every slot falls back to the fixed images, and entries past the fifth are ignored.
        if (imageRandomList !=null && imageRandomList.realmGet$call_img() !=null && imageRandomList.realmGet$call_img().size() >= 5){
            RealmList<String> callImgs = imageRandomList.realmGet$call_img();
            ImageLoader2.getInstance().load2(callImgs.get(0),img_1);
            ImageLoader2.getInstance().load2(callImgs.get(1),img_2);
            ImageLoader2.getInstance().load2(callImgs.get(2),img_3);
            ImageLoader2.getInstance().load2(callImgs.get(3),img_4);
            ImageLoader2.getInstance().load2(callImgs.get(4),img_5);
        }else{
            // Fallback previews, one fixed address per image slot.
            ImageLoader2.getInstance().load2("https://img.cdn.example/iconurl/202306/28/0784b71959ad0446.jpg?imageMogr2/thumbnail/720x",img_1);
            ImageLoader2.getInstance().load2("https://img.cdn.example/iconurl/202307/21/cce124cc80034542.jpg?imageMogr2/thumbnail/720x",img_2);
            ImageLoader2.getInstance().load2("https://img.cdn.example/iconurl/202306/29/db8bbf2430ac1342.jpg?imageMogr2/thumbnail/720x",img_3);
            ImageLoader2.getInstance().load2("https://img.cdn.example/iconurl/202307/11/cf2ca921147aef32.jpg?imageMogr2/thumbnail/720x",img_4);
            ImageLoader2.getInstance().load2("https://img.cdn.example/iconurl/202307/23/b5bfd661eb1bb5aa.jpg?imageMogr2/thumbnail/720x",img_5);
        }
        // The close icon is wired here instead of through onClick, so it skips the dismissed and
        // double-click checks.
        icon_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @OnClick({R.id.ten_text, R.id.five_text, R.id.three_text, R.id.one_text, R.id.find_text})
    public void onClick(View view) {
        // Drops clicks that arrive after dismissal, and taps that DoubleUtils judges too soon
        // after the previous one.
        if (dismissed || DoubleUtils.isFastDoubleClick()) {
            return;
        }
        // Each count case sets greetCount and restyles all four options. The chosen one gets the
        // filled background and white text, and the other three get the unchecked background and
        // grey text, so adding an option means touching every case.
        switch (view.getId()) {
            case R.id.ten_text:
                greetCount = 10;
                ten_text.setBackground(getContext().getResources().getDrawable(R.drawable.find_num_bg));
                ten_text.setTextColor(getContext().getResources().getColor(R.color.white));

                five_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                five_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                three_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                three_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                one_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                one_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                break;
            case R.id.five_text:
                greetCount = 5;
                five_text.setBackground(getContext().getResources().getDrawable(R.drawable.find_num_bg));
                five_text.setTextColor(getContext().getResources().getColor(R.color.white));

                ten_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                ten_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                three_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                three_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                one_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                one_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));
                break;
            case R.id.three_text:
                greetCount = 3;
                three_text.setBackground(getContext().getResources().getDrawable(R.drawable.find_num_bg));
                three_text.setTextColor(getContext().getResources().getColor(R.color.white));

                five_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                five_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                ten_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                ten_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                one_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                one_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));
                break;
            case R.id.one_text:
                greetCount = 1;
                one_text.setBackground(getContext().getResources().getDrawable(R.drawable.find_num_bg));
                one_text.setTextColor(getContext().getResources().getColor(R.color.white));

                five_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                five_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                three_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                three_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                ten_text.setBackground(getContext().getResources().getDrawable(R.drawable.uncheck_find_num_bg));
                ten_text.setTextColor(getContext().getResources().getColor(R.color.gree_6b6b6b));

                break;
            // If the spinner has no selected item, for example because no greeting list has
            // arrived yet, nothing is submitted and the dialog stays open.
            case R.id.find_text:
                if (sp_content == null || sp_content.getSelectedItem() == null) break;
                String sayHello = sp_content.getSelectedItem().toString();
                // Sends the current count with the greeting text; since greetCount is read here,
                // the last option clicked wins.
                presenter.submitRecord(greetCount, sayHello);
                break;
        }

    }
    @Override
    public void showResult(MessageList data) {
        if (data.sendMessages != null) {
            ArrayAdapter<String> greetAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_greet, data.sendMessages);
            sp_content.setAdapter(greetAdapter);
        }
    }

    @Override
    public void showResultInfo(MessageListResult data) {
        if (data.sendMessage != null) {
            ArrayAdapter<String> greetAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_greet, data.sendMessage);
            sp_content.setAdapter(greetAdapter);
        }
    }

    @Override
    public void onResultEmpty() {
        ToastUtil2.show("打招呼成功");
        dismiss();
    }

    @Override
    public void onTipMsg(String msg) {
        ToastUtil2.show(msg);
        dismiss();
    }

    @Override
    public void onTipMsg(int msgId) {

    }
}
