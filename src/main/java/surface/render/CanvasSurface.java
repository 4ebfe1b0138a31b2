/*
 * Wraps either a SurfaceHolder or a bare Surface so callers lock and post a Canvas the same way.
 * The holder wins when it is set, and each lockCanvas must be paired with unlockCanvas on the same
 * instance.
 */
package surface.render;

import android.graphics.Canvas;
import android.view.Surface;
import android.view.SurfaceHolder;

public class CanvasSurface {

    private SurfaceHolder surfaceHolder;
    private Surface surface;

    public CanvasSurface(Surface surface) {
        this.surface = surface;
    }

    public CanvasSurface(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public Canvas lockCanvas() {
        if (null != surfaceHolder) {
            return surfaceHolder.lockCanvas();
        } else {
            // A null dirty rect locks the whole surface.
            return surface.lockCanvas(null);
        }
    }

    public void unlockCanvas(Canvas canvas) {
        if (null != surfaceHolder) {
            surfaceHolder.unlockCanvasAndPost(canvas);
        } else {
            surface.unlockCanvasAndPost(canvas);
        }
    }
}
