/*
 * Stand-in for the app's modified copy of the TUIKit chat kit (not in the tree). Written from its
 * callers, only the members they use; it works over the IM SDK stand-in (com.tencent.imsdk.v2).
 */
package com.tencent.qcloud.tim.uikit.component.face;

/** One face: its text code (e.g. "[smile]") and its picture. */
public class Emoji {
    private final String filter;
    private final int color;

    public Emoji(String filter, int color) {
        this.filter = filter;
        this.color = color;
    }

    public String getFilter() {
        return filter;
    }

    public int getColor() {
        return color;
    }
}
