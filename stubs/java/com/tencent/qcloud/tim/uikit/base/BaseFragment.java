/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.base;

import android.app.Fragment;

/** The kit's fragment base (a platform fragment: the chat screens attach it through getFragmentManager()). */
public class BaseFragment extends Fragment {
}
