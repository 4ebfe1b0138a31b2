/*
 * A plain mutable holder for one tab's label, icon and badge count.
 */
package app.ads;

import android.graphics.drawable.Drawable;

public class TabItem {
    public String label;
    public Drawable icon;//图片
    public int badgeCount;
}
