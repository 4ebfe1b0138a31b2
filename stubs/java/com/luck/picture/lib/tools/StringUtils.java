// Stand-in for the app's fork of PictureSelector 2.x (com.luck.picture.lib), which no registry
// serves: text view helpers.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class StringUtils {
    private StringUtils() {
    }

    /** Puts the drawable at one side of the text: 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView view, Drawable drawable, int index) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        Drawable[] sides = new Drawable[4];
        sides[index] = drawable;
        view.setCompoundDrawables(sides[0], sides[1], sides[2], sides[3]);
    }
}
