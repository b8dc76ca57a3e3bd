/*
 * Looks up the cover image, title text and tag container of a BookCell by id and stores them in
 * its fields. unbind nulls the same three fields and rejects a second call.
 */
package com.bratevo.app.reader.fragment.recommend.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.bratevo.app.reader.R;
import com.lanvalio.library.view.image.XYImageView;

public class BookCell_ViewBinding implements Unbinder {
  private BookCell target;

  public BookCell_ViewBinding(BookCell target, View source) {
    this.target = target;

    // Each lookup throws when cell_book lacks the id or the view has a different type.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.center_image_view, "field 'centerImageView'", XYImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.center_tv, "field 'centerTextView'", TextView.class);
    target.tagContainerLayout = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'tagContainerLayout'", TagContainerLayout.class);
  }

  @Override
  public void unbind() {
    BookCell target = this.target;
    // target being null means unbind has already run, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageView = null;
    target.centerTextView = null;
    target.tagContainerLayout = null;
  }
}
