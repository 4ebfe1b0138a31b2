/*
 * Shows a user's received gifts in a three-column grid and their medals in a four-column grid,
 * inside one inflated layout. The constructor inflates the layout into this view and sets up the
 * gift grid and its adapter once. setGiftList fills that grid and shows the total count, while
 * bindUserGifts fills only the medal section from the user's data. The two calls are independent
 * and can come in either order.
 */
package com.rallarix.lm.module.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarix.lm.R;
import com.rallarix.lm.module.home.adapter.MedalAdapter;

import app.core.Navigator;
import app.data.model.GiftInfo;
import app.data.model.MedalModel;
import app.data.model.MedalsInfo;
import app.data.model.UserInfo2;

import java.util.List;

public class FriendGiftView extends FrameLayout {

    private TextView medalTitle;
    private TextView medalSubtitle;
    private RecyclerView medalRecyclerView;
    private TextView giftSumText;
    private RelativeLayout receiveGiftBar;
    private RecyclerView giftRecyclerView;
    private MyGiftListAdapter giftAdapter;
    private FriendInfoView friendInfoView;

    public FriendGiftView(@NonNull Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_friend_gift, this);

        giftRecyclerView = view.findViewById(R.id.pull_recycler_view);
        medalTitle  = view.findViewById(R.id.medal_title);
        medalSubtitle  = view.findViewById(R.id.medal_subtitle);
        medalRecyclerView = view.findViewById(R.id.rv_medals);
        receiveGiftBar = view.findViewById(R.id.receive_gift_bar);
        giftSumText = view.findViewById(R.id.tv_gift_sum);

        // Bottom padding equal to the bottom bar height, with clipping turned off, lets the last
        // gift row scroll clear of that bar while items still draw through the padding.
        giftRecyclerView.setPadding(0,0,0, getResources().getDimensionPixelSize(R.dimen.friend_details_bottom_bar_height));
        giftRecyclerView.setClipToPadding(false);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        giftRecyclerView.setLayoutManager(layoutManager);
        giftAdapter = new MyGiftListAdapter();
        giftRecyclerView.setAdapter(giftAdapter);
        giftRecyclerView.setFocusable(false);
    }

    private void bindMedalInfo(UserInfo2 userInfo, MedalsInfo medalsInfo) {
        // With no medal info, the title and subtitle keep whatever text they already had.
        if (medalsInfo == null) {
            return;
        }

        medalTitle.setText(medalsInfo.realmGet$title());
        medalSubtitle.setText(medalsInfo.realmGet$subtitle());

        final List<MedalModel> list = medalsInfo.realmGet$medallist();
        // A null or empty list returns after the titles are set, leaving the medal grid with
        // whatever adapter it had before.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Each call builds a fresh layout manager and adapter rather than updating the old ones.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        medalRecyclerView.setNestedScrollingEnabled(false);
        medalRecyclerView.setLayoutManager(layoutManager);
        final MedalAdapter adapter = new MedalAdapter();
        adapter.setNewData(list);
        medalRecyclerView.setAdapter(adapter);
        medalRecyclerView.setFocusable(false);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every medal opens the same page for this user, whatever position was tapped, and
                // the medal title becomes the browser title.
                String url = "https://web.example/user/medals.php?userid=" + userInfo.realmGet$userid();
                Navigator.startBrowser(getContext(),
                        url, medalsInfo.realmGet$title(), true);
            }
        });
    }

    public void setGiftList(List<GiftInfo> giftList) {
        // giftList must not be null. The loop sums each entry's num: counts 2 and 3 give 5, shown
        // as 共5个. An empty list still shows the bar, with 0.
        int sumGift = 0;
        for (GiftInfo info : giftList) {
            sumGift += info.num;
        }
        receiveGiftBar.setVisibility(View.VISIBLE);
        giftSumText.setText(String.format("共%s个", sumGift));
        giftAdapter.setNewData(giftList);
    }

    public void bindUserGifts(UserInfo2 userInfo, boolean isRefresh) {
        bindMedalInfo(userInfo, userInfo.realmGet$medals());
    }
}
