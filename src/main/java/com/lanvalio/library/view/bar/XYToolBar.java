/*
 * A Toolbar that draws its own content: a full-size RelativeLayout holding a centered title, an
 * optional row of buttons at each side and a bottom line. setup builds that tree and runs only
 * from the two-argument constructor, so the other constructors leave every child null. Button rows
 * come from XYToolBarItem lists: each item becomes a TextView or a tinted ImageButton tagged with
 * its side and index, and onClick turns the tag back into the item and calls the left or right
 * listener. The title and tint colors fall back to a color resource until set.
 */
package com.lanvalio.library.view.bar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lanvalio.library.R;
import com.lanvalio.library.utils.ViewUtils;
import com.lanvalio.library.utils.XYLOG;

import java.util.ArrayList;
import java.util.List;

public class XYToolBar extends Toolbar implements View.OnClickListener {

    private TextView centerTextView;
    private boolean barShadowImageHidden;
    private RelativeLayout relativeLayout;
    private LinearLayout leftLinearLayout;
    private LinearLayout rightLinearLayout;
    private XYToolBarItemOnClickListener leftItemOnClickListener;
    private XYToolBarItemOnClickListener rightItemOnClickListener;
    private RelativeLayout bottomLineView;
    private String zbTitle;
    /**
     * Stored so onClick can map a tag back to its item; setting a side to null leaves the old list
     * here.
     */
    private List<XYToolBarItem> leftButtonItems;
    private List<XYToolBarItem> rightButtonItems;
    private Context context;
    private int tintColor; // 主色调
    private int titleColor;
    /**
     * Single image buttons added through setLeftImageButton and setRightImageButton, cleared when
     * that side is rebuilt.
     */
    private List<View> leftViews = new ArrayList<>();
    private List<View> rightViews = new ArrayList<>();
    private boolean isSetTintColor = false; // 是否自定义了主色调
    private boolean isSetTitleColor = false; // 是否自定义了标题色

    public XYToolBar(Context context) {
        super(context);
        this.context = context;
    }

    public XYToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        XYLOG.D("---");
        setup();
    }

    public XYToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isBarShadowImageHidden() {
        return barShadowImageHidden;
    }

    public void setBarShadowImageHidden(boolean barShadowImageHidden) {
        this.barShadowImageHidden = barShadowImageHidden;
        if (barShadowImageHidden) bottomLineView.setVisibility(INVISIBLE);
        else bottomLineView.setVisibility(VISIBLE);
    }

    public void setLeftItemOnClickListener(XYToolBarItemOnClickListener leftItemOnClickListener) {
        this.leftItemOnClickListener = leftItemOnClickListener;
    }

    public void setRightItemOnClickListener(XYToolBarItemOnClickListener rightItemOnClickListener) {
        this.rightItemOnClickListener = rightItemOnClickListener;
    }

    /**
     * Only items built after this call use the new color; views already built keep theirs.
     */
    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        isSetTintColor = true;
    }

    /**
     * Falls back to the top_toolbar_title_color resource until setTintColor has been called.
     */
    public int getTintColor() {
        // Reads the resource on every call until a custom color is set.
        if (!isSetTintColor) tintColor = getResources().getColor(R.color.top_toolbar_title_color);
        return tintColor;
    }

    public int getTitleColor() {
        if (!isSetTitleColor) titleColor = getResources().getColor(R.color.top_toolbar_title_color);
        return titleColor;
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // relativeLayout covers the whole toolbar, so it must get the same color; the null check
        // covers constructors that never run setup.
        if (relativeLayout != null) relativeLayout.setBackgroundColor(color);
    }

    private void setup() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = 0;
        /**
         * relativeLayout
         */
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(params);
        // Starts with top_toolbar_color; setBackgroundColor later keeps the toolbar and this
        // layout the same color.
        int relativeLayoutBackgroundColor = getContext().getResources().getColor(R.color.top_toolbar_color);
        relativeLayout.setBackgroundColor(relativeLayoutBackgroundColor);
        addView(relativeLayout);
        /**
         * centerTextView
         */
        RelativeLayout.LayoutParams centerTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerTextViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerTextViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        centerTextView = new TextView(context);
        centerTextView.setLayoutParams(centerTextViewParams);
        // The title color is read here and again on every setZbTitle call.
        centerTextView.setTextColor(getTitleColor());
        centerTextView.setTextSize(18);
        relativeLayout.addView(centerTextView);
        /**
         * bottomLineView
         */
        bottomLineView = new RelativeLayout(getContext());
        bottomLineView.setBackgroundColor(getResources().getColor(R.color.top_toolbar_line_color));
        relativeLayout.addView(bottomLineView);
        RelativeLayout.LayoutParams bottomLineViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dp2px(getContext(), 0));
        bottomLineViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bottomLineViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLineViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLineView.setLayoutParams(bottomLineViewParams);
    }

    public void setZbTitle(String title) {
        zbTitle = title;
        centerTextView.setTextColor(getTitleColor());
        centerTextView.setText(zbTitle);
    }

    public void addCenterView(View view) {
        // The custom view takes the title's place in the center; the title TextView is removed,
        // not hidden.
        relativeLayout.removeView(centerTextView);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        view.setLayoutParams(params);
        relativeLayout.addView(view);
    }

    private void buildLeftLinearLayout() {
        // Each call makes a new row, and callers dismiss the old one first so only one left row
        // sits in the layout. With vertical centering as its only rule, the row sits at the
        // parent's start.
        leftLinearLayout = new LinearLayout(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        leftLinearLayout.setLayoutParams(params);
        leftLinearLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(leftLinearLayout);
    }

    // -----------------可以添加的按钮 开始------------------
    public void setLeftImageButton(ImageButton img) {
        // Replaces whatever the left side held, button items or an earlier image button, with a
        // row holding only this button; the clear background leaves just the image visible. The
        // toolbar sets no click listener on it.
        dismissLeftButtons();
        leftViews.add(img);
        buildLeftLinearLayout();
        img.setBackgroundColor(Color.argb(0, 0, 0, 0));
        leftLinearLayout.addView(img);
    }
    /**
     * Built like the left row, but aligned to the parent's end.
     */
    private void buildRightLinearLayout() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        rightLinearLayout = new LinearLayout(getContext());
        rightLinearLayout.setGravity(Gravity.CENTER);
        rightLinearLayout.setLayoutParams(params);
        relativeLayout.addView(rightLinearLayout);
    }
    public void setRightImageButton(ImageButton img) {
        dismissRightButtons();
        rightViews.add(img);
        buildRightLinearLayout();
        img.setBackgroundColor(Color.argb(0, 0, 0, 0));
        rightLinearLayout.addView(img);
    }

    public void setLeftButtonItems(List<XYToolBarItem> leftButtonItems) {
        // Null only removes the current row; any list, even an empty one, rebuilds the row from
        // scratch.
        if (leftButtonItems == null) {
            relativeLayout.removeView(leftLinearLayout);
            return;
        }
        this.leftButtonItems = leftButtonItems;
        dismissLeftButtons();
        buildLeftLinearLayout();
        buildButtonItems(leftButtonItems, true);
    }

    public void setRightButtonItems(List<XYToolBarItem> rightButtonItems) {
        if (rightButtonItems == null) {
            relativeLayout.removeView(rightLinearLayout);
            return;
        }
        this.rightButtonItems = rightButtonItems;
        dismissRightButtons();
        buildRightLinearLayout();
        buildButtonItems(rightButtonItems, false);
    }

    /**
     * Builds one view per item into the row for that side. Tags encode side and index: for
     * example, the third right item gets 10 + 2 = 12, which onClick turns back into index 2.
     */
    private void buildButtonItems(List<XYToolBarItem> buttonItems, boolean isLeft) {
        LinearLayout linearLayout = isLeft ? leftLinearLayout : rightLinearLayout;
        // left items are tagged from 0, right items from 10
        int baseTag = isLeft ? 0 : 10;
        for (int i = 0; i < buttonItems.size(); i++) {
            int tag = baseTag + i;
            XYToolBarItem item = buttonItems.get(i);
            // Type 0 gives a text button; any other type gives an image button.
            if (item.getType() == 0) { // title item
                TextView textView = new TextView(getContext());
                textView.setText(item.getTitle());
                textView.setTextSize(18);
                textView.setTextColor(getTintColor());
                textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
                textView.setGravity(Gravity.CENTER);
                linearLayout.addView(textView);
                // addView gave the view default LinearLayout params, which is why the cast and the
                // height change come after adding it.
                LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                textViewParams.height = LayoutParams.MATCH_PARENT;
                textViewParams.gravity = Gravity.CENTER;
                textView.setLayoutParams(textViewParams);
                // Text buttons get 5 dp before and 15 dp after; image buttons below use the
                // reverse.
                textView.setPadding(ViewUtils.dp2px(getContext(), 5), 0, ViewUtils.dp2px(getContext(), 15), 0);
                textView.setOnClickListener(this);
                textView.setTag(tag);
                // Linking the view lets XYToolBarItem.setSelect and setTitle update it later.
                item.setView(textView);
            } else {
                ImageButton img = new ImageButton(getContext());
                // Tinted with the color in effect right now. It does not follow later setTintColor
                // calls.
                Drawable drawable = DrawableCompat.wrap(item.getImage());
                drawable.setTintList(ColorStateList.valueOf(getTintColor()));
                img.setImageDrawable(drawable);
                img.setBackgroundColor(Color.argb(0, 0, 0, 0));
                linearLayout.addView(img);
                LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) img.getLayoutParams();
                imgParams.height = LayoutParams.MATCH_PARENT;
                img.setLayoutParams(imgParams);
                img.setPadding(ViewUtils.dp2px(getContext(), 15), 0, ViewUtils.dp2px(getContext(), 5), 0);
                img.setOnClickListener(this);
                img.setTag(tag);
                item.setView(img);
            }
        }
    }

    private Drawable tintDrawable(Drawable drawable) {
        Drawable tinted = DrawableCompat.wrap(drawable);
        tinted.setTintList(ColorStateList.valueOf(getTintColor()));
        return tinted;
    }

    /**
     * Dropping the row, its reference and the tracked image buttons leaves the left side empty
     * until the next build.
     */
    private void dismissLeftButtons() {
        relativeLayout.removeView(leftLinearLayout);
        leftLinearLayout = null;
        leftViews.clear();
    }

    private void dismissRightButtons() {
        // The old row goes too, so the next build does not stack a new row over it.
        relativeLayout.removeView(rightLinearLayout);
        for (View v : rightViews) {
            removeView(v);
        }
        rightViews.clear();
    }

    @Override
    public void onClick(View view) {
        // Every view given this listener got an int tag in buildButtonItems, so the cast holds for
        // them.
        int tag = (int) view.getTag();
        XYLOG.D(tag);
        // Tags under 10 index the left list as they are; larger ones are shifted down by 10 for
        // the right list. With no listener for that side, the click is only logged.
        if (tag < 10) {
            if (leftItemOnClickListener != null) leftItemOnClickListener.onClick(view, leftButtonItems.get(tag), tag);
        } else {
            tag = tag - 10;
            if (rightItemOnClickListener != null) rightItemOnClickListener.onClick(view, rightButtonItems.get(tag), tag);
        }
    }
}
