/*
 * Slides the floating ad view out when a watched visibility becomes VISIBLE. It slides the view
 * back in on the next non-visible change, and the visible flag ensures slideIn only follows an
 * earlier slideOut.
 */
package app.friend.floatad;

import android.view.View;

import com.rallarix.lm.module.home.floatad.FloatAdView;

public class FloatAdController {

    private FloatAdView adView;

    public FloatAdController(FloatAdView header) {
        this.adView = header;
    }

    private boolean visible;

    public void onVisibilityChanged(int visibility) {
        if (visibility == View.VISIBLE) {
            adView.slideOut();
            visible = true;
        } else if (visible) {
            adView.slideIn();
            visible = false;
        }
    }
}
