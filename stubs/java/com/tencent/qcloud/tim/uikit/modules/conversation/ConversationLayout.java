package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;

/**
 * Stand-in for the TUIKit conversation screen body: holds the list, loads it from
 * ConversationManagerKit and redraws it whenever the kit's data change.
 */
public class ConversationLayout extends RelativeLayout implements IConversationLayout {

    private final ConversationListLayout list;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            list.getAdapter().notifyDataSetChanged();
        }
    };

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void initDefault() {
        ConversationManagerKit.getInstance().removeDataChangeListener(refresh);
        ConversationManagerKit.getInstance().addDataChangeListener(refresh);
    }

    public void loadConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                refresh.run();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
    }

    public void setTip() {
        refresh.run();
    }

    /** The signed-in user's profile, as the app last fetched it (null when that failed). */
    public void upLoadCustomInfo(Object info) {
        refresh.run();
    }

    @Override
    public ConversationListLayout getConversationList() {
        return list;
    }

    @Override
    public void setParentLayout(Object parent) {
    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }
}
