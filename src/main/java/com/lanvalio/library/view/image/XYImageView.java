/*
 * Rounds each corner of an ImageView separately by clipping its drawing to a rounded rectangle
 * rebuilt from the view's current size on every onDraw. setCornerRadius stores the radii and
 * invalidates so that the next draw uses them.
 */
package com.lanvalio.library.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose corners can be rounded one by one.
 */
public class XYImageView extends ImageView {
    private final Path path = new Path();
    /**
     * Eight values, an x and a y radius for each corner; all zeros by default, so corners stay
     * square until set.
     */
    private float[] radii = new float[8];

    public XYImageView(Context context) {
        super(context);
    }

    public XYImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Radii in px, clockwise from the top left corner.
     */
    public void setCornerRadius(int leftTop, int rightTop, int rightBottom, int leftBottom) {
        radii = new float[]{leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // Built from the current size on each draw, so the clip follows resizes without extra
        // hooks.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
