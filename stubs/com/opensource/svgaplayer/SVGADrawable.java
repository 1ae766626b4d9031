// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer), which no registry here serves:
// the drawable that shows a loaded animation. The stand-in plays no frames: it draws the first
// frame's rect and ellipse shapes (SVGAVideoEntity) in their fill colours, the view box fitted in
// the middle of its bounds.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SVGADrawable(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    @Override
    public void draw(Canvas canvas) {
        if (videoItem.paths.isEmpty() || videoItem.viewBoxWidth <= 0 || videoItem.viewBoxHeight <= 0) {
            return;
        }
        float scale = Math.min(getBounds().width() / videoItem.viewBoxWidth, getBounds().height() / videoItem.viewBoxHeight);
        canvas.save();
        canvas.translate(getBounds().exactCenterX() - videoItem.viewBoxWidth * scale / 2,
                getBounds().exactCenterY() - videoItem.viewBoxHeight * scale / 2);
        canvas.scale(scale, scale);
        for (int i = 0; i < videoItem.paths.size(); i++) {
            paint.setColor(videoItem.fills.get(i));
            canvas.drawPath(videoItem.paths.get(i), paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
