/*
 * Connects BookCollectionCell's four annotated view fields to the views inside a row, and later
 * releases them. The constructor looks up each id under the given root and casts the view to the
 * field's type. unbind nulls those fields and forgets the cell.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class BookCollectionCell_ViewBinding implements Unbinder {
  private BookCollectionCell target;

  public BookCollectionCell_ViewBinding(BookCollectionCell target, View source) {
    this.target = target;

    target.showImageView = Utils.findRequiredViewAsType(source, R.id.show_image_view, "field 'showImageView'", ImageView.class);
    target.showTextView = Utils.findRequiredViewAsType(source, R.id.show_title_view, "field 'showTextView'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_view1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_view2, "field 'textView2'", TextView.class);
  }

  @Override
  public void unbind() {
    BookCollectionCell target = this.target;
    // A second unbind is rejected, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showImageView = null;
    target.showTextView = null;
    target.textView1 = null;
    target.textView2 = null;
  }
}
