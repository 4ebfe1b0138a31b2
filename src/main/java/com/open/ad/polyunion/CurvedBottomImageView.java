/*
 * Image view that clips its drawing to a shape with a straight top and a bottom edge that bows
 * downward toward the middle.
 */
package com.open.ad.polyunion;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.widget.ImageView;

import ad.sdk.core.util.DeviceUtils;

public class CurvedBottomImageView extends ImageView {
    public float density;

    public CurvedBottomImageView(Context context) {
        super(context);
        // Used to turn 18dp into pixels; a density of 2 gives 36 px.
        density = DeviceUtils.getScreenMetricsNow(context).density;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 创建顶边平直、底边向下弯曲的裁剪Path
        Path path = new Path();
        // Both curve ends sit 18dp above the bottom with the control point on the bottom edge, so
        // the curve's lowest point is only 9dp above the bottom. With density 2 the ends are at
        // height - 36 and the midpoint at height - 18.
        path.moveTo(0, 0);
        // 左边向下画到曲线起点
        path.lineTo(0, getHeight() - (int) (18 * density));
        // 底边二次曲线，控制点在底部中央
        path.quadTo(getWidth() / 2, getHeight(), getWidth(),
                getHeight() - (int) (18 * density));
        path.lineTo(getWidth(), 0);
        //封闭此Path，以在最后一点和最后一个轮廓的第一点之间添加一条线。
        path.close();
        // 开启抗锯齿和位图过滤
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        //裁剪要绘制的画布的区域
        canvas.clipPath(path);

        // The clip is set before the image is drawn, so only pixels inside the path appear.
        super.onDraw(canvas);
    }
}
