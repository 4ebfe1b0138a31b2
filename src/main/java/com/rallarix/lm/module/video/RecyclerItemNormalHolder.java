/*
 * Holds the views of one friend video list item and fills them from a Friend record. The
 * constructor binds the view fields through ButterKnife. bindData then sets texts, images and
 * visibilities and attaches click handlers that start a call, open the profile, open a chat, send
 * a greeting, toggle mute or close the activity. Whether the greeting button or the message button
 * shows depends on a date string saved per user, so a greeting is offered again on a new day. A
 * static one-second throttle is shared by every holder, and the playing flag links the player's
 * tap handler with startPlaying and stopPlaying.
 */
package com.rallarix.lm.module.video;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallarix.baselibs.utils.PropertiesUtil;
import com.rallarix.lm.R;
import com.rallarix.lm.module.friend.FriendVideoView;
import com.makeramen.roundedimageview.RoundedImageView;

import api.rx.AppSingleton;
import api.rx.SafeSubscriber;

import app.dravino.CallManager;
import app.call.api.UserRepository2;
import app.core.Navigator;
import app.data.model.Friend;
import app.util.ImageLoader2;

import e.v.a.b.d.gift.GiftWrapper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecyclerItemNormalHolder extends RecyclerItemBaseHolder {

    public static final String TAG = "RecyclerItemNormalHolder";

    @BindView(R.id.video_item_player)
    public FriendVideoView gsyVideoPlayer;

    @BindView(R.id.video_text)
    public TextView video_text;

    @BindView(R.id.iv_photo)
    public RoundedImageView iv_photo;


    @BindView(R.id.iv_name)
    public TextView iv_name;

    @BindView(R.id.tv_age)
    public TextView tv_age;

    @BindView(R.id.send_message_lay)
    public RelativeLayout send_message_layout;

    @BindView(R.id.say_hello_lay)
    public RelativeLayout say_hello_layout;

    @BindView(R.id.iv_sign_text)
    public TextView iv_sign_text;

    @BindView(R.id.address_text)
    public TextView address_text;

    @BindView(R.id.close_img)
    public ImageView close_img;

    @BindView(R.id.online_text)
    public TextView online_text;

    @BindView(R.id.real_people_text)
    public TextView real_people_text;

    @BindView(R.id.ic_video_play_img)
    public ImageView ic_video_play_img;

    @BindView(R.id.img_cover)
    public ImageView img_cover;

    /**
     * Cast to Activity by the call and close handlers, so those clicks need an Activity context.
     */
    public Context context = null;

    /**
     * State that the next tap on the player inverts; startPlaying and stopPlaying set it from
     * outside.
     */
    private  boolean playing = false;

    public RecyclerItemNormalHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        // Until this runs, every @BindView field is null.
        ButterKnife.bind(this, itemView);
    }


    /**
     * Static, so one timestamp is shared by all holders and both throttled buttons: an allowed tap
     * on any item blocks throttled taps on every item for a second.
     */
    private static long lastClickTime = 0;

    /**
     * Allows a tap only when at least 1000 ms have passed since the last allowed one. For example,
     * with the last allowed tap at 5000, a tap at 5800 is refused and leaves the mark, and a tap
     * at 6000 passes and moves it.
     */
    public static boolean isClickAllowed() {// 1秒内不响应重复点击事件
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            lastClickTime = currentTime; // 更新上次点击时间为当前时间
            return true; // 允许点击
        } else {
            return false; // 不允许点击
        }
    }

    /**
     * Subscribes to UserRepository2.addFollow for the user; both callbacks only pass on to the
     * SafeSubscriber defaults.
     */
    public void requestVideoInfo(String userid){
        UserRepository2.addFollow(userid).toFlowable().subscribeWith(new SafeSubscriber<AppSingleton>() {
            @Override
            public void onError(String message) {
                super.onError(message);

            }

            @Override
            public void onNext(AppSingleton obj) {
                super.onNext(obj);

            }

        });
    }

    public FriendVideoView getGsyVideoPlayer() {
        return gsyVideoPlayer;
    }

    /**
     * Formats the current time in the default time zone as year-month-day, so the stored greeting
     * marker stops matching once the local date changes.
     */
    public String getCurrentDate(){

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        Log.d("wwwdd","getdate: "+ dateformat.format(date));
        return  dateformat.format(date);
    }


    /**
     * onError is overridden with an empty body, so errors from the profile request do not reach
     * the SafeSubscriber default.
     */
    public void sayHello(String userId){
        UserRepository2.getUserProfile(userId).subscribeWith(new SafeSubscriber<GiftWrapper>() {
            @Override
            public void onNext(GiftWrapper giftWrapper) {
                super.onNext(giftWrapper);

            }

            @Override
            public void onError(String message) {

            }
        });
    }
    public   ImageView avatarImage;
    /**
     * @param info 用户信息
     */
    public void bindData(RecyclerView.ViewHolder viewHolder, int position,  Friend info) {
        info.realmGet$avatar_video();

        // A non-empty cover URL shows the cover, loaded centred inside the view. Otherwise the
        // drawable is cleared and the view is hidden, so a recycled holder does not keep another
        // item's cover.
        if(!TextUtils.isEmpty(info.realmGet$avatar_video_pictures())){
            if(img_cover !=null){
                img_cover.setVisibility(View.VISIBLE);
                ImageLoader2.getInstance()
                        .loadWithScaleType(info.realmGet$avatar_video_pictures(),img_cover, ImageView.ScaleType.CENTER_INSIDE);
            }
        }else if(img_cover !=null){
            img_cover.setImageDrawable(null);
            img_cover.setVisibility(View.GONE);
        }
        ImageLoader2.getInstance().load2(info.realmGet$avatar(), iv_photo);

        iv_name.setText(info.realmGet$nickname());
        // Empty or null sign text hides the line instead of showing a blank row.
        if(TextUtils.isEmpty(info.realmGet$signtext())){
            iv_sign_text.setVisibility(View.GONE);
        }else{
            iv_sign_text.setVisibility(View.VISIBLE);
            iv_sign_text.setText(info.realmGet$signtext());
        }
        if(!TextUtils.isEmpty(info.realmGet$videoRateText())){
            // The rate text is appended in full-width parentheses after the label.
            video_text.setText("开视频"+" （"+info.realmGet$videoRateText()+"）");
        }else{
            video_text.setText("开视频");
        }
        tv_age.setText(String.valueOf(info.realmGet$age()));
        address_text.setText(info.realmGet$city());
        // Codes 1 to 5 each pick a status label; any other code leaves whatever text this holder
        // showed for its previous item.
        if (info.realmGet$online()==1) {
            online_text.setText("在线");
        } else if (info.realmGet$online()==2) {
            online_text.setText("活跃");
        } else if (info.realmGet$online()==3) {
            online_text.setText("通话中");
        } else if (info.realmGet$online()==4) {
            online_text.setText("勿扰");
        } else if (info.realmGet$online()==5) {
            online_text.setText("离线");
        }

        // Any nonzero value shows the verified label.
        if(info.realmGet$videoverify() == 0){
            real_people_text.setVisibility(View.GONE);
        }else{
            real_people_text.setVisibility(View.VISIBLE);
        }

        // Gender 1 gets the male background and icon; every other value, including 0, gets the
        // female ones.
        tv_age.setBackgroundResource(info.realmGet$gender() == 1 ?R.drawable.bg_male_age:  R.drawable.bg_female_age);
        tv_age.setCompoundDrawablesWithIntrinsicBounds( info.realmGet$gender() == 1 ? R.drawable.ic_sex_male: R.drawable.ic_sex_female, 0,0,0);

        //每天向用户打一次招呼
        String hasSayHello = PropertiesUtil.getInstance().getString(info.realmGet$userid()+ PropertiesUtil.SpKey.HAS_SAY_HELLO, "");
        String currentDate =  getCurrentDate();

       // A stored date equal to today shows the message button. A missing key yields the default
       // "", which never equals a formatted date, so the greeting button shows.
       if(currentDate != null && hasSayHello.equals(currentDate)){
           send_message_layout.setVisibility(View.VISIBLE);
           say_hello_layout.setVisibility(View.GONE);
       }else{
           send_message_layout.setVisibility(View.GONE);
           say_hello_layout.setVisibility(View.VISIBLE);
       }

        //打开视频互动
        video_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            if(isClickAllowed()){
                // Throttled by the shared one-second check; the context cast fails unless the
                // holder was built with an Activity.
                CallManager.getInstance().startCallWithPermission((Activity) context,  2, info.realmGet$userid());

            }
            }
        });

        //打开性感画像
        iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startFriendDetailsWithVideo(context, info.realmGet$userid(), info.realmGet$avatar_video(), info.realmGet$avatar());
            }
        });

        //发消息
        send_message_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.startChat(info.realmGet$userid(), info.realmGet$nickname());
            }
        });


        //向用户打招呼
        say_hello_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The throttle is checked before the request and the marker write, so a quick
                // double tap sends one greeting.
                if(!isClickAllowed()){
                    return;
                }
                sayHello(info.realmGet$userid());
                // Writes today's date under the same userid plus HAS_SAY_HELLO key that bindData
                // reads, so later binds on the same day show the message button.
                PropertiesUtil.getInstance().putString(info.realmGet$userid()+ PropertiesUtil.SpKey.HAS_SAY_HELLO,  getCurrentDate() );
                // The buttons swap right away, without waiting for the request to finish.
                say_hello_layout.setVisibility(View.GONE);
                send_message_layout.setVisibility(View.VISIBLE);
            }
        });


        //点击停止播放
        gsyVideoPlayer.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Not playing shows the play icon and mutes; playing hides it and unmutes; the
                // flag is then inverted for the next tap.
                if(!playing){
                    ic_video_play_img.setVisibility(View.VISIBLE);
                    gsyVideoPlayer.setMuted(true);
                }else{
                    ic_video_play_img.setVisibility(View.GONE);
                    gsyVideoPlayer.setMuted(false);
                }
                playing = !playing;
            }
        });


        //返回
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)context).finish();
            }
        });
    }

    /**
     * With playing false, the next tap on the player shows the icon and mutes.
     */
    public void stopPlaying(){
        playing = false;
        if(ic_video_play_img != null){
            ic_video_play_img.setVisibility(View.GONE);
        }
    }

    /**
     * The null checks cover a holder whose fields were cleared by unbind.
     */
    public void startPlaying(){
        playing = true;
        if(ic_video_play_img != null) {
            ic_video_play_img.setVisibility(View.VISIBLE);
        }
    }
}
