/*
 * An ImageView constructed from a context alone, with no attribute set.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.widget.ImageView;

public class AdImageView extends ImageView {


    public AdImageView(Context context) {
        super(context, null);
    }
}
