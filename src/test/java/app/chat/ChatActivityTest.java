package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarix.apppublicmodule.dialog.gift.GiftNumInputDialog;
import com.rallarix.apppublicmodule.dialog.gift.GiftPagerItemRecyclerView;
import com.rallarix.apppublicmodule.dialog.gift.GiftShopDialog;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.ui.chat.ChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.call.api.UserRepository;


/** A one-to-one chat opened as the app opens it: the peer's data from the server, then text typed and sent shows in the message list on a phone-sized screen and reaches the peer's IM store; the gift button opens the gift shop, whose gift reaches the peer at the shop's price. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    private ImServer im;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
    }

    @After
    public void tearDown() throws Exception {
        im.stop();
    }

    @Test
    public void typedTextIsSentToThePeer() throws Exception {
        im.login("13800000001");
        ChatActivity activity = ImServer.openChat("10002");

        ((EditText) activity.findViewById(R.id.et_input)).setText("hello");
        activity.findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> ImServer.held("10002", "c2c_10001") > 0);
        // laid out at a phone's size, the message list fills the screen above the input bar and shows the sent row
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        MessageLayout messages = ((ChatLayout) activity.findViewById(R.id.chat_layout)).getMessageLayout();
        ArrayList<View> sent = new ArrayList<>();
        messages.findViewsWithText(sent, "hello", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, sent.size());
        Rect row = new Rect(0, 0, sent.get(0).getWidth(), sent.get(0).getHeight());
        messages.offsetDescendantRectToMyCoords(sent.get(0), row);
        assertTrue(messages.getHeight() > 1920 / 2 && !row.isEmpty() && new Rect(0, 0, messages.getWidth(), messages.getHeight()).contains(row));
        // the row is labelled with the sender's nickname, not its id
        ArrayList<View> named = new ArrayList<>();
        messages.findViewsWithText(named, "小林", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
        // the first gift (a rose, 10 coins) picked and sent: the peer gets it, the server takes 10 of the 40 coins
        GiftShopDialog shop = pickTheRose(activity);
        shop.getView().findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> ImServer.held("10002", "c2c_10001") > 1);
        assertEquals(2, ImServer.held("10002", "c2c_10001"));
        assertEquals(30, ImServer.await(UserRepository.fetchInfo()).gold);

        im.login("13800000002");
        List<V2TIMConversation> list = ImServer.conversations();
        assertEquals("c2c_10001", list.get(0).getConversationID());
        assertEquals(2, list.get(0).getUnreadCount());
        assertTrue(new String(list.get(0).getLastMessage().getCustomElem().getData()).contains("\"cmd\":\"gift\""));
    }

    @Test
    public void aCancelledCustomCountSendsOneGift() throws Exception {
        im.login("13800000001");
        ChatActivity activity = ImServer.openChat("10002");
        GiftShopDialog shop = openCustomCount(activity);
        customCountInput(activity).getDialog().cancel();
        // the rose (10 coins) sent: one rose, 10 of the 40 coins gone
        shop.getView().findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> ImServer.held("10002", "c2c_10001") > 0);
        assertEquals(30, UserRepository.getCachedInfo().gold);
    }

    @Test
    public void aCustomCountConfirmedEmptyKeepsTheCount() throws Exception {
        im.login("13800000001");
        ChatActivity activity = ImServer.openChat("10002");
        GiftShopDialog shop = openCustomCount(activity);
        customCountInput(activity).btnOk.performClick();
        ShadowLooper.idleMainLooper();
        // the rose (10 coins) sent: one rose, 10 of the 40 coins gone
        shop.getView().findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> ImServer.held("10002", "c2c_10001") > 0);
        assertEquals(30, UserRepository.getCachedInfo().gold);
    }

    /** opens the gift shop, picks the rose and the quantity list's "other quantity" row */
    private static GiftShopDialog openCustomCount(ChatActivity activity) throws Exception {
        GiftShopDialog shop = pickTheRose(activity);
        shop.onDialogResult(2, new Intent().putExtra("data", -1));
        return shop;
    }

    /** the gift button opens the gift shop for the peer; its first gift, the rose, is picked */
    private static GiftShopDialog pickTheRose(ChatActivity activity) {
        activity.findViewById(R.id.iv_input_gift).performClick();
        ImServer.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftShopDialog && f.getView() != null));
        GiftShopDialog shop = (GiftShopDialog) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GiftShopDialog).findFirst().get();
        ImServer.waitFor(() -> gifts(shop.getView()) != null && gifts(shop.getView()).getAdapter().getItemCount() > 0);
        RecyclerView gifts = gifts(shop.getView());
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        gifts.layout(0, 0, 1080, gifts.getMeasuredHeight());
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shop;
    }

    /** the custom count input, once its keyboard task has run */
    private static GiftNumInputDialog customCountInput(ChatActivity activity) throws Exception {
        ImServer.waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GiftNumInputDialog && f.getView() != null));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return (GiftNumInputDialog) activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GiftNumInputDialog).findFirst().get();
    }

    /** the gift list of the shop's first page */
    private static RecyclerView gifts(View view) {
        if (view instanceof GiftPagerItemRecyclerView) return ((GiftPagerItemRecyclerView) view).rv_list;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = gifts(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
