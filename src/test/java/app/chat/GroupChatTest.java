package app.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.ui.chat.GroupChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Navigator;

/** A group chat opened as the app opens it: text typed and sent reaches the group's other member, one who opened the room before. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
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
    public void typedTextReachesTheOtherMember() {
        // the other member has opened the room: the server counts it a member
        im.login("13800000002");
        open();

        im.login("13800000001");
        GroupChatActivity activity = open();

        ((EditText) activity.findViewById(R.id.et_input)).setText("hi all");
        activity.findViewById(R.id.btn_send).performClick();
        ImServer.waitFor(() -> ImServer.held("10002", "group_9001") > 0);

        im.login("13800000002");
        List<V2TIMConversation> list = new ArrayList<>();
        V2TIMManager.getConversationManager().getConversationList(0, 10, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult r) {
                list.addAll(r.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        ImServer.waitFor(() -> !list.isEmpty());
        assertEquals("group_9001", list.get(0).getConversationID());
        assertEquals("hi all", list.get(0).getLastMessage().getTextElem().getText());
    }

    private static GroupChatActivity open() {
        Navigator.startGroupChat("9001", "Room");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), intent.getComponent().getClassName());
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        ImServer.waitFor(() -> activity.findViewById(R.id.et_input) != null);
        return activity;
    }
}
