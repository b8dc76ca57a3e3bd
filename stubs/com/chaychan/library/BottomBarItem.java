/*
 * An icon over a label that switches between a normal and a selected look; the library's item also
 * shows unread-count and message badges, which this stub leaves out.
 */
package com.chaychan.library;

// Stand-in for com.chaychan.library's BottomBarItem: only what this app calls.

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab of a BottomBarLayout: an icon over a label, each with a normal and a selected look.
 */
public class BottomBarItem extends LinearLayout {
    private final ImageView iconView;
    private final TextView textView;
    private Drawable normalIcon;
    private Drawable selectedIcon;
    private int textColorNormal;
    private int textColorSelected;
    private boolean selected;

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBarItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomBarItem);
        normalIcon = a.getDrawable(R.styleable.BottomBarItem_iconNormal);
        selectedIcon = a.getDrawable(R.styleable.BottomBarItem_iconSelected);
        String text = a.getString(R.styleable.BottomBarItem_itemText);
        int textSize = a.getDimensionPixelSize(R.styleable.BottomBarItem_itemTextSize,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                        getResources().getDisplayMetrics()));
        textColorNormal = a.getColor(R.styleable.BottomBarItem_textColorNormal, 0xFF999999);
        textColorSelected = a.getColor(R.styleable.BottomBarItem_textColorSelected, 0xFF333333);
        int iconWidth = a.getDimensionPixelSize(R.styleable.BottomBarItem_iconWidth, LayoutParams.WRAP_CONTENT);
        int iconHeight = a.getDimensionPixelSize(R.styleable.BottomBarItem_iconHeight, LayoutParams.WRAP_CONTENT);
        a.recycle();

        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconWidth, iconHeight));

        textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setSingleLine(true);
        if (text == null || text.length() == 0) {
            textView.setVisibility(GONE);
        }
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setStatus(false);
    }

    public void setNormalIcon(Drawable drawable) {
        normalIcon = drawable;
        setStatus(selected);
    }

    public void setSelectedIcon(Drawable drawable) {
        selectedIcon = drawable;
        setStatus(selected);
    }

    /** Shows the selected or the normal icon and text colour. */
    void setStatus(boolean selected) {
        this.selected = selected;
        iconView.setImageDrawable(selected && selectedIcon != null ? selectedIcon : normalIcon);
        textView.setTextColor(selected ? textColorSelected : textColorNormal);
    }
}
