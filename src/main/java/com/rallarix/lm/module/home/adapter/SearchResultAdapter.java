/*
 * Binds search result rows, one Friend each, showing avatar, name, city, signature, an online
 * status label and an age badge styled by gender. Each row also shows either a say-hello or a
 * send-message button. The button depends on whether the locally stored value for that user equals
 * today's date string from getTodayDate. Taps on the photo and both buttons are reported as child
 * clicks to the base adapter's listener.
 */
package com.rallarix.lm.module.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util.ImageLoader2;
import app.data.model.Friend;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 搜索结果列表
 */

public class SearchResultAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {


    public SearchResultAdapter() {
        super(R.layout.search_result_item);
    }

    @Override
    public void convert(BaseViewHolder helper, Friend item) {
        // A null item leaves the recycled row's views as they were.
        if (item != null) {
            RoundedImageView photoImageView = helper.getView(R.id.iv_photo);
            TextView name = helper.getView(R.id.iv_name);
            TextView age = helper.getView(R.id.tv_age);
            TextView tv_signature = helper.getView(R.id.tv_signature);
            LinearLayout say_hello_layout = helper.getView(R.id.say_hello_layout);
            LinearLayout send_message_layout = helper.getView(R.id.send_message_layout);
            TextView online_text = helper.getView(R.id.online_text);
            TextView ip_text = helper.getView(R.id.ip_text);
            // Status codes 1 to 5 map to the labels online, active, in a call, do not disturb and
            // offline.
            if (item.realmGet$online() ==1){
                online_text.setText("在线");
            }else if (item.realmGet$online() ==2){
                online_text.setText("活跃");
            }else if (item.realmGet$online() ==3){
                online_text.setText("通话中");
            }else if (item.realmGet$online() ==4){
                online_text.setText("勿扰");
            }else if (item.realmGet$online() ==5){
                online_text.setText("离线");
            }
            ip_text.setText(item.realmGet$city());
            ImageLoader2.getInstance().load2(item.realmGet$avatar(),photoImageView);
            name.setText(item.realmGet$nickname());
            age.setText(String.valueOf(item.realmGet$age()));
            // Gender 1 picks the male background and icon; any other value picks the female ones.
            age.setBackgroundResource(item.realmGet$gender() ==1 ? R.drawable.bg_male_age : R.drawable.bg_female_age);
            age.setCompoundDrawablesWithIntrinsicBounds(item.realmGet$gender() == 1?R.drawable.ic_sex_male:R.drawable.ic_sex_female,0,0,0);
            tv_signature.setText(item.realmGet$signtext());
            // The preference keyed by user id plus HAS_SAY_HELLO defaults to "". A value equal to
            // today's date string shows the message button; anything else shows say-hello.
            String todayMess = PropertiesUtil.getInstance().getString(item.realmGet$userid()+PropertiesUtil.SpKey.HAS_SAY_HELLO,"");
            String todayDate = getTodayDate();
            if (todayDate!=null && todayMess.equals(todayDate)) {
                send_message_layout.setVisibility(View.VISIBLE);
                say_hello_layout.setVisibility(View.GONE);
                // hellobt "0" hides the button that would otherwise show, leaving neither button
                // visible.
                if (item.realmGet$hellobt()!=null && item.realmGet$hellobt().equals("0")){
                    send_message_layout.setVisibility(View.GONE);
                }
            }else{
                send_message_layout.setVisibility(View.GONE);
                say_hello_layout.setVisibility(View.VISIBLE);
                if (item.realmGet$hellobt()!=null && item.realmGet$hellobt().equals("0")){
                    say_hello_layout.setVisibility(View.GONE);
                }
            }
            helper.addOnClickListener(R.id.iv_photo);
            helper.addOnClickListener(R.id.say_hello_layout);
            helper.addOnClickListener(R.id.send_message_layout);
        }
    }
    /**
     * Formats the current time as year-month-day in the device's default time zone, so the value
     * changes at local midnight.
     */
    public String getTodayDate(){
        //首先你定义个需要的时间格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期
        Date curDate = new Date(System.currentTimeMillis());
        Log.d("wwwdd","getdate: "+formatter.format(curDate));
        //格式化日期
        return formatter.format(curDate);
    }
}
