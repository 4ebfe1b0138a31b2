/*
 * Draws frames in a loop on its own thread. start() sets both flags, and run() keeps calling
 * drawFrame until setRunning(false). Each frame locks the CanvasSurface, hands the Canvas to the
 * Drawer, pads out to the frame interval and reports the elapsed time to the FrameListener.
 * setRendering(false) pauses drawing without ending the thread.
 */
package surface.render;

import android.graphics.Canvas;

/**
 * 渲染线程
 */
public class RenderThread extends Thread {

    public interface Drawer {
        void draw(Canvas canvas);
    }

    public interface FrameListener {
        void onFrameRendered(long cost);
    }

    private Drawer drawer;
    private FrameListener frameListener;
    private volatile boolean running = false;
    private volatile boolean rendering = false;
    /**
     * Minimum frame time in ms: a 4 ms draw sleeps 6 ms, so the listener sees about 10.
     */
    private int frameInterval = 10;
    private final CanvasSurface surface;

    public RenderThread(CanvasSurface surface) {
        this.surface = surface;
    }

    /**
     * 绘制一帧
     */
    private void drawFrame() {
        if (!rendering || null == surface) {
            // 未渲染时只休眠一个间隔，并回报固定耗时
            try {
                Thread.sleep(frameInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (null != frameListener) {
                frameListener.onFrameRendered(1000L);
            }
            return;
        }
        Canvas canvas = null;
        long begin = System.currentTimeMillis();
        canvas = surface.lockCanvas();
        try {
            // Holding the surface's monitor makes any code that synchronizes on the same
            // CanvasSurface wait until this frame is drawn and reported. The canvas stays locked
            // through the padding sleep, so the frame is posted only after it.
            synchronized (surface) {
                drawer.draw(canvas);
                int cost = (int) (System.currentTimeMillis() - begin);
                if (cost < frameInterval) {
                    try {
                        sleep(frameInterval - cost);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (null != frameListener) {
                    frameListener.onFrameRendered(System.currentTimeMillis() - begin);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when the drawer throws (including a null drawer), so a failed frame does
            // not leave the surface locked.
            if (canvas != null) {
                surface.unlockCanvas(canvas);
            }
        }
    }

    public boolean isRendering() {
        return rendering;
    }

    public boolean isRunning() {
        return running;
    }

    public void setRendering(boolean rendering) {
        this.rendering = rendering;
    }

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        while (running) {
            drawFrame();
        }
    }

    @Override
    public synchronized void start() {
        // Both flags are set before super.start() so run() sees running as true and does not exit
        // at once.
        this.running = true;
        this.rendering = true;
        super.start();
    }
}
