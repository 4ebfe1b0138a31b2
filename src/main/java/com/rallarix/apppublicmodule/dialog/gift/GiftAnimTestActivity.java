/*
 * Test screen that fires a gift combo animation when one of seven buttons is tapped, using the
 * tapped button's label as the gift count. Each tap builds a GiftRecord with fixed sample names
 * and images. It hands the record to the bound GiftComboLayout, which either shows it or queues
 * it.
 */
package com.rallarix.apppublicmodule.dialog.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarix.apppublicmodule.R;
import com.rallarix.apppublicmodule.R2;
import com.rallarix.apppublicmodule.anim.gift.GiftComboLayout;
import com.rallarix.baselibs.base.BaseActivity;

import e.v.a.b.d.gift.GiftRecord;

public class GiftAnimTestActivity extends BaseActivity {

    @BindView(R2.id.v_gift)
    public GiftComboLayout vGift;
    @BindView(R2.id.et_num)
    public EditText etNum;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_anim_test;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @OnClick({R2.id.btn_1, R2.id.btn_30, R2.id.btn_188, R2.id.btn_520, R2.id.btn_1314, R2.id.btn_3344, R2.id.btn_9999})
    @Override
    public void onClick(View view) {
        // Only buttons are wired to this handler, so the cast holds for every bound view.
        Button btn = (Button) view;
        sendTestGift(btn);
    }

    private void sendTestGift(Button btn) {
        String numStr = btn.getText().toString();
        if (TextUtils.isEmpty(numStr)) {
            numStr = "1";
        }
        // Button text must be a plain integer: a label such as "520" yields a count of 520, while
        // non-numeric text makes parseInt throw.
        int num = Integer.parseInt(numStr);

        // A fresh view id per tap gives every record a distinct giftId.
        String giftId = String.valueOf(View.generateViewId());
        GiftRecord record = new GiftRecord();
        record.imageUrl = "https://gift-assets.example/uploads/gift/202005/15/37d9102eb0fe3e5f.png";
        record.receiveUserName = "啊啊啊啊";
        record.sendUserName = "丶23333";
        record.giftCount = num;
        record.multiAmount = 1;
        record.sendUserPicUrl = "https://avatar-bucket.example/iconurl/202004/30/6722a19fbcfdf72e.png?x-oss-process=image/resize,w_720";
        record.giftId = giftId;

        vGift.showOrQueue(record);
    }

}
