/*
 * Model for one toolbar button: either a text item with normal and selected titles or an image
 * item with normal and selected drawables, chosen by the constructor. XYToolBar builds the
 * matching view and links it through setView, after which setSelect and setTitle change that view
 * directly. Before a view is linked, they only store values.
 */
package com.lanvalio.library.view.bar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class XYToolBarItem {

    private String title;
    private String selectTitle;
    private Drawable image;
    private Drawable selectImage;
    private int type; // 0: title, 1: image
    private boolean isSelect;
    private View view;

    public XYToolBarItem(String title, String selectTitle) {
        type = 0;
        this.title = title;
        this.selectTitle = selectTitle;
    }

    public XYToolBarItem(Drawable image, Drawable selectImage) {
        type = 1;
        this.image = image;
        this.selectImage = selectImage;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * The view's class, not the item's type field, decides what changes: an ImageButton gets its
     * selected state and drawable swapped, and a TextView gets its text swapped.
     */
    public void setSelect(boolean select) {
        isSelect = select;
        if (view != null) {
            if (view instanceof ImageButton) {
                ImageButton btn = (ImageButton) view;
                btn.setSelected(isSelect);
                if (isSelect) btn.setImageDrawable(selectImage);
                else btn.setImageDrawable(image);
            } else if (view instanceof TextView) {
                TextView tv = (TextView) view;
                if (isSelect) tv.setText(selectTitle);
                else tv.setText(title);
            }
        }
    }

    public Drawable getImage() {
        return image;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }

    public Drawable getSelectImage() {
        return selectImage;
    }

    public void setSelectImage(Drawable selectImage) {
        this.selectImage = selectImage;
    }

    public int getType() {
        return type;
    }

    /**
     * Changing the type after construction changes which kind of view XYToolBar builds for the
     * item the next time its list is set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getSelectTitle() {
        return selectTitle;
    }

    public void setSelectTitle(String selectTitle) {
        this.selectTitle = selectTitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A linked TextView shows the new title at once, whatever the selection state.
     */
    public void setTitle(String title) {
        this.title = title;
        if (view != null && view instanceof TextView) {
            ((TextView) view).setText(title);
        }
    }

    public interface OnCheckListener {
    }
}
