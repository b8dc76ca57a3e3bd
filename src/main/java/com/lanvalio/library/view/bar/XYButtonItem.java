/*
 * Subclass of the BottomBarItem tab item that exposes its normal and selected icon setters under
 * the names setIconNormalDrawable and setIconSelectDrawable, with no state of its own.
 */
package com.lanvalio.library.view.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.chaychan.library.BottomBarItem;

public class XYButtonItem extends BottomBarItem {

    public XYButtonItem(Context context) {
        super(context);
    }

    public XYButtonItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XYButtonItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIconNormalDrawable(Drawable drawable) {
        setNormalIcon(drawable);
    }

    public void setIconSelectDrawable(Drawable drawable) {
        setSelectedIcon(drawable);
    }
}
