/*
 * Fills BookReaderCell's image view field from a row's view tree, and fails if the id is absent or
 * is not an ImageView. unbind clears the field again and may run only once.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class BookReaderCell_ViewBinding implements Unbinder {
  private BookReaderCell target;

  public BookReaderCell_ViewBinding(BookReaderCell target, View source) {
    this.target = target;

    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookReaderCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
  }
}
