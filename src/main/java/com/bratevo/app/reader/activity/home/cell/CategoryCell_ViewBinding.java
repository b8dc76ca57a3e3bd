/*
 * Binds CategoryCell's name text view by id when a row is created and nulls it on unbind. A second
 * unbind throws IllegalStateException because the target reference is already gone.
 */
package com.bratevo.app.reader.activity.home.cell;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratevo.app.reader.R;

public class CategoryCell_ViewBinding implements Unbinder {
  private CategoryCell target;

  public CategoryCell_ViewBinding(CategoryCell target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryCell target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
