/*
 * A view holder for section header and footer rows that shows one text label and lets its item
 * view's layout height and width be forced. XYRecyclerView builds these through init, uses the
 * empty-text form when its header/footer source returns null, and then applies the pixel height it
 * stored for that entry.
 */
package com.lanvalio.library.recyclerview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvalio.library.R;

public class XYRecyclerHeaderFooterView extends XYRecyclerViewCell {
    public TextView textView;

    public XYRecyclerHeaderFooterView(View itemView) {
        super(itemView);

        textView = itemView.findViewById(R.id.cell_zb_base_headerfooter_textview);
        textView.setText("");
    }

    public XYRecyclerHeaderFooterView(View itemView, String text) {
        super(itemView);

        textView = itemView.findViewById(R.id.cell_zb_base_headerfooter_textview);
        textView.setText(text);
    }

    public static XYRecyclerHeaderFooterView init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_xy_base_header_footer, parent, false);
        return new XYRecyclerHeaderFooterView(view);
    }

    public static XYRecyclerHeaderFooterView init(ViewGroup parent, String text){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_xy_base_header_footer, parent, false);
        return new XYRecyclerHeaderFooterView(view, text);
    }

    /**
     * A null text leaves the current label unchanged rather than clearing it.
     */
    public void text(String text) {
        if(text == null) return;
        if(textView != null) textView.setText(text);
    }

    private int height = 0;

    /**
     * Returns the last value given to setHeight, 0 until then, not the measured height of the
     * view.
     */
    public int getHeight() {
        return height;
    }

    /**
     * Writes into the item view's existing layout params, which inflate with a parent and
     * attachToRoot false always sets, so lp is not null for views made by init.
     */
    public void setHeight(int height) {
        this.height = height;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.height = height;
        itemView.setLayoutParams(lp);
    }

    private int width = 0;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = width;
        itemView.setLayoutParams(lp);
    }
}
