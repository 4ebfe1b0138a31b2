/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.view.View;

/** A message row that takes the app's own view for a custom message. */
public interface ICustomMessageViewGroup {
    Context getContext();

    /** In place of the whole row. */
    void addMessageItemView(View view);

    /** Inside the row's bubble. */
    void addMessageContentView(View view);
}
