/*
 * Vertical, centered item button built from XML attributes: an icon above a label that switches
 * text, icon and tint between an unchecked and a checked look. The constructor reads the styled
 * attributes into fields that start at defaults, setup builds the two child views from them, and
 * setIsCheck repaints both views from those stored fields each time the state changes.
 */
package com.lanvalio.library.view.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalio.library.R;
import com.lanvalio.library.utils.ViewUtils;

public class XYItemButton extends LinearLayout {
    /**
     * Holds the styled attributes from the three-argument constructor until setup reads and
     * recycles them.
     */
    private TypedArray typedArray;

    //中间文字
    private TextView centerTextView;

    //中间图标
    private ImageView centerImageView;


    private boolean isCheck; //是否是选中

    //可配置属性
    private int btTextSize = 10; //字体大小
    private String btText = ""; //未选中的文字
    private String btTextSelect = ""; //选中的文字
    private int btTextColor = Color.WHITE; //字体颜色
    private int btTextSelectColor = Color.GRAY; //选中的字体颜色

    private int btImageColor = Color.WHITE; //未选中图标颜色
    private int btImageSelectColor = Color.GRAY; //选中图标颜色
    private Drawable btImage = null; //未选中状态图标
    private Drawable btSelectImage = null; //选中状态图标
    /**
     * Field initializers run after the LinearLayout constructor returns, so getContext is already
     * set; the default is 20 dp converted to pixels.
     */
    private float btImageSize = ViewUtils.dp2px(getContext(), 20.0f); //图标大小


    public XYItemButton(Context context) {
        this(context, null);
    }

    /**
     * Both shorter constructors end here, so every button reads its attributes and builds its
     * views in this one place.
     */
    public XYItemButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attribute set (the one-argument constructor) every field keeps its default.
        // setup() reads this array.
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.XYItemButton);
        setup(attrs);
    }

    public XYItemButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void setup(AttributeSet attrs) {

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // Each attribute is read only when it is set, so an absent one keeps its field default;
        // the 0 fallbacks passed to getColor are never reached.
        if (typedArray.hasValue(R.styleable.XYItemButton_bt_image)) {
            btImage = typedArray.getDrawable(R.styleable.XYItemButton_bt_image);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_image_select)) {
            btSelectImage = typedArray.getDrawable(R.styleable.XYItemButton_bt_image_select);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_image_color)) {
            btImageColor = typedArray.getColor(R.styleable.XYItemButton_bt_image_color, 0);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_image_select_color)) {
            btImageSelectColor = typedArray.getColor(R.styleable.XYItemButton_bt_image_select_color, 0);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_text)) {
            btText = typedArray.getString(R.styleable.XYItemButton_bt_text);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_text_select)) {
            btTextSelect = typedArray.getString(R.styleable.XYItemButton_bt_text_select);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_text_color)) {
            btTextColor = typedArray.getColor(R.styleable.XYItemButton_bt_text_color, 0);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_text_select_color)) {
            btTextSelectColor = typedArray.getColor(R.styleable.XYItemButton_bt_text_select_color, 0);
        }

        if (typedArray.hasValue(R.styleable.XYItemButton_bt_image_size)) {
            btImageSize=typedArray.getDimension(R.styleable.XYItemButton_bt_image_size,ViewUtils.dp2px(getContext(), 20.0f));
        }
        // Recycling hands the array back to the system, so attributes can only be read before this
        // line.
        typedArray.recycle();

        centerImageView = new ImageView(getContext());
        centerImageView.setImageDrawable(btImage);
        addView(centerImageView);

        // The float pixel size is truncated to int for a square icon, e.g. 52.5 becomes 52.
        LayoutParams lp = new LayoutParams((int)btImageSize, (int)btImageSize);
        centerImageView.setLayoutParams(lp);

        centerTextView = new TextView(getContext());
        centerTextView.setText(btText);
        centerTextView.setTextColor(btTextColor);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams lpt = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 5 dp gap between icon and label.
        lpt.topMargin = ViewUtils.dp2px(getContext(), 5.0f);
        centerTextView.setLayoutParams(lpt);
        addView(centerTextView);

        // Must run after both child views exist, since setIsCheck writes to them; it applies the
        // unchecked text, icon, tint and text color.
        setIsCheck(false);
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Text is first reset to btText and then replaced by btTextSelect only in the checked state
     * and only when it is non-empty, so an unset selected text keeps the normal text.
     * setColorFilter tints the icon with the given color over its shape.
     */
    public void setIsCheck(boolean check) {
        isCheck = check;

        centerTextView.setText(btText);

        if (!isCheck) {
            centerImageView.setImageDrawable(btImage);
            centerImageView.setColorFilter(btImageColor);
            centerTextView.setTextColor(btTextColor);
        } else {
            if (btTextSelect != null && btTextSelect.length() > 0) {
                centerTextView.setText(btTextSelect);
            }
            centerImageView.setImageDrawable(btSelectImage);
            centerImageView.setColorFilter(btImageSelectColor);
            centerTextView.setTextColor(btTextSelectColor);
        }

    }
}
