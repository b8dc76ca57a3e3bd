/*
 * Wires BookShelfCell's cover, tag container and title views from the item view and releases them
 * on unbind.
 */
package com.bratevo.app.reader.fragment.bookshelf.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.reader.R;

public class BookShelfCell_ViewBinding implements Unbinder {
    private BookShelfCell target;

    public BookShelfCell_ViewBinding(BookShelfCell target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another type; the order of the
        // three lookups has no effect.
        target.centerImageView = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageView'", ImageView.class);
        target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
        target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the target reference is cleared before the fields are
        // nulled.
        BookShelfCell target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.centerImageView = null;
        target.tagContainerLayout = null;
        target.centerTextView = null;
    }
}
