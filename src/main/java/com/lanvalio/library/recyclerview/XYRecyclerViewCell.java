/*
 * A base view holder for list rows. It looks up an optional title TextView, keeps the item's
 * context, runs ButterKnife binding so subclasses can use annotated fields, and holds select and
 * click-effect flags. XYRecyclerView reads isShowClickEffect when it creates the holder to decide
 * whether to give it a pressed background.
 */
package com.lanvalio.library.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanvalio.library.R;

public class XYRecyclerViewCell extends RecyclerView.ViewHolder {
    public TextView textView;

    private Context context;
    private Unbinder unbinder;

    private boolean select;
    private boolean showClickEffect = true;

    public XYRecyclerViewCell(View itemView) {
        super(itemView);

        // findViewById returns null when the layout has no view with this id, which text() checks
        // for.
        textView = itemView.findViewById(R.id.cell_zb_base_title_textview);

        context = itemView.getContext();
        select = false;

        // The binding runs for the object's runtime class, so annotated fields declared in
        // subclasses are filled here.
        unbinder = ButterKnife.bind(this, itemView);
    }

    public static XYRecyclerViewCell init(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cell_xy_base, parent, false);
        return new XYRecyclerViewCell(view);
    }

    public void text(String text) {
        if(text == null) return;
        if(textView != null) textView.setText(text);
    }

    public Context getContext() {
        return context;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
    private void buildSelect() {

    }

    public boolean isShowClickEffect() {
        return showClickEffect;
    }

    /**
     * Takes effect only when set before XYRecyclerView's adapter reads it, which happens right
     * after xy_cellForRowAtIndexPath returns the cell.
     */
    public void setShowClickEffect(boolean showClickEffect) {
        this.showClickEffect = showClickEffect;
    }
}
