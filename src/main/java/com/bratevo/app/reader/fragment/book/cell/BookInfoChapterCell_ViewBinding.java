/*
 * Connects BookInfoChapterCell's five annotated view fields to views under a given root and clears
 * them on unbind.
 */
package com.bratevo.app.reader.fragment.book.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class BookInfoChapterCell_ViewBinding implements Unbinder {
    private BookInfoChapterCell target;

    public BookInfoChapterCell_ViewBinding(BookInfoChapterCell target, View source) {
        this.target = target;

        target.showTitleView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTitleView'", TextView.class);
        // The time view is found under time_text_view and the count view under number_text_view; a
        // missing id or a wrong view type throws with the field name.
        target.showTimeView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'showTimeView'", TextView.class);
        target.numberTextView = Utils.findRequiredViewAsType(source, R.id.number_text_view, "field 'numberTextView'", TextView.class);
        target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
        target.lockLayout = Utils.findRequiredViewAsType(source, R.id.lock_layout, "field 'lockLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BookInfoChapterCell target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the cell holds no view references after unbinding.
        target.showTitleView = null;
        target.showTimeView = null;
        target.numberTextView = null;
        target.showImageView = null;
        target.lockLayout = null;
    }
}
