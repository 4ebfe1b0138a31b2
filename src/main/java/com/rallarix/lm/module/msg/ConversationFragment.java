/*
 * Hosts the message screen as a ViewPager of up to four pages (messages, friends, call log,
 * visitors) kept in step with a TabLayout. It also owns the title bar's search button and overflow
 * popup. initView sets up the title bar and then calls initPages, which builds the tabs and pages.
 * The selected index lives in the static currentTab: onTabSelected updates it, and the popup,
 * onResume and outside callers read it. The fragment registers as an unread watcher with
 * ConversationManagerKit, but only the friend-dot callback does anything. While visible, it also
 * pushes the total unread count to MainActivity.
 */
package com.rallarix.lm.module.msg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.rallarix.baselibs.base.ViewPagerAdapter;
import com.rallarix.lm.R;
import com.rallarix.lm.base.BaseMainFragment;
import com.rallarix.lm.module.MainActivity;
import com.rallarix.lm.module.msg.fragment.Conversation_fragment;
import com.rallarix.lm.module.msg.fragment.Intimate_fragment;
import com.rallarix.lm.module.msg.fragment.Msg_ragment;
import com.rallarix.lm.module.msg.fragment.Visitor_fragment;
import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import app.call.model.delete.DataCache;
import app.core.Navigator;
import app.data.model.CallLogItem;
import app.data.model.ChatContact;
import app.data.model.FriendInfo;
import app.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseMainFragment implements TabLayout.BaseOnTabSelectedListener, ConversationManagerKit.IntimateMsgUnreadWatcher {

    @BindView(R.id.rootView)
    public View rootView;

    @BindView(R.id.conversation_title)
    public TitleBarLayout mTitleBarLayout;
    @BindView(R.id.search_img)
    public ImageButton search_img;

    @BindView(R.id.page_title_right_icon)
    public ImageButton page_title_right_icon;

    @BindView(R.id.coordinator_viewpager)
    public ViewPager coordinator_viewpager;


    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.msg_layout)
    public RelativeLayout msg_layout;

    @BindView(R.id.mi_you_layout)
    public RelativeLayout mi_you_layout;

    @BindView(R.id.tonghua_layout)
    public RelativeLayout tonghua_layout;

    @BindView(R.id.vis_layout)
    public RelativeLayout vis_layout;
    /**
     * Static, so the value outlives this instance and is shared by every instance. initPages
     * resets it to 0 and onTabSelected keeps it equal to the selected position.
     */
    private static int currentTab;
    private ImageView iconView;

    /**
     * Mirrors onHiddenChanged so that updateMainUnread only pushes counts while this fragment is
     * shown.
     */
    private boolean hidden; // 当前 fragment 隐藏/显示
    private PopupWindow popupWindow;
    /**
     * The red dot inside the friend tab's custom view. It stays null when that tab is not built,
     * and IntimateMsgnum then does nothing.
     */
    private View friendDotView;
    private ArrayList<String> tabTitles;

    private Msg_ragment msgFragment;
    private Intimate_fragment intimateFragment;
    private Conversation_fragment callLogFragment;
    private Visitor_fragment visitorFragment;

    public static int getCurrentTab() {
        return currentTab;
    }

    private void showPopupMenu() {

        // The friend tab (index 1) gets its own popup layout and every other tab gets the message
        // one. Only the clear button is null-checked below, so both layouts must contain the
        // all-read and pin-unread buttons.
        View contentView = LayoutInflater.from(getContext()).inflate(currentTab == 1 ? R.layout.intimate_popupwindow : R.layout.msg_popupwindow, null);
        Button popDelete = contentView.findViewById(R.id.msg_pop_clear);
        Button dd = contentView.findViewById(R.id.msg_pop_allread);
        Button mstop = contentView.findViewById(R.id.msg_top_allunread);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        int popupWidth = contentView.getMeasuredWidth();
        // Vertical position is a fixed offset (50 on the friend tab, 33 otherwise) plus the icon's
        // height. An icon 96 px tall places the menu at y = 146 or 129.
        int y_height = currentTab == 1 ? 50 : 33;
        y_height += page_title_right_icon.getHeight();
        // The menu is aligned to the right edge by subtracting its width from the screen width.
        // The width is read straight after inflation, without a measure call.
        popupWindow.showAtLocation(page_title_right_icon, Gravity.NO_GRAVITY, ScreenUtil.getScreenWidth(getContext()) - popupWidth, y_height);
        popupWindow.update();
        dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (currentTab == 1) {
                    // Marks as read only friend conversations on the friend tab, and all
                    // conversations elsewhere.
                    ConversationManagerKit.getInstance().IntimateAllRead();
                } else {
                    ConversationManagerKit.getInstance().AllRead();
                }
            }
        });
        mstop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ConversationInfo> conversationList = ConversationManagerKit.getInstance().getUnReadList();
                // Nothing is pinned and the popup stays open when the unread list is null or
                // empty.
                if (conversationList == null || conversationList.size() == 0) return;
                for (int i = 0; i < conversationList.size(); i++) {
                    // Every unread conversation is pinned except the one with id "10000".
                    if (!conversationList.get(i).getId().equals("10000"))
                        ConversationManagerKit.getInstance().setConversationTop(conversationList.get(i).getId());
                }
                popupWindow.dismiss();
            }
        });

        // With no clear button in the inflated layout the method returns here, after the other two
        // buttons are wired.
        if (popDelete == null) {
            return;
        }
        popDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ConversationFragment.this.getContext());
                builder.setTitle("提示").setMessage("你确定要清空所有消息吗，消息清空后将再也无法会恢复").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                        dialog.dismiss();

                    }
                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        popupWindow.dismiss();
                        dialog.dismiss();
                        // Deletion runs only after the confirm button; cancelling just closes the
                        // popup and the dialog.
                        ConversationManagerKit.getInstance().deleteAllConversation();
                    }
                }).show();
            }
        });
    }


    public static int getTabIndex() {

        return currentTab;

    }


    private void bindRightIconClick() {
        page_title_right_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupMenu();
            }
        });
    }

    private void initPages() {
        // A limited config (value 1) keeps only the message tab and hides the tab bar. Tab titles
        // and pages are added in the same order, so tab position equals page index.
        boolean limited = DataCache.getInstance().getMsgIconInfo().realmGet$config().realmGet$limited() == 1;
        tabTitles = new ArrayList<>();
        tabTitles.add("消息");

        if (!limited) {
            tabTitles.add("好友");
            tabTitles.add("通话记录");
            tabTitles.add("访客");
        }

        if (limited) {
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        List<View> pagerList = new ArrayList<>();

        // All four pages are built even when limited; only the message page is handed to the
        // adapter then.
        msgFragment = new Msg_ragment(getContext());
        intimateFragment = new Intimate_fragment(getContext());
        callLogFragment = new Conversation_fragment(getContext());

        visitorFragment = new Visitor_fragment(getContext());
        pagerList.add(msgFragment);
        if (!limited) {
            pagerList.add(intimateFragment);
            pagerList.add(callLogFragment);
            pagerList.add(visitorFragment);

        }

        setTabView();
        tabLayout.addOnTabSelectedListener(this);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter();
        viewPagerAdapter.setData(pagerList, null);

        coordinator_viewpager.setAdapter(viewPagerAdapter);
        // These two listeners keep the pager and tab bar in step both ways. A swipe selects the
        // matching tab, which also reaches onTabSelected.
        coordinator_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(coordinator_viewpager));

        coordinator_viewpager.setCurrentItem(0);
        // Set directly because selecting page 0 at start-up need not fire onTabSelected.
        currentTab = 0;

        msg_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordinator_viewpager.setCurrentItem(0);
            }
        });
        mi_you_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In limited mode the pager holds one page, and ViewPager clamps an index past the
                // end to the last page, so these layouts leave it on page 0.
                coordinator_viewpager.setCurrentItem(1);
            }
        });
        tonghua_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordinator_viewpager.setCurrentItem(2);
            }
        });

        vis_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coordinator_viewpager.setCurrentItem(3);
            }
        });
    }

    private void setTabView() {
        if (tabTitles == null) {
            return;
        }
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // A freshly created tab has no custom view, so this check never clears anything on the
            // first build.
            if (tab.getCustomView() != null) {
                tab.setCustomView(null);
            }
            View view = getLayoutInflater().inflate(R.layout.item_message_blog_tab, null);
            tab.setCustomView(view);
            TextView name = ((TextView) view.findViewById(R.id.tabName));
            if ("好友".equals(tabTitles.get(i))) {
                // Only the tab titled 好友 provides the unread dot, located by its title text.
                friendDotView = view.findViewById(R.id.tv_view);
            }
            name.setText(tabTitles.get(i));
            tabLayout.addTab(tab);
        }
    }


    @Override
    public void getCallLog(List<CallLogItem> callLogItems) {

    }

    @Override
    public void IntimateFriendInFo(List<FriendInfo> infos) {

    }

    @Override
    public void Readsucceed() {

    }

    @Override
    public void Deletesucceed() {
    }

    @Override
    public void IntimateMsgData(List<ChatContact> chatMsgDataBeans) {

    }

    @Override
    public void refIntimate(String msg) {

    }

    @Override
    public void IntimateMsgnum(boolean show) {
        // Shows the dot when show is true and hides it otherwise. Before the friend tab exists,
        // the call does nothing.
        if (friendDotView != null && show) {
            friendDotView.setVisibility(View.VISIBLE);
        } else if (friendDotView != null) {
            friendDotView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setIntimateOffSet(int off) {
    }

    public void updateMainUnread() {

        // The count is pushed only while this fragment is visible and hosted by MainActivity;
        // otherwise it waits for onHiddenChanged or onResume.
        if (!hidden && getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).updateUnread(ConversationManagerKit.getInstance().getUnreadTotal());
        }
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.conversation_fragment;
    }

    @Override
    public View getContentView() {
        return null;
    }

    @Override
    public void init() {
        search_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.startSearch(getContext());

            }
        });
    }

    @Override
    public void initView() {
        mTitleBarLayout.setTitle(getResources().getString(R.string.conversation_title), ITitleBarLayout.POSITION.MIDDLE);
        mTitleBarLayout.getLeftGroup().setVisibility(View.GONE);
        mTitleBarLayout.showTopSpace(true);
        mTitleBarLayout.setRightIcon(R.mipmap.ic_more_black_option);
        bindRightIconClick();

        initPages();
        tabLayout.addOnTabSelectedListener(this);
        // The watcher registered here is removed in onDestroy.
        ConversationManagerKit.getInstance().addIntimateMsgUnreadWatcher(this);
        coordinator_viewpager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(coordinator_viewpager));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ConversationManagerKit.getInstance().removeIntimateMsgUnreadWatcher(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The flag is stored before the update call, since updateMainUnread checks it.
        this.hidden = hidden;
        if (!hidden) {
            updateMainUnread();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns before initPages has built the pages. Both page fields are set together there,
        // so the second check only trips in the same state.
        if (intimateFragment == null) return;
        // On return to the friend or call-log tab, the first page (offset 0, 20 entries) is
        // reloaded, but only when that page's getmisTop is false.
        if (currentTab == 1 && !intimateFragment.getmisTop()) {
            intimateFragment.setmOffset(0);
            ConversationManagerKit.getInstance().getMyFriends(0, 20);
        }
        if (callLogFragment == null) return;
        if (currentTab == 2 && !callLogFragment.getmisTop()) {
            callLogFragment.setmOffset(0);
            ConversationManagerKit.getInstance().getCallLog(0, 20);
        }

        // The visitor page reloads its web view every time the screen resumes on tab 3.
        if (currentTab == 3 && visitorFragment != null) {
            visitorFragment.loadWebView();
        }

        if (!hidden) {
            updateMainUnread();
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        currentTab = tab.getPosition();
        // For example, selecting tab 2 while callLogFragment.getmisTop() is false hides the menu
        // icon, resets the offset and asks for call-log entries 0 to 20. With getmisTop true the
        // branch is skipped and the icon is shown instead.
        if (currentTab == 1 && !intimateFragment.getmisTop()) {
            page_title_right_icon.setVisibility(View.VISIBLE);

            intimateFragment.setmOffset(0);
            ConversationManagerKit.getInstance().getMyFriends(0, 20);
        } else if (currentTab == 2 && !callLogFragment.getmisTop()) {
            page_title_right_icon.setVisibility(View.INVISIBLE);
            callLogFragment.setmOffset(0);
            ConversationManagerKit.getInstance().getCallLog(0, 20);
        } else if (currentTab == 3 && visitorFragment != null) {
            page_title_right_icon.setVisibility(View.INVISIBLE);
            visitorFragment.loadWebView();
        } else {
            page_title_right_icon.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    public void refreshMsgList() {
        // Only the message page is refreshed, and only while its tab is the selected one.
        if (msgFragment != null && tabLayout != null && tabLayout.getSelectedTabPosition() == 0) {
            msgFragment.refreshTip();
        }
    }
}
